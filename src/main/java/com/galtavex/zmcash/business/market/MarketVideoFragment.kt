/*
 * Ties the player to the fragment's lifecycle: initView loads the entity and starts playback,
 * onPause pauses, onResume starts again, and onDestroyView releases the player. The action bar's
 * back icon pops the navigation back stack.
 */
package com.galtavex.zmcash.business.market

import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketVideoBinding
import com.galtavex.zmcash.entity.SimpleVideoBean

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Plays the SimpleVideoBean sent as "keyEntity" (a home banner entry): its title in the action
 * bar, its thumbnail and its video.
 */
class MarketVideoFragment : BaseFragment<FragmentMarketVideoBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_market_video

    override fun initView() {
        binding.run {
            // Moves the action bar below the status bar by using the status bar height as its top
            // margin. This is skipped if the fragment is detached or the params carry no margins.
            activity?.let {
                (actionBar.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                    // Setting the params back is what makes the new margin take effect.
                    actionBar.rootLayout.layoutParams = params
                }
            }
            actionBar.actionBarBack.visibility = View.VISIBLE
            actionBar.actionBarBack.setOnClickListener(this@MarketVideoFragment)
        }

        // Without the entity, nothing is loaded or played, and only the action bar is filled in.
        val video: SimpleVideoBean? = arguments?.getParcelable("keyEntity")
        video?.let {
            binding.actionBar.titleText.text = it.title
            Glide.with(this).load(it.thumb).into(binding.imageView)
            // The thumbnail covers the video until playback starts (the player starts once prepared).
            binding.videoPlayer.setListener(object : IjkVideoPlayer.PlayerListener() {
                override fun onPrepared(iMediaPlayer: IMediaPlayer) {
                    binding.imageView.visibility = View.GONE
                }
            })
            binding.videoPlayer.setVideoPath(it.video)
            binding.videoPlayer.startPlayback()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.action_bar_back -> findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        // Released before super so the binding is still reachable.
        binding.videoPlayer.releasePlayer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the video while the fragment is not in the foreground; onResume starts it again.
        binding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.startPlayback()
    }
}
