package com.galtavex.zmcash.business.market

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

/**
 * 用于加载轮播图的适配器
 * @param T 轮播图数据类型
 * @param datas 轮播图数据集合
 */
abstract class BannerImageAdapter<T>(datas: MutableList<T>) : BannerAdapter<T, BannerImageAdapter.BannerViewHolder>(datas) {

    /**
     * 用于创建轮播图视图
     * @param parent ViewGroup
     * @param viewType 视图类型
     * @return 返回轮播图视图
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Passing parent with attachToRoot false lets the item take its layout params from the
        // parent without adding it there; the banner attaches it later.
        val view = LayoutInflater.from(parent?.context)
            .inflate(com.galtavex.zmcash.R.layout.zmcash_market_banner_item, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * 用于加载轮播图的ViewHolder
     * @param itemView 轮播图视图
     */
    class BannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Resolved once per holder, so every bound page reuses this lookup instead of searching
         * the item view again.
         */
        val thumb: ImageView = itemView.findViewById(com.galtavex.zmcash.R.id.iv_thumb)
    }
}
