/*
 * Chooses the image element builder by tenant group and returns it as a plain HtmlBuilder, so
 * callers cannot tell which concrete class they received. Both choices are built from the same
 * Context. Only the static method produces a builder; get() cannot.
 */
package app.di.factory;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.ImageBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoImageBuilder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBuilderProvider implements javax.inject.Provider {

    public static HtmlBuilder provideImageBuilder(
            BuilderModule module, UnityTargetConfig unityTargetConfig, Context context) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(unityTargetConfig, "unityTargetConfig");
        Intrinsics.checkNotNullParameter(context, "context");
        // Compared with ==, so only the PROMETHEUS group gets ImageBuilder; every other group, and
        // a null group, gets DiscoImageBuilder.
        return unityTargetConfig.getUnityTenantsGroup() == UnityTenantsGroup.PROMETHEUS ? new ImageBuilder(context)
                : new DiscoImageBuilder(context);
    }

    // Always throws a NullPointerException.
    @Override
    public Object get() {
        throw null;
    }
}
