package location

import com.dreamlin.data_core.share.CoreMMKV
import com.galtavex.zmcash.global.GlobalInstance

/**
 * One resolved location. Its city is kept as the user's city (GlobalInstance.getCity()) and the
 * codes of the last one are kept across launches for the request parameters (getAdCode /
 * getCityCode, "" before any).
 */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val province: String?,
    val city: String?,
    val cityCode: String?,
    val district: String?,
    val adcode: String?
) {

    fun save() {
        // A null or empty city leaves the previously saved city in place.
        city?.takeIf { it.isNotEmpty() }?.let { GlobalInstance.saveCity(it) }
        // The codes are always overwritten, a null one with "", so a code never outlives the fix
        // it came from.
        CoreMMKV.mmkv.encode(KEY_CITY_CODE, cityCode ?: "")
        CoreMMKV.mmkv.encode(KEY_AD_CODE, adcode ?: "")
    }

    companion object {
        const val KEY_CITY_CODE = "locationCityCode"
        const val KEY_AD_CODE = "locationAdCode"

        fun getAdCode(): String = CoreMMKV.mmkv.decodeString(KEY_AD_CODE, "") ?: ""

        // Not @JvmStatic: a static getCityCode() would clash with the cityCode getter
        fun getCityCode(): String = CoreMMKV.mmkv.decodeString(KEY_CITY_CODE, "") ?: ""
    }
}
