/*
 * Builds the market home screen from two JSON assets, a fixed set of banner videos and two
 * RecyclerViews. While the initialized flag is false, initView runs loadLocalData, which parses
 * the assets into MarketDataCache only when its model is null and then copies the cached lists
 * into this fragment's entity lists. Only after that are the list adapters set up over those
 * lists. Tapping a banner item, a horizontal card or a vertical row navigates to a different
 * destination, passing the tapped entity under "keyEntity"; the two list routes also pass a "flag"
 * of 2 or 1.
 */
package com.galtavex.zmcash.business.market

import cache.MarketDataCache
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.widget.radius.RadiusImageView
import com.galtavex.zmcash.BuildConfig
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketHomeBinding
import com.galtavex.zmcash.entity.HistoryBean
import com.galtavex.zmcash.entity.HistoryList
import com.galtavex.zmcash.entity.MarketModel
import com.galtavex.zmcash.entity.MarketModelItem
import com.galtavex.zmcash.entity.SimpleVideoBean
import com.youth.banner.indicator.CircleIndicator
import transform.RoundedCornersTransform
import analytics.AnalyticsLogger
import java.io.InputStream

class MarketHomeFragment : BaseFragment<FragmentMarketHomeBinding>() {

    /**
     * Checked in initView: while it is false, the local data load and all three setups run on each
     * initView call.
     */
    private var initialized = false

    /**
     * Assigned only in setupVerticalList and setupHorizontalList, so reading either adapter before
     * those run throws UninitializedPropertyAccessException.
     */
    private lateinit var verticalAdapter: BaseAdapter<MarketModelItem>
    private lateinit var horizontalAdapter: BaseAdapter<HistoryBean>

    //++ Banner
    private var bannerEntities = mutableListOf<SimpleVideoBean>()

    //++ Second RV
    private var verticalEntities = mutableListOf<MarketModelItem>()

    //++ First HRV
    private var horizontalEntities = mutableListOf<HistoryBean>()

    override fun getLayoutId(): Int = R.layout.fragment_market_home

    // Banner items carry their index in the view tag
    override fun onClick(v: View) {
        super.onClick(v)
        // A safe cast, so a view with a null or non-Int tag is ignored here.
        val pos = v.tag as? Int
        pos?.let {
            // The range guards against stale tags: with eight banner entries, tags 0 to 7
            // navigate. If the list is empty, the range 0..-1 is empty and nothing happens.
            if (it in 0..bannerEntities.size - 1) findNavController().navigate(
                R.id.action_marketHomeFragment_to_detailFragment,
                Bundle().apply { putParcelable("keyEntity", bannerEntities[it]) }
            )
        }
    }

    override fun initView() = with(binding) {
        // Logs the page view on every initView call, whether or not the setup block below runs.
        AnalyticsLogger.logPage("主页")
        actionBar.titleText.setText(R.string.app_name)
        // With no attached activity, the status bar height can't be read, so the margin keeps its
        // layout value.
        activity?.let {
            // The action bar is pushed down by the status bar height.
            val layoutParams = actionBar.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = AlienScreeUtils.getStatusBarHeight(it)
            actionBar.root.layoutParams = layoutParams
        }

        if (!initialized) {
            loadLocalData()
            // For the huawei flavor, the banner appears only if the MMKV key
            // "openPersonalizedRecommend" is true. A missing key counts as true. Every other
            // flavor always gets the banner.
            if (BuildConfig.FLAVOR == "huawei") {
                if (CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend", true)) {
                    setupBanner()
                }
            } else {
                setupBanner()
            }
            setupHorizontalList()
            setupVerticalList()
        }
    }

    private fun setupBanner() = with(binding) {
        // Clearing first keeps the list at exactly eight entries on a repeated setup, so the
        // position tags set below still match list indices.
        bannerEntities.clear()
        bannerEntities.add(
            SimpleVideoBean(
                1, "烽火戏诸侯", "https://media.example/zmcash/recommends/1.jpg",
                "https://media.example/zmcash/recommends/1.mp4"
            )
        )
        bannerEntities.add(
            SimpleVideoBean(
                2,
                "孟姜女哭长城",
                "https://media.example/zmcash/recommends/2.jpg",
                "https://media.example/zmcash/recommends/2.mp4"
            )
        )
        bannerEntities.add(
            SimpleVideoBean(
                3,
                "焚书坑儒",
                "https://media.example/zmcash/recommends/3.jpg",
                "https://media.example/zmcash/recommends/3.mp4"
            )
        )
        bannerEntities.add(
            SimpleVideoBean(
                4,
                "刘邦斩白蛇",
                "https://media.example/zmcash/recommends/4.jpg",
                "https://media.example/zmcash/recommends/4.mp4"
            )
        )
        bannerEntities.add(
            SimpleVideoBean(
                5,
                "桃源结义",
                "https://media.example/zmcash/recommends/5.jpg",
                "https://media.example/zmcash/recommends/5.mp4"
            )
        )
        bannerEntities.add(
            SimpleVideoBean(
                6,
                "火烧赤壁",
                "https://media.example/zmcash/recommends/6.jpg",
                "https://media.example/zmcash/recommends/6.mp4"
            )
        )
        bannerEntities.add(
            SimpleVideoBean(
                7,
                "安史之乱",
                "https://media.example/zmcash/recommends/7.jpg",
                "https://media.example/zmcash/recommends/7.mp4"
            )
        )
        bannerEntities.add(
            SimpleVideoBean(
                8,
                "温酒斩华雄",
                "https://media.example/zmcash/recommends/8.jpg",
                "https://media.example/zmcash/recommends/8.mp4"
            )
        )

        // Visibility is set only here, so when the banner is skipped the banner and its title keep
        // whatever visibility the layout gives them.
        binding.banner.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE


        // The fragment is both the banner's lifecycle observer owner and, through the item tags,
        // its click listener.
        binding.banner.addBannerLifecycleObserver(this@MarketHomeFragment)
            .setAdapter(object : BannerImageAdapter<SimpleVideoBean>(bannerEntities) {
                override fun onBindView(
                    holder: BannerViewHolder,
                    data: SimpleVideoBean,
                    position: Int,
                    size: Int
                ) {
                    // Thumbnails load with a RoundedCornersTransform of 8, unlike the plain Glide
                    // loads in the two lists.
                    Glide.with(this@MarketHomeFragment)
                        .load(data.thumb).transform(
                            RoundedCornersTransform(8)
                        ).into(holder.thumb)
                    // The bound position is the index that onClick reads back to pick the entity
                    // from bannerEntities.
                    holder.itemView.tag = position
                    holder.itemView.setOnClickListener(this@MarketHomeFragment)
                }
            }).setIndicator(CircleIndicator(context))
    }


    private fun setupHorizontalList() = with(binding) {
        horizontalAdapter = BaseAdapter(R.layout.item_history_horizontal_list)
        // The adapter gets the list that loadLocalData has already filled, which is why loading
        // must come before this setup.
        horizontalAdapter.setData(horizontalEntities)
        horizontalAdapter.onBind { holder, entity ->
            holder.findView<RadiusImageView>(R.id.iv_history_card)?.let {
                Glide.with(this@MarketHomeFragment).load(entity.thumb).into(it)
            }
            holder.setText(R.id.tv_title, entity.name)
        }
        horizontalAdapter.onItemClick { _, _, entity ->
            findNavController().navigate(
                R.id.action_marketHomeFragment_to_historyDetailFragment,
                Bundle().apply {
                    putParcelable("keyEntity", entity)
                    // Flag 2 marks the horizontal list route; the vertical list route passes 1.
                    putInt("flag", 2)
                }
            )
        }
        // setHasFixedSize tells the RecyclerView that item changes won't change its own size, so
        // adapter updates can skip a full relayout.
        binding.firstRecycler.setHasFixedSize(true)
        binding.firstRecycler.layoutManager =
            LinearLayoutManager(context).apply { this.orientation = LinearLayoutManager.HORIZONTAL }
        binding.firstRecycler.adapter = horizontalAdapter
    }

    private fun setupVerticalList() = with(binding) {
        verticalAdapter = BaseAdapter(R.layout.item_history_vertical_list)
        verticalAdapter.setData(verticalEntities)
        verticalAdapter.onBind { holder, entity ->
            val icon1 = holder.findView<RadiusImageView>(R.id.iv_history_card_1)
            val icon2 = holder.findView<RadiusImageView>(R.id.iv_history_card_2)
            val icon3 = holder.findView<RadiusImageView>(R.id.iv_history_card_3)
            // All three images come from the entity id with suffixes _1 to _3, so an entity with
            // id 12 loads 12_1.jpg, 12_2.jpg and 12_3.jpg.
            val uri1 = "https://media.example/zmcash/others/${entity.id}_1.jpg"
            val uri2 = "https://media.example/zmcash/others/${entity.id}_2.jpg"
            val uri3 = "https://media.example/zmcash/others/${entity.id}_3.jpg"
            // findView can return null; a row layout missing one of the card views just skips that
            // image.
            icon1?.let {
                Glide.with(this@MarketHomeFragment)
                    .load(uri1).into(it)
            }
            icon2?.let {
                Glide.with(this@MarketHomeFragment)
                    .load(uri2).into(it)
            }
            icon3?.let {
                Glide.with(this@MarketHomeFragment)
                    .load(uri3).into(it)
            }
            holder.setText(R.id.tv_title, entity.name)
            holder.setText(R.id.tv_describe, entity.content)
        }
        verticalAdapter.onItemClick { _, _, entity ->
            findNavController().navigate(
                R.id.action_marketHomeFragment_to_otherDetailFragment,
                Bundle().apply {
                    putParcelable("keyEntity", entity)
                    putInt("flag", 1)
                }
            )
        }
        binding.secondRecycler.layoutManager = LinearLayoutManager(context)
        binding.secondRecycler.adapter = verticalAdapter
    }


    private fun loadLocalData() {
        // The cache decides whether to parse. Since only model is tested, a null model causes both
        // files to be read again, even when history is already cached.
        if (MarketDataCache.model == null) {
            var historyStream: InputStream? = null
            var othersStream: InputStream? = null
            try {
                // Both assets are opened before any parsing. If opening others.json throws,
                // history.json is never parsed in this call.
                historyStream = context?.assets?.open("history.json")
                othersStream = context?.assets?.open("others.json")
                // readBytes reads the whole stream into memory and then decodes it as UTF-8.
                val historyBytes = historyStream?.readBytes()
                if (historyBytes != null) {
                    MarketDataCache.history =
                        GsonHelper.toEntity(String(historyBytes, Charsets.UTF_8), HistoryList::class.java)
                }
                val othersBytes = othersStream?.readBytes()
                if (othersBytes != null) {
                    val json = String(othersBytes, Charsets.UTF_8)
                    MarketDataCache.model = GsonHelper.toEntity(json, MarketModel::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes whichever streams were opened; the safe calls skip a null stream when a
                // file failed to open.
                historyStream?.close()
                othersStream?.close()
            }
        }
        // The local lists are refilled from the cache on every call, so a null cache field leaves
        // its list empty instead of keeping old items.
        horizontalEntities.clear()
        MarketDataCache.history?.let { horizontalEntities.addAll(it) }
        verticalEntities.clear()
        MarketDataCache.model?.let { verticalEntities.addAll(it) }
    }

}
