/*
 * Bundles the RxJava steps that BillingManager chains to find and process unfinished Play
 * purchases, with classId choosing the step. Subscriptions flow through modes 1, 5 and 8, and
 * consumables through 4, 6 and 7. Each step builds the next PurchaseCheckFunction over the same
 * manager: it loads the app version, fetches purchases, keeps purchased ones as an array and hands
 * that array to PurchaseFlowFunction. Modes 9 and 10 decide whether a trial check runs once per
 * master profile, and the rest map an input to the next app state event stream. Inputs are cast
 * per mode, so a wrong pairing throws ClassCastException.
 */
package ru.valvonex.billing

import androidx.core.util.Pair
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.billing.interactors.TrialConsiderationInteractor
import ru.valvonex.logging.L
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

// classId selects which of the bundled billing checks apply() runs
class PurchaseCheckFunction(manager: BillingManager, classId: Int) : Function<Any?, Any?> {
    private val manager: BillingManager = manager
    private val classId: Int = classId

    override fun apply(t: Any?): Any? {
        when (classId) {
            0 -> {
                // The Boolean input is only cast; the result is the stream of UserUpdatedEvent
                // events from the app state graph.
                t as Boolean
                return manager.mAppStatesGraph.eventsOfType(
                        21,
                        UserUpdatedEvent::class.java
                )
            }
            1 -> {
                t as AppStatesGraph.StateEvent
                // The subscription check continues only when isCurrentUserIvi holds; otherwise a
                // single false is emitted and no purchases are fetched.
                if (manager.mUserController.isCurrentUserIvi()) {
                    L.l4(
                            "BillingManager -> checkAndBuySubscriptions",
                            manager.status()
                    )
                    // The version is loaded first because mode 5 needs it as VersionData and
                    // passes it on to the server requests in PurchaseFlowFunction.
                    return manager.mAppVersionProvider.fromVersion()
                            .flatMap(
                                    PurchaseCheckFunction(
                                            manager,
                                            5
                                    ) as Function<Any?, Observable<Any?>>
                            )
                }
                return Observable.just(false)
            }
            2 -> {
                t as Boolean
                // Only the first StartedVersionInfoEvent is taken, so the downstream runs once
                // rather than on every later event.
                return manager.mAppStatesGraph.eventsOfTypeWithData(
                        7,
                        StartedVersionInfoEvent::class.java
                ).take(1)
            }
            3 -> {
                t as Pair<*, *>
                // The Pair input is ignored after the cast; the stream completes after the first
                // Connected event.
                return manager.mAppStatesGraph.eventsOfType(
                        5,
                        Connected::class.java
                ).take(1)
            }
            4 -> {
                t as AppStatesGraph.StateEvent
                // Unlike mode 1, consumables are checked for every user, with no isCurrentUserIvi
                // gate.
                L.l4(
                        "BillingManager -> checkAndBuyConsumables",
                        manager.status()
                )
                return manager.mAppVersionProvider.fromVersion()
                        .flatMap(
                                PurchaseCheckFunction(
                                        manager,
                                        6
                                ) as Function<Any?, Observable<Any?>>
                        )
            }
            5 -> {
                val data = t as VersionData
                L.l4("BillingManager -> getSubscriptionPurchases", manager.status())
                // Subscriptions are filtered by mode 8 and then passed to PurchaseFlowFunction
                // mode 1, which looks up a purchase option for each purchase.
                return manager.getSubsPurchases()
                        .map(
                                PurchaseCheckFunction(
                                        manager,
                                        8
                                )
                        )
                        .flatMap(
                                PurchaseFlowFunction(
                                        manager,
                                        data,
                                        1
                                ) as Function<Any?, Observable<Any?>>
                        )
            }
            6 -> {
                val data = t as VersionData
                L.l4("BillingManager -> getConsumablePurchases", manager.status())
                // Consumables are filtered by mode 7 and then passed to PurchaseFlowFunction mode
                // 0, which checks the server transaction for each purchase.
                return manager.getInAppPurchases()
                        .map(
                                PurchaseCheckFunction(
                                        manager,
                                        7
                                )
                        )
                        .flatMap(
                                PurchaseFlowFunction(
                                        manager,
                                        data,
                                        0
                                ) as Function<Any?, Observable<Any?>>
                        )
            }
            7 -> {
                L.l4(
                        "BillingManager -> purchaseCount = " + (t as List<Purchase>).size,
                        manager.status()
                )
                val purchases =
                        ArrayList<Purchase>()
                for (purchase in t) {
                    // State 1 is PURCHASED in the Play Billing library, so pending and unspecified
                    // purchases are dropped. For example, purchases with states 1, 2 and 1 give an
                    // array of two. Each kept purchase goes through BillingManager.checkSignature
                    // first.
                    if (purchase.getPurchaseState() == 1) {
                        BillingManager.checkSignature(purchase)
                        purchases.add(purchase)
                    }
                }
                // An array is returned, not a list, because PurchaseFlowFunction casts its input
                // to Array<out Purchase>.
                return purchases.toTypedArray()
            }
            8 -> {
                L.l4(
                        "BillingManager -> purchaseCount = " + (t as List<Purchase>).size,
                        manager.status()
                )
                val purchases =
                        ArrayList<Purchase>()
                for (purchase in t) {
                    // A subscription must also be unacknowledged; an acknowledged purchase is
                    // skipped.
                    if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged) {
                        BillingManager.checkSignature(purchase)
                        purchases.add(purchase)
                    }
                }
                // A count above ten, for example 11, is reported through Assert.fail with the
                // count and the list rendered as text.
                if (purchases.size > 10) {
                    Assert.fail(
                            "too many unfinished subscriptions! " + purchases.size + " " + StringUtils.tryToString(
                                    -1,
                                    purchases
                            )
                    )
                }
                return purchases.toTypedArray()
            }
            9 -> {
                t as AppStatesGraph.StateEvent
                val trialConsiderationInteractor = manager.mTrialConsiderationInteractor
                // With no interactor an empty stream is returned, so nothing chained after this
                // step runs.
                return if (trialConsiderationInteractor == null) ObservableEmpty.INSTANCE else Observable.just(
                        trialConsiderationInteractor
                )
            }
            10 -> {
                t as TrialConsiderationInteractor
                val mUserSettings: UserSettings = t.mUserSettings
                val key =
                        "pref_trial_availability_was_checked_" + mUserSettings.mUserController.getMasterProfileId()
                val mPreferencesManager: PreferencesManager =
                        mUserSettings.mPreferencesManager
                // The flag is keyed by master profile id and is set before the request starts, so
                // each profile gets at most one attempt even if the request fails. Later calls
                // just emit true.
                if (!mPreferencesManager[key, false]) {
                    mPreferencesManager.put(
                            "pref_trial_availability_was_checked_" + mUserSettings.mUserController.getMasterProfileId(),
                            true
                    )
                    val mVersionInfoProvider = t.mVersionInfoProvider
                    // mVersionInfoProvider must be non-null or !! throws; the version and the
                    // interactor go to BillingTransactionFunction.
                    return mVersionInfoProvider!!.fromVersion().flatMap(
                            BillingTransactionFunction(
                                    t,
                                    manager
                            )
                    )
                }
                return Observable.just(true)
            }
            11 -> {
                t as Boolean
                // Behaves the same as mode 2: the first StartedVersionInfoEvent only.
                return manager.mAppStatesGraph.eventsOfTypeWithData(
                        7,
                        StartedVersionInfoEvent::class.java
                ).take(1)
            }
            else -> {
                t as Pair<*, *>
                // Behaves the same as mode 3: the first Connected event only, with the Pair input
                // ignored.
                return manager.mAppStatesGraph.eventsOfType(
                        5,
                        Connected::class.java
                ).take(1)
            }
        }
    }
}
