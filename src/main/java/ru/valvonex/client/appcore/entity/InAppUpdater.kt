/*
 * Checks Google Play for a flexible in-app update and passes the outcome, download progress and
 * the system dialog's result to one CheckListener. checkUpdate must run first. It creates the
 * AppUpdateManager, registers an install-state listener and stores the AppUpdateInfo, which
 * arrives asynchronously and which startUpdateFlow needs. startUpdateFlow opens the Play dialog
 * under request code 33. Its result comes back through the activity-result callback registered in
 * init. Once the download is done, completeUpdate installs it, and removeListeners detaches the
 * state listener and the CheckListener.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener

@Singleton
class InAppUpdater @Inject constructor(
    val mActivity: Activity,
    activityCallbacksProvider: ActivityCallbacksProvider
) {
    interface CheckListener {
        fun onProcess(downloaded: Long, total: Long)
        fun onAvailable(versionCode: Int, versionName: Long)
        fun onUnavailable()
        fun onCancelled()
        fun onError()
        fun onDownloaded()
        fun onSystemFlowForResultAccepted()
        fun onSystemFlowForResultShowed()
    }

    /**
     * Receives the dialog result and startUpdateFlow's reports. Download progress goes to the
     * listener captured in checkUpdate instead.
     */
    var mCheckListener: CheckListener? = null
    var mManager: AppUpdateManager? = null
    /**
     * Stays null until the asynchronous info query succeeds, so startUpdateFlow does nothing
     * before that.
     */
    var mInfo: AppUpdateInfo? = null
    var mStateUpdatedListener: InstallStateUpdatedListener? = null

    init {
        activityCallbacksProvider.register(object : SimpleActivityLifecycleListener() {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                super.onActivityResult(requestCode, resultCode, data)
                if (requestCode == 33) {
                    when (resultCode) {
                        Activity.RESULT_OK -> mCheckListener?.onSystemFlowForResultAccepted()
                        Activity.RESULT_CANCELED -> mCheckListener?.onCancelled()
                        else -> mCheckListener?.onError()
                    }
                }
            }

            // Removes only this lifecycle callback. The install-state listener stays registered
            // until removeListeners runs.
            override fun onDestroy() {
                activityCallbacksProvider.unregister(this)
            }
        })
    }

    fun checkUpdate(checkListener: CheckListener) {
        mCheckListener = checkListener
        // Reports go to the listener passed in, even if mCheckListener is later replaced. Statuses
        // other than the four listed are ignored.
        val listener = InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> checkListener.onDownloaded()
                InstallStatus.FAILED -> checkListener.onError()
                InstallStatus.DOWNLOADING,
                InstallStatus.PENDING -> checkListener.onProcess(
                    state.bytesDownloaded(),
                    state.totalBytesToDownload()
                )
            }
        }
        // This must happen before mManager is reassigned below. Otherwise the old manager's
        // reference is lost and its listener can no longer be unregistered.
        mStateUpdatedListener?.run {
            mManager?.unregisterListener(this)
        }
        mManager = AppUpdateManagerFactory.create(mActivity).apply {
            registerListener(listener)
            mStateUpdatedListener = listener
            // Runs asynchronously once Play answers, and stores the info that startUpdateFlow
            // later uses.
            appUpdateInfo.addOnSuccessListener { info ->
                mInfo = info
                val availableVersionCode = info.availableVersionCode()
                // The second argument to onAvailable is this download size in bytes.
                val versionName = info.totalBytesToDownload()
                when (info.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        val options: AppUpdateOptions =
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                        // onAvailable is called only when a FLEXIBLE update is allowed; otherwise
                        // nothing is reported.
                        if (info.isUpdateTypeAllowed(options)) {
                            checkListener.onAvailable(availableVersionCode, versionName)
                        }
                    }

                    // Status DOWNLOADED reports onDownloaded; otherwise a positive byte count
                    // reports the update as available again.
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        checkListener.onDownloaded()
                    } else if (versionName > 0) {
                        // For example, a total of 5000000 bytes gives onAvailable(code, 5000000).
                        // A total of 0 reports nothing.
                        checkListener.onAvailable(availableVersionCode, versionName)
                    }

                    else -> checkListener.onUnavailable()
                }
            }
        }
    }

    /**
     * Starts the flexible update the last check found; its result comes back under request code 33
     * (onActivityResult above). Without a checked update nothing starts.
     */
    fun startUpdateFlow() {
        val manager = mManager ?: return
        val info = mInfo ?: return
        try {
            // The call returns false when no dialog was started, and then nothing is reported.
            if (manager.startUpdateFlowForResult(info, mActivity, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(), 33)) {
                mCheckListener?.onSystemFlowForResultShowed()
            }
        } catch (e: IntentSender.SendIntentException) {
            mCheckListener?.onError()
        }
    }

    /** Installs the downloaded update (the app restarts). */
    fun completeUpdate() {
        // Does nothing if checkUpdate never ran.
        mManager?.completeUpdate()
    }

    /** Stops the progress reports and lets go of the check's listener. */
    fun removeListeners() {
        // The listener and mManager were set together in checkUpdate, so this unregisters it from
        // the manager it was registered on. mManager and mInfo are kept, so startUpdateFlow still
        // works afterwards, but its results reach no listener.
        mStateUpdatedListener?.let { mManager?.unregisterListener(it) }
        mStateUpdatedListener = null
        mCheckListener = null
    }

    companion object
}
