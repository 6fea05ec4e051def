/*
 * Ten-second one-shot timeout for the install referrer lookup. When it finishes, it publishes the
 * default sentinel and stores an empty string under the key UseCaseInstallReferrer reads, so its
 * key and sentinel strings must match that class's constants.
 */
package ru.valvonex.client.appcore.usecase

import android.os.CountDownTimer

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.InstallReferrerEvent
import ru.valvonex.tools.PreferencesManager

class UseCaseInstallReferrerTimeoutTimer(
    private val mAppStatesGraph: AppStatesGraph,
    private val mPreferencesManager: PreferencesManager
):CountDownTimer(10000,10000)
{
    private val KEY_INSTALL_REFERRER = "install_referrer"
    private val NO_REFERRER_VALUE_RESULT = "default_referrer"

    override fun onTick(millisUntilFinished: Long) {
        //метод не используется
    }

    override fun onFinish()
    {
        mAppStatesGraph.notifyEvent(InstallReferrerEvent(NO_REFERRER_VALUE_RESULT))

        mPreferencesManager.put(KEY_INSTALL_REFERRER, "")
    }
}
