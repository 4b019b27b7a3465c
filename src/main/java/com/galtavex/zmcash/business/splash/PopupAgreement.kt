package com.galtavex.zmcash.business.splash

import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.PopupPrivacyAgreementBinding

/**
 * First-launch consent popup. Reports 0 when the user agrees and 1 when the user declines.
 */
class PopupAgreement @JvmOverloads constructor(
    private val callback: DCall<Int>? = null
) : BaseFragment<PopupPrivacyAgreementBinding>() {

    override fun getLayoutId(): Int = R.layout.__popup_privacy_agreement

    /**
     * Back press is consumed, so the popup only closes through agree or decline.
     */
    override fun onBackPressed(): Boolean = true

    override fun initView() {
        binding.tvAgree.setOnClickListener {
            // The popup closes first, then the choice is reported. With no callback, the choice
            // only closes the popup.
            popBack()
            callback?.back(0)
        }
        binding.tvDisagree.setOnClickListener {
            popBack()
            callback?.back(1)
        }
    }
}
