package usecase

import com.dreamlin.data_core.usecase.UseCase
import com.dreamlin.data_core.usecase.unwrap
import network.ApiService

/**
 * Reports the user's last location. Values are sent as text; those without a value are not sent.
 */
class UploadLocationUseCase(private val api: ApiService) : UseCase<Any, HashMap<String, Any?>>() {
    override suspend fun run(params: HashMap<String, Any?>): Any {
        val query = HashMap<String, String>()
        for ((k, v) in params) {
            if (v != null) query[k] = v.toString()
        }
        return api.uploadLocation(query).unwrap()
    }
}
