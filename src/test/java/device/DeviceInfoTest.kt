/*
 * Checks that DeviceInfo keeps the first app-market channel it saw. The manifest's market metadata
 * changes between two initAppVersionAndChannel calls: channel stays at the first value, while
 * marketChannel follows the manifest.
 */
package device

import android.os.Bundle
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

class DeviceInfoTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /** The channel an app-market build names in its manifest. */
    private fun market(channel: String) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putString("market", channel) }
    }

    @Test
    fun firstChannelIsKeptAcrossLaunches() {
        // A stored "beforeUpdateMarket" from an earlier test would count as the first channel, so
        // it is removed to start as a first launch.
        CoreMMKV.mmkv.removeValueForKey("beforeUpdateMarket")
        market("huawei")
        DeviceInfo.initAppVersionAndChannel(app)
        assertEquals("huawei", DeviceInfo.channel)
        assertEquals("huawei", Common.headers["channel"])

        market("xiaomi")
        DeviceInfo.initAppVersionAndChannel(app)
        assertEquals("huawei", DeviceInfo.channel)
        assertEquals("xiaomi", DeviceInfo.marketChannel)
    }
}
