/*
 * Runs under WorkManager to load channel row data and, when the subsite title contains xiaomi, to
 * rewrite the Patchwall history and subscription tables. doWork reads a refresh flag from the
 * input data. A periodic run inside the 04:00–06:59 Moscow window re-enqueues itself with a new
 * delay. Otherwise doWork sets up the static singletons and Requester providers, then stores
 * whoAmI and version info in fields that both loaders read. A refresh run goes through
 * doChannelRowRefresh, which is gated by a server flag and a four-hour interval kept in
 * preferences; a periodic run goes through doScheduledChannelUpdates. Both run loadDataForLeanback
 * before loadDataForXiaomiPatchwall, then clear the Requester providers when no app graph exists.
 */
package ru.valvonex.client.tv.data.channels

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mitv.patchwall.support.media.HistoryVideo
import com.mitv.patchwall.support.media.LocalHistoryVideo
import com.mitv.patchwall.support.media.Subscription
import java.util.Collections
import java.util.Locale
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Hours
import ru.valvonex.appivicore.PlatformRetrieverImpl
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.utils.XiaomiThirdPartyUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.mapi.Requester
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl
import ru.valvonex.modelrepository.rx.LeanbackChannelsRepositoryImpl
import ru.valvonex.modelrepository.rx.UserRepositoryImpl
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.CollectionUtils

/**
 * Negation of true, so this is false: doChannelRowRefresh never takes its forced branch and
 * depends on the version-info flag instead.
 */
@JvmField
val ALWAYS_UPDATE_CHANNELS_ROW = !true

class ChannelsWorker(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Set by doWork from getVersionInfo. It stays null when either startup request throws, which
     * makes doChannelRowRefresh return early and loadDataForXiaomiPatchwall do nothing.
     */
    private var mStartedVersionInfo: VersionInfo? = null
    /**
     * Result of checkWhoAmI. Null makes both loaders do nothing, since each takes its app version
     * from it.
     */
    private var mStartedWhoAmI: WhoAmI? = null
    /**
     * User read at the start of doWork. Its isActiveProfileChild flag makes both loaders use
     * kids_app_version instead of actual_app_version.
     */
    private var mUser: User? = null

    override suspend fun doWork(): Result {
        // Missing or non-Boolean input counts as a periodic run; scheduleChannelsRowOnInstall sets
        // this key to true.
        val isRefresh = (inputData.keyValueMap[KEY_IS_REFRESH_ROW] as? Boolean) ?: false
        val postponeWork = shouldPostponePeriodicRowUpdate()
        L.d("$TAG. Work is refresh: $isRefresh, should postpone: $postponeWork.")
        // A refresh run ignores the night window. A periodic run inside the window re-enqueues
        // itself and ends as success, so WorkManager does not retry it.
        if (!isRefresh && postponeWork) {
            L.d("$TAG. Work is periodic and we should postpone it.")
            reschedulePeriodicRowUpdate()
            return Result.success()
        }

        L.d("$TAG. Work is either refresh or it should not be postponed.")

        // With forceReplace false, getRocket starts app initialization when no app graph exists.
        // rocket can still be null, and each rocket call below uses a safe call.
        val rocket = ChannelsWorkerStarter.getRocket(applicationContext, false)

        L.d("$TAG. Always send events to groot due to a ALWAYS_LOG_JOB == true")
        L.d("$TAG. Must log the channels job.")
        rocket?.internalEvent(RocketBaseEvent.Details(), EVENT_LEANBACK_JOB_STARTED)

        // The worker can run in a process where these singletons were never set up, so each one is
        // created from the application context only when it is missing.
        if (EventBus.sInstance == null) {
            EventBus.initInstance(applicationContext)
        }

        if (PreferencesManager.getInstance() == null) {
            PreferencesManager.initInstance(applicationContext)
        }

        val user = UserControllerImpl.getInstance().currentUser
        mUser = user

        // Each Requester provider is installed only when it is null, so providers already present
        // are kept.
        if (Requester.sSessionProvider == null) {
            Requester.sSessionProvider = object : Requester.UserSessionProvider {
                override fun provideSession(): String {
                    // Returns the captured user's session while mUser is set, and an empty string
                    // otherwise; the master session below follows the same rule.
                    return if (mUser != null) {
                        user.session
                    } else {
                        ""
                    }
                }

                override fun provideMasterSession(): String {
                    return if (mUser != null) {
                        user.masterSession
                    } else {
                        ""
                    }
                }
            }
        }
        if (Requester.sAgeRestrictionProvider == null) {
            Requester.sAgeRestrictionProvider = Requester.AgeRestrictionProvider { 18 }
        }

        if (Requester.sPlatformProvider == null) {
            // The platform retriever is initialized with a hardcoded platform string and forced
            // flag before it becomes the provider.
            val platform = PlatformRetrieverImpl.getInstance().apply {
                initHardcodedPlatform("rustoretv", true)
            }
            Requester.sPlatformProvider = platform
        }

        // Either request can throw. The exception is only logged, and fields already set are kept,
        // so whoAmI can be present while version info is null.
        try {
            val versionName = AppConfiguration.getAppVersion()
            val whoAmI = Requester.checkWhoAmI(versionName, null, null)
            mStartedWhoAmI = whoAmI
            // Falls back to the local version name when whoAmI or its actual_app_version is null.
            val platformVersion = Requester.getVersionInfo(whoAmI?.actual_app_version ?: versionName, PreferencesManager.getInstance().uid)
            mStartedVersionInfo = platformVersion
        } catch (ex: Exception) {
            L.e(ex)
        }

        L.d("$TAG. Running refresh work [true] or periodic work [false]:", isRefresh)

        if (isRefresh) {
            doChannelRowRefresh(rocket)
        } else {
            doScheduledChannelUpdates(rocket)
        }

        // Success is returned on every path, including failed requests, so WorkManager never
        // retries a run.
        return Result.success()
    }

    private fun reschedulePeriodicRowUpdate() {
        // Lands after the 04:00-06:59 window ends and before the next day's window starts.
        val hourOfDay = DateTime.now(DateTimeZone.forID("Europe/Moscow")).hourOfDay
        // nextLong excludes the upper bound, so the delay is 7-h up to 27-h hours. For example, at
        // 05:40 it is 2 to 22 hours, landing between 07:40 and 03:40 the next day.
        val hoursFromNow = Random.nextLong(7L - hourOfDay, 28L - hourOfDay)
        L.d("$TAG. Delaying job by: $hoursFromNow hours.")
        // forceReplace true makes the starter log a reschedule event and skip graph
        // initialization. The starter also cancels the unique periodic work before enqueueing the
        // new work.
        ChannelsWorkerStarter.startChannelsWork(
            context = applicationContext,
            initialDelayHours = hoursFromNow,
            forceReplace = true
        )
    }

    private suspend fun doScheduledChannelUpdates(rocket: Rocket?) {
        // Repeats doWork's check after the whoAmI and version requests, so a run whose requests
        // carried the clock into 04:00 is also pushed out.
        if (shouldPostponePeriodicRowUpdate()) {
            reschedulePeriodicRowUpdate()
            return
        }

        L.d("$TAG. Starting to wait for a job to stop.")
        // Fixed five-second wait before any requests. isStopped is then read, so a worker stopped
        // by WorkManager during the wait makes no requests.
        delay(5.seconds)

        L.d("$TAG. This job isn't cancelled. Going past the defensive delay.")

        if (isStopped) {
            L.d("$TAG. The job is stopped, so just finishing with this dirty stuff.")
            return
        }

        L.d("$TAG. This job is not stopped, proceed to MAPI requests.")

        L.d("$TAG. Always send events to groot due to a ALWAYS_LOG_JOB == true")
        L.d("$TAG. Must log request to the MAPI.")
        rocket?.internalEvent(RocketBaseEvent.Details(), EVENT_LEANBACK_JOB_REQUEST_STARTED)

        // Channel rows load first, then the Patchwall tables. Both loaders log request failures
        // instead of rethrowing them, so a failure in the first does not stop the second.
        loadDataForLeanback()
        loadDataForXiaomiPatchwall()

        // With no app graph, the static providers are reset to null. The next doWork installs its
        // own again, since it sets each one only when it is null.
        if (AppComponentHolder.getInstance().mMainComponent == null) {
            Requester.sSessionProvider = null
            Requester.sAgeRestrictionProvider = null
            Requester.sPlatformProvider = null
        }
    }

    private suspend fun doChannelRowRefresh(rocket: Rocket?) {
        val shouldLog: Boolean
        val versionInfo = mStartedVersionInfo

        // Because ALWAYS_UPDATE_CHANNELS_ROW is false, the run proceeds only when version info
        // loaded and its refresh_channels_row_on_install parameter is true. A missing parameter
        // counts as false.
        if (ALWAYS_UPDATE_CHANNELS_ROW) {
            L.d("$TAG. Always update channels row due to ALWAYS_UPDATE_CHANNELS_ROW == true")
            shouldLog = true
        } else if (versionInfo != null) {
            val refreshChannels = versionInfo.parameters?.refresh_channels_row_on_install ?: false

            if (refreshChannels) {
                shouldLog = true
            } else {
                return
            }
        } else {
            return
        }

        if (shouldLog) {
            val preferencesManager = PreferencesManager.getInstance()
            // A missing key yields 0, the epoch, so the first refresh always passes the four-hour
            // check.
            val previouslyRefreshed = preferencesManager.get(0L, KEY_REFRESH_ROW_UPDATE_TIME)

            val previousTime = DateTime(previouslyRefreshed, DateTimeZone.forID("Europe/Moscow"))
            val now = DateTime.now(DateTimeZone.forID("Europe/Moscow"))

            // isLongerThan is strict. With the last refresh at 10:00, a run at exactly 14:00
            // returns early and one at 14:01 proceeds.
            val shouldUpdateLog = Duration(previousTime, now).isLongerThan(Hours.hours(4).toStandardDuration())

            if (shouldUpdateLog) {
                L.d("$TAG. Should log the channels row refreshing.")
                rocket?.internalEvent(RocketBaseEvent.Details(), EVENT_LEANBACK_ROW_UPDATED_AFTER_INSTALL)
            } else {
                return
            }

            loadDataForLeanback()
            loadDataForXiaomiPatchwall()

            L.d("$TAG. Row refreshing has been completed.")

            // Five-second wait after loading, before the providers are cleared and the timestamp
            // is saved.
            delay(5.seconds)

            if (AppComponentHolder.getInstance().mMainComponent == null) {
                Requester.sSessionProvider = null
                Requester.sAgeRestrictionProvider = null
                Requester.sPlatformProvider = null
            }

            // The time is saved only after the loads and the wait. A run that returns or is
            // cancelled before this point does not push back the next refresh.
            preferencesManager.put(now.millis, KEY_REFRESH_ROW_UPDATE_TIME)
        }
    }

    private fun loadDataForXiaomiPatchwall() {
        val versionInfo = mStartedVersionInfo
        val whoAmI = mStartedWhoAmI

        if (PreferencesManager.getInstance() == null) {
            PreferencesManager.initInstance(applicationContext)
        }
        val preferencesManager = PreferencesManager.getInstance()

        // Needs both startup responses. The title check ignores case under the default locale.
        if (versionInfo != null && whoAmI != null) {
            if (versionInfo.subsite_title.lowercase(Locale.getDefault()).contains("xiaomi")) {
                val repository = UserRepositoryImpl(
                    null,
                    null,
                    UserControllerImpl.getInstance(),
                    null,
                    preferencesManager
                )

                val billingRepository =
                        BillingRepositoryImpl(null, null, null, null, null)

                // Same version choice as loadDataForLeanback. A null version makes the !! below
                // throw into the catch, so that block is skipped.
                val appVersion: Int? = if (mUser?.isActiveProfileChild == true) {
                    whoAmI.kids_app_version
                } else {
                    whoAmI.actual_app_version
                }

                // Patchwall data is written only when isCurrentUserIvi is true for the current
                // user.
                if (UserControllerImpl.getInstance().isCurrentUserIvi) {
                    //get and write history videos
                    try {
                        // Blocks the worker thread until the first emission of a last-watched
                        // request made with a count argument of 100.
                        val historyVideos = repository.getLastWatched(appVersion!!, 100).blockingFirst()

                        val videos = mutableListOf<LastWatchedVideo>()
                        videos.addAll(listOf(*historyVideos))
                        // After the reversal, the last element of the response is written first
                        // and the first element is written last.
                        Collections.reverse(videos)
                        // Both history tables are emptied before the write loop. delNumber is the
                        // sum of the rows removed from each.
                        val delNumber = applicationContext.contentResolver.delete(
                                HistoryVideo.CONTENT_URI,
                                null,
                                null
                        ) + applicationContext.contentResolver.delete(
                                LocalHistoryVideo.CONTENT_URI,
                                null,
                                null
                        )
                        Log.d(SUPPORT_MEDIA_TAG, "delete all history num: $delNumber")
                        if (CollectionUtils.notEmpty(videos)) {
                            for (video in videos) {
                                XiaomiThirdPartyUtils.writeWatchHistoryVideoToPatchwallAfterAuth(video, applicationContext)
                            }
                        }
                    } catch (ex: Exception) {
                        L.e("Error to get last watched videos")
                    }
                    // get and write subscriptions
                    try {
                        // The filter lets only a purchase with an active subscription through, and
                        // blockingFirst waits for it. If the stream ends without one, RxJava
                        // throws into the catch before the delete below runs.
                        val subscriptionInfo = repository.getSubscriptionInfo(appVersion!!)
                                .filter { purchase -> purchase.hasActiveSubscription() }
                                .blockingFirst()
                        val delNumber =
                                applicationContext.contentResolver.delete(Subscription.CONTENT_URI, null, null)
                        Log.d(SUPPORT_MEDIA_TAG, "delete subscriptions num: $delNumber")
                        if (subscriptionInfo.hasActiveSubscription()) {
                            XiaomiThirdPartyUtils.writeSubscriptionDataToPatchwall(applicationContext)
                        }
                    } catch (ex: Exception) {
                        L.e("Error to get subscription info")
                    }
                }
            }
        }
    }

    fun loadDataForLeanback() {
        val whoAmI = mStartedWhoAmI
        if (whoAmI != null) {
            val leanbackChannelsRepository = LeanbackChannelsRepositoryImpl()

            val appVersion = if (mUser?.isActiveProfileChild == true) {
                whoAmI.kids_app_version
            } else {
                whoAmI.actual_app_version
            }
            val isAuthorized = UserControllerImpl.getInstance().isCurrentUserIvi
            val versionInfo = mStartedVersionInfo
            // The disable_rvp_for_authorized parameter, stored as hasPreorderContent, defaults to
            // false when version info or its parameters are missing.
            val hasPreorderContent = versionInfo?.parameters?.disable_rvp_for_authorized ?: false
            // Number of manual_content images, 0 when any link in the chain is null. It is taken
            // off the request size, and the manual content itself is passed to addChannels.
            val uniqueVideoCount = versionInfo?.parameters?.manual_content?.images?.let(Array<*>::size) ?: 0

            try {
                // Authorized users without the parameter get recommendations for LIMIT minus the
                // image count. Everyone else gets the promo block for LIMIT plus EXTEND_LIMIT
                // minus it. With 3 images that is 17 or 27; convertPromo can then drop some
                // promos.
                var result = if (isAuthorized && !hasPreorderContent) {
                    leanbackChannelsRepository.getRecommendations(appVersion!!, LIMIT - uniqueVideoCount)
                            .blockingFirst()
                } else {
                    leanbackChannelsRepository.getPromoBlock(appVersion!!, LIMIT + EXTEND_LIMIT - uniqueVideoCount)
                            .blockingFirst()
                            .convertPromo()
                }

                ChannelsManager.addChannels(applicationContext, result, versionInfo?.parameters?.manual_content)
            } catch (ex: Exception) {
                L.e("Error to get recommendations", ex)
            }

            // Last-watched programs are fetched only for authorized users and in a separate try,
            // so a failed recommendation request does not prevent them.
            if (isAuthorized) {
                try {
                    val lastWatchedItems = leanbackChannelsRepository.getLastWatchedVideo(appVersion)
                            .blockingFirst()
                    ChannelsManager.addLastWatchedPrograms(applicationContext, lastWatchedItems)
                } catch (ex: Exception) {
                    L.e("Error to get last watched items", ex)
                }
            }
        }
    }

    companion object {
        /**
         * The name the starter enqueues and cancels the periodic channels work under.
         */
        const val UNIQUE_WORK_NAME = "ChannelsWorker"
        /**
         * LIMIT is the recommendation request size. Together with EXTEND_LIMIT it is the promo
         * request size. Both are reduced by the manual image count.
         */
        const val LIMIT = 20
        const val EXTEND_LIMIT = 10
        const val TAG = "ChannelsWorker"
        const val SUPPORT_MEDIA_TAG = "support-media#"
        /**
         * Must equal the literal key that scheduleChannelsRowOnInstall puts into the input data,
         * which doWork reads.
         */
        const val KEY_IS_REFRESH_ROW = "key_is_refresh_row"
        /**
         * Preference key holding the epoch milliseconds of the last completed row refresh.
         */
        const val KEY_REFRESH_ROW_UPDATE_TIME = "key_refresh_row_update_time"
        const val EVENT_LEANBACK_JOB_STARTED = "tv_row_schedule_happen"
        const val EVENT_LEANBACK_JOB_REQUEST_STARTED = "tv_row_schedule_mapi_request"
        const val EVENT_LEANBACK_ROW_UPDATED_AFTER_INSTALL = "tv_row_update_after_install"

        /**
         * Keeps promos typed content or compilation, in their original order, and converts each
         * one. Other promos are dropped, so the array can be shorter than the requested count.
         */
        fun Array<Promo>.convertPromo(): Array<CardlistContent> {
            val contentPromos = this.filter { it.type == "content" || it.type == "compilation" }

            return contentPromos.map { it.toCardListContent() }.toTypedArray()
        }

        /**
         * The promo's content as a row program: its object id, title and synopsis, compilation
         * kind for a compilation promo, and its images, which the program poster is taken from.
         */
        private fun Promo.toCardListContent(): CardlistContent {
            val promo = this
            return CardlistContent().apply {
                id = promo.objectId
                title = promo.title
                synopsis = promo.synopsis
                // 2 for a compilation promo and 1 otherwise; convertPromo lets only content and
                // compilation promos through.
                kind = if (promo.type == "compilation") 2 else 1
                promo_images = promo.images
            }
        }

        /**
         * Covers hours 4 to 6 inclusive in Moscow time, that is 04:00 to 06:59. At 06:59 work is
         * postponed; at 07:00 it is not.
         */
        fun shouldPostponePeriodicRowUpdate(): Boolean {
            val now = DateTime.now(DateTimeZone.forID("Europe/Moscow"))
            val postpone = now.hourOfDay in 4..6
            L.d("$TAG. Now is $now, will postpone work: $postpone")
            return postpone
        }
    }
}
