/*
 * Turns the result of a login request into an RxJava Observable of follow-up work, with `classId`
 * choosing one of three branches in `apply`. Branch 0 handles a successful login. It updates the
 * stored account list, then loads profiles along one of several paths, depending on which users
 * the user controller holds. Branches 1 and 2 load profiles for the result's user, and branch 2
 * adds retrying and a user event. A failed, empty or null-user result is passed on as a one-item
 * Observable.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.user.User
import ru.valvonex.utils.Assert

/**
 * `externalProfileId` is passed through to every profile load, and in branch 0 it also decides
 * whether the previous master session is saved.
 */
class AuthImplLoginProfilesFunction(private val impl: AuthImpl, private val externalProfileId: Long, private val classId: Int) : Function<Any, Any> {
    @Throws(Throwable::class)
    override fun apply(o: Any): Any {
        when (this.classId) {
            0 -> {
                val result = o as RequestResult<*>
                // Only a `SuccessResult` carries the logged-in `User` in `mT`; any other result
                // skips every side effect below.
                return if (result is SuccessResult<*>) {
                    val user = result.mT as User
                    val verimatrixUser = this.impl.mUserController.verimatrixUser
                    val user2 = this.impl.mUserController.iviUser
                    (if (user2 != null) {
                        // When externalProfileId is -2, the current ivi user's master session is
                        // not added to the account list.
                        if (this.externalProfileId != -2L) {
                            val userAccountsController = this.impl.mUserAccountsController
                            // The accounts list is written to preferences straight after each
                            // change, so the saved copy always matches the one in memory.
                            userAccountsController.accounts.add(user2.masterSession)
                            userAccountsController.preferencesManager.put("pref_user_accounts", userAccountsController.accounts)
                        }
                        val userAccountsController2 = this.impl.mUserAccountsController
                        // The new user's master session is removed so that the logged-in user is
                        // not also listed among the other accounts.
                        userAccountsController2.accounts.remove(user.masterSession)
                        userAccountsController2.preferencesManager.put("pref_user_accounts", userAccountsController2.accounts)
                        this.impl.tryOrRetry(this.impl.requestUserInfoAndProfiles(user.session, User::class.java, this.externalProfileId))
                            .doOnNext(AuthImplUserEventConsumer(this.impl, 6))
                    } else if (verimatrixUser == null) {
                        // After flagging this state, the code still goes on: it logs in or creates
                        // that user, then `AuthImplSessionMergeFunction` in its mode 1 loads the
                        // new user's profiles.
                        Assert.fail("somehow verimatrix empty when user logined")
                        this.impl.loginOrCreateVerimatrixUser().doOnNext(RxUtils.EMPTY_CONSUMER)
                            .flatMap<Any?> { AuthImplLambda6(this.impl, 8).apply(it) as Observable<Any?> }
                            .doOnNext(AuthImplUserEventConsumer(this.impl, 8))
                            .doOnNext(RxUtils.EMPTY_CONSUMER).flatMap<Any?> { AuthImplSessionMergeFunction(this.impl, user, this.externalProfileId).apply(it!!) as Observable<Any?> }.doOnNext(RxUtils.EMPTY_CONSUMER)
                    } else (if (verimatrixUser.isActiveProfileChild) {
                        // For a child active profile, collection preferences are loaded first and
                        // handed to `AuthImplLambda52`; otherwise merging and profile loading
                        // happen in one call.
                        this.impl.mCopyChildVerimatrixSettingsInteractor.loadVerimatrixCollectionUserPreferences()
                            .flatMap<Any?> { AuthImplLambda52(this.impl, user, this.externalProfileId, verimatrixUser).apply(it) as Observable<Any?> }
                    } else {
                        this.impl.mergeVerimatrixAndUpdateProfilesAndApply(user, this.externalProfileId, verimatrixUser)
                    }) as Observable<RequestResult<*>>)
                        .doOnNext(RxUtils.EMPTY_CONSUMER).doOnNext(AuthImplUserEventConsumer(this.impl, 7))
                } else {
                    Observable.just(result)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                }
            }
            1 -> {
                val result2 = o as RequestResult<*>
                // `notEmpty` guards `get()`, so an empty result is re-emitted instead of failing
                // the cast.
                return if (result2.notEmpty()) {
                    this.impl.loadProfiles(result2.get() as User, this.externalProfileId) as Observable<RequestResult<*>>
                } else {
                    Observable.just(result2)
                }
            }
            else -> {
                val result3 = o as RequestResult<*>
                // A null user here sends the result on unchanged rather than loading profiles.
                val user2 = result3.get() as User?
                return if (user2 != null) this.impl.tryOrRetry(
                    this.impl.loadProfiles(user2, this.externalProfileId)
                        .doOnNext(RxUtils.EMPTY_CONSUMER).doOnNext(AuthImplUserEventConsumer(this.impl, 6)).doOnNext(RxUtils.EMPTY_CONSUMER)
                ) else Observable.just(result3)
            }
        }
    }
}
