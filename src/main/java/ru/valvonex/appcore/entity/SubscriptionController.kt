/*
 * Keeps the user's subscription purchases in memory and answers queries about them. refresh()
 * loads subscription info from the billing repository, stores all purchases, keeps the unexpired
 * ones as active, records the promoted id and then sends USER_SUBSCRIPTION_UPDATED. The
 * constructor subscribes to user update events, so a change of master_uid triggers a refresh, and
 * the AliveRunner's disposable holds that subscription. Most queries read activePurchases and
 * answer false, zero, null or empty while it is still null.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ISubscriptionProvider
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.subscription.SubscriptionName

@Singleton
class SubscriptionController @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val billingRepository: BillingRepository,
    val userController: UserController,
    aliveRunner: AliveRunner,
    appBuildConfiguration: AppBuildConfiguration,
) : ISubscriptionProvider {

    /**
     * refresh() assigns a new list here each time, and volatile lets readers on other threads see
     * the latest assignment.
     */
    @Volatile
    var activePurchases: ArrayList<IviPurchase?>? = null
    @Volatile
    var purchases: List<IviPurchase?>? = null
    /**
     * The value -1 means no refresh has set it yet; getPromotedOrDefaultSubscriptionId answers 6
     * in that case.
     */
    @Volatile
    var promotedSubscriptionId = -1

    val iviSubscriptionIds = arrayOf(
        6, 113
    )

    val shareableSubscriptionIds = arrayOf(
        6, 107, 109
    )

    init {
        // distinctUntilChanged on master_uid drops updates that keep the same master user, so only
        // the first event and later switches start refresh(); errors are handed to
        // RxUtils.assertOnError().
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
                .distinctUntilChanged { user -> user.master_uid }
                .flatMap { refresh() }
                .subscribe(
                    RxUtils.EMPTY_CONSUMER,
                    RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION
                )
        )
    }

    /**@return Массив id подписок юзера*/
    fun getActiveSubscriptionsIds(): IntArray? =
        activePurchases?.mapNotNull { it?.object_id }?.toIntArray()

    /**@return Массив покупок подписок*/
    fun getActiveSubscriptionsWithoutOverdue(): Array<IviPurchase> =
        activePurchases?.filterNotNull()?.filter { !it.is_overdue }?.toTypedArray() ?: emptyArray()

    fun getActiveSubscriptionsWithoutOverdueIds(): IntArray =
        getActiveSubscriptionsWithoutOverdue().map { it.object_id }.toIntArray()

    /** The same ids read as a property, as the notification and super VPK requests read them. */
    val activeSubscriptionsWithoutOverdueIds: IntArray
        @JvmName("activeSubscriptionsWithoutOverdueIdsValue") get() = getActiveSubscriptionsWithoutOverdueIds()

    /**@return Id промоутируемой подписки или дефолтная*/
    fun getPromotedOrDefaultSubscriptionId(): Int =
        if (promotedSubscriptionId == -1) 6 else promotedSubscriptionId

    /**
     * Matches a purchase by its own object_id or by any of its object_child_ids, and unlike the id
     * checks below it does not require isSvod(); null or empty subscriptionIds gives false.
     */
    fun hasActiveSubscriptionForContent(subscriptionIds: Array<SubscriptionName>?): Boolean {
        if (activePurchases.isNullOrEmpty()) return false

        for (purchase in activePurchases!!) {
            subscriptionIds?.forEach { subscription ->
                if (purchase?.object_id == subscription.id || (purchase?.object_child_ids?.contains(subscription.id) == true))
                    return true
            }
        }

        return false
    }

    /**@return true, если есть активная SVOD-подписка с данным id*/
    fun hasActiveSubscriptionById(subId: Int): Boolean =
        activePurchases?.any { it != null && it.isSvod() && (it.object_id == subId || it.object_child_ids.contains(subId)) }
            ?: false

    /**
     * Only purchases that are not overdue and are owned by the master profile count, so an active
     * purchase of subId held by another profile gives false.
     */
    fun hasActiveOwnSubscriptionByIdWithoutOverdue(subId: Int): Boolean =
        activePurchases?.filterNotNull()
            ?.filter { !it.is_overdue && it.user_id == userController.getMasterProfileId() }
            ?.toTypedArray()
            ?.map { it.object_id }
            ?.toIntArray()?.any { it == subId } ?: false

    /**
     * Counts every entry of activePurchases, including overdue and non-SVOD ones.
     */
    override fun getActiveSubscriptionCount(): Int = activePurchases?.size ?: 0

    fun getActiveSubscriptionById(subId: Int): IviPurchase? = activePurchases?.firstOrNull {
        (it != null && it.isSvod()) && (it.object_id == subId || it.object_child_ids.contains(subId))
    }

    fun hasAnyActiveSubscription(): Boolean =
        activePurchases?.any { it != null && it.isSvod() } ?: false

    fun hasAnyActiveShareableSubscription(): Boolean =
        activePurchases?.any { it != null && it.isSvod() && it.object_id in shareableSubscriptionIds && it.user_id == userController.getMasterProfileId() }
            ?: false

    /**
     * Needs exactly one active purchase, covering 113 but not 6; two active purchases that both
     * cover 113 give false, because the count is then 2.
     */
    fun hasOnlyIziIviActiveSubscription(): Boolean =
        hasActiveSubscriptionById(113) && !hasActiveSubscriptionById(
            6
        ) &&
                getActiveSubscriptionCount() == 1

    /**
     * Filters on expired rather than is_overdue and returns the largest non-null device_limit, or
     * null when there is none.
     */
    fun getDeviceLimit() =
        activePurchases?.filterNotNull()
            ?.filter { !it.expired }
            ?.mapNotNull { it.device_limit }
            ?.maxOrNull()


    fun hasAnyIviSubscription(purchasesList: List<IviPurchase?>?) =
        purchasesList?.any {
            (it != null && it.isSvod()) && isIviSubscription(it)
        } ?: false

    fun hasAnyIviActiveSubscription(): Boolean = hasAnyIviSubscription(activePurchases)

    /**
     * A null subscription gives false, because null is neither in iviSubscriptionIds nor matched
     * by any child id.
     */
    fun isIviSubscription(subscription: IviPurchase?) =
        subscription?.object_id in iviSubscriptionIds ||
                iviSubscriptionIds.any {
                    subscription?.object_child_ids?.contains(it) == true
                }


    /**
     * Emits the promoted id once the state is updated. activePurchases keeps items whose expired
     * is false, so null items drop out there but stay in purchases. A promoted_subscription_id of
     * 0 is treated as missing and becomes 6.
     */
    fun refresh(): Observable<Int> =
        billingRepository.getSubscriptionsInfo().map {
            purchases = it.subscriptions.toList()
            activePurchases = purchases?.filterTo(ArrayList()) { item ->
                item?.expired == false
            }
            promotedSubscriptionId =
                it.promoted_subscription_id.takeIf { id -> id != 0 } ?: 6
            // The event fires after all three fields are assigned, so listeners that read them see
            // the new values.
            appStatesGraph.notifyEvent(AppStatesGraph.Type.USER_SUBSCRIPTION_UPDATED)
            promotedSubscriptionId
        }
}
