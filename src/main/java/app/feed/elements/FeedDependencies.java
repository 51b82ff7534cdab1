package app.feed.elements;

import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;

import app.paywall.ui.PaywallElementListBuilder;

import i.s.b.n_2;

/**
 * Bundles the time, asset, string and paywall list helpers that feed elements use. Every
 * constructor argument goes through the same check before any field is set.
 */
public final class FeedDependencies {
    public final DiscoTimeUtils timeUtils;
    public final AssetsDataManager assetsDataManager;
    public final StringProvider stringProvider;

    public final PaywallElementListBuilder listElementsBuilder;


    public FeedDependencies(DiscoTimeUtils timeUtils, PaywallConfig paywallConfig, AssetsDataManager assetsDataManager, StringProvider stringProvider, PaywallElementListBuilder listElementsBuilder) {
        n_2.e(timeUtils, "timeUtils");
        n_2.e(paywallConfig, "paywallConfig");
        n_2.e(assetsDataManager, "assetsDataManager");
        n_2.e(stringProvider, "stringProvider");
        n_2.e(listElementsBuilder, "listElementsBuilder");
        this.timeUtils = timeUtils;
        this.assetsDataManager = assetsDataManager;
        this.stringProvider = stringProvider;
        this.listElementsBuilder = listElementsBuilder;
    }

}
