/*
 * A single RxJava Function whose work is picked by classId, which builds the request Observable
 * for one of several flows from four captured slots and the upstream item t. The flows are a
 * Google Play purchase post, a profiles-update wait, a product options request under retry, phone
 * registration, user registration, phone login and TV channel casts. The meaning and type of each
 * slot depend on the branch, so the constructor that fills the slots and the branch that reads
 * them must agree. The purchase branch hands its result to BillingManagerLambda42 with id 0 before
 * passing it on.
 */
package ru.valvonex.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableSwitchIfEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntil
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Collections
import java.util.concurrent.TimeUnit

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedData
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.usecase.BaseUseCaseShowMainPageAfterOnboardings
import ru.valvonex.client.appcore.usecase.UseCaseFlatMapFunctions
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.RequesterAuth
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl
import ru.valvonex.modelrepository.rx.PhoneLoginOrNotificationsFunction
import ru.valvonex.modelrepository.rx.TvChannelsRepositoryImpl
import ru.valvonex.modelrepository.rx.RepositoryResultMappers
import ru.valvonex.models.auth.RegisterResult
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.RequestResultSteps
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.RetryStrategy

/**
 * Slots are untyped and cast only inside apply, so a slot of the wrong type for its classId is not
 * caught at construction; it fails with ClassCastException when the first item arrives.
 */
class BillingManagerLambda41 : Function<Any?, Any?> {
    val value0: Any?
    val value1: Any?
    val value2: Any?
    val value3: Any?
    val classId: Int

    /**
     * General form: slots are stored as given and classId chooses the apply branch; any id outside
     * 0 to 5 runs the last branch.
     */
    constructor(value0: Any?, value1: Any?, value2: Any?, value3: Any?, classId: Int) {
        this.value0 = value0
        this.value1 = value1
        this.value2 = value2
        this.value3 = value3
        this.classId = classId
    }

    /**
     * Argument order differs from slot order: the DeliveryMethod goes into value2 and the
     * VersionData into value1, which is where branch 3 reads them.
     */
    constructor(value0: LoginRepositoryImpl?, value2: DeliveryMethod?, value1: VersionData?, value3: String?) {
        this.value0 = value0
        this.value1 = value1
        this.value2 = value2
        this.value3 = value3
        classId = 3
    }

    /**
     * The VersionData comes first but lands in value1, and the first string lands in value0;
     * branch 4 sends value0, value2 and value3 as the three leading registration strings.
     */
    constructor(value1: VersionData?, value0: String?, value2: String?, value3: String?) {
        this.value0 = value0
        this.value1 = value1
        this.value2 = value2
        this.value3 = value3
        classId = 4
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        when (classId) {
            // The upstream item is the SKU details of the bought product; only its price currency
            // code is used, next to the version's first component, the option's custom params and
            // the purchase signature and original JSON.
            0 -> {
                val skuDetails = t as SkuDetails
                // A null manager, version, option or purchase fails with NullPointerException
                // before any request is made.
                val manager = value0 as BillingManager?
                val versionData = value1 as VersionData?
                val purchaseOption = value2 as PurchaseOption?
                val purchase = value3 as Purchase?
                return manager!!.mBillingRepository.buyByGooglePlay(versionData!!.first,
                        (purchaseOption as PurchaseOption).customParams,
                        purchase!!.signature,
                        purchase.originalJson,
                        skuDetails.priceCurrencyCode)
                        .doOnNext(BillingManagerLambda42(manager, purchase, 0))
            }
            // Emits one ProfilesUpdatedData, after waiting for the real profiles update only when
            // the network is connected and the current user passes isCurrentUserIvi; otherwise it
            // asks at once for the update without waiting.
            1 -> {
                val onboardings = value0 as BaseUseCaseShowMainPageAfterOnboardings
                val isNetworkConnected = (value1 as ConnectionController).checkIsNetworkConnected()
                val graph = value3 as AppStatesGraph
                val observable: Observable<ProfilesUpdatedData>
                if (isNetworkConnected && (value2 as UserController).isCurrentUserIvi()) {
                    val emptyConsumer = RxUtils.EMPTY_CONSUMER
                    val profilesUpdated = onboardings.getProfilesUpdateDataObservable(graph)
                            .doOnNext(emptyConsumer)
                            .doOnNext(onboardings.stage("profiles updated"))
                    // Ten-second timeout, cancelled once state event 38 arrives
                    val awaitTimeout = ObservableTakeUntil(
                            Observable.timer(10L, TimeUnit.SECONDS, Schedulers.computation()),
                            graph.eventsOfType(38))
                            .doOnNext(onboardings.stage("finished awaiting gdpr check, time exceed"))
                            // After the wait the profiles update is taken without the gdpr check.
                            .flatMap { onboardings.getProfilesUpdateWithoutWaiting(graph) }
                            .doOnNext(emptyConsumer)
                    // mergeDelayError races the real update against the timeout path and take(1)
                    // keeps whichever emits first. An error becomes an empty list with false, and
                    // an empty completion is replaced by the same value, so neither case ends the
                    // flow with no item.
                    observable = ObservableSwitchIfEmpty(
                            Observable.mergeDelayError(profilesUpdated, awaitTimeout).take(1)
                                    .onErrorReturnItem(ProfilesUpdatedData(Collections.emptyList(), false)),
                            Observable.just(ProfilesUpdatedData(Collections.emptyList(), false)))
                } else {
                    observable = onboardings.getProfilesUpdateWithoutWaiting(graph)
                }
                // The finish stage is logged on both paths, after the chosen observable emits.
                return observable.doOnNext(onboardings.stage("finish profiles update"))
            }
            // The fromVersion lookup and the flatMap into UseCaseFlatMapFunctions
            // (id 7: the content's product options) are retried as a whole under
            // RetryStrategy.regular().
            2 -> {
                // The retry strategy is made fresh on each apply call.
                val retryStrategy: RetryStrategy = RetryStrategy.regular()
                return (value0 as ConnectionAwareResultRetrier).requestOrRetryAwaitConnection(retryStrategy,
                        ((value1 as VersionInfoProvider.Runner)
                                .fromVersion()
                                .flatMap(UseCaseFlatMapFunctions(value2 as BillingRepository?, value3 as DownloadableContent?, 7)
                                        as Function<VersionData, Observable<RequestResult<ProductOptions>>>)))
            }
            // The upstream item t is sent as the last string of the phone registration. The token
            // is null when no DeliveryMethod was captured, and the request is still sent.
            3 -> {
                val repository = value0 as LoginRepositoryImpl
                val method = value2 as DeliveryMethod?
                val token = method?.token
                return repository.mAuthPiviRequester.registerByPhone((value1 as VersionData).first, value3 as String,
                        t as String, token)
            }
            // Builds a POST registration request with a fixed false flag and DefaultParams from
            // the version's first component, and runs it through getWithRxNoCache with false.
            4 -> {
                return IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                                (RequesterAuth.AUTH_API.userRegister(
                                        (value0 as String?),
                                        (value2 as String?),
                                        value3 as String?,
                                        false,
                                        t as String,
                                        DefaultParams((value1 as VersionData).first)
                                )),
                                RegisterResult::class.java),
                        false)
            }
            // Here the upstream item is the VersionData; the device ID is fetched first and each
            // ID is flatMapped into PhoneLoginOrNotificationsFunction variant 0 with the captured
            // method, token and config.
            5 -> {
                val loginRepositoryImpl: LoginRepositoryImpl? = value0 as LoginRepositoryImpl?
                val method = value1 as DeliveryMethod?
                val token = value2 as String?
                val config = value3 as String?
                val version = t as VersionData
                return loginRepositoryImpl!!.mDeviceIdProvider.deviceId
                        .flatMap(PhoneLoginOrNotificationsFunction(loginRepositoryImpl, method,
                                version, token, config, 0) as Function<String, Observable<Any>>)
            }
            else -> {
                // Any other classId lands here. The upstream item is the version, value1 holds the
                // channel ids and -1, -1 are passed as two fixed arguments; results go through
                // RequestResultSteps 10 and RepositoryResultMappers 18 before emission.
                val version = t as VersionData
                val repository = value0 as TvChannelsRepositoryImpl
                return Requester.getTvChannelCastsRx(version.first, value1 as IntArray?, value2 as String?,
                        value3 as String?, -1, -1, repository.mCacheManager)
                        .filter(RequestResultSteps(10))
                        .map(RepositoryResultMappers(18))
            }
        }
    }
}
