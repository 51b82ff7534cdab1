package ch.brivetro.config.domain

/**
 * The app's remote configuration; iapConfig holds what was fetched last.
 */
interface ConfigRepository {
    val iapConfig: IapConfig

    suspend fun fetchLastConfig()

    /**
     * The in-app products and the Piano term each one sells.
     */
    data class IapConfig(val items: List<IapItem> = emptyList()) {
        fun getTermIdByProductId(productId: String): IapItem? = items.find { it.productId == productId }
    }

    data class IapItem(val productId: String, val termId: String)
}
