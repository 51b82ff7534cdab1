/*
 * Optional texts for the rating dialog header and its three buttons.
 */
package ch.valneza.unitysdk.data.model

data class AppRatingUIData(
    val headerText: String?,
    val rateButton: String?,
    val emailButton: String?,
    val cancelButton: String?
)
