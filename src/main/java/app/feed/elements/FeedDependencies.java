/*
 * Holds shared collaborators for building the feed: time utilities, the assets data manager, a
 * string provider and the paywall element list builder. The constructor rejects null for each of
 * its five arguments, and every field is final and set once.
 */
package app.feed.elements;

import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;

import app.paywall.ui.PaywallElementListBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedDependencies {
    public final DiscoTimeUtils timeUtils;
    public final AssetsDataManager assetsDataManager;
    public final StringProvider stringProvider;

    public final PaywallElementListBuilder listElementsBuilder;


    public FeedDependencies(DiscoTimeUtils timeUtils, PaywallConfig paywallConfig, AssetsDataManager assetsDataManager, StringProvider stringProvider, PaywallElementListBuilder listElementsBuilder) {
        Intrinsics.checkNotNullParameter(timeUtils, "timeUtils");
        Intrinsics.checkNotNullParameter(paywallConfig, "paywallConfig");
        Intrinsics.checkNotNullParameter(assetsDataManager, "assetsDataManager");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        Intrinsics.checkNotNullParameter(listElementsBuilder, "listElementsBuilder");
        this.timeUtils = timeUtils;
        this.assetsDataManager = assetsDataManager;
        this.stringProvider = stringProvider;
        this.listElementsBuilder = listElementsBuilder;
    }

}
