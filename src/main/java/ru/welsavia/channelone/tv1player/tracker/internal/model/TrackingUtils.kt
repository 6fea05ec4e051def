/*
 * Supplies string values for tracking requests: the time, the package name, the advertising ID, OS
 * version parts, a random number and a stored user ID. Every getter recomputes its value on each
 * read, and several fall back to an empty string when the SDK instance or the data is missing.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.content.Context
import android.net.Uri
import android.os.Build
import java.util.Calendar
import java.util.UUID
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi

internal object TrackingUtils {
    val currentUserTime: String
        get() = (Calendar.getInstance().timeInMillis / 1000).toString()

    val applicationID: String get() = try {
        Uri.encode(ValvoroSDK.instance?.applicationContext?.packageName ?: "")
    } catch (e: Exception) {
        Loggi.e("GET_APPLICATION_ID_ERROR: ", e)
        ""
    }

    val advId: String get() = GaidProvider.gaid.orEmpty()

    val osVersionMajor: String get() = Uri.encode(Build.VERSION.RELEASE?.substringBefore(".")) ?: ""

    /**
     * Takes the text after the first dot, so "12.1.0" gives "1.0", while a release with no dot,
     * such as "13", gives "0.0".
     */
    val osVersionMinor: String get() = Uri.encode(Build.VERSION.RELEASE?.substringAfter(".", "0.0")) ?: ""

    /**
     * Drawn from 0..Int.MAX_VALUE, so the result is never negative.
     */
    val randomU32Int: Int get() = (0..Int.MAX_VALUE).random()

    val userId: String
        get() {
            val sp = ValvoroSDK.instance?.getSharedPreferences("tracker_sp_name", Context.MODE_PRIVATE)
            // A UUID is stored on the first read and reused afterwards; with no SDK instance sp is
            // null, nothing is stored and "" is returned.
            if (sp?.contains("ts_key_user_id") == false) sp.edit().putString("ts_key_user_id", UUID.randomUUID().toString())
                .apply()
            return sp?.getString("ts_key_user_id", "") ?: ""
        }
}
