/*
 * Collects counters and flags about the current user, profiles, devices, subscriptions and
 * notifications. It passes them, with the caller's arguments, to one notifications repository
 * request. Each value is read once when doBusinessLogic is called, before the request stream is
 * built. The request is wrapped by the connection-aware retrier, with a retry strategy made per
 * call.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.appcore.entity.UserDevicesController
import ru.valvonex.appcore.entity.UserDonorController
import ru.valvonex.auth.UserController
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.modelrepository.rx.NotificationsRepository
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RetryStrategy

@Suppress("UNCHECKED_CAST")
class SuperVpkInteractor @Inject constructor(
        private val mNotificationsRepository: NotificationsRepository,
        private val mConnectionAwareResultRetrier: ConnectionAwareResultRetrier,
        private val mPreferencesManager: PreferencesManager,
        private val mNotificationsController: NotificationsController,
        private val mSubscriptionController: SubscriptionController,
        private val mUserDevicesController: UserDevicesController,
        private val mDonorController: UserDonorController,
        private val mAccountsController: UserAccountsController,
        private val mUserController: UserController,

        ) {
    /**
     * Kotlin emits Java overloads for the defaulted parameters. argument has no default, so every
     * overload takes it.
     */
    @JvmOverloads
    fun doBusinessLogic(scenarioKey: String = "subs_result",
                        fromBackground: Boolean = false,
                        extraData: Int? = null,
                        contextDisplayType: Int? = null,
                        argument: Int?,
                        calledByUser: Boolean = true,
                        params: Map<*, *>? = null,
    ): Observable<*> {
        val retryStrategy = RetryStrategy.doublingTimeout()

        // The stored value is cast to Long, with 0L when the key is missing.
        val launchCount = mPreferencesManager.get("PREF_LAUNCH_COUNT_FROM_INSTALL", 0L) as Long

        val profiles = mUserController.currentUser.mProfiles

        // When calledByUser is set, only non-child profiles are counted
        var childcount = if (calledByUser) {
            profiles
            .filter {!it.isChild }
            .size
        } else {
            // When calledByUser is false, child profiles are counted as well.
            profiles.size
        }

        val pgranted = mNotificationsController.isPushAllowed

        val igranted = mUserController.isCurrentUserIvi

        val activeSubscriptionIds = mSubscriptionController.activeSubscriptionsWithoutOverdueIds

        // A null device list is sent as null to the repository and read as 0 in the check below.
        val sFreeDeviceCount: Int? = mUserDevicesController.devices?.size

        // Example: 5 devices, a limit of 3, a user for whom isCurrentUserIvi is true and an active
        // subscription give true. A null limit gives false even though the first comparison reads
        // it as 0.
        val shouldEliminate: Boolean = ( (sFreeDeviceCount ?: 0) > (mSubscriptionController.getDeviceLimit() ?: 0))
                && (mSubscriptionController.getDeviceLimit() != null)
                && (mUserController.isCurrentUserIvi)
                && (mSubscriptionController.hasAnyActiveSubscription())


        val donorUid = mDonorController.donorUid

        val casubsCnt = mAccountsController.accounts.size

        // The account count sent below adds 1 for such a user, so 2 accounts become 3.
        val profilepr = if (mUserController.isCurrentUserIvi) 1 else 0

        // The repository result is cast to the request-result stream type the retrier takes, and
        // the retrier's Observable is returned.
        return mConnectionAwareResultRetrier.tryOrRetryAwaitConnection(
                retryStrategy,
                mNotificationsRepository.getSuperVpk(
                        scenarioKey,
                        launchCount,
                        childcount,
                        pgranted,
                        igranted,
                        activeSubscriptionIds,
                        fromBackground,
                        shouldEliminate,
                        extraData,
                        contextDisplayType,
                        donorUid,
                        casubsCnt + profilepr,
                        argument,
                        params,
                // The repository's untyped stream gives the request results.
                ) as Observable<RequestResult<Any?>>
        )
    }
}
