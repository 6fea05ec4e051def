package ru.valvonex.client.anr

import android.os.Handler
import android.os.Looper

import androidx.preference.Preference

import com.github.anrwatchdog.ANRWatchDog

import ru.valvonex.client.activity.AnrProvokingLockRunnable

/**
 * The ANR watchdog's interceptor (classId 0: the application's watchdog) and the developer
 * option that provokes an ANR (classId 24). The other callbacks this shared class once stood for
 * (analytics-SDK internals, stream predicates, insets) are created nowhere in the app.
 */
class AnrHandlerLambda0(private val classId: Int) : ANRWatchDog.ANRInterceptor,
        Preference.OnPreferenceClickListener {

    override fun intercept(duration: Long): Long {
        // A positive result postpones the ANR by that many ms. For example, 1500 waits 2500 ms
        // more. From 4000 on, the result is zero or below and the ANR is reported.
        return 4000L - duration
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        if (classId == 24) {
            // Both runnables share this lock object. One holds it on a new thread, the other asks
            // for it 1000 ms later on the main looper, which then blocks: a deliberate ANR.
            val threadLock = Any()
            Thread(AnrProvokingLockRunnable(threadLock, 0)).start()
            Handler(Looper.getMainLooper()).postDelayed(AnrProvokingLockRunnable(threadLock, 1), 1000L)
        }
        // false leaves the click to the preference's default handling.
        return false
    }
}
