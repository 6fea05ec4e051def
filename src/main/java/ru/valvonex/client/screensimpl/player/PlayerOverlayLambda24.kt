/*
 * Turns a settings choice into its SettingsEvent and then calls PlayerScreen.showOrHideSettings
 * with the shared animation, scope, job and screenLocals. As a result, every branch both reports
 * the choice and runs the same settings-panel call. Ids 0 to 3 read the selected position from p1
 * as an Int. Id 4 and every higher id ignore the argument.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.client.arch.ScreenLocals

// Several lambda bodies in one class; classId selects the body to run
class PlayerOverlayLambda24(
    val classId: Int,
    val settingsAnimation: Animatable<Float, AnimationVector1D>,
    val coroutineScope: CoroutineScope,
    val supervisorSettingsJob: Job,
    val screenLocals: ScreenLocals
) : Function1<Any?, Any?> {

    /**
     * In every branch the event is sent before showOrHideSettings runs, so the choice is reported
     * before the panel call starts.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                screenLocals.event(SettingsEvent.QualityPositionSelected(p1 as Int))
                PlayerScreen.showOrHideSettings(settingsAnimation, coroutineScope, supervisorSettingsJob, screenLocals)
                return Unit
            }
            1 -> {
                screenLocals.event(SettingsEvent.LanguagePositionSelected(p1 as Int))
                PlayerScreen.showOrHideSettings(settingsAnimation, coroutineScope, supervisorSettingsJob, screenLocals)
                return Unit
            }
            2 -> {
                screenLocals.event(SettingsEvent.SubtitlePositionSelected(p1 as Int))
                PlayerScreen.showOrHideSettings(settingsAnimation, coroutineScope, supervisorSettingsJob, screenLocals)
                return Unit
            }
            3 -> {
                screenLocals.event(SettingsEvent.SpeedPositionSelected(p1 as Int))
                PlayerScreen.showOrHideSettings(settingsAnimation, coroutineScope, supervisorSettingsJob, screenLocals)
                return Unit
            }
            4 -> {
                // p1 is not read in this branch, so any argument is accepted, including null.
                screenLocals.event(SettingsEvent.ForceHorizontalModeEvent())
                PlayerScreen.showOrHideSettings(settingsAnimation, coroutineScope, supervisorSettingsJob, screenLocals)
                return Unit
            }
            else -> {
                screenLocals.event(SettingsEvent.MarathonSwitchEvent())
                PlayerScreen.showOrHideSettings(settingsAnimation, coroutineScope, supervisorSettingsJob, screenLocals)
                return Unit
            }
        }
    }
}
