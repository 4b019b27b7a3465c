package network

import app.net.ApiConfig

/**
 * The one ApiService of the app, on ApiConfig.userRetrofit.
 */
object ApiClient {

    object Holder {
        /**
         * Created on first use; every caller then shares the same instance.
         */
        private val service: ApiService by lazy {
            ApiConfig.userRetrofit.create(ApiService::class.java)
        }

        fun service(): ApiService = service
    }
}
