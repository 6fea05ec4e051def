/*
 * Wraps a Play Billing client tied to one activity: it connects the client on construction, turns
 * its callbacks into RxJava observables, and passes purchase-flow outcomes back to callers. Once
 * setup reports OK through mBillingSetupFinished, three one-shot chains in init load subscription
 * purchases, in-app purchases and stored purchase items, and hand them to the billing repository.
 * processBillingFlow opens a subject that AutoCleaningPurchasesUpdatedListener fills once and then
 * clears, so at most one flow result is pending at a time. On activity destroy the lifecycle
 * listener ends the connection and drops the activity, the interactor and the listener's link back
 * to the manager. checkSignature separately verifies a purchase's JSON against an RSA public key
 * from Constants.
 */
package ru.valvonex.billing

import android.app.Activity
import android.text.TextUtils
import android.util.Base64

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject

import java.lang.ref.WeakReference
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.auth.UserController
import ru.valvonex.billing.interactors.TrialConsiderationInteractor
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.constants.Constants
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

/**
 * Singleton built with an Activity; init dereferences mActivity with !! to build the client, so
 * construction needs a non-null activity.
 */
@Singleton
class BillingManager @Inject constructor(
    private var mActivity: Activity?,

    private val mLifecycleProvider: ActivityCallbacksProvider,
    val mBillingRepository: BillingRepository,
    val mAppVersionProvider: VersionInfoProvider.Runner,
    val mAppStatesGraph: AppStatesGraph,
    runner: AliveRunner,
    val mUserController: UserController,
    trialConsiderationInteractor: TrialConsiderationInteractor,
    private val mStrings: StringResourceWrapper,
    val mAuth: Auth,
) {
    /**
     * Volatile because billing callbacks and onDestroy may read or null it on different threads;
     * most methods copy it to a local before use.
     */
    @Volatile
    var mBillingClient: BillingClient? = null

    /**
     * Kept so onDestroy can cut the listener's link to this manager.
     */
    private var mPurchasesUpdatedListener: AutoCleaningPurchasesUpdatedListener? = null
    /**
     * Receives every setup response code from BillingClientStartListener. Being a PublishSubject,
     * it delivers only to subscribers already present; the init chains subscribe right after
     * connect() is called.
     */
    val mBillingSetupFinished = PublishSubject.create<Int>()

    // эти три поля используются для мониторинга соединения
    @Volatile
    private var mConnectionAttemptsCount = 0

    /**
     * Only read by status() here.
     */
    @Volatile
    var mConnectionsCount = 0

    /**
     * Incremented by the purchases listener when it gets the disconnect code it handles.
     */
    @Volatile
    var mDisconnectsCount = 0

    /**
     * Non-null only while a flow started by processBillingFlow awaits its outcome. The purchases
     * listener emits into it at most once and then sets it to null, so an update with no flow
     * pending is logged but emits nothing.
     */
    @Volatile
    private var mLaunchBillingFlowResult: PublishSubject<BillingFlowResult>? = null

    /**
     * Read only in init; it starts true, so the Play Billing branch runs.
     */
    var mIsGooglePlayBillingEnabled = true

    var mTrialConsiderationInteractor: TrialConsiderationInteractor? =
        trialConsiderationInteractor

    /**
     * Registered in init, so it sees the destroy of the activity this manager was built with.
     */
    private val mLifecycleListener = object : SimpleActivityLifecycleListener() {
        // The client is closed before the field is nulled, and the listener unregisters itself so
        // it runs once. Clearing the purchases listener makes later updates hit its Assert branch
        // instead of reaching this manager.
        override fun onDestroy() {
            L.l4("ActivityLifecycleListener -> onDestroy", status())
            if (mBillingClient != null) {
                L.l4("BillingClient -> endConnection", status())
                mBillingClient!!.endConnection()
            }
            mBillingClient = null

            mLifecycleProvider.unregister(this)
            mActivity = null
            mTrialConsiderationInteractor = null
            if (mPurchasesUpdatedListener != null) {
                mPurchasesUpdatedListener!!.clearBillingManager()
            }
            mPurchasesUpdatedListener = null
        }
    }

    /**
     * Outcome of one purchase flow, with one constructor per case. BillingFlowResult(null)
     * resolves to the Purchase? constructor and means cancelled, with both flags false.
     * BillingFlowResult(true) means already owned, and the two-argument form means an error with a
     * message.
     */
    class BillingFlowResult {
        var purchase: Purchase? = null
        var isItemAlreadyOwned: Boolean = false
        var isError: Boolean = false
        var errorMessage: String? = null

        constructor(purchase: Purchase?) {
            this.purchase = purchase
        }

        constructor(isItemAlreadyOwned: Boolean) {
            this.isItemAlreadyOwned = isItemAlreadyOwned
        }

        constructor(isError: Boolean, errorMessage: String?) {
            this.isError = isError
            this.errorMessage = errorMessage
        }
    }

    // Передаёт обновления покупок менеджеру, пока ссылка не очищена в onDestroy.
    private class AutoCleaningPurchasesUpdatedListener(billingManager: BillingManager) :
        PurchasesUpdatedListener {
        /**
         * AtomicReference, so the clear from onDestroy and the read in a billing callback see one
         * consistent value.
         */
        private val mManagerRef: AtomicReference<BillingManager?> =
            AtomicReference<BillingManager?>(billingManager)

        fun clearBillingManager() {
            mManagerRef.set(null)
        }

        /**
         * Maps the flow response code onto the pending subject, then clears that subject whatever
         * the branch did.
         */
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            val billingManager = mManagerRef.get()
            if (billingManager != null) {
                L.l4("PurchasesUpdatedListener -> onPurchasesUpdated", billingManager.status())
                logBillingResult(billingResult)
                L.l4("PurchaseCount = ${purchases?.size ?: 0}", billingManager.status())
                val launchBillingFlowResult = billingManager.mLaunchBillingFlowResult
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // An OK with a null or empty list emits nothing; with several purchases,
                        // only the first is passed on.
                        if (purchases != null && !purchases.isEmpty()) {
                            // можно покпать всего один элемент
                            launchBillingFlowResult?.onNext(BillingFlowResult(purchases[0]))
                        }
                    }

                    // A cancel is reported as a result with a null purchase, not as an error.
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        launchBillingFlowResult?.onNext(BillingFlowResult(null))
                    }
                    // Uses the Boolean constructor, so isItemAlreadyOwned is true.
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        launchBillingFlowResult?.onNext(BillingFlowResult(true))
                    }
                    -3, -2, 2, 3, 4, BillingClient.BillingResponseCode.ERROR, 5, 8 -> {
                        // Each code in this list ends the flow as an error carrying the generic
                        // localized message, not the client's debug message.
                        launchBillingFlowResult?.onNext(BillingFlowResult(true, billingManager.mStrings.getString(R.string.billing_unexpected_error)))
                    }

                    -1 -> {
                        // This code counts a disconnect and starts a reconnect; no result is
                        // emitted for the pending flow here.
                        billingManager.mDisconnectsCount++
                        L.l4(billingManager.status())
                        billingManager.connect()
                    }
                }
                // Runs after every branch, including those that emitted nothing, so a later update
                // cannot reach this flow's subject.
                billingManager.mLaunchBillingFlowResult = null

            }
            else {
                // Reached only after onDestroy has cleared the reference.
                Assert.fail("object is already emptied!")
            }
        }
    }

    init {
        L.l4("BillingManager -> Constructor", status())
        // Registered before the client is built, so teardown is hooked even if setup fails later.
        mLifecycleProvider.register(mLifecycleListener)
        if (mIsGooglePlayBillingEnabled) {
            L.l4("BillingController -> GooglePlayBilling: Enabled", status())
            // The listener holds this manager until onDestroy clears it; the client holds the
            // listener.
            mPurchasesUpdatedListener = AutoCleaningPurchasesUpdatedListener(this)
            mBillingClient = BillingClient.newBuilder(mActivity!!)
                .enablePendingPurchases()
                .setListener(mPurchasesUpdatedListener!!)
                .build()
            // Starts the async connection; its setup result arrives through
            // BillingClientStartListener into mBillingSetupFinished.
            connect()

            // On the first OK setup code, queries subscription purchases once, lets the repository
            // turn them into local payments, takes the first such batch, and processes it.
            runner.mAliveDisposable.add(mBillingSetupFinished
                    .filter { result: Int -> result == BillingClient.BillingResponseCode.OK }
                    .take(1)
                    .flatMap { unused: Int? -> getSubsPurchases() }
                    .flatMap { purchases1 ->
                        mBillingRepository.prepareLocalPaymentsFromGooglePlay(
                            purchases1
                        )
                    }
                    .take(1)
                    .doOnNext { L.l4("on payments found, попытка") }
                    .flatMap { data ->
                        mBillingRepository.processLocalPayments(data)
                    }
                    .subscribe({ }, RxUtils.assertOnError(), { })
            )

            // Same path for in-app purchases, without the second take(1), so every batch the
            // repository emits is processed.
            runner.mAliveDisposable.add(mBillingSetupFinished
                    .filter { result: Int -> result == BillingClient.BillingResponseCode.OK }
                    .take(1)
                    .flatMap { unused: Int? -> getInAppPurchases() }
                    .flatMap { purchases1 ->
                        mBillingRepository.prepareLocalPaymentsFromGooglePlay(
                            purchases1
                        )
                    }
                    .doOnNext { L.l4("on in-app payments found", status()) }
                    .flatMap { payments ->
                        mBillingRepository.processLocalPayments(
                            payments
                        )
                    }
                    .subscribe({ }, RxUtils.assertOnError(), { })
            )

            // After the first OK setup, watches stored purchase items, skips repeats and empty
            // results, persists active subscription purchases, then removes expired ones.
            runner.mAliveDisposable.add(mBillingSetupFinished
                    .filter { result: Int -> result == BillingClient.BillingResponseCode.OK }
                    .take(1)
                    .flatMap { unused: Int? ->
                        mBillingRepository.queryPurchasesItems()
                    }
                    .distinctUntilChanged()
                    .filter { res -> !res.isEmpty }
                    .doOnNext { L.l4("on persistActiveSubscriptionPurchases") }
                    .flatMap { data ->
                        mBillingRepository.persistActiveSubscriptionPurchases(
                            data
                        )
                    }
                    .flatMap { mBillingRepository.removeExpiredSubscriptionPurchases() }
                    .subscribe({ }, RxUtils.assertOnError(), { })
            )
        }
        else {
            L.l4("BillingController -> GooglePlayBilling: Disabled", status())
        }
        // Runs whether or not Play Billing is enabled; it only keeps a subscription to
        // version-info events with empty handlers, disposed with the runner.
        runner.mAliveDisposable.add(mAppStatesGraph.eventsOfTypeWithData(
            AppStatesGraph.Type.STARTED_VERSION_INFO,
            StartedVersionInfoEvent::class.java
        )
                .subscribe({ }, RxUtils.assertOnError(), { })
        )
    }

    /**
     * Starts a connection only when a client exists and is not ready; with a null client it does
     * nothing.
     */
    fun connect() {
        L.l4("BillingManager -> connect", status())
        val billingClient = mBillingClient
        if (billingClient == null || !billingClient.isReady) {
            L.l4("BillingManager -> BillingClient -> startConnection", status())
            // Reads the volatile field again and skips when it is null, e.g. after onDestroy.
            val billingClient1 = mBillingClient
            if (billingClient1 != null) {
                // Counts only attempts that actually reach startConnection.
                mConnectionAttemptsCount++
                billingClient1.startConnection(BillingClientStartListener(this, billingClient1))
            }
        }
    }

    /**
     * Holds the manager strongly but the client weakly, so a retry after disconnect uses the
     * client only while it is still referenced elsewhere.
     */
    private class BillingClientStartListener(
        private val mBillingManager: BillingManager,
        billingClient: BillingClient?
    ) : BillingClientStateListener {
        val mWeakBillingClient: WeakReference<BillingClient?> = WeakReference<BillingClient?>(billingClient)

        override fun onBillingSetupFinished(responseCode: BillingResult) {
            L.l4("BillingClientStartListener -> onBillingSetupFinished", mBillingManager.status())
            logBillingResult(responseCode)
            // Forwards every code, OK or not; the init chains filter for OK and take only the
            // first.
            mBillingManager.mBillingSetupFinished.onNext(responseCode.responseCode)
        }

        override fun onBillingServiceDisconnected() {
            L.l4("BillingClientStartListener -> onBillingServiceDisconnected", mBillingManager.status())
            // Retries with this same listener, so each later setup result also goes to
            // mBillingSetupFinished.
            mWeakBillingClient.get()?.startConnection(this)
        }
    }

    /**
     * Returns true at once when the client is ready. Otherwise it starts a connection and emits
     * the first reported outcome.
     */
    fun tryConnectIfNecessary(): Observable<Boolean> {
        L.l4("BillingManager -> tryConnectIfNecessary", status())
        if (mBillingClient != null && mBillingClient!!.isReady) {
            return Observable.just(true)
        }
        L.l4("BillingManager -> BillingClient -> startConnection", status())
        // ReplaySubject keeps a result that arrives before the caller subscribes.
        val result = ReplaySubject.create<Boolean>()

        val billingClient = mBillingClient
        // Counted before the null check, so the counter rises even when no connection is started.
        mConnectionAttemptsCount++
        billingClient?.startConnection(TryConnectStartListener(this, result))

        return result.take(1)
    }


    /**
     * oldSku is passed as the old purchase token for a subscription change; blank or null means a
     * plain purchase.
     */
    fun processBillingFlow(skuDetails: SkuDetails, oldSku: String?): Observable<BillingFlowResult> {
        Assert.assertNotNull(skuDetails)
        L.l4("Start processBillingFlow, skuDetails = $skuDetails", status())
        val builder = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)

        if (StringUtils.nonBlank(oldSku)) {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldSku!!)
                    .setSubscriptionReplacementMode(BILLING_SUB_UPDATE_WITHOUT_PRORATION)
                    .build()
            )
        }

        val flowParams = builder.build()
        val activity = mActivity
        val billingClient = mBillingClient
        // With no activity or no client, the caller gets an observable that completes without an
        // item.
        return if (activity != null && billingClient != null) {
            val responseCode = billingClient.launchBillingFlow(activity, flowParams)
            when (responseCode.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // A fresh subject replaces any earlier pending one; the listener later emits
                    // into it. take(1) ends the stream after that single result, which is
                    // delivered on the io scheduler.
                    mLaunchBillingFlowResult = PublishSubject.create<BillingFlowResult>()
                    mLaunchBillingFlowResult!!.take(1).observeOn(Schedulers.io())
                }

                // Already owned is answered at once, without waiting for the purchases listener.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Observable.just(BillingFlowResult(true))
                }

                else -> {
                    L.l4("processBillingFlow - PROBLEM", "responseCode = ${responseCode.responseCode}", "debugMessage = ${responseCode.debugMessage}", status())
                    // Any other launch failure becomes an error result carrying the client's debug
                    // message.
                    Observable.just(BillingFlowResult(true, responseCode.debugMessage))
                }
            }
        }
        else {
            Observable.empty()
        }
    }

    /**
     * Builds a one-line diagnostic from the counters and the client state.
     */
    fun status(): String {
        val clientStatus = if (mBillingClient != null) {
            mBillingClient!!.connectionState
        }
        else {
            "BillingClient is null"
        }
        // E.g. after two attempts and one disconnect: "a=2 c=0 d=1 s=" followed by the connection
        // state, or "BillingClient is null".
        return "a=" + mConnectionAttemptsCount + " c=" + mConnectionsCount + " d=" + mDisconnectsCount + " s=" + clientStatus
    }

    /**
     * Checks subscription support before querying. The async callback feeds a PublishSubject, and
     * take(1) limits the caller to one list.
     */
    fun getSubsPurchases(): Observable<List<Purchase?>> {
        val purchasesResultObservable = PublishSubject.create<List<Purchase?>>()
        val billingClient = mBillingClient
        if (billingClient != null) {
            L.l4("BillingManager -> isSubscriptionSupported")
            // Logged through the companion helper like any other result.
            val responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            BillingManager.logBillingResult(responseCode)
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
                    logBillingResult(billingResult)
                    L.l4("PurchaseSubsCount = ${purchaseList?.size ?: 0}")
                    purchasesResultObservable.onNext(purchaseList)
                }
            } else {
                purchasesResultObservable.onNext(Collections.emptyList<Purchase?>())
            }
        } else {
            purchasesResultObservable.onNext(Collections.emptyList<Purchase>())
        }
        return purchasesResultObservable.take(1)
    }

    /**
     * Same pattern as getSubsPurchases, for in-app purchases and without a feature check.
     */
    fun getInAppPurchases(): Observable<List<Purchase?>> {
        val purchasesResultObservable = PublishSubject.create<List<Purchase?>>()
        val billingClient = mBillingClient
        if (billingClient != null) {
            // Получить все активные покупки
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchaseList ->
                logBillingResult(billingResult)
                L.l4("PurchaseCount = ${purchaseList?.size ?: 0}")
                purchasesResultObservable.onNext(purchaseList)
            }
        } else {
            purchasesResultObservable.onNext(Collections.emptyList<Purchase>())
        }
        return purchasesResultObservable.take(1)
    }

    /**
     * Emits true only when the consume response is OK; with no client the observable completes
     * empty.
     */
    fun consumePurchaseSilent(purchase: Purchase): Observable<Boolean> {
        L.l4("BillingManager -> consumePurchaseSilent, sku = ${getSku(purchase.skus)}", status())
        val purchasesConsumeObservable = PublishSubject.create<Boolean>()
        val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // The params are built before the client check; only the null client exits early.
        val billingClient = mBillingClient ?: return Observable.empty()
        billingClient.consumeAsync(consumeParams) { billingResult: BillingResult, purchaseToken: String? ->
            logBillingResult(billingResult)
            purchasesConsumeObservable.onNext(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
        return purchasesConsumeObservable.take(1)
    }

    /**
     * Resolves one SKU's details, choosing the type from its name.
     */
    fun getSkuDetails(sku: String): Observable<SkuDetails> {
        L.l4("BillingManager -> getSkuDetails", status())
        // Substring match: e.g. "x_svod_month" queries SUBS, while "film_1" queries INAPP.
        val skuType: String = if (sku.contains("svod")) {
            BillingClient.SkuType.SUBS
        } else {
            BillingClient.SkuType.INAPP
        }
        L.l4("Start querySkuDetailsAsync, SkuType = $skuType", status())
        val skuDetailsResponse = PublishSubject.create<SkuDetails>()
        val skuList = arrayListOf<String>()
        skuList.add(sku)
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList)
                .setType(skuType)
                .build()
        val billingClient = mBillingClient ?: return Observable.empty()
        billingClient.querySkuDetailsAsync(params) { responseCode: BillingResult, skuDetailsList: List<SkuDetails>? ->
            logBillingResult(responseCode)
            L.l4("SkuDetailsCount = ${skuDetailsList?.size ?: 0}", status())
            // Emits each entry whose sku equals the requested one; take(1) below passes only the
            // first match to the caller.
            if (!skuDetailsList.isNullOrEmpty()) {
                skuDetailsList.forEach { skuDetails: SkuDetails? ->
                    L.l4("SkuDetailsItem = ${skuDetails?.originalJson.orEmpty()}")
                    if (skuDetails != null && skuDetails.sku == sku) {
                        skuDetailsResponse.onNext(skuDetails)
                        return@forEach
                    }
                }
            }
            // Completes after scanning, so an unknown sku or an empty response ends the stream
            // with no item.
            skuDetailsResponse.onComplete()
        }
        return skuDetailsResponse.take(1)
    }

    /**
     * Used by tryConnectIfNecessary; it holds the manager weakly so a pending connection does not
     * keep it alive.
     */
    private class TryConnectStartListener(
        billingManager: BillingManager, private val mResultSubject: ReplaySubject<Boolean>) : BillingClientStateListener {
        private val mWeakBillingManager: WeakReference<BillingManager>

        init {
            mWeakBillingManager = WeakReference<BillingManager>(billingManager)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            L.l4("TryConnectStartListener -> onBillingSetupFinished")
            logBillingResult(billingResult)
            // True only for OK; any other setup code reports false.
            mResultSubject.onNext(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }

        /**
         * Retries with the same listener while the manager and its client still exist; otherwise
         * it reports false so the caller gets an answer.
         */
        override fun onBillingServiceDisconnected() {
            L.l4("TryConnectStartListener -> onBillingServiceDisconnected")
            val billingManager = mWeakBillingManager.get()
            if (billingManager?.mBillingClient != null) {
                billingManager.mBillingClient!!.startConnection(this)
            }
            else {
                mResultSubject.onNext(false)
            }
        }
    }

    companion object {
        /**
         * Passed as the subscription replacement mode in processBillingFlow.
         */
        private const val BILLING_SUB_UPDATE_WITHOUT_PRORATION= 3

        /**
         * Logs the code and adds the debug message only when it is not empty.
         */
        fun logBillingResult(billingResult: BillingResult) {
            L.l4("responseCode = ${billingResult.responseCode}")
            if (!StringUtils.isEmpty(billingResult.debugMessage)) {
                L.l4("debugMessage = ${billingResult.debugMessage}")
            }
        }

        /**
         * True only for a single-SKU list equal to the target: ["a"] with "a" gives true;
         * ["a","b"] makes getSku assert and return null, so it gives false.
         */
        fun hasTargetSku(targetSku: String?, skus: ArrayList<String>): Boolean {
            val sku = getSku(skus)
            return sku != null && sku == targetSku
        }

        /**
         * Expects exactly one sku; any other size, including empty, triggers Assert.fail and
         * returns null.
         */
        fun getSku(skus: ArrayList<String>): String? {
            if (skus.size == 1) {
                return skus[0]
            }
            Assert.fail("Sku list has more than 1 sku, skuCount = ${skus.size}, ${TextUtils.join(", ", skus)}")
            return null
        }

        /**
         * Security-related methods
         */
        fun checkSignature(purchase: Purchase) {
            // Returns nothing; a failed check is only logged and reported through Assert.nonFatal
            // at the end.
            var result = false
            val base64EncodedPublicKey = Constants.BASE_64_ENCODED_PUBLIC_KEY
            val signedData = purchase.originalJson
            val signature: String? = purchase.signature

            // If any of the three inputs is missing, verification is skipped and result stays
            // false.
            if (signedData.isNullOrEmpty() || base64EncodedPublicKey.isNullOrEmpty() || signature.isNullOrEmpty()) {
                L.billing("IABUtil/Security", "Purchase verification failed: missing data.")
            } else {

                var key: PublicKey? = null
                try {
                    // The constant is Base64 of an X.509-encoded RSA public key.
                    val decodedKey = Base64.decode(base64EncodedPublicKey, Base64.DEFAULT)
                    key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
                } catch (e: NoSuchAlgorithmException) {
                    // ключ остаётся null, проверка подписи ниже не пройдёт
                } catch (e: InvalidKeySpecException) {
                    L.billing("IABUtil/Security", "Invalid key specification: $e")
                }
                // A signature that fails to decode leaves this null, so the verify step is
                // skipped.
                var sigBytes: ByteArray? = null
                try {
                    sigBytes = Base64.decode(signature, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    L.billing("IABUtil/Security", "Base64 decoding failed.")
                }
                if (sigBytes != null) {
                    try {
                        // Verifies SHA1withRSA over the UTF-8 bytes of the purchase's original
                        // JSON.
                        val sig = Signature.getInstance("SHA1withRSA")
                        sig.initVerify(key)
                        sig.update(signedData.toByteArray())
                        if (sig.verify(sigBytes)) {
                            result = true
                        } else {
                            L.billing("IABUtil/Security", "Signature verification failed.")
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        // A missing signature algorithm is rethrown unchecked, unlike the other
                        // failures here, which are only logged.
                        throw RuntimeException((e))
                    } catch (e: InvalidKeyException) {
                        L.billing("IABUtil/Security", "Invalid key specification.")
                    } catch (e: SignatureException) {
                        L.billing("IABUtil/Security", "Signature exception.")
                    }
                }
            }
            // Reached on every failure path, so each failure ends in one non-fatal report that
            // includes the purchase.
            if (!result) {
                Assert.nonFatal("BillingManager -> getSubscriptionPurchases - NOT VALID SIGNATURE, Purchase = $purchase")
            }
        }
    }

}
