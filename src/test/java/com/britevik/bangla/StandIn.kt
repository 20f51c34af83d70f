package com.britevik.bangla

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.fragment.SettingsFragment
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import newsapi.NewsApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * One stand-in news API server for the whole test run; ServiceUrls reads its address from the
 * newsapi.base_url property. Robolectric loads classes once per sandbox, so the property (not a
 * field) says whether the server is already up.
 */
object StandIn {
    fun start() {
        if (System.getProperty("newsapi.base_url") == null) {
            val base = NewsApiServer.start(0).baseUrl()
            System.setProperty("newsapi.base_url", base)
            System.setProperty("push.deliver_endpoint", java.net.URL(java.net.URL(base), "/deliver?endpoint").toString())
        }
    }

    /**
     * Starts the app as its launcher does, against the stand-in. A device creates the libraries'
     * content providers (merged into the app's manifest) before the app runs; the build merges no
     * library manifest, so Picasso's is created here (Picasso.get() needs it).
     */
    fun launch(): MainActivity {
        start()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // A device process has one Application, Robolectric makes one per test; lifecycle's shared
        // AndroidViewModelFactory keeps the first it saw, so it is dropped and view models get this one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens settings from the collapsing toolbar's row; gives the activity and the settings view. */
    fun openSettings(activity: MainActivity = launch()): Pair<MainActivity, View> {
        activity.findViewById<View>(R.id.ll_settings).performClick()
        eventually { assertTrue(screen(activity) is SettingsFragment) }
        return activity to screen(activity)!!.requireView()
    }

    /** The screen in MainActivity's main container. */
    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)

    /** Lets the main looper's clock run on, so posted and delayed work (and layout) happens. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper until the live data holds a value that passes [ready]. */
    fun <T> await(data: LiveData<T>, ready: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            data.value?.let { if (ready(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value arrived")
    }

    /** Waits for the main looper to run [check] without failing, within a few seconds. */
    fun eventually(check: () -> Unit) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            try {
                return check()
            } catch (e: Throwable) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(20)
            }
        }
    }
}
