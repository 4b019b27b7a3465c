package com.dreamlin.data_core.usecase

import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.model.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * One request: run() does the work on Dispatchers.IO, and onResult gets the value or the failure
 * on the main thread. Nothing is delivered when the scope is cancelled first.
 */
abstract class UseCase<Type, in Params> {

    abstract suspend fun run(params: Params): Type

    operator fun invoke(
        params: Params,
        scope: CoroutineScope,
        onResult: (Either<Exception, Type>) -> Unit = {}
    ) {
        scope.launch {
            // run executes on IO, whatever dispatcher the scope uses.
            val result: Either<Exception, Type> = withContext(Dispatchers.IO) {
                try {
                    Either.Right(run(params))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Other exceptions become a Left after failure() maps them; Errors are not
                    // caught.
                    Either.Left(failure(e))
                }
            }
            // Switching to Main checks for cancellation, so a scope cancelled in the meantime
            // skips onResult.
            withContext(Dispatchers.Main) { onResult(result) }
        }
    }
}

/** The failure a use case reports for an exception: I/O, HTTP 4xx and HTTP 5xx are mapped. */
fun failure(e: Exception): Exception = when (e) {
    is IOException -> NetworkException(e.message)
    is HttpException ->
        if (e.code() in 400..499) ClientException(e.code(), e.message())
        else ServerException(e.code(), e.message())
    else -> e
}

/**
 * The payload of a successful envelope. Code 401 throws ClientException(401), any other code but
 * 0 throws ServerException, and a successful envelope without a result throws ServerException too.
 */
suspend fun <T> BaseResponse<T>.unwrap(): T {
    // 401 is checked before the general non-zero case so it maps to ClientException, which
    // handleFailure treats as an expired token.
    if (code == 401) throw ClientException(401, message)
    if (code != 0) throw ServerException(code, message)
    return result ?: throw ServerException(code, "empty result")
}
