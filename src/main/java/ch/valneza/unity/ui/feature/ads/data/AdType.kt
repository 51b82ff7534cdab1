package ch.valneza.unity.ui.feature.ads.data

import ch.valneza.unity.sdk.model.data.UnityArticle

/** An ad network to ask for an ad unit, with what it needs for targeting. */
sealed class AdType(val adUnitId: String) {
    class DfpAd(adUnitId: String, val article: UnityArticle, val contentUrl: String?) : AdType(adUnitId)
    class BbwAd(adUnitId: String) : AdType(adUnitId)
    class TeadsAd(adUnitId: String, val contentUrl: String?) : AdType(adUnitId)
}
