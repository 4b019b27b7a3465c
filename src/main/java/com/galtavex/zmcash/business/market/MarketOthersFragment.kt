/*
 * Shows a list of market entries from a bundled JSON asset, each row loading three images and
 * opening a detail screen when tapped. The parsed model is kept in the shared MarketDataCache, so
 * the asset is read only while that cache is null and later visits reuse it. loadData copies the
 * cached entries into items, and the RecyclerView adapter is built on that same list. initView
 * runs loadData before setupRecyclerView, so the list is filled when the adapter first receives
 * it.
 */
package com.galtavex.zmcash.business.market

import cache.MarketDataCache
import android.os.Bundle
import android.view.View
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
import com.galtavex.zmcash.entity.MarketModel
import com.galtavex.zmcash.entity.MarketModelItem
import java.io.InputStream

class MarketOthersFragment : BaseFragment<FragmentMarketRecyclerBinding>() {
    /**
     * Taken from the "flag" argument; this screen only forwards it to the detail screen.
     */
    private var flag:Int = 1
    /**
     * Path segment shared by every image URL built in onBind.
     */
    private var category = "others"

    private lateinit var adapter: BaseAdapter<MarketModelItem>
    /**
     * Backing list for the adapter; loadData clears and refills it.
     */
    private val items = mutableListOf<MarketModelItem>()

    override fun initView() {
        binding.apply {

            activity?.let {
                // Moves the action bar down by the status-bar height so it sits below the status
                // bar.
                val params = actionBar.rootLayout.layoutParams as? ConstraintLayout.LayoutParams
                params?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                actionBar.rootLayout.layoutParams = params
            }

            // A missing arguments bundle and a missing key both give 1.
            flag = arguments?.getInt("flag", 1) ?: 1
            actionBar.titleText.setText(R.string.zh_999302)

            // Data is loaded first so items is already filled when setupRecyclerView hands it to
            // the adapter.
            loadData()
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        binding.apply {
            adapter = BaseAdapter<MarketModelItem>(R.layout.item_market)
                .apply {
                    setData(items)
                    onBind { holder, bean ->
                        val imageIconOne = holder.findView<RadiusImageView>(R.id.imageIconOne)
                        val imageIconTwo = holder.findView<RadiusImageView>(R.id.imageIconTwo)
                        val imageIconThree = holder.findView<RadiusImageView>(R.id.imageIconThree)

                        // Each row has three images named after the item id; for example, id 42
                        // gives the files 42_1.jpg, 42_2.jpg and 42_3.jpg under the others folder.
                        val one = "https://media.example/zmcash/$category/" + bean.id + "_1.jpg"
                        val two = "https://media.example/zmcash/$category/" + bean.id + "_2.jpg"
                        val three = "https://media.example/zmcash/$category/" + bean.id + "_3.jpg"
                        // Image views missing from the row layout are skipped by the null checks,
                        // and Glide ties each load to this fragment's lifecycle.
                        imageIconOne?.let { imageView -> Glide.with(this@MarketOthersFragment).load(one).into(imageView) }
                        imageIconTwo?.let { imageView -> Glide.with(this@MarketOthersFragment).load(two).into(imageView) }
                        imageIconThree?.let { imageView -> Glide.with(this@MarketOthersFragment).load(three).into(imageView) }

                        holder.setText(R.id.labelTitle,  bean.name)
                        holder.setText(R.id.labelContent,  bean.content)
                    }
                    onItemClick { _, _, bean ->
                        // 处理点击事件
                        val navController = findNavController()

                        // The detail screen receives the tapped item as a Parcelable under
                        // keyEntity, plus the flag this screen was opened with.
                        val bundle = Bundle()
                        bundle.putParcelable("keyEntity", bean)
                        bundle.putInt("flag", flag)

                        navController.navigate(R.id.marketDetailFragment, bundle)
                    }
                }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun loadData() {
        var ins: InputStream? = null

        try {
            // Parses others.json only when nothing is cached yet. With no context, ins stays null
            // and nothing is parsed.
            if( MarketDataCache.model == null) {
                ins = context?.assets?.open("others.json")
                ins?.let {
                    MarketDataCache.model =
                        GsonHelper.toEntity(it.readBytes().toString(charset = Charsets.UTF_8), MarketModel::class.java)
                }
            }

            items.clear()
            // If the model is still null, the return leaves items empty, and the finally block
            // still closes the stream.
            items.addAll(MarketDataCache.model?:return)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ins?.close()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_recycler

    /**
     * No view ids are handled here, so clicks only reach the base class.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
        }
    }
}
