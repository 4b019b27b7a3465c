package com.dreamlin.data_core.helper

import com.dreamlin.data_core.interceptor.Common
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetHelper {

    /**
     * System property naming the server that replaces every base URL (for example the local server
     * stand-in, "http://127.0.0.1:PORT/"); it must end with "/". Read on each request, so a server
     * started after the Retrofit was built is still reached.
     */
    const val SERVER_PROPERTY = "zmcash.server"

    fun newRetrofit(baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(commonInterceptor(baseUrl))
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
            .build()
    }

    /**
     * Adds Common.headers as headers and Common.params as query parameters (null values left out),
     * and moves the request from baseUrl to the SERVER_PROPERTY server when that is set.
     */
    private fun commonInterceptor(baseUrl: String): Interceptor {
        // Normalised through HttpUrl so that its text matches request URLs, for example by adding
        // the trailing slash to a bare host.
        val base = baseUrl.toHttpUrl().toString()
        return Interceptor { chain ->
            val request = chain.request()
            var url = request.url
            val server = System.getProperty(SERVER_PROPERTY)
            // Only requests under baseUrl are moved; absolute URLs to other hosts keep their
            // address.
            if (!server.isNullOrEmpty() && url.toString().startsWith(base)) {
                // Keeps what follows baseUrl, query included, so baseUrl + "user?id=1" becomes
                // server + "user?id=1".
                url = (server + url.toString().substring(base.length)).toHttpUrl()
            }
            val urlBuilder = url.newBuilder()
            for ((k, v) in Common.params) {
                // setQueryParameter replaces any parameter of the same name that the request
                // already had.
                if (v != null) urlBuilder.setQueryParameter(k, v.toString())
            }
            // Values may hold non-ASCII text (a city, a device model), which header() rejects.
            val headers = request.headers.newBuilder()
            for ((k, v) in Common.headers) {
                // Removing first means a common header replaces one the request set, instead of
                // the header being sent twice.
                headers.removeAll(k)
                headers.addUnsafeNonAscii(k, v)
            }
            chain.proceed(request.newBuilder().url(urlBuilder.build()).headers(headers.build()).build())
        }
    }
}
