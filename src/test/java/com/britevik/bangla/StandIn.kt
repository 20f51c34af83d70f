package com.britevik.bangla

import android.os.Looper
import androidx.lifecycle.LiveData
import newsapi.NewsApiServer
import org.robolectric.Shadows.shadowOf

/**
 * One stand-in news API server for the whole test run; ServiceUrls reads its address from the
 * newsapi.base_url property. Robolectric loads classes once per sandbox, so the property (not a
 * field) says whether the server is already up.
 */
object StandIn {
    fun start() {
        if (System.getProperty("newsapi.base_url") == null) {
            System.setProperty("newsapi.base_url", NewsApiServer.start(0).baseUrl())
        }
    }

    /** Runs the main looper until the live data holds a value that passes [ready]. */
    fun <T> await(data: LiveData<T>, ready: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (ready(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value arrived")
    }

    /** Waits for the main looper to run [check] without failing, within a few seconds. */
    fun eventually(check: () -> Unit) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            try {
                return check()
            } catch (e: Throwable) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(20)
            }
        }
    }
}
