/*
 * Passes ad events from the ad SDK listener on to the banner view's own listener and resizes the
 * banner: height 0 collapses it on load failure or hide, and it takes its content's height on
 * display.
 */
package app.feed.embed.adapter;

import ch.valneza.unity.ui.feature.ads.UnityAdListener;

public final class BannerAdListener extends UnityAdListener {
    public final BannerAdView banner;

    public BannerAdListener(BannerAdView bannerAdView) {
        this.banner = bannerAdView;
    }

    @Override
    public void onAdFailedToLoad() {
        // Only the failure path runs the superclass handler before forwarding.
        super.onAdFailedToLoad();
        this.banner.listener.onAdFailedToLoad();
        this.banner.setHeight(0);
    }

    @Override
    public void onDisplayAd() {
        this.banner.listener.onDisplayAd();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        this.banner.setHeight(-2);
    }

    @Override
    public void onHideAd() {
        this.banner.listener.onHideAd();
        this.banner.setHeight(0);
    }
}
