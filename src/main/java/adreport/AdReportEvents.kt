package adreport

import network.ApiClient
import network.ApiService

/**
 * The ad reports sent to the server and where they go.
 */
object AdReportEvents {

    object Config {
        /**
         * This is a getter, not a stored value, so each read asks ApiClient.Holder for the service
         * again.
         */
        val api: ApiService
            get() = ApiClient.Holder.service()
    }

    /**
     * A finished reward video: sign is the signed eCPM, position the game's reward slot, and adId,
     * sdkVersion and hitId identify the ad that played.
     */
    data class VideoReward(
        val sign: String,
        val position: Int,
        val adId: Int,
        val sdkVersion: String,
        val hitId: String
    )
}
