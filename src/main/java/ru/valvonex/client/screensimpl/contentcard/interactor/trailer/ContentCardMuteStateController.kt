/*
 * Publishes whether trailer sound should be muted through a BehaviorSubject, where true means
 * muted. The constructor seeds the subject from a consumed VOLUME_ON screen result and registers
 * an activity listener. Volume keys unmute only while muted and observed. Activity destruction
 * unregisters the listener and forces muted.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import android.app.Activity
import android.media.AudioManager
import android.view.KeyEvent
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener

@Singleton
@StabilityInferred(parameters = 0)
public class ContentCardMuteStateController @Inject public constructor(
    val mActivityCallbacksProvider: ActivityCallbacksProvider,
    val mScreenResultProvider: ScreenResultProvider,
    activity: Activity,
) {
    val mMediaManager = activity.getSystemService(AudioManager::class.java)
    /**
     * Replays the latest mute flag to new subscribers; init always pushes a first value.
     */
    val mMuteStateSubject = BehaviorSubject.create<Boolean>()

    init {
        mActivityCallbacksProvider.register(object : SimpleActivityLifecycleListener() {
            override fun onDestroy() {
                mActivityCallbacksProvider.unregister(this)
                mMuteStateSubject.onNext(true)
            }

            override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    // Storing VOLUME_ON lets the next controller built from a stored result start
                    // unmuted.
                    if (mMuteStateSubject.value == true && mMuteStateSubject.hasObservers()) {
                        mScreenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, true)
                        mMuteStateSubject.onNext(false)
                    }
                }
                // Returning false does not report the key press as handled.
                return false
            }
        })

        // A missing result becomes false, so the flag starts muted; a stored true starts unmuted.
        val isVolumeWasOnSystem =
            (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.VOLUME_ON) ?: false) as Boolean
        val isVolumeWasOffSystem = !isVolumeWasOnSystem

        mMuteStateSubject.onNext(isVolumeWasOffSystem)
    }

}
