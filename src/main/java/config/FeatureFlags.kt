package config

/**
 * Build-time switches of this release build.
 */
object FeatureFlags {
    /**
     * These are compile-time constants, so changing any of them needs a new build.
     */
    private const val DEBUG = false
    private const val TEST_SERVER = false
    private const val DEFAULT_AD_CONF = true

    fun isDebugMode(): Boolean = DEBUG

    fun isTestServer(): Boolean = TEST_SERVER

    /** Whether a built-in ad config stands in when the server sends none. */
    fun isDefaultAdConfEnabled(): Boolean = DEFAULT_AD_CONF
}
