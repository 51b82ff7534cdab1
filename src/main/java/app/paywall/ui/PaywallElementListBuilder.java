/*
 * ElementListBuilder subclass that adds no behaviour: it passes the context, the target config and
 * the set of HTML builders straight to its parent.
 */
package app.paywall.ui;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.ElementListBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class PaywallElementListBuilder extends ElementListBuilder {
    public PaywallElementListBuilder(Context context, UnityTargetConfig unityTargetConfig, Set<HtmlBuilder> elementHandlers) {
        super(context, unityTargetConfig, elementHandlers);
        // Java requires the super call first, so these null checks run only after the parent
        // constructor has already received the arguments.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unityTargetConfig, "unityTargetConfig");
        Intrinsics.checkNotNullParameter(elementHandlers, "elementHandlers");
    }
}
