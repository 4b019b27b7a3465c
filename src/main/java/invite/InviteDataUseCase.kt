/*
 * Asks the invite/data endpoint for the summary and returns what unwrap() takes out of its
 * BaseResponse; Unit means no input is needed.
 */
package invite

import com.dreamlin.data_core.usecase.UseCase
import com.dreamlin.data_core.usecase.unwrap
import com.galtavex.zmcash.entity.InviteDataModel
import network.ApiService

/**
 * The signed-in user's invite summary.
 */
class InviteDataUseCase(private val api: ApiService) : UseCase<InviteDataModel, Unit>() {
    override suspend fun run(params: Unit): InviteDataModel = api.inviteData().unwrap()
}
