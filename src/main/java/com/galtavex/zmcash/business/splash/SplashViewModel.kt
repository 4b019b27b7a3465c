package com.galtavex.zmcash.business.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ad.AdSdkInitializer
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.usecase.failure
import com.dreamlin.data_core.usecase.unwrap
import com.galtavex.zmcash.entity.AccessKey
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.entity.UserInfo
import com.galtavex.zmcash.global.GlobalInstance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * Requests of the start flow. Shared by SplashActivity and LoginFragment (activity scope).
 * A failed request posts its number to errorData: 0 access key, 1 common config, 2 lock query,
 * 4 IP; SplashActivity's retry repeats the request with that number. The `which` argument is the
 * callers' marker (0 for the first try and for a retry); the request is the same either way.
 */
class SplashViewModel : BaseViewModel() {
    private val accessKeyLive = MutableLiveData<AccessKey>()
    private val commonConfigLive = MutableLiveData<CommonConfig>()
    private val lockStateLive = MutableLiveData<Boolean>()
    private val failedRequestLive = MutableLiveData<Int>()
    private val loginLive = MutableLiveData<UserInfo>()

    fun accessKeyData(): LiveData<AccessKey> = accessKeyLive
    fun commonConfigData(): LiveData<CommonConfig> = commonConfigLive
    fun lockStateData(): LiveData<Boolean> = lockStateLive
    fun errorData(): LiveData<Int> = failedRequestLive

    /**
     * The user of a login (wxLogin or silentLogin) that finishes after this call: a LoginFragment
     * opened again on the same activity does not take the previous login for its own.
     */
    fun loginData(): LiveData<UserInfo> {
        // The mediator skips this value by identity, including the replay addSource delivers once
        // observed. A login that returns the same instance would be skipped too.
        val previous = loginLive.value
        return MediatorLiveData<UserInfo>().apply { addSource(loginLive) { if (it !== previous) value = it } }
    }

    fun requestAccessKey(which: Int = 0) {
        request(0, { ApiClient.Holder.service().accessKey().unwrap() }) { key ->
            key.accessKey?.let { GlobalInstance.saveAccessKey(it) }
            accessKeyLive.value = key
        }
    }

    fun requestCommonConfig(which: Int = 0) {
        request(1, { ApiClient.Holder.service().commonConfig().unwrap() }) { config ->
            commonConfigLive.value = config
        }
    }

    fun queryLockArea(which: Int = 0) {
        request(2, { ApiClient.Holder.service().lockArea().unwrap() }) { result ->
            // A locked area makes the user a local user.
            GlobalInstance.setLocalUser(result.locked)
            // The local-user flag is stored before posting, so lockStateData observers can already
            // read it.
            lockStateLive.value = result.locked
        }
    }

    /** Looks up the user's city from the IP. */
    fun requestIp(which: Int) {
        // On success only the "city" entry is kept; a response without it changes nothing.
        request(4, { ApiClient.Holder.service().ip().unwrap() }) { info ->
            info["city"]?.let { GlobalInstance.saveCity(it) }
        }
    }

    /** Loads what the next screens read while the splash ad shows. */
    fun preloadData() {
        requestIp(0)
    }

    fun wxLogin(code: String) {
        login { ApiClient.Holder.service().wxLogin(code).unwrap() }
    }

    fun silentLogin() {
        login { ApiClient.Holder.service().silentLogin().unwrap() }
    }

    /**
     * Login failures go only to handleException. errorData gets no number, so SplashActivity's
     * retry does not cover logins.
     */
    private fun login(call: suspend () -> UserInfo) {
        viewModelScope.launch {
            try {
                val user = call()
                GlobalInstance.saveUser(user)
                AdSdkInitializer.updateUserProperty("login")
                // The user is posted last, after it is saved in GlobalInstance.
                loginLive.value = user
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleException(failure(e))
            }
        }
    }

    private fun <T> request(number: Int, call: suspend () -> T, onResult: (T) -> Unit) {
        viewModelScope.launch {
            val result = try {
                call()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled scope is not reported as a failed
                // request.
                throw e
            } catch (e: Exception) {
                val failure = failure(e)
                handleException(failure)
                // An expired token goes to handleTokenExpired (through handleException) instead.
                if (!(failure is ClientException && failure.code == 401)) failedRequestLive.value = number
                return@launch
            }
            // viewModelScope runs on the main dispatcher, so onResult may set LiveData values
            // directly.
            onResult(result)
        }
    }
}
