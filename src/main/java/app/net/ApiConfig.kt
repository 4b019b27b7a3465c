/*
 * Holds the base URLs for the app's Retrofit clients and its H5 pages. The user and shua clients
 * are lazy, so each one picks its staging or production host from isTestServer on first access and
 * keeps that host afterwards.
 */
package app.net

import com.dreamlin.data_core.helper.NetHelper
import com.galtavex.zmcash.BuildConfig
import config.FeatureFlags

object ApiConfig {

    /**
     * 用户 api
     */
    val userRetrofit by lazy {
        NetHelper.newRetrofit(
            if (FeatureFlags.isTestServer()) "http://bp-api.staging.example/"
            else "https://user.service.example/"
        )
    }

    private val gankRetrofit by lazy {
        NetHelper.newRetrofit(
            "https://gank.io/api/v2/"
        )

    }
    /**
     * 刷接口
     */
    val shuaRetrofit by lazy {

        NetHelper.newRetrofit(
            if (FeatureFlags.isTestServer()) "http://bp-api.staging.example/shua-app/"
            else "https://bp-api.service.example/shua-app/")
    }

    /**
     * H5 地址
     */
    val baseUrl = if (BuildConfig.FLAVOR == "market") "https://group5.service.example/cash" else "file:////android_asset/web/zmcash"


}
