/*
 * Both LiveData stay empty until refresh copies the stored user's nickname and photo URL into
 * them. A missing user or field becomes an empty string.
 */
package com.galtavex.zmcash.business.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galtavex.zmcash.global.GlobalInstance

/**
 * The signed-in user's name and avatar for the profile screen, read again by [refresh].
 */
class ProfileViewModel : ViewModel() {

    private val nameLive = MutableLiveData<String>()
    private val avatarUrlLive = MutableLiveData<String>()

    /**
     * This is the same LiveData that getName returns.
     */
    val userNameLiveData: LiveData<String> = nameLive

    fun getName(): LiveData<String> = nameLive

    fun getAvatarUrl(): LiveData<String> = avatarUrlLive

    fun refresh() {
        val user = GlobalInstance.user()
        // These use setValue, so refresh must run on the main thread.
        nameLive.value = user?.nickName ?: ""
        avatarUrlLive.value = user?.photoUrl ?: ""
    }
}
