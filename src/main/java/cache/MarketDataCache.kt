package cache

import com.galtavex.zmcash.entity.HistoryList
import com.galtavex.zmcash.entity.MarketModel

/**
 * The market screens' parsed assets, kept for the life of the process: history.json and
 * others.json are read once and shared by the home, history and others screens.
 */
object MarketDataCache {
    /**
     * Null until a screen stores the parsed asset; nothing here clears it.
     */
    var history: HistoryList? = null
    var model: MarketModel? = null
}
