/*
 * Chooses the HTML builder for cross-heads from the tenant group in the target config. PROMETHEUS
 * gets a CrossHeadBuilder and every other group gets a DiscoCrossHeadBuilder; both are built with
 * the given Context.
 */
package app.di.factory;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unitystory.domain.elements.builders.CrossHeadBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCrossHeadBuilder;

import javax.inject.Provider;

public final class CrossHeadBuilderFactory implements Provider {
  public static HtmlBuilder provideCrossHeadBuilder(BuilderModule instance,
      UnityTargetConfig unityTargetConfig, Context context) {
    return unityTargetConfig.getUnityTenantsGroup() == UnityTenantsGroup.PROMETHEUS ? new CrossHeadBuilder(context) : new DiscoCrossHeadBuilder(context);
  }

  @Override
  public Object get() {
    throw null;
  }
}
