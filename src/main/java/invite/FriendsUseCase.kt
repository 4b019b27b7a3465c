package invite

import com.dreamlin.data_core.usecase.UseCase
import com.dreamlin.data_core.usecase.unwrap
import com.galtavex.zmcash.entity.FriendsModel
import network.ApiService

/**
 * One page of the invited friends; params: pageIndex (from 1), pageSize, status.
 */
class FriendsUseCase(private val api: ApiService) : UseCase<FriendsModel, HashMap<String, Int>>() {
    /**
     * Each params entry becomes one query parameter of invite/friends; the body is unwrapped from
     * BaseResponse.
     */
    override suspend fun run(params: HashMap<String, Int>): FriendsModel = api.friends(params).unwrap()
}
