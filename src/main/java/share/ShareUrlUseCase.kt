package share

import com.dreamlin.data_core.usecase.UseCase
import com.dreamlin.data_core.usecase.unwrap
import com.galtavex.zmcash.entity.ShareUrl
import network.ApiService

/**
 * The user's invite page address.
 */
class ShareUrlUseCase(private val api: ApiService) : UseCase<ShareUrl, Unit>() {
    override suspend fun run(params: Unit): ShareUrl = api.shareUrl().unwrap()
}
