/*
 * Picks the HTML builder for ads from the tenant group in the target config and builds it with the
 * given Context. The static method does the work; get() is not the path used to obtain a builder.
 */
package app.di.factory;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unitystory.domain.elements.builders.AdBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoAdBuilder;

import javax.inject.Provider;

public final class AdBuilderFactory implements Provider {
  public static HtmlBuilder provideAdBuilder(BuilderModule instance,
      UnityTargetConfig unityTargetConfig, Context context) {
    // PROMETHEUS tenants get an AdBuilder, and every other group gets a DiscoAdBuilder.
    return unityTargetConfig.getUnityTenantsGroup() == UnityTenantsGroup.PROMETHEUS ? new AdBuilder(context) : new DiscoAdBuilder(context);
  }

  @Override
  public Object get() {
    throw null;
  }
}
