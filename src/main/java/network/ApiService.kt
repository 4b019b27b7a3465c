/*
 * Declares the user service for Retrofit. Each suspend method performs one request and returns the
 * BaseResponse envelope, which callers such as the use cases open with unwrap(). Only reportOnline
 * returns a Call, which its caller executes itself.
 */
package network

import com.dreamlin.data_core.model.BaseResponse
import com.galtavex.zmcash.entity.AccessKey
import com.galtavex.zmcash.entity.AdReward
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.entity.FriendsModel
import com.galtavex.zmcash.entity.InviteDataModel
import com.galtavex.zmcash.entity.LockResult
import com.galtavex.zmcash.entity.RealNameStatus
import com.galtavex.zmcash.entity.ShareUrl
import com.galtavex.zmcash.entity.UserInfo
import com.galtavex.zmcash.entity.VersionInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The user service's endpoints. Every call also carries Common.headers and Common.params.
 */
interface ApiService {

    @POST("app/accessKey")
    suspend fun accessKey(): BaseResponse<AccessKey>

    @GET("app/config")
    suspend fun commonConfig(): BaseResponse<CommonConfig>

    @GET("app/lockArea")
    suspend fun lockArea(): BaseResponse<LockResult>

    @GET("app/ip")
    suspend fun ip(): BaseResponse<Map<String, String>>

    /**
     * The code goes in the query string, not in a body, even though the request is a POST.
     */
    @POST("user/wxLogin")
    suspend fun wxLogin(@Query("code") code: String): BaseResponse<UserInfo>

    @POST("user/silentLogin")
    suspend fun silentLogin(): BaseResponse<UserInfo>

    /** Executed synchronously from the online-report timer. */
    @POST("user/online")
    fun reportOnline(): Call<BaseResponse<Any>>

    @POST("user/delete")
    suspend fun deleteAccount(): BaseResponse<Any>

    @GET("invite/data")
    suspend fun inviteData(): BaseResponse<InviteDataModel>

    /**
     * Each map entry becomes one query parameter, e.g. pageIndex=1&pageSize=20 from
     * FriendsUseCase.
     */
    @GET("invite/friends")
    suspend fun friends(@QueryMap params: Map<String, Int>): BaseResponse<FriendsModel>

    @GET("invite/shareUrl")
    suspend fun shareUrl(): BaseResponse<ShareUrl>

    @GET("realname/status")
    suspend fun realNameStatus(@QueryMap params: Map<String, String?>): BaseResponse<RealNameStatus>

    @POST("ad/videoReward")
    suspend fun videoReward(@QueryMap params: Map<String, String>): BaseResponse<AdReward>

    @POST("user/location")
    suspend fun uploadLocation(@QueryMap params: Map<String, String>): BaseResponse<Any>

    @GET("app/version")
    suspend fun version(): BaseResponse<VersionInfo>
}
