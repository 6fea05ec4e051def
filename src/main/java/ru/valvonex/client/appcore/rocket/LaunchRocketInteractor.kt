/*
 * Sends a Rocket launch event. sendLaunch first reports an install when the stored launch counter
 * is 0, then fills the details with the method key, the first system locale and, only if
 * supported, a voice input flag.
 */
package ru.valvonex.client.appcore.rocket

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.tools.PreferencesManager

@StabilityInferred(parameters = 0)
public class LaunchRocketInteractor @Inject constructor(
    private val rocket: Rocket,
    private val preferencesManager: PreferencesManager,
    private val context: Context?,
) {

    public fun sendLaunch(
        type: LaunchMethodType
    ) {
        // A missing value reads as 0. This method never writes the counter, so install() fires on
        // every call while the counter stays 0.
        val launchCount = preferencesManager.get("PREF_LAUNCH_COUNT_FROM_INSTALL", 0L)

        // first launch after install
        if (launchCount == 0L) {
            rocket.install()
        }

        val hasVoiceInput = context
            ?.applicationContext
            ?.packageManager
            ?.hasSystemFeature("android.software.voice_recognizers")
            ?: false

        val details = RocketBaseEvent.Details()
        // put takes the value first and the key second.
        details.put(type.key, "launch_method")
        details.put("${Resources.getSystem().configuration.locales.get(0)}", "locale")
        if (hasVoiceInput) {
            details.put(true, "has_voice_input")
        }

        rocket.launch(details)
    }
}
