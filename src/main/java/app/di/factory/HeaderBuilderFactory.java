/*
 * Chooses the HTML builder for headers from the tenant group, with three outcomes instead of the
 * two used for ads and cross-heads.
 */
package app.di.factory;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unitystory.domain.elements.builders.HeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.app12.TwelveAppHeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoHeaderBuilder;

import javax.inject.Provider;

public final class HeaderBuilderFactory implements Provider {
  public static HtmlBuilder provideHeaderBuilder(BuilderModule instance,
      UnityTargetConfig unityTargetConfig, Context context) {
    // The tenant group is checked in order: PROMETHEUS gives a HeaderBuilder, then TWELVE_APP
    // gives a TwelveAppHeaderBuilder, and any other group gives a DiscoHeaderBuilder. The getter
    // may be called twice.
    return unityTargetConfig.getUnityTenantsGroup() == UnityTenantsGroup.PROMETHEUS ?
            new HeaderBuilder(context) : unityTargetConfig.getUnityTenantsGroup() == UnityTenantsGroup.TWELVE_APP ?
            new TwelveAppHeaderBuilder(context) : new DiscoHeaderBuilder(context);
  }

  @Override
  public Object get() {
    throw null;
  }
}
