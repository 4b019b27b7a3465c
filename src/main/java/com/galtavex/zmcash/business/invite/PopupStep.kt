/*
 * Pop-up showing two reward caps, the required count and an optional repeat-reward line, built
 * from a StepReward and two integers read from the fragment arguments under "stepReward", "need"
 * and "reward". initView fills the texts with SpanUtils, and none of them is set unless stepReward
 * is present. Tapping either the close view or the step icon pops the fragment, and the three
 * values are written to and read back from the instance state under the same keys.
 */
package com.galtavex.zmcash.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.SpanUtils
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.PopupStepBinding
import com.galtavex.zmcash.entity.StepReward

class PopupStep : BaseFragment<PopupStepBinding>() {

    private var stepReward: StepReward? = null
    private var needCount = 0
    private var rewardCount = 0

    override fun getLayoutId(): Int {
        return R.layout.popup_step
    }

    override fun initView(): Unit = with(binding) {
        stepIcon.setOnClickListener(this@PopupStep)
        close.setOnClickListener(this@PopupStep)

        stepReward = arguments?.getParcelable("stepReward")
        // A missing key and missing arguments both give 0.
        needCount = arguments?.getInt("need", 0) ?: 0
        rewardCount = arguments?.getInt("reward", 0) ?: 0

        stepReward?.let {
            val hitColor = Color.parseColor("#FFD04F4A")
            rewardHitText.text = getString(R.string.me_invite_valid_text1, needCount)

            // Caps are divided by 10000 and shown with two decimals, so 15000 becomes "1.50"; the
            // first text keeps a trailing space before the coin image, the second has none.
            val reward1Text = String.format("%.2f ", it.firstLimit / 10000f)
            SpanUtils.with(reward1).append("最高得 ").append(reward1Text).setFontSize(26, true).append("元").setFontSize(16, true).appendImage(R.mipmap.invite_reward_coin, 2).create()

            val reward2Text = String.format("%.2f", it.secondLimit / 10000f)
            SpanUtils.with(reward2).append("最高得").append(reward2Text).setFontSize(26, true).append("元").setFontSize(16, true).create()

            val firstRange = it.firstRange

            // The repeat-reward line is set only when firstRange has at least two entries, and
            // shows rewardCount divided by 10000 to one decimal, so 5000 gives "0.5"; otherwise
            // the layout's own text stays.
            if (firstRange.size >= 2) {
                repeatReward.text = getString(R.string.popup_step_repeat_reward, String.format("%.1f", rewardCount / 10000f))
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.close, R.id.stepIcon -> {
                popBack()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("stepReward", stepReward)
        outState.putInt("need", needCount)
        outState.putInt("reward", rewardCount)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            stepReward = it.getParcelable("stepReward")
            needCount = it.getInt("need", 0)
            rewardCount = it.getInt("reward", 0)
        }
    }
}
