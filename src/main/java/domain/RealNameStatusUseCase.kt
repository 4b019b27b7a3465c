package domain

import com.dreamlin.data_core.usecase.UseCase
import com.dreamlin.data_core.usecase.unwrap
import com.galtavex.zmcash.entity.RealNameStatus
import network.ApiService

/**
 * Whether the user still needs real-name verification. Parameters without a value are not sent.
 */
class RealNameStatusUseCase(private val api: ApiService) :
    UseCase<RealNameStatus, HashMap<String, String?>>() {
    /**
     * Null values are dropped, so only keys that have a value are sent; an empty map sends no
     * parameters.
     */
    override suspend fun run(params: HashMap<String, String?>): RealNameStatus =
        api.realNameStatus(params.filterValues { it != null }).unwrap()
}
