package usecase

import com.dreamlin.data_core.usecase.UseCase
import com.dreamlin.data_core.usecase.unwrap
import network.ApiService

/**
 * Deletes the signed-in user's account on the server; the caller then clears the session.
 */
class LogoutUseCase(private val api: ApiService) : UseCase<Any, Unit>() {
    override suspend fun run(params: Unit): Any = api.deleteAccount().unwrap()
}
