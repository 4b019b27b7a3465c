/*
 * Marks real-name as required and blocks the back key. On commit, the view model validates the
 * trimmed inputs. A returned message is toasted and stops the commit; otherwise the ID is
 * committed, the fragment pops, and RealNameChecker gets the ID and host activity.
 */
package com.galtavex.zmcash.business.realname

import android.view.View
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.RealNameVerifiedBinding
import realname.RealNameChecker

/**
 * 实名认证：填写姓名与身份证号，提交后按年龄与时段决定能否进入游戏
 */
class RealNameCommitFragment : VMFragment<RealNameVerifiedBinding, RealNameViewModel>() {

    override fun getLayoutId(): Int = R.layout.__real_name_verified

    override fun getViewModelClass() = RealNameViewModel::class.java

    /**
     * 必须完成实名，返回键不关闭
     */
    override fun onBackPressed(): Boolean = true

    override fun initView() {
        RealNameTips.realNameRequired = true
        binding.commitButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.commit_button -> commit()
        }
    }

    private fun commit() {
        val name = binding.etName.text.toString().trim()
        // Uppercased so that letters compare in one case, e.g. "12x" becomes "12X".
        val idNumber = binding.etIdNumber.text.toString().trim().uppercase()
        vm.validate(name, idNumber)?.let {
            Toast.show(it)
            return
        }
        // Checked before commit, so without a NoBindActivity host nothing is stored and the form
        // stays open.
        val host = activity as? NoBindActivity ?: return
        vm.commit(idNumber)
        popBack()
        // 未实名（含未成年人）在 20 点以外的时段被拦截
        RealNameChecker.checkRestriction(idNumber, host)
    }
}
