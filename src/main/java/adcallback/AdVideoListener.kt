package adcallback

/**
 * Told when a reward video has been watched to the end.
 */
abstract class AdVideoListener {

    /**
     * Empty by default, so a listener overrides it only to use the result.
     */
    open fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String) {}
}
