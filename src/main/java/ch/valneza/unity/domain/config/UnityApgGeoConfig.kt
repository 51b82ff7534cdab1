package ch.valneza.unity.domain.config

/**
 * Holds configuration parameters for APG GEO APIs
 *
 * @property apgGeoToken Access token for the APG GEO API
 * @property apgGeoEndpoint Endpoint of the APG GEO API
 */
data class UnityApgGeoConfig(
    val apgGeoToken: String,
    val apgGeoEndpoint: String,
)
