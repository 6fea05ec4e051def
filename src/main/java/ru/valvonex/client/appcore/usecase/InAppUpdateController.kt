/*
 * Runs an in-app update flow from construction onward, showing an informer banner for each phase
 * and sending analytics events through mRocket. The init block registers an activity lifecycle
 * listener and decides from stored preferences whether to ask mInAppUpdater for an update, passing
 * mCheckListener as the single receiver of updater callbacks. Those callbacks move mUpdateStatus
 * through its phases and swap the banner between offer, progress, install and failure forms under
 * one informer id. Installing is triggered either by the install button or by the activity
 * stopping, whichever comes first, and both paths store the current version code. On the next
 * start, a changed version code is reported as a finished install.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.R
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.InAppUpdater
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.logging.L
import ru.valvonex.mapi.requester.RequesterNotifications
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer
import ru.valvonex.utils.StorageUtils

/**
 * A singleton holding the injected Activity; its lifecycle listener removes the updater listeners
 * and unregisters itself when that activity is destroyed.
 */
@Singleton
class InAppUpdateController @Inject constructor(
    val mInAppUpdater: InAppUpdater,
    private val mInformerController: UiKitInformerController,
    private val mActivity: Activity,
    activityLifecycleProvider: ActivityCallbacksProvider,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mPreferencesManager: PreferencesManager,
    private val mRocket: Rocket,
    private val mAliveRunner: AliveRunner,
    private val mNavigator: Navigator,
) : BaseUseCase() {

    /**
     * Stays -1 unless a caller assigns it; used in the update-offer analytics elements and sent
     * with the read confirmation in onAvailable.
     */
    var mRuleId = -1

    /**
     * Used only as the first argument of readSuperVpkRx when the update offer is shown.
     */
    var mVersionInfo = -1

    /**
     * True when the update has been downloaded and waits to be installed
     */
    private var mIsUpdateDownloaded = false

    /**
     * One-shot request to show the offer banner on the next onAvailable; both onAvailable and
     * onUnavailable clear it, so a later check will not show the banner unless the request is set
     * again.
     */
    var mNeedToShowInformer = false

    /**
     * Set when the user dismisses the progress banner, after which onProcess only updates a banner
     * that still exists and never re-creates it; nothing in this class resets it.
     */
    @JvmField
    var mIsProgressDismissed = false

    /**
     * Filled by onAvailable and reported in the download started and finished events; it stays 0
     * if those events fire before any onAvailable.
     */
    private var mNewVersionCode = 0

    /**
     * Decides whether each impression event is tagged with the wakeup UI type as an extra
     * argument.
     */
    var mFromBackground = false

    /**
     * Assigned once in init and reused for retry checks from the error banner, so every check
     * reports into the same state.
     */
    val mCheckListener: InAppUpdater.CheckListener
    /**
     * Read only in onAvailable, where it decides whether the offer banner may be shown; every
     * other callback only writes it.
     */
    private var mUpdateStatus: UpdateStatus = UpdateStatus.NOT_CHECKED

    init {
        val lifecycleListener: SimpleActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
            override fun onStart() {
                super.onStart()
                // A stored value of 0 means no install is pending. Example: 41 was stored at
                // onStop and the app now reports 42, so the event carries old_version_code 41 and
                // the key is reset to 0. If the code is unchanged, the key is kept and checked
                // again on the next start.
                val versionCode = mPreferencesManager.get(0, PREF_IN_APP_UPDATE_OLD_VERSION_CODE)
                if ((versionCode != 0) && (versionCode != this@InAppUpdateController.currentVersionCode)) {
                    mPreferencesManager.put(0, PREF_IN_APP_UPDATE_OLD_VERSION_CODE)
                    mRocket.internalEvent(RocketBaseEvent.Details().apply { put(versionCode, "old_version_code") }, "update_install_finished")
                }
            }

            override fun onStop() {
                super.onStop()
                // Leaving the activity with a downloaded but uninstalled update starts the
                // install. The flag is cleared first, so the install button cannot call
                // completeUpdate a second time.
                if (mIsUpdateDownloaded) {
                    val versionCode = this@InAppUpdateController.currentVersionCode
                    mPreferencesManager.put(versionCode, PREF_IN_APP_UPDATE_OLD_VERSION_CODE)
                    mIsUpdateDownloaded = false
                    mInAppUpdater.completeUpdate()
                }
            }

            // Unlike onStart and onStop, this does not call super. Unregistering here keeps the
            // singleton from getting callbacks for an activity that is gone.
            override fun onDestroy() {
                mInAppUpdater.removeListeners()
                activityLifecycleProvider.unregister(this)
            }
        }

        mCheckListener = object : InAppUpdater.CheckListener {

            override fun onAvailable(newVersionCode: Int, requiredSize: Long) {
                // Captured before the status is overwritten, so a check that follows an error can
                // still be recognised below.
                val prevState: UpdateStatus = mUpdateStatus
                mNewVersionCode = newVersionCode
                mUpdateStatus = UpdateStatus.AVAILABLE
                // Prevent downloading update if available version size > free memory size
                val externalFile: File? = StorageUtils.getExternalStoragePathEx(mActivity).getOrNull()
                // Measures free space on external storage when StorageUtils gives a path, and
                // otherwise on internal storage. If neither gives a path, the size check is
                // skipped and the update stays AVAILABLE.
                val availablePath = externalFile
                    ?: StorageUtils.getInternalStorageDirPath(mActivity)
                // Example: requiredSize 80 MB with 50 MB free marks the update UNAVAILABLE, adds
                // one to the attempt count and stamps the time. This counts toward the limit of
                // three attempts per app version, just as a declined offer does.
                if ((availablePath != null) && (StorageUtils.getFreeMemorySizeBytes(availablePath) < requiredSize)) {
                    mUpdateStatus = UpdateStatus.UNAVAILABLE
                    val updateAttemptCount: Int = mPreferencesManager.get(0, PREF_IN_APP_UPDATE_ATTEMPT_COUNT) + 1
                    mPreferencesManager.put(updateAttemptCount, PREF_IN_APP_UPDATE_ATTEMPT_COUNT)
                    mPreferencesManager.put(System.currentTimeMillis(), PREF_IN_APP_UPDATE_LAST_ATTEMPT)
                }

                // The offer banner appears only when retrying after an error or when a caller
                // asked for it. Otherwise only the status and stored counters change.
                if ((prevState == UpdateStatus.ERROR) || mNeedToShowInformer) {
                    mNeedToShowInformer = false
                    if (mUpdateStatus == UpdateStatus.NOT_CHECKED) {
                        L.e("update status not checked yet")
                    } else if (!mInformerController.hasAnyInformer() && (mUpdateStatus == UpdateStatus.AVAILABLE)) {
                        val title: String = mStringResourceWrapper.getString(R.string.download_update_all4or_title)
                        val buttonText: String = mStringResourceWrapper.getString(R.string.download_update_all4_button)
                        // Tapping the banner body and tapping its button both start the download,
                        // and the banner is ongoing.
                        val model = InformerModel.Builder(INFORMER_ID_IN_APP_UPDATE)
                            .withTitle(title)
                            .withInformerType(UiKitInformer.Status.WARNING)
                            .withOngoing(true)
                            .withButton(buttonText)
                            .withButtonStyle(2132018820)
                            .withNotificationClickEvent { downloadUpdate(buttonText, title) }
                            .withButtonClickEvent { downloadUpdate(buttonText, title) }
                            .withDismissEvent {
                                // Dismissing the offer is recorded as a declined attempt, with the
                                // same counter and timestamp updates as onCancelled.
                                mUpdateStatus = UpdateStatus.CANCELLED
                                val updateAttemptCount: Int = mPreferencesManager.get(0, PREF_IN_APP_UPDATE_ATTEMPT_COUNT) + 1
                                mPreferencesManager.put(updateAttemptCount, PREF_IN_APP_UPDATE_ATTEMPT_COUNT)
                                mPreferencesManager.put(System.currentTimeMillis(), PREF_IN_APP_UPDATE_LAST_ATTEMPT)
                                mRocket.cancel(
                                    RocketUiFactory.superVpk(
                                        mRuleId,
                                        SuperVpkCommunicationType.UPDATE_AVAILABLE.token,
                                        title
                                    ),
                                    rocketParent,
                                )
                            }
                            .build()

                        mInformerController.showInformer(model)

                        // Confirms to the server that the offer was shown, using "OK", on an IO
                        // thread tied to the alive runner; errors are ignored.
                        mAliveRunner.doOnIoWhileAlive(
                            "ReadSuperVpk",
                            RequesterNotifications.readSuperVpkRx(
                                mVersionInfo,
                                mRuleId,
                                "OK"
                            ),
                            AliveRunner.ErrorHandler {
                                // do nothing
                            })

                        // Same impression either way; the wakeup type is added only when the flow
                        // was started from the background.
                        if (mFromBackground) {
                            mRocket.sectionImpression(
                                RocketUiFactory.superVpk(
                                    mRuleId,
                                    SuperVpkCommunicationType.UPDATE_AVAILABLE.token,
                                    title
                                ),
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                rocketParent,
                                RocketUiFactory.justType(UIType.wakeup)
                            )
                        } else {
                            mRocket.sectionImpression(
                                RocketUiFactory.superVpk(
                                    mRuleId,
                                    SuperVpkCommunicationType.UPDATE_AVAILABLE.token,
                                    title
                                ),
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                rocketParent
                            )
                        }
                    }
                }
            }

            // Clears the pending banner request so it does not carry over to a later check.
            override fun onUnavailable() {
                mNeedToShowInformer = false
                mUpdateStatus = UpdateStatus.UNAVAILABLE
            }

            // The user declined the update; this counts as an attempt toward
            // MAX_UPDATE_ATTEMPT_COUNT and restarts the two-day wait before the next automatic
            // check.
            override fun onCancelled() {
                mUpdateStatus = UpdateStatus.CANCELLED
                val updateAttemptCount: Int = mPreferencesManager.get(0, PREF_IN_APP_UPDATE_ATTEMPT_COUNT) + 1
                mPreferencesManager.put(updateAttemptCount, PREF_IN_APP_UPDATE_ATTEMPT_COUNT)
                mPreferencesManager.put(System.currentTimeMillis(), PREF_IN_APP_UPDATE_LAST_ATTEMPT)
                // Sent with an empty title, since the declined screen belongs to the system flow
                // and not to an informer built here.
                mRocket.cancel(
                    RocketUiFactory.generalInformer(ROCKET_INFORMER_SYSTEM, ""),
                    rocketParent
                )
            }

            override fun onProcess(current: Long, total: Long) {
                mUpdateStatus = UpdateStatus.APPROVED
                // Example: current 25 and total 200 gives 12, because toInt truncates 12.5. A
                // total of 0 or less gives 0 and avoids dividing by zero.
                val progress = if (total > 0) ((100.0 * current) / total).toInt() else 0
                val model = InformerModel.Builder(INFORMER_ID_IN_APP_UPDATE)
                    .withTitle(mStringResourceWrapper.getString(R.string.downloading_update_all4))
                    .withInformerType(UiKitInformer.Status.WARNING)
                    .withOngoing(true)
                    .withProgress(progress)
                    .withDismissEvent { mIsProgressDismissed = true }
                    .build()
                // If a banner with this id is showing, it is updated in place, so repeated
                // progress callbacks do not stack banners.
                if (mInformerController.hasInformer(INFORMER_ID_IN_APP_UPDATE)) {
                    mInformerController.updateInformer(INFORMER_ID_IN_APP_UPDATE, model)
                } else {
                    // A dismissed progress banner is never re-created. The download_started event
                    // fires each time a progress banner is newly created, not only once per
                    // download.
                    if (!mIsProgressDismissed) {
                        mInformerController.showInformer(model)
                        mRocket.internalEvent(
                            RocketBaseEvent.Details().apply { put(mNewVersionCode, "new_version_code") },
                            "update_download_started"
                        )
                    }
                }
            }

            override fun onDownloaded() {
                mUpdateStatus = UpdateStatus.APPROVED
                // Shared with onStop and the two click handlers, so the install runs only once
                // whichever of them acts first.
                mIsUpdateDownloaded = true
                val title: String = mStringResourceWrapper.getString(R.string.update_is_downloaded_all4)
                val buttonText: String = mStringResourceWrapper.getString(R.string.install_update_all4)
                val model = InformerModel.Builder(INFORMER_ID_IN_APP_UPDATE)
                    .withTitle(title)
                    .withButton(buttonText)
                    .withInformerType(UiKitInformer.Status.WARNING)
                    .withOngoing(true)
                    .withNotificationClickEvent {
                        // Stores the current version code before completeUpdate, so the next
                        // onStart can report the install. If the flag is already cleared, only the
                        // click event is sent.
                        if (mIsUpdateDownloaded) {
                            val versionCode = currentVersionCode
                            mPreferencesManager.put(versionCode, PREF_IN_APP_UPDATE_OLD_VERSION_CODE)
                            mIsUpdateDownloaded = false
                            mInAppUpdater.completeUpdate()
                        }
                        mRocket.click(
                            RocketUiFactory.primaryButton(ROCKET_INSTALL_UPDATE, buttonText),
                            rocketParent,
                            RocketUiFactory.generalInformer(ROCKET_INFORMER_INSTALL_UPDATE, title)
                        )
                    }
                    .withButtonClickEvent {
                        // Same install path as the banner tap above; the button and the body
                        // behave alike.
                        if (mIsUpdateDownloaded) {
                            val versionCode = currentVersionCode
                            mPreferencesManager.put(versionCode, PREF_IN_APP_UPDATE_OLD_VERSION_CODE)
                            mIsUpdateDownloaded = false
                            mInAppUpdater.completeUpdate()
                        }
                        mRocket.click(
                            RocketUiFactory.primaryButton(ROCKET_INSTALL_UPDATE, buttonText),
                            rocketParent,
                            RocketUiFactory.generalInformer(ROCKET_INFORMER_INSTALL_UPDATE, title)
                        )
                    }
                    .withDismissEvent {
                        // Dismissing only records the cancel. The flag stays set, so onStop can
                        // still install the update.
                        mRocket.cancel(
                            RocketUiFactory.generalInformer(ROCKET_INFORMER_INSTALL_UPDATE, title),
                            rocketParent
                        )
                    }
                    .build()
                // Shown without checking hasAnyInformer, unlike the offer banner.
                mInformerController.showInformer(model)

                if (mFromBackground) {
                    mRocket.sectionImpression(
                        RocketUiFactory.generalInformer(ROCKET_INFORMER_INSTALL_UPDATE, title),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketParent,
                        RocketUiFactory.justType(UIType.wakeup)
                    )
                } else {
                    mRocket.sectionImpression(
                        RocketUiFactory.generalInformer(ROCKET_INFORMER_INSTALL_UPDATE, title),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketParent
                    )
                }

                // Sent after the install banner and its impression, carrying the version code
                // saved in onAvailable.
                mRocket.internalEvent(
                    RocketBaseEvent.Details().apply { put(mNewVersionCode, "new_version_code") },
                    "update_download_finished"
                )
            }

            // Setting ERROR here makes the next onAvailable show the offer banner again even
            // without mNeedToShowInformer.
            override fun onError() {
                mUpdateStatus = UpdateStatus.ERROR
                val title: String = mStringResourceWrapper.getString(R.string.failure_download_update_all4)
                val buttonText: String = mStringResourceWrapper.getString(R.string.failure_download_update_all4_btn)
                val model = InformerModel.Builder(INFORMER_ID_IN_APP_UPDATE)
                    .withInformerType(UiKitInformer.Status.WARNING)
                    .withTitle(title)
                    .withButton(buttonText)
                    .withNotificationClickEvent {
                        // Retry runs a fresh check through the same listener, so an available
                        // update comes back as an offer banner rather than a direct download.
                        mInAppUpdater.checkUpdate(mCheckListener)
                        mRocket.click(
                            RocketUiFactory.primaryButton(ROCKET_TRY_AGAIN, buttonText),
                            rocketParent,
                            RocketUiFactory.generalInformer(ROCKET_INFORMER_FAILED, title)
                        )
                    }
                    .withButtonClickEvent {
                        mInAppUpdater.checkUpdate(mCheckListener)
                        mRocket.click(
                            RocketUiFactory.primaryButton(ROCKET_TRY_AGAIN, buttonText),
                            rocketParent,
                            RocketUiFactory.generalInformer(ROCKET_INFORMER_FAILED, title)
                        )
                    }
                    .withDismissEvent {
                        // Dismissing the failure banner only records a cancel; no further check is
                        // scheduled here.
                        mRocket.cancel(
                            RocketUiFactory.generalInformer(ROCKET_INFORMER_FAILED, title),
                            rocketParent,
                        )
                    }
                    .withOngoing(true)
                    .build()

                // Unlike the other banners, no progress or offer state is cleared here, and the
                // attempt count is not changed.
                mInformerController.showInformer(model)

                if (mFromBackground) {
                    mRocket.sectionImpression(
                        RocketUiFactory.generalInformer(ROCKET_INFORMER_FAILED, title),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketParent,
                        RocketUiFactory.justType(UIType.wakeup)
                    )
                } else {
                    mRocket.sectionImpression(
                        RocketUiFactory.generalInformer(ROCKET_INFORMER_FAILED, title),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketParent
                    )
                }
            }

            // Only records the accept; the download itself shows up through onProcess and
            // onDownloaded.
            override fun onSystemFlowForResultAccepted() {
                mRocket.click(
                    RocketUiFactory.primaryButton(ROCKET_INSTALL_UPDATE, ""),
                    rocketParent,
                    RocketUiFactory.generalInformer(ROCKET_INFORMER_SYSTEM, "")
                )
            }

            // Impression for the system update screen, tagged wakeup when the flow was started
            // from the background.
            override fun onSystemFlowForResultShowed() {
                if (mFromBackground) {
                    mRocket.sectionImpression(
                        RocketUiFactory.generalInformer(ROCKET_INFORMER_SYSTEM, ""),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketParent,
                        RocketUiFactory.justType(UIType.wakeup)
                    )
                } else {
                    mRocket.sectionImpression(
                        RocketUiFactory.generalInformer(ROCKET_INFORMER_SYSTEM, ""),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketParent
                    )
                }
            }
        }

        // Set before the updater can be asked for a check, so onAvailable never sees a status left
        // over from earlier code.
        mUpdateStatus = UpdateStatus.NOT_CHECKED
        // Registration happens here, so the first onStart after construction can report a finished
        // install.
        activityLifecycleProvider.register(lifecycleListener)

        // Each installed version gets a fresh attempt budget. When the stored version differs from
        // the current one, the count and the last-attempt time are reset to 0.
        val attemptVersionCode: Int = mPreferencesManager.get(0, PREF_IN_APP_UPDATE_ATTEMPT_VERSION)
        val currentVersionCode: Int = currentVersionCode
        if ((attemptVersionCode != currentVersionCode)) {
            mPreferencesManager.put(currentVersionCode, PREF_IN_APP_UPDATE_ATTEMPT_VERSION)
            mPreferencesManager.put(0, PREF_IN_APP_UPDATE_ATTEMPT_COUNT)
            mPreferencesManager.put(0L, PREF_IN_APP_UPDATE_LAST_ATTEMPT)
        }
        val updateAttemptCount: Int = mPreferencesManager.get(0, PREF_IN_APP_UPDATE_ATTEMPT_COUNT)
        // Example: a count of 2 and a last attempt 50 hours ago passes both tests, since 50 h is
        // more than 48 h, and a check starts. A count of 3 blocks checks until the app version
        // changes. A last attempt of 0 always passes the time test.
        if ((updateAttemptCount < MAX_UPDATE_ATTEMPT_COUNT)) {
            val lastUpdateAttempt: Long = mPreferencesManager.get(PREF_IN_APP_UPDATE_LAST_ATTEMPT, 0L)
            if ((System.currentTimeMillis() - lastUpdateAttempt) > CHECK_UPDATE_INTERVAL) {
                mUpdateStatus = UpdateStatus.NOT_CHECKED
                mInAppUpdater.checkUpdate(mCheckListener)
            } else {
                mUpdateStatus = UpdateStatus.CHECK_NOT_NEEDED
            }
        } else {
            mUpdateStatus = UpdateStatus.CHECK_NOT_NEEDED
        }
    }

    /**
     * Reached from both taps on the offer banner; the banner is removed before the system flow
     * starts, and progress then arrives through onProcess.
     */
    private fun downloadUpdate(
        buttonText: String,
        title: String,
    ) {
        // Marked APPROVED before the flow starts, the same status that onProcess and onDownloaded
        // later set.
        mUpdateStatus = UpdateStatus.APPROVED
        mInformerController.removeInformer(INFORMER_ID_IN_APP_UPDATE)
        mInAppUpdater.startUpdateFlow()
        mRocket.click(
            RocketUiFactory.primaryButtonSuperVpk(
                mRuleId,
                SuperVpkCommunicationType.UPDATE_AVAILABLE.token,
                buttonText
            ),
            rocketParent,
            RocketUiFactory.superVpk(mRuleId, SuperVpkCommunicationType.UPDATE_AVAILABLE.token, title)
        )
    }

    /**
     * Reads the installed version code from the package manager and returns 0 if the lookup
     * throws. A value of 0 is also what the stored keys use for "none".
     */
    private val currentVersionCode: Int
        get() {
            val context: Context = mActivity
            var versionCode = 0
            try {
                versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (ignore: Exception) {
                // skip
            }
            return versionCode
        }

    /**
     * Example: with no current fragment the result is EMPTY. With a fragment, the main page
     * element is used when it exists, and a CommonFragmentContract fragment's own page replaces it
     * when that is not null.
     */
    private val rocketParent: RocketUIElement
        get() {
            val currentFragment: Fragment? = mNavigator.getCurrentFragment()
            var result = RocketUIElement.EMPTY
            if (currentFragment != null) {
                result = RocketUiElementUtils.mainPageUiElement ?: result
                if (currentFragment is CommonFragmentContract) {
                    result = currentFragment.getRocketPage() ?: result
                }
            }
            return result
        }

    /**
     * Phases of one check-and-download cycle. Only NOT_CHECKED, AVAILABLE and ERROR are tested,
     * all in onAvailable.
     */
    private enum class UpdateStatus {
        NOT_CHECKED,
        CHECK_NOT_NEEDED,
        UNAVAILABLE,
        AVAILABLE,
        CANCELLED,
        ERROR,
        APPROVED
    }

    companion object {
        /**
         * Compared with the stored attempt count at construction; declines and low-space results
         * add to that count.
         */
        private const val MAX_UPDATE_ATTEMPT_COUNT = 3
        private val PREF_IN_APP_UPDATE_ATTEMPT_VERSION: String = "PREF_IN_APP_UPDATE_ATTEMPT_VERSION"
        private val PREF_IN_APP_UPDATE_ATTEMPT_COUNT: String = "PREF_IN_APP_UPDATE_ATTEMPT_COUNT"
        private val PREF_IN_APP_UPDATE_LAST_ATTEMPT: String = "PREF_IN_APP_UPDATE_LAST_ATTEMPT"
        private val PREF_IN_APP_UPDATE_OLD_VERSION_CODE: String = "PREF_IN_APP_UPDATE_OLD_VERSION_CODE"
        /**
         * One id for every phase, so hasInformer, updateInformer and removeInformer act on
         * whichever update banner is showing.
         */
        private val INFORMER_ID_IN_APP_UPDATE: String = "in_app_update"

        /**
         * Rocket constants
         */
        private val ROCKET_INFORMER_SYSTEM: String = "app_update_google"
        /**
         * Element name for the download-failure banner, used in its click, cancel and impression
         * events.
         */
        private val ROCKET_INFORMER_FAILED: String = "app_update_failed"
        private val ROCKET_INFORMER_INSTALL_UPDATE: String = "app_update_install"
        private val ROCKET_INSTALL_UPDATE: String = "install_update"
        private val ROCKET_TRY_AGAIN: String = "try_again"

        /**
         * 2 days interval for new check update attempt
         */
        private const val CHECK_UPDATE_INTERVAL = (48 * 3600 * 1000).toLong()
    }
}
