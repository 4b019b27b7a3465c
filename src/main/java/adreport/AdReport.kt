package adreport

import com.dreamlin.data_core.usecase.UseCase
import com.dreamlin.data_core.usecase.unwrap
import com.galtavex.zmcash.entity.AdReward
import network.ApiService

/**
 * Reports a watched reward video and returns the reward the server grants for it.
 */
class AdReport(private val api: ApiService) : UseCase<AdReward, AdReportEvents.VideoReward>() {
    /**
     * All values go into the map as strings. unwrap throws ClientException on code 401, and
     * ServerException on any other non-zero code or an empty result.
     */
    override suspend fun run(params: AdReportEvents.VideoReward): AdReward =
        api.videoReward(
            mapOf(
                "sign" to params.sign,
                "position" to params.position.toString(),
                "adId" to params.adId.toString(),
                "sdkVersion" to params.sdkVersion,
                "hitId" to params.hitId
            )
        ).unwrap()
}
