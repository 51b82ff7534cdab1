/*
 * Holds app rating settings as raw strings, plus optional dialog texts.
 */
package ch.valneza.unitysdk.data.model

data class AppRatingOptions(
    val abLabel: String?,
    val daysPeriod: String?,
    val runCount: String?,
    val sharesCount: String?,
    val upVoteCount: String?,
    val strings: AppRatingUIData?
) {
    /**
     * True only when daysPeriod parses to an int of zero or more; null or unparsable text falls
     * back to -1, which is disabled.
     */
    val isEnabled: Boolean
        get() = daysPeriod?.toIntOrNull() ?: DISABLED > DISABLED

    companion object {
        private const val DISABLED = -1
    }
}
