/*
 * Obtains the install attribution string and publishes it as an InstallReferrerEvent on the
 * AppStatesGraph. A cached value in PreferencesManager is published at once. Otherwise an
 * InstallReferrerClient connection is opened together with a ten-second timeout timer. The
 * listener cancels the timer through mCountDownTimer before publishing, so the timeout event is
 * sent only if the service has not answered by then. A successful referrer is cached, so later
 * launches skip the service.
 */
package ru.valvonex.client.appcore.usecase

import android.content.Context
import android.os.CountDownTimer
import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.InstallReferrerEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.logging.L
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * получение атрибуции установки приложения (Install Referrer API)
 */
@Singleton
class UseCaseInstallReferrer @Inject constructor(
        context: Context,
        appStatesGraph: AppStatesGraph,
        preferencesManager: PreferencesManager
) : BaseUseCase() {

    /**
     * Holds the pending timeout timer so the listener can cancel it; null when no timer is
     * pending.
     */
    var mCountDownTimer: CountDownTimer? = null

    init
    {
        val referrer = preferencesManager.get(KEY_INSTALL_REFERRER, NO_REFERRER_VALUE_RESULT)
        // Any cached value other than the default sentinel is published without contacting the
        // service. This includes the empty string that the timeout timer stores.
        if (!NO_REFERRER_VALUE_RESULT.equals(referrer))
        {
            appStatesGraph.notifyEvent(InstallReferrerEvent(referrer))
        }
        else
        {
            try {
                val referrerClient = InstallReferrerClient.newBuilder(context).build()

                val referrerListener = ReferrerListener(referrerClient, appStatesGraph, preferencesManager)

                // The timer and the connection both start on the UI thread, where a CountDownTimer
                // has a Looper to post its callbacks to.
                ThreadUtils.runOnUiThread {
                    startTimeoutTimer(appStatesGraph, preferencesManager)
                    referrerClient.startConnection(referrerListener)
                }
            } catch (e: Exception) {
                // Here referrer still holds the default sentinel, so a failure to build or start
                // the client reports that there is no referrer.
                appStatesGraph.notifyEvent(InstallReferrerEvent(referrer))
            }
        }
    }

    // если сервис не ответил вовремя, сообщаем об отсутствии referrer
    private fun startTimeoutTimer(appStatesGraph: AppStatesGraph, preferencesManager: PreferencesManager) {
        val timer = UseCaseInstallReferrerTimeoutTimer(appStatesGraph, preferencesManager)
        timer.start()
        mCountDownTimer = timer
    }

    inner class ReferrerListener(val mReferrerClient: InstallReferrerClient,
                                 val mAppStatesGraph: AppStatesGraph,
                                 val mPreferencesManager: PreferencesManager)
        : InstallReferrerStateListener {

        override fun onInstallReferrerServiceDisconnected() {
            // Cancelling first stops the timeout from publishing a second event. Nothing is
            // cached, so the next launch queries the service again.
            mCountDownTimer?.cancel()
            mCountDownTimer = null

            mAppStatesGraph.notifyEvent(InstallReferrerEvent(NO_REFERRER_VALUE_RESULT))
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Stays empty unless the OK branch reads a value. Unsupported, developer-error and
            // other codes, as well as a RemoteException, therefore all publish an empty referrer;
            // for example, FEATURE_NOT_SUPPORTED yields InstallReferrerEvent("").
            var referrer = ""

            mCountDownTimer?.cancel()
            mCountDownTimer = null

            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {

                    try
                    {
                        val response = mReferrerClient.getInstallReferrer()
                        referrer = response.getInstallReferrer()

                        // Cached only on success, which makes the next start take the cached
                        // branch in init.
                        mPreferencesManager.put(KEY_INSTALL_REFERRER, referrer)
                    }
                    catch (e:RemoteException)
                    {
                        L.e(e)
                    }
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    L.e("InstallReferrerClient not supported")
                }
                InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                    Assert.fail("InstallReferrerClient developer error")
                }
                else -> {
                    L.e("failed to get referrer")
                }
            }

            mAppStatesGraph.notifyEvent(InstallReferrerEvent(referrer))

            // The connection serves a single read and is closed after the result is published.
            mReferrerClient.endConnection()
        }
    }

    companion object {
        private const val KEY_INSTALL_REFERRER = "install_referrer"
        private const val NO_REFERRER_VALUE_RESULT = "default_referrer"
    }
}
