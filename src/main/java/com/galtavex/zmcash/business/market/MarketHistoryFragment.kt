/*
 * Lists market history entries, each with a thumbnail and name, and opens the detail screen for
 * the tapped entry. Entries come from MarketDataCache.history, which is parsed once from the
 * history.json asset and reused on later visits. initView must call loadHistory before
 * setupAdapter so the list is filled when the adapter takes it. A tap passes the entry as a
 * parcelable under "keyEntity", the key the detail fragment reads.
 */
package com.galtavex.zmcash.business.market

import android.view.View
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.widget.radius.RadiusImageView
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketRecyclerBinding
import com.galtavex.zmcash.entity.HistoryBean
import com.galtavex.zmcash.entity.HistoryList

import cache.MarketDataCache

class MarketHistoryFragment: BaseFragment<FragmentMarketRecyclerBinding>() {


    lateinit var adapter: BaseAdapter<HistoryBean>
    override fun getLayoutId(): Int = R.layout.fragment_market_recycler

    var historyItems = mutableListOf<HistoryBean>()

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

        }
    }

    override fun initView() {
        binding.apply {
            actionBar.apply {
                activity?.let {
                    actionBarBack.layoutParams = (actionBarBack.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = AlienScreeUtils.getStatusBarHeight(it)
                    }
                }
            }
            actionBar.titleText.setText(R.string.market_history)
        }

        // Order matters: the list must be filled before the adapter is given it.
        loadHistory()
        setupAdapter()
    }


    fun setupAdapter() {
        binding.apply {
            adapter = BaseAdapter<HistoryBean>(R.layout.item_market_history)
            adapter.setData(historyItems)
            // Each row loads the entry's thumbnail with Glide and shows its name; a view missing
            // from the row layout is skipped.
            adapter.onBind { holder, item ->
                holder.findView<RadiusImageView>(R.id.ic_history)?.let { imageView ->
                    Glide.with(this@MarketHistoryFragment).load(item.thumb).into(imageView)
                }

                holder.findView<TextView>(R.id.tv_item)?.let { tvItem ->
                    tvItem.text = item.name
                }
            }

            // Navigates with the tapped entry under "keyEntity" and flag 1.
            adapter.onItemClick { _, _, item ->
                findNavController().navigate(
                    R.id.action_to_NavigationHistoryDetail,
                    Bundle().apply {
                        putParcelable("keyEntity", item)
                        putInt("flag", 1)
                    }
                )
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    fun loadHistory() {
        // Only the first visit parses the asset into the process-wide cache; if the context is
        // null, the cache stays null and the list stays empty.
        if (MarketDataCache.history == null) {

            context?.assets?.open("history.json")?.use {
                MarketDataCache.history = GsonHelper.toEntity(String(it.readBytes()), HistoryList::class.java)
            }
            MarketDataCache.history?.let { historyItems.addAll(it) }

        } else {
            // Cleared before copying so the list does not hold duplicates when this runs again on
            // the same instance.
            historyItems.clear()
            historyItems.addAll(MarketDataCache.history!!)
        }

    }
}
