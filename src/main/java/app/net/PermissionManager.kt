/*
 * Decides which runtime permissions to ask for at startup and starts the SDKs that depend on the
 * ones granted. requestPermissions picks a permission config by channel and app version, builds a
 * request list either through addRequestPermissions or a fixed fallback, and asks via
 * RxPermissions. On each result it either runs initPermissionDependentSdks then postSdkInit, calls
 * itself again, or opens the app's system settings page. initSdk sets the initialized flag, and
 * once location tracking starts, onLocationUpdate uploads location only when the stored day of
 * year differs from today. Request timestamps and the upload day persist in CoreMMKV.
 */
package app.net

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.data_core.interceptor.Common
import com.galtavex.zmcash.BuildConfig
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.entity.PermissionConf
import com.galtavex.zmcash.global.GlobalInstance
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import device.DeviceInfo
import usecase.UploadLocationUseCase
import network.ApiClient
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.GlobalScope
import config.FeatureFlags
import permissions.RxPermissions
import sdk.SdkStarter
import oaid.OaidListener
import oaid.OaidSdk
import analytics.AnalyticsLogger
import location.LocationTracker

/**
 * Implements LocationTracker.LocationListener so initPermissionDependentSdks can register this
 * object for location updates.
 */
object PermissionManager : LocationTracker.LocationListener {

    /**
     * Becomes true only inside initSdk; isInitialized exposes it.
     */
    private var initialized = false
    private val lock = ReentrantLock()

    /**
     * Built lazily, so the API service is first requested on the first upload.
     */
    val useCase: UploadLocationUseCase by lazy {
        UploadLocationUseCase(ApiClient.Holder.service())
    }

    fun isInitialized() = initialized

    /**
     * 授权校验
     */
    fun requestPermissions(activity: FragmentActivity, postSdkInit: () -> Unit) {
        // Bound to the activity; used both for the isGranted/rationale checks and for the request
        // itself.
        val rxPermissions = RxPermissions(activity)
        val config = GlobalInstance.commonConfig()
        // Without a common config nothing is requested and no permission-dependent SDK starts;
        // only postSdkInit runs.
        if (config == null) {
            postSdkInit()
            return
        }
        if (GlobalInstance.isRealNameEnabled()) {
            App.isRealNameVerified()
        }
        // First pick is an entry whose comma-separated channel list has this device's channel and
        // whose version is not newer than the app; otherwise the first "all" entry. Example: app
        // "2.3.0" against entry "2.1" gives 1 and matches, against "2.5" gives -1 and is skipped.
        val currentConf = config.permissions?.firstOrNull {
            it.channel.split(",")
                .contains(DeviceInfo.channel) && AgreementHelper.compareVersion(
                BuildConfig.VERSION_NAME,
                it.version
            ) != -1
        } ?: config.permissions?.firstOrNull {
            it.channel == "all" && AgreementHelper.compareVersion(
                BuildConfig.VERSION_NAME,
                it.version
            ) != -1
        }
        // True exactly when some entry matched; it later decides between re-asking, guiding, or
        // opening settings.
        val needToRequestPermission = currentConf != null // 是否开启权限申请
        val requestPermissions = arrayListOf<String>()
        // Logged-in verified users and users with a matching config both go through
        // addRequestPermissions; that function itself treats logged-in users with the two-day
        // throttle.
        if (GlobalInstance.isLoggedIn() && App.isRealNameVerified()) { // 登录后，完成实名后
            addRequestPermissions(currentConf, rxPermissions, requestPermissions)
        } else if (needToRequestPermission) {
            addRequestPermissions(currentConf, rxPermissions, requestPermissions)
        } else {
            // Fallback without a config asks for every listed permission that is missing or still
            // shows a rationale; phone state only below Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (!rxPermissions.isGranted(
                    Manifest.permission.READ_PHONE_STATE
                ) || (rxPermissions.shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_PHONE_STATE
                )))
            ) { // Android10以下
                requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || (rxPermissions.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ))
            ) { //地理位置
                requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || (rxPermissions.shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
            ) { //存储权限
                requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || (rxPermissions.shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ))
            ) {
                requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // Nothing to ask, so the dependent SDKs start at once with whatever is already granted.
        if (requestPermissions.isEmpty()) {
            //直接按需放行部分sdk
            initPermissionDependentSdks(activity)
            postSdkInit()
            return
        }
        try {
            // The handlers split result.name on commas, treating it as one or more permission
            // names.
            rxPermissions.request(*requestPermissions.toTypedArray()).subscribe(
                { result ->
                    if (result.granted) {
                        //直接按需放行部分sdk
                        initPermissionDependentSdks(activity)
                        postSdkInit()
                    } else {
                        // Rationale still shown means the user denied but can be asked again; the
                        // else branch handles denial with "don't ask again".
                        if (result.shouldShowRationale) {
                            // Logged-in users are never re-prompted; a denial just continues
                            // startup.
                            if (GlobalInstance.isLoggedIn()) {
                                //代表用户拒绝了第一次弹窗（或拒绝了允许按钮后二次弹窗）
                                //直接按需放行部分sdk
                                initPermissionDependentSdks(activity)
                                postSdkInit()
                                return@subscribe
                            }
                            //代表用户拒绝了第一次弹窗（或拒绝了允许按钮后二次弹窗）
                            if (!needToRequestPermission) {
                                // With no config, re-entering rebuilds the fallback list and
                                // prompts again, repeating until granted or permanently denied.
                                PermissionManager.requestPermissions(activity, postSdkInit)
                            } else {
                                // needGuide becomes true if any denied name is marked force in the
                                // config, or is a name not listed in the when.
                                var needGuide = false
                                val names = result.name.split(",")
                                for (name in names) {
                                    val result = when (name.trim()) {

                                        // currentConf is non-null here because
                                        // needToRequestPermission is true only when a config
                                        // matched.
                                        Manifest.permission.READ_PHONE_STATE -> currentConf!!.phone.force
                                        Manifest.permission.ACCESS_FINE_LOCATION -> currentConf!!.location.force
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> currentConf!!.storage.force
                                        Manifest.permission.READ_EXTERNAL_STORAGE -> currentConf!!.storage.force
                                        else -> true
                                    }
                                    if (result) {
                                        needGuide = true
                                    }
                                }
                                // Re-entering reruns config selection, and addRequestPermissions
                                // re-adds a forced permission that is still missing.
                                if (needGuide) {
                                    // 引导权限
                                    PermissionManager.requestPermissions(activity, postSdkInit)
                                } else {
                                    //直接按需放行部分sdk
                                    initPermissionDependentSdks(activity)
                                    postSdkInit()
                                }
                            }
                        } else {
                            if (GlobalInstance.isLoggedIn()) {
                                //直接按需放行部分sdk
                                initPermissionDependentSdks(activity)
                                postSdkInit()
                                return@subscribe
                            }
                            //用户选择了禁止并不再询问，将不再产生权限弹窗
                            if (!needToRequestPermission) {
                                // 引导去设置权限界面
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.fromParts("package", activity.packageName, null)
                                activity.startActivityForResult(
                                    intent,
                                    34
                                )
                            } else {
                                // Same force check as the rationale branch, but since the system
                                // dialog can no longer appear, a forced denial leads to the
                                // settings page instead of another prompt.
                                var needGuide = false
                                val names = result.name.split(",")
                                for (name in names) {
                                    val result = when (name.trim()) {

                                        Manifest.permission.READ_PHONE_STATE -> currentConf!!.phone.force
                                        Manifest.permission.ACCESS_FINE_LOCATION -> currentConf!!.location.force
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> currentConf!!.storage.force
                                        Manifest.permission.READ_EXTERNAL_STORAGE -> currentConf!!.storage.force
                                        else -> true
                                    }
                                    if (result) {
                                        needGuide = true
                                    }
                                }
                                if (needGuide) {
                                    // 引导去设置权限界面
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data =
                                        Uri.fromParts("package", activity.packageName, null)
                                    activity.startActivityForResult(
                                        intent,
                                        34
                                    )
                                } else {
                                    //直接按需放行部分sdk
                                    initPermissionDependentSdks(activity)
                                    postSdkInit()
                                }
                            }
                        }
                    }
                },
                { throwable -> logError(throwable) }
            )
        } catch (e: Exception) {
            // A synchronous failure while requesting is reported and startup continues through
            // postSdkInit without starting the dependent SDKs.
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            postSdkInit()
        }
    }

    /**
     * Appends to the caller's list per group: phone (below Android 10 only), location, storage. A
     * group counts when its config has apply or the user is logged in. Forced and not logged in
     * adds it if missing or rationale is shown; otherwise it is added regardless of grant state,
     * but at most once every two days.
     */
    fun addRequestPermissions(
        currentConf: PermissionConf?,
        rxPermissions: RxPermissions,
        requestPermissions: ArrayList<String>
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // Android10以下
            if (currentConf?.phone?.apply == true || GlobalInstance.isLoggedIn()) {
                if (currentConf?.phone?.force == true && !GlobalInstance.isLoggedIn()) { // 选项2，更强的诉求
                    if (!rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE) || (rxPermissions.shouldShowRequestPermissionRationale(
                            Manifest.permission.READ_PHONE_STATE
                        ))
                    ) {
                        requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
                    }
                } else { // 选项1，温和一点的劝导，需要间隔2天才能进一步请求
                    // A missing timestamp reads as 0, so the first gentle request always passes
                    // the gap check.
                    val lastRequestTime = CoreMMKV.mmkv.decodeLong("lastRequestPhone", 0)
                    val dis = System.currentTimeMillis() - lastRequestTime
                    // Two days is 172,800,000 ms; the L suffix makes the product a Long.
                    val gap = 1000 * 60 * 60 * 24 * 2L // 2天
                    if (dis >= gap) {
                        requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
                        // Time is stored when the permission is queued, not when the user answers,
                        // so a cancelled dialog still starts the two-day wait.
                        CoreMMKV.mmkv.encode("lastRequestPhone", System.currentTimeMillis())
                    }
                }
            }
        }
        if (currentConf?.location?.apply == true || GlobalInstance.isLoggedIn()) {
            // Logged-in users never take the forced branch, so for them location is throttled even
            // when force is set.
            if (currentConf?.location?.force == true && (!GlobalInstance.isLoggedIn())) { // 选项2，更强的诉求
                if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || (rxPermissions.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ))
                ) {
                    requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            } else { // 选项1，温和一点的劝导，需要间隔2天才能进一步请求
                val lastRequestTime = CoreMMKV.mmkv.decodeLong("lastRequestLocation", 0)
                val dis = System.currentTimeMillis() - lastRequestTime
                val gap = 1000 * 60 * 60 * 24 * 2L // 2天
                if (dis >= gap) {
                    requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    CoreMMKV.mmkv.encode("lastRequestLocation", System.currentTimeMillis())
                }
            }
        }
        if (currentConf?.storage?.apply == true || GlobalInstance.isLoggedIn()) {
            if (currentConf?.storage?.force == true && !GlobalInstance.isLoggedIn()) { // 选项2，更强的诉求
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || (rxPermissions.shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ))
                ) {
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || (rxPermissions.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ))
                ) {
                    requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            } else { // 选项1，温和一点的劝导，需要间隔2天才能进一步请求
                val lastRequestTime = CoreMMKV.mmkv.decodeLong("lastRequestStorage", 0)
                val dis = System.currentTimeMillis() - lastRequestTime
                val gap = 1000 * 60 * 60 * 24 * 2L // 2天
                if (dis >= gap) {
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // Both storage permissions share one timestamp key and are always queued
                    // together.
                    requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    CoreMMKV.mmkv.encode("lastRequestStorage", System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Starts OAID lookup (its result arrives later in OaidCallback), reads the Android ID, sets up
     * analytics, then starts SdkStarter and marks the SDK ready in GlobalInstance.
     */
    fun initSdk(context: Context) {
        OaidSdk.initOaid(context)
        OaidSdk.getOaid(context, OaidCallback())
        DeviceInfo.initAndroidId(App.application)

        // The analytics endpoint depends on whether the test-server flag is on.
        val url = if (FeatureFlags.isTestServer()) {
            "https://collector.example/data/v1?project=test"
        } else {
            "https://collector.example/data/v1?project=mvp"
        }

        val saConfigOptions = SAConfigOptions(url)
        saConfigOptions.enableLog(false)
        SensorsDataAPI.sharedInstance(App.application, saConfigOptions)
        // Set only after analytics is configured, so isInitialized reflects that step.
        initialized = true
        SdkStarter.start(App.application, "")
        GlobalInstance.setSdkReady(true)
    }

    // 合规检测通过后调用
    fun initPermissionDependentSdks(context: Context) {
        AnalyticsLogger.logEvent("", "")
        // location
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationTracker.instance.prepare()
            // Registers this object so onLocationUpdate receives the tracker's updates.
            LocationTracker.instance.addListener(this)
            LocationTracker.instance.start()
        }
        // network
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_WIFI_STATE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.initNetwork(App.application)
        }
        // telephony
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.initTelephony(App.application)
            DeviceInfo.initMac(App.application)
        }
    }


    // 上传定位信息
    fun uploadLocation() {
        val params = HashMap<String, Any?>()
        params["userId"] = GlobalInstance.userId()
        params["latitude"] = 0.toDouble()
        params["longitude"] = 0.toDouble()
        // Address fields come from the tracker's last location and are null when none is known
        // yet.
        params["province"] = LocationTracker.instance.lastLocation()?.province
        params["city"] = LocationTracker.instance.lastLocation()?.city
        params["cityCode"] = LocationTracker.instance.lastLocation()?.cityCode
        params["district"] = LocationTracker.instance.lastLocation()?.district
        params["adcode"] = LocationTracker.instance.lastLocation()?.adcode
        // Runs in GlobalScope; a failure is only printed and success is ignored.
        useCase.invoke(params, GlobalScope) { result ->
            result.fold({
                it.printStackTrace()
            }, {})
        }
    }

    // 定位信息变化回调
    override fun onLocationUpdate(
        latitude: Double, longitude: Double, isByUser: Boolean
    ): Boolean {
        val lbsUploadDay = "lbsUploadDay"
        // Example: stored day 45, today 46, so 46 is stored and an upload runs; later updates that
        // day are skipped. The check only runs when a cached city is set, and the method always
        // returns true.
        val currentDay = Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_YEAR)
        if (GlobalInstance.getCity().isNullOrEmpty()) {

        } else {
            if (currentDay != CoreMMKV.mmkv.decodeInt(lbsUploadDay, 0)) {
                CoreMMKV.mmkv.encode(lbsUploadDay, currentDay)
                uploadLocation()
            }
        }
        return true
    }

    /**
     * On success the OAID is persisted and added to the shared Common headers and params for later
     * requests; a null OAID changes nothing.
     */
    class OaidCallback : OaidListener {
        override fun onSuccess(oaid: String?) {
            oaid?.let {
                CoreMMKV.mmkv.encode("oaid", oaid)
                Common.headers["oaid"] = oaid
                Common.params["oaid"] = oaid
            }
        }


        override fun onFailure(e: Exception?) {
            e?.printStackTrace()
        }

    }

    /**
     * Only prints the stack trace; errors from the permission stream are not reported elsewhere
     * and postSdkInit is not called.
     */
    fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
