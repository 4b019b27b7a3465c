/*
 * Shows the detail page for one market entry passed in the arguments: its title, its text, a cover
 * image and a vertical list of further images built from the entry's id. Tapping an image loads it
 * into a full-size photo view inside an overlay container. Long-pressing that photo view opens a
 * bottom popup whose two buttons save the bitmap it is showing. The fragment is the click listener
 * for the back button, the cover, the overlay and the popup buttons, so every tap is routed
 * through one onClick switch on view id.
 */
package com.galtavex.zmcash.business.market

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.Toast
import com.dreamlin.widget.radius.RadiusImageView
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketDetailBinding
import com.galtavex.zmcash.entity.MarketModelItem

import imaging.BitmapHelper

import kotlinx.coroutines.launch

class MarketDetailFragment:BaseFragment<FragmentMarketDetailBinding>() {

    private var entity:MarketModelItem? = null
    lateinit var adapter: BaseAdapter<String>
    val list = mutableListOf<String>()

    /**
     * Cover image URL, set in initView; the enlarge branch in onClick reloads it into the photo
     * view.
     */
    private var imageUrl = ""

    /**
     * Built on first use; the popup's two save buttons report back to this fragment's onClick.
     */
    private val popupWindow: PopupWindow by lazy {
        PopupWindow().apply {
            val view = LayoutInflater.from(this@MarketDetailFragment.context)
                .inflate(R.layout.item_button, null, false)
            contentView = view
            view.findViewById<TextView>(R.id.tv_save)?.setOnClickListener(this@MarketDetailFragment)

            view.findViewById<TextView>(R.id.tv_save_to_path)?.setOnClickListener(this@MarketDetailFragment)

            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_detail

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.action_bar_back -> {
                // Back first closes the enlarged-image overlay if it is showing, and only leaves
                // the screen when the overlay is already hidden.
                if(binding.containerLayout.visibility == View.VISIBLE){
                    binding.containerLayout.visibility = View.INVISIBLE
                }else{
                    findNavController().popBackStack()
                }
            }

            R.id.avatar_image -> {
                Glide.with(this).load(imageUrl).into(binding.photoView)
                binding.containerLayout.visibility = View.VISIBLE
            }
            R.id.container -> {
                if (popupWindow.isShowing) popupWindow.dismiss()
            }
            R.id.tv_save -> {
                // Saves only when the photo view holds a BitmapDrawable with a bitmap; otherwise
                // nothing is written, but the popup still closes.
                binding.photoView.drawable.run {
                    if (this is BitmapDrawable){
                        bitmap?.let {
                            lifecycleScope.launch {
                                // This save runs in a coroutine on the fragment's lifecycle scope,
                                // while the save-to-path branch below calls its helper directly.
                                BitmapHelper.saveBitmap(context,it)
                            }
                        }
                    }
                }
                popupWindow.dismiss()
            }
            R.id.tv_save_to_path -> {
                binding.photoView.drawable.run {
                    if (this is BitmapDrawable){
                        bitmap?.let {
                            context?.let { ctx ->
                                BitmapHelper.saveBitmapToPath(ctx,it)
                            }
                        }
                    }
                }
                popupWindow.dismiss()
            }
        }
    }

    override fun initView() {
        // The enlarge hint shows on the first visit, then once every four visits
        val count = CoreMMKV.mmkv.decodeInt("tipsCount",3)
        if (count >= 3){
            Toast.show("点击可查看大图哦~")
            CoreMMKV.mmkv.encode("tipsCount",0)
        }else{
            CoreMMKV.mmkv.encode("tipsCount",count + 1)
        }

        binding.run {
            activity?.let {
                // Pushes the back button down by the status bar height; this is skipped when the
                // fragment has no activity.
                val params = actionBar.actionBarBack.layoutParams as? ConstraintLayout.LayoutParams
                params?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                actionBar.actionBarBack.layoutParams = params
                actionBar.actionBarBack.visibility = View.VISIBLE
                actionBar.actionBarBack.setOnClickListener(this@MarketDetailFragment)
            }
            coverImage.setOnClickListener(this@MarketDetailFragment)

            containerLayout.setOnClickListener(this@MarketDetailFragment)
            // Returning true consumes the long press, so it is not also handled as a click.
            photoView.setOnLongClickListener {
                popupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                true
            }
        }

        arguments?.getInt("flag",1)
        entity = arguments?.getParcelable("keyEntity")
        entity?.run {
            binding.actionBar.titleText.text = this.name
            // Picture 1 of an entry is its cover; the list below starts at picture 2.
            imageUrl = "https://static.example/files/others/${this.id}_1.jpg"

            Glide.with(this@MarketDetailFragment).load(imageUrl).into(binding.coverImage)
            binding.titleText.text = this.content
            list.clear()
            // For images = 4 the list holds the _2, _3 and _4 URLs; any value below 2 gives an
            // empty range and an empty list.
            for (i in (2..this.images)){
                list.add("https://static.example/files/others/${id}_$i.jpg")
            }
            adapter = BaseAdapter<String>(R.layout.item_market_detail_image).apply {
                setData(list)
                onBind(this@MarketDetailFragment::convert)
                onItemClick(this@MarketDetailFragment::onItemClicked)
            }

            // Keeps three off-screen rows bound, so scrolling back to them does not rebind them.
            binding.recyclerView.setItemViewCacheSize(3)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        // Closes the popup before the view goes away, since it was shown over this fragment's root
        // view.
        popupWindow.dismiss()
        super.onDestroyView()
    }

    /**
     * Binds a row by loading its URL into the row's root view, and only when that root is a
     * RadiusImageView.
     */
    private fun convert(holder: BaseAdapter.BaseViewHolder<String>, data: String) {
        (holder.itemView as? RadiusImageView)?.run {
            Glide.with(this@MarketDetailFragment).load(data).into(this)
        }
    }

    /**
     * Reuses the same overlay as the cover: the tapped row's URL goes into the photo view, which
     * is then made visible.
     */
    private fun onItemClicked(position: Int, view: View, data: String) {
        Glide.with(this).load(data).into(binding.photoView)
        binding.containerLayout.visibility = View.VISIBLE
    }
}
