/*
 * Keeps one process-wide tracker (instance) that, once start() has run, takes fixes from the
 * enabled GPS and network providers. Each fix becomes a LocationInfo on a background thread and
 * then, back on the main thread, is stored, saved and passed to each listener. prepare() fills the
 * LocationManager and Geocoder and may be called alone; start() calls it first. The newest cached
 * fix is delivered right away, so listeners need not wait for the first update.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.galtavex.zmcash.application.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the device location through the platform LocationManager (GPS and network providers),
 * resolves each fix to province / city / district with the platform Geocoder, and tells the
 * listeners. The caller holds the location permission before start().
 */
class LocationTracker private constructor() {

    /**
     * A listener stays registered while it returns true; the first false removes it after that
     * call.
     */
    interface LocationListener {
        /** Returns false to stop listening. */
        fun onLocationUpdate(latitude: Double, longitude: Double, isByUser: Boolean): Boolean
    }

    /**
     * Copy-on-write, so onLocation can remove a listener while iterating: the loop runs over a
     * snapshot. addIfAbsent keeps one entry per listener.
     */
    private val listeners = CopyOnWriteArrayList<LocationListener>()
    private val scope = MainScope()
    private var locationManager: LocationManager? = null
    private var geocoder: Geocoder? = null
    /**
     * Set only after every provider was registered without a SecurityException, so a failed
     * start() can be retried.
     */
    private var started = false

    /**
     * Written on the main thread in onLocation and readable from any thread through
     * lastLocation().
     */
    @Volatile
    private var last: LocationInfo? = null

    private val platformListener = object : android.location.LocationListener {
        override fun onLocationChanged(location: Location) {
            onLocation(location)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    /**
     * Runs once, since a non-null locationManager means it already ran. Without a geocoder, every
     * fix keeps null place names.
     */
    fun prepare() {
        if (locationManager != null) {
            return
        }
        val context = App.application
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (Geocoder.isPresent()) {
            geocoder = Geocoder(context, Locale.CHINA)
        }
    }

    fun addListener(listener: LocationListener) {
        listeners.addIfAbsent(listener)
    }

    @SuppressLint("MissingPermission")
    fun start() {
        prepare()
        val manager = locationManager ?: return
        if (started) {
            return
        }
        try {
            // getProviders(true) lists only enabled providers; anything other than GPS and network
            // is dropped.
            val providers = manager.getProviders(true)
                .filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
            // When both providers have a cached fix, only the one with the larger time, the newer
            // one, is reported.
            providers.mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { onLocation(it) }
            for (provider in providers) {
                // Updates arrive on the main looper at most every ten minutes and only after 500 m
                // of movement.
                manager.requestLocationUpdates(
                    provider, MIN_TIME_MS, MIN_DISTANCE_M, platformListener, Looper.getMainLooper()
                )
            }
            started = true
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun lastLocation(): LocationInfo? = last

    private fun onLocation(location: Location) {
        scope.launch {
            // Geocoding blocks, so it runs on the IO dispatcher; the rest resumes on the main
            // dispatcher of MainScope.
            val address = withContext(Dispatchers.IO) { resolve(location) }
            // City falls back to subAdminArea when locality is null; citycode and adcode come from
            // the address extras and are null when absent.
            val info = LocationInfo(
                location.latitude,
                location.longitude,
                address?.adminArea,
                address?.locality ?: address?.subAdminArea,
                address?.extras?.getString("citycode"),
                address?.subLocality,
                address?.extras?.getString("adcode")
            )
            // last and the saved codes are updated before listeners run, so a listener reading
            // lastLocation() or getCityCode() already sees this fix.
            last = info
            info.save()
            for (listener in listeners) {
                // Fixes from the platform are always reported with isByUser false.
                if (!listener.onLocationUpdate(info.latitude, info.longitude, false)) {
                    listeners.remove(listener)
                }
            }
        }
    }

    /** The address of this fix; null without a geocoder or when it finds none. */
    private fun resolve(location: Location): Address? {
        val coder = geocoder ?: return null
        return try {
            @Suppress("DEPRECATION")
            coder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * 10 × 60 × 1000 = 600000 ms, ten minutes.
         */
        private const val MIN_TIME_MS = 10 * 60 * 1000L
        private const val MIN_DISTANCE_M = 500f

        @JvmStatic
        val instance: LocationTracker by lazy { LocationTracker() }
    }
}
