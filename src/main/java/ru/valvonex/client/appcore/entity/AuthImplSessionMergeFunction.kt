/*
 * One RxJava `Function` that serves three separate steps, picked by `classId` and fed from an
 * untyped receiver, a long and a `Serializable` extra. Mode 1, set by the public constructor,
 * loads profiles with retrying for the stored user. Mode 0 merges a newly logged-in user's session
 * with the stored user's session, then continues in `AuthImplLoginProfilesFunction` mode 2. Mode 2
 * treats the receiver as a billing repository and forwards version data to `purchaseRenewCancel`.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl
import ru.valvonex.models.Merge
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.models.version.VersionData
import java.io.Serializable

class AuthImplSessionMergeFunction : Function<Any, Any> {
    private val classId: Int
    /**
     * The receiver and extra are cast according to the mode: `AuthImpl` and `User` in modes 0 and
     * 1, `BillingRepositoryImpl` and `Boolean` in mode 2. A mismatched pairing throws
     * `ClassCastException` in `apply`.
     */
    private val receiver: Any?
    private val l: Long
    private val extra: Serializable?

    constructor(impl: AuthImpl, user: User, l: Long) {
        // The public constructor always selects mode 1.
        this.classId = 1
        this.receiver = impl
        this.l = l
        this.extra = user
    }

    /* synthetic */ constructor(receiver: Any?, l: Long, extra: Serializable?, classId: Int) {
        // Here the caller picks the mode directly, so the receiver and extra it passes must match
        // that mode's casts.
        this.classId = classId
        this.receiver = receiver
        this.l = l
        this.extra = extra
    }

    @Throws(Throwable::class)
    override fun apply(o: Any): Any {
        when (this.classId) {
            0 -> {
                val impl = this.receiver as AuthImpl?
                val user = this.extra as User?
                val result = o as RequestResult<*>
                // On success, the new user's session is merged with the stored user's session.
                // Profiles are then loaded through AuthImplLoginProfilesFunction with classId
                // 2.
                return if (result is SuccessResult<*>) {
                    val user2 = result.mT as User
                    // `Merge` takes the new user's session first and the stored user's second;
                    // `tryOrRetry` wraps only the merge request itself.
                    impl!!.tryOrRetry(impl.mLoginRepository.merge(Merge(user2.session, user!!.session)).doOnNext(RxUtils.EMPTY_CONSUMER)).doOnNext(RxUtils.EMPTY_CONSUMER)
                        .flatMap<Any?> { AuthImplLambda64(impl, user2, user, 2).apply(it) as Observable<Any?> }
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .flatMap<Any?> { AuthImplLoginProfilesFunction(impl, this.l, 2).apply(it!!) as Observable<Any?> }
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(AuthImplUserEventConsumer(impl, 5))
                } else {
                    Observable.just(result)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                }
            }
            1 -> {
                val verimatrixUser = o as VerimatrixUser?
                val impl2 = this.receiver as AuthImpl?
                val user3 = this.extra as User?
                return impl2!!.tryOrRetry(
                    impl2.loadProfiles(user3!!, l)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(AuthImplUserEventConsumer(impl2, 6))
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                )
            }
            else -> {
                val versionData = o as VersionData
                // `versionData.first`, the long and the possibly null Boolean extra go to
                // `purchaseRenewCancel`, whose Observable is returned as is.
                return (this.receiver as BillingRepositoryImpl).mProfitPiviRequester.purchaseRenewCancel(
                    versionData.first,
                    this.l,
                    this.extra as Boolean?
                )
            }
        }
    }
}
