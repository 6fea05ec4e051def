package ru.valvonex.client.activity

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.appcore.entity.UserDonorController
import ru.valvonex.appcore.events.auth.UserExistEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.PushNotificationsController
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.rx.NotificationsRepository
import ru.valvonex.modelrepository.rx.PhoneLoginOrNotificationsFunction
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.tools.PreferencesManager

/**
 * Keeps the unread notifications count that the tab bar, the profile and the notifications screen
 * show. The count is asked from the puller each time the user changes (for the donor's uid, the
 * accounts and the active subscriptions); screens that read notifications hand on the count that
 * is left through onUnreadCountUpdated.
 */
@Singleton
class NotificationsControllerImpl @Inject constructor(
    val mActivity: Activity,
    val mNavigator: Navigator,
    val mLifecycleProvider: ActivityCallbacksProvider,
    val mNotificationsRepository: NotificationsRepository,
    graph: AppStatesGraph,
    runner: AliveRunner,
    val mAuth: Auth,
    val mPushNotificationsController: PushNotificationsController,
    val mSubscriptionController: SubscriptionController,
    val mUserAccountsController: UserAccountsController,
    val mUserDonorController: UserDonorController,
    val mUserController: UserController
) : NotificationsController {

    val mNotificationsCountSubject: BehaviorSubject<UnreadCountResponse> = BehaviorSubject.create()

    init {
        val countRequest = PhoneLoginOrNotificationsFunction(this, mUserDonorController, mUserAccountsController, mUserController, mSubscriptionController, 1)
        // a user's events only: with no user yet the request would wait for one
        runner.mAliveDisposable.add(graph.eventsOfType(AppStatesGraph.Type.USER, UserExistEvent::class.java)
            .flatMap { event -> countRequest.apply(event) as Observable<Any> }
            .map { result -> (if (result is RequestResult<*>) result.get() else result) ?: UnreadCountResponse() }
            .ofType(UnreadCountResponse::class.java)
            .subscribe({ response -> onUnreadCountUpdated(response) }, RxUtils.assertOnError()))
    }

    /** Whether the user lets the app post notifications. */
    override fun isPushAllowed(): Boolean = NotificationManagerCompat.from(mActivity).areNotificationsEnabled()

    override fun saveNotificationPermissionStatus(isAllowed: Boolean) {
        PreferencesManager.getInst().put(PREF_NOTIFICATION_PERMISSION_STATUS, isAllowed)
    }

    override fun rememberWhoASKedToEnableNotifications() {
        PreferencesManager.getInst().put(PREF_ASKED_TO_ENABLE_NOTIFICATIONS_USER_ID, mUserController.currentUserId)
    }

    override fun onUnreadCountUpdated(result: UnreadCountResponse) {
        mNotificationsCountSubject.onNext(result)
    }

    override fun getNotificationsCountObservable(): BehaviorSubject<UnreadCountResponse> = mNotificationsCountSubject

    companion object {
        // The notifications permission as last asked, and the user it was asked of, kept in the
        // app's preferences.
        private const val PREF_NOTIFICATION_PERMISSION_STATUS = "pref_notification_permission_status"
        private const val PREF_ASKED_TO_ENABLE_NOTIFICATIONS_USER_ID = "pref_asked_to_enable_notifications_user_id"
    }
}
