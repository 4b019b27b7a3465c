/*
 * Shows one history entry passed in as a parcelable: a header with title, thumbnail, text and a
 * looping-lifecycle video, then a two-column timeline list drawn with a dot decoration. The entry
 * must be read into history in initView before setupTimeLine runs, since the timeline items come
 * from it. Tapping the thumbnail opens a full-size photo layer; a long press on that photo opens a
 * bottom popup whose save and share buttons route back into onClick. Video playback follows
 * onResume, onPause and onDestroyView, and a shared preference counter throttles a hint toast.
 */
package com.galtavex.zmcash.business.market

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketHistoryDetailBinding
import com.galtavex.zmcash.entity.HistoryBean
import com.galtavex.zmcash.entity.TimeLineBean
import com.galtavex.zmcash.widget.timeline.DotItemDecoration

import imaging.BitmapHelper

import kotlinx.coroutines.launch

class MarketHistoryDetailFragment: BaseFragment<FragmentMarketHistoryDetailBinding>() {

    /**
     * Both are assigned in setupTimeLine, so reading them before initView has run throws.
     */
    lateinit var adapter: BaseAdapter<TimeLineBean>
    lateinit var decoration: DotItemDecoration
    var history: HistoryBean? = null

    /**
     * Backing list handed to the timeline adapter; it is refilled from history each time
     * setupTimeLine runs.
     */
    val timeLines = mutableListOf<TimeLineBean>()

    var colors = intArrayOf(
        -21140, -10292172, -2172296,
        -8463105, -10945046, -145569
    )

    /**
     * Held as a Lazy, not only delegated, so onDestroyView can check isInitialized and avoid
     * building the popup just to dismiss it.
     */
    val popupLazy = lazy {
        PopupWindow().apply {
            val view = LayoutInflater.from(this@MarketHistoryDetailFragment.context)
                .inflate(R.layout.history_popup_window, null, false)
            contentView = view

            view.findViewById<TextView>(R.id.btn_save)?.setOnClickListener(this@MarketHistoryDetailFragment)
            view.findViewById<TextView>(R.id.btn_share)?.setOnClickListener(this@MarketHistoryDetailFragment)

            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    val popupWindow: PopupWindow by popupLazy

    override fun getLayoutId(): Int = R.layout.fragment_market_history_detail

    private fun showPopupOnLongClick(view: View): Boolean {
        // Returning true consumes the long click so no normal click fires after it.
        popupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        return true
    }


    /**
     * Invoked by the decoration for each span background: span 0 gets one selector, every other
     * span index gets the other.
     */
    private fun setDotBackground(view: View, i: Int) {
        Log.i("Info", "view:$view  span:$i")
        view.setBackgroundResource(
            if (i == 0) R.drawable.selector_bg_coupon_conditions
            else R.drawable.selector_bg_coupon_receive
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.action_bar_back -> {
                // Back first closes the enlarged photo layer if it is open, and leaves the screen
                // only when it is already hidden.
                if (binding.container.visibility == View.VISIBLE) {
                    binding.container.visibility = View.INVISIBLE
                } else {
                    findNavController().popBackStack()
                }
            }
            R.id.avatar_image -> {
                Glide.with(this).load(history?.thumb).into(binding.photoView)
                binding.container.visibility = View.VISIBLE
            }
            R.id.container -> {
                // Tapping the photo layer only closes the popup; the layer itself stays visible.
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
            R.id.btn_save -> {
                // Without a bitmap-backed drawable, such as before Glide has loaded, nothing is
                // saved, but the popup is still dismissed.
                if (binding.photoView.drawable is BitmapDrawable) {
                    val drawable = binding.photoView.drawable as BitmapDrawable
                    val bitmap = drawable.bitmap
                    bitmap?.let {
                        // Runs in lifecycleScope, so the save is cancelled if the fragment's
                        // lifecycle is destroyed first.
                        lifecycleScope.launch {
                            BitmapHelper.saveBitmap(context, it)
                        }
                    }
                }
                popupWindow.dismiss()
            }
            R.id.btn_share -> {
                if (binding.photoView.drawable is BitmapDrawable) {
                    val drawable = binding.photoView.drawable as BitmapDrawable
                    val bitmap = drawable.bitmap
                    bitmap?.let {
                        // Sharing is skipped when the fragment has no context, for example once it
                        // is detached.
                        context?.let { context ->
                            BitmapHelper.shareBitmap(context, it)
                        }
                    }
                }
                popupWindow.dismiss()
            }
        }
    }


    override fun initView() {

        // The hint is shown on the first open and then on every fourth one
        val cacheCount = CoreMMKV.mmkv.decodeInt("tipsCount", 3)
        // Stored values 0, 1 and 2 are only incremented; reaching 3 (also the default when nothing
        // is stored) shows the toast and resets to 0.
        if (cacheCount >= 3) {
            Toast.show("点击可查看大图哦~")
            CoreMMKV.mmkv.encode("tipsCount", 0)
        } else {
            CoreMMKV.mmkv.encode("tipsCount", cacheCount + 1)
        }

        binding.apply {
            activity?.let {
                // Pushes the back button below the status bar by setting its top margin to the
                // status bar height.
                actionBar.actionBarBack.layoutParams = (actionBar.actionBarBack.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = AlienScreeUtils.getStatusBarHeight(it)
                }
                actionBar.actionBarBack.visibility = View.VISIBLE
                actionBar.actionBarBack.apply {
                    setOnClickListener(this@MarketHistoryDetailFragment)
                }
            }

            avatarImage.setOnClickListener(this@MarketHistoryDetailFragment)
            container.setOnClickListener(this@MarketHistoryDetailFragment)
            photoView.setOnLongClickListener { showPopupOnLongClick(it) }
        }


        arguments?.getInt("flag", 1)

        // Key and type match what MarketHistoryFragment puts in the navigation bundle; a missing
        // entry leaves the header empty and the timeline blank.
        val historyBean: HistoryBean? = arguments?.getParcelable("keyEntity")
        history = historyBean
        history?.let {
            binding.actionBar.titleText.text = it.name

            Glide.with(this).load(it.thumb).into(binding.avatarImage)
            binding.titleText.text = it.content
            binding.videoPlayer.setVideoPath(it.video)
            binding.videoPlayer.startPlayback()
        }
        setupTimeLine()
    }

    override fun onDestroyView() {
        // The player is released and the popup dismissed before the base class tears down the
        // view.
        binding.videoPlayer.releasePlayer()
        if (popupLazy.isInitialized()) popupWindow.dismiss()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.startPlayback()
    }

    fun convert(holder: BaseAdapter.BaseViewHolder<TimeLineBean>, item : TimeLineBean) {
        holder.findView<TextView>(R.id.time)?.apply {
            // Colours cycle by adapter position over the six-entry array, so position 7 uses index
            // 7 % 6 = 1.
            setTextColor(colors[holder.layoutPosition % colors.size])
            text = item.timeRange
        }
        holder.findView<TextView>(R.id.event_letter)?.apply {
            text = item.event
        }
    }


    fun setupTimeLine() {

        // Two staggered columns, laid out vertically.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        val context = requireContext()

        val builder = DotItemDecoration.Builder(context).apply {
            setBackgroundActionSpanCount(1)
            setEndActionSpanCount(0)
            setBackgroundLetterTextSize(20f)
            setBackgroundActionPadding(10f)
            setBackgroundActionRightOffset(20f)
            setBackgroundActionLeftOffset(20f)
            setBackgroundLetterColor(Color.WHITE)
            setSpanGroupCount(2)
            setValueColor(0)
            setNeedEndSymbol(false)
            setLineColor(Color.RED)
            setLineWidth(1f)
            setEndValue("END")
            setEndValueColor(Color.WHITE)
            setEndValueTextSize(10f)
            setSpanGroupPadding(2f)
            setSpanGroupBottomOffset(40f)
        }

        decoration = builder.build()
        // Span backgrounds are delegated to setDotBackground, so the drawable choice lives in one
        // place.
        decoration.setOnSpanBackground { view, span ->
            setDotBackground(view, span)
        }

        binding.recyclerView.addItemDecoration(decoration)

        // Cleared first so calling setupTimeLine again does not duplicate entries.
        timeLines.clear()

        history?.let {
            timeLines.addAll(it.timeLine)
        }


        adapter = BaseAdapter<TimeLineBean>(R.layout.item_time_line)
        adapter.setData(timeLines)
        // convert fills each row with its time range and event text.
        adapter.onBind(::convert)

        binding.recyclerView.adapter = adapter
    }

}
