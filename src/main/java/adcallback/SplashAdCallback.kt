package adcallback

/**
 * What a splash ad reports to the screen showing it; each screen overrides the events it needs.
 */
abstract class SplashAdCallback {

    /**
     * All four events do nothing unless overridden, so unhandled events are ignored.
     */
    open fun onAdShow() {}

    open fun onAdClicked() {}

    open fun onAdSkipped() {}

    open fun onAdClosed() {}
}
