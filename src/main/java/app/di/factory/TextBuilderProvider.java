/*
 * Chooses the text element builder by tenant group and returns it as a plain HtmlBuilder. Only the
 * static method produces a builder; get() cannot.
 */
package app.di.factory;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unitystory.domain.elements.builders.GenericBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.HtmlTextItemBuilder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TextBuilderProvider implements javax.inject.Provider {

    public static HtmlBuilder provideTextBuilder(BuilderModule module, UnityTargetConfig unityTargetConfig, Context context) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(unityTargetConfig, "unityTargetConfig");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only PROMETHEUS gets GenericBuilder, which also needs the target config; any other
        // group, or null, gets HtmlTextItemBuilder, which takes just the Context.
        return unityTargetConfig.getUnityTenantsGroup() == UnityTenantsGroup.PROMETHEUS
                ? new GenericBuilder(unityTargetConfig, context) : new HtmlTextItemBuilder(context);
    }

    // Always throws a NullPointerException.
    @Override
    public Object get() {
        throw null;
    }
}
