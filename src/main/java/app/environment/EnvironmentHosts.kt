package app.environment

/**
 * Definition of allowed hosts per environment.
 */
open class EnvironmentHosts {

    companion object {
        @JvmField
        val ALLOWED_HOSTS: List<String> = listOf("https://embed.streamboatserver.ch", "https://testing.streamboatserver.ch")
    }

}
