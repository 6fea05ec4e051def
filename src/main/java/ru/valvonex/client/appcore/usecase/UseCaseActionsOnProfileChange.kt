/*
 * Reacts to user-session changes through two long-lived Rx subscriptions set up at construction.
 * When the user's active profile changes, it resets page scroll keys, queues a persistent task
 * that saves user info with the current version data, then on the main thread clears locally
 * removed ids, removes the collection shortcut and trims the navigation stack. On logout it clears
 * referral state, reloads the download queue snapshot under its lock, cancels download
 * notifications and removes the shortcut. Both subscriptions are added to the alive runner's
 * disposable, which holds them.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ReferralProgramController
import ru.valvonex.appcore.entity.WatchHistoryController
import ru.valvonex.appcore.entity.WatchLaterController
import ru.valvonex.appcore.events.auth.UserExistEvent
import ru.valvonex.appcore.events.auth.UserLogoutEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.ShortcutController
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.client.uikit.PagesScrollHelper
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.user.User
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.SaveUserInfoTask
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.persisttask.PersistTasksManager

/**
 * The subscriptions are created in init, so a second instance would register them again and run
 * each reaction twice.
 */
@Singleton
class UseCaseActionsOnProfileChange @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    deviceIdProvider: DeviceIdProvider,
    navigator: Navigator,
    persistTasksManager: PersistTasksManager,
    preferencesManager: PreferencesManager,
    shortcutController: ShortcutController,
    versionInfoProvider: VersionInfoProvider.Runner,
    watchHistoryController: WatchHistoryController,
    watchLaterController: WatchLaterController,
    userController: UserController,
    referralProgramController: ReferralProgramController,
    contentDownloader: ContentDownloader
) : BaseUseCase() {
    init {

        // Only profile switches pass: for active profile ids 5, 5, 7 the distinct step emits 5 and
        // 7, skip drops 5, and only 7 triggers the chain.
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserExistEvent::class.java)
                .distinctUntilChanged(User::getActiveProfileId)
                // the first emitted profile is not a change
                .skip(1)
                .doOnNext { user: User ->
                    PagesScrollHelper.savedKeys.clear()
                    // The counter makes each change produce a new key, so returning to profile 5
                    // later yields a key such as 5_3 rather than reusing an earlier one.
                    PagesScrollHelper.profileKey =
                        "${user.getActiveProfileId()}_${PagesScrollHelper.userChangeTimes.incrementAndGet()}"
                }
                .doOnNext(BaseUseCase.l("use case!"))
                .flatMap { user: User? ->
                    versionInfoProvider.fromVersion().doOnNext { versionData: VersionData ->
                        val task = SaveUserInfoTask(
                            versionData.first,
                            deviceIdProvider.secureId() ?: "",
                            preferencesManager.get("C2DM_TOKEN_NEW", "") ?: ""
                        )
                        // Because of flatMap, a task is queued for every VersionData the provider
                        // emits, not just once per profile change.
                        PersistTasksManager.execute(task)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { versionData: VersionData? ->
                        watchHistoryController.mLocalRemovedIds.clear()
                        // The subscriber runs once per emitted VersionData, so these resets can
                        // repeat within one profile change.
                        watchLaterController.mLocalRemovedIds.clear()
                        shortcutController.removeCollectionShortcut()
                        navigator.clearStackButCurrent()
                    },
                    RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION
                )
        )

        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_AUTH, UserLogoutEvent::class.java)
                .doOnNext { userLogoutEvent ->
                    if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_PROFILE_SCREEN.isOn) {
                    }
                    referralProgramController.mReferralProgramState = null
                    ContentDownloader.log()
                    // The reload runs inside the queue's lock, so it cannot interleave with other
                    // queue access made under that lock.
                    contentDownloader.mDownloadsQueue.lock.syncCall { contentDownloader.mDownloadsQueue.loadQueueSnapshot() }
                    contentDownloader.mForegroundNotificationCenter.cancelAll()
                    shortcutController.removeCollectionShortcut()
                }
                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }
}
