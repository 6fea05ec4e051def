/*
 * Continues steps of the AuthImpl login and account-merge flows as an RxJava Function, with the
 * body picked by classId. The fields first, second and third are fixed at construction, and what
 * second and third hold depends on classId. Branch 0 copies profile settings from a VerimatrixUser
 * to a child profile once. Branch 1 checks a login code. Branches 2 and 3 react to the Boolean
 * outcome of a merge. The default branch compares a server VerimatrixUser with the local one and
 * either drops the stored token or merges the two sessions. Most branches then hand off to other
 * AuthImpl helpers.
 */
package ru.valvonex.client.appcore.entity

import android.text.TextUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.io.Serializable

import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.Merge
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.utils.Assert

// Several function bodies share this class; classId selects which one runs.
class AuthImplLambda64 : Function<Any, Any> {
    /**
     * Picks the branch in apply. Values 0 to 3 have their own branches, and any other value runs
     * the default branch.
     */
    val classId: Int
    val first: AuthImpl
    /**
     * Holds a VerimatrixUser for branch 0, for branch 3 and for the default branch. It holds a
     * String code for branch 1 and a User for branch 2. A value of the wrong type for the chosen
     * classId fails its cast in apply.
     */
    val second: Serializable?
    val third: Any?

    constructor(impl: AuthImpl, user: Serializable?, verimatrixUser: Any?, classId: Int) {
        this.classId = classId
        this.first = impl
        this.second = user
        this.third = verimatrixUser
    }

    /**
     * Always selects branch 3. It stores verimatrixUser in second and user in third, the reverse
     * of the argument order, which is the layout that branch 3 reads.
     */
    constructor(impl: AuthImpl, user: User, verimatrixUser: VerimatrixUser) {
        this.classId = 3
        this.first = impl
        this.second = verimatrixUser
        this.third = user
    }

    override fun apply(input: Any): Any {
        when (this.classId) {
            0 -> {
                run {
                    // The input must be a RequestResult whose payload is a User. When get() yields
                    // null, or the active profile is not a child, the branch re-emits the input
                    // unchanged.
                    val error = input as RequestResult<*>
                    val first = this.first
                    val user = error.get() as User?
                    val observable = if (user != null && user.isActiveProfileChild) {
                        val copyChildVerimatrixSettingsInteractor = first.mCopyChildVerimatrixSettingsInteractor
                        val keySyncedName = "PREF_VERIMATRIX_SETTINGS_COPIED"
                        // The copy runs only while this preference flag is false. Once the flag is
                        // true, Observable.just(false) stands in for the copy, and the result
                        // still passes through the final map.
                        val settingsCopiedObs = if (!copyChildVerimatrixSettingsInteractor.mPreferencesManager[keySyncedName, false]) {
                            val verimatrixUser = this.second as VerimatrixUser
                            val gender = verimatrixUser.activeProfile.gender
                            val saveGenderRes =
                                copyChildVerimatrixSettingsInteractor.mLoginRepository.saveGender(
                                    gender
                                )
                            val mvrGenderObs =
                                saveGenderRes.map(GenderResultMapper)
                            val ageRestrictionId =
                                verimatrixUser.activeProfile.properties.age_restriction_id
                            val restrictionsObs =
                                copyChildVerimatrixSettingsInteractor.mProfilesRepository.getAgeRestrictions().flatMap {
                                    AgeRestrictionsFunction(
                                        ageRestrictionId,
                                        copyChildVerimatrixSettingsInteractor
                                    ).apply(it) as Observable<Any>
                                }
                            // For this branch, third holds the collections result. When it is not
                            // a SuccessResult, the collections part of the copy just emits false
                            // instead of being saved.
                            val second = this.third as RequestResult<*>
                            val collectionsObs =
                                if (second !is SuccessResult<*>) Observable.just(
                                    false
                                ) else copyChildVerimatrixSettingsInteractor.mVersionProvider.fromVersion()
                                    .flatMap {
                                        CollectionUserPreferencesFunction(
                                            copyChildVerimatrixSettingsInteractor,
                                            second as RequestResult<Array<CollectionInfo>>
                                        ).apply(it) as Observable<Any>
                                    }

                            // combineLatest waits until gender, age restrictions and collections
                            // have each emitted once. It merges their values through
                            // AllTrueCombiner, and every combined value then reaches
                            // SavePreferenceConsumer.
                            Observable.combineLatest(
                                mvrGenderObs,
                                restrictionsObs,
                                collectionsObs,
                                AllTrueCombiner
                            ).doOnNext(
                                SavePreferenceConsumer(
                                    copyChildVerimatrixSettingsInteractor
                                )
                            )
                        } else Observable.just(false)
                        // Whatever the copy emits is mapped back through AuthImplResultMapper with the
                        // original result.
                        settingsCopiedObs.map(AuthImplResultMapper(error, 2))
                    } else Observable.just(error)
                    return observable
                }
            }
            1 -> {
                run {
                    val loginRepository = this.first.mLoginRepository
                    val code = this.second as String
                    val newSession = this.third as String
                    // The input is ignored. The result is the repository call built from the code
                    // in second and the session in third.
                    return loginRepository.checkLoginCodePivi(code, newSession)
                }
            }
            2 -> {
                run {
                    val first = this.first
                    val user = this.second as User
                    val user1 = this.third as User
                    val result = input as RequestResult<*>
                    // This is the failure path, taken when the merge result is empty or its
                    // payload is false. A payload that is not a Boolean fails the cast.
                    if (!result.notEmpty() || !(result.get() as Boolean)) {
                        val errorContainer = if (result is ServerAnswerError<*>) {
                            result.mErrorContainer
                        } else {
                            null
                        }

                        // This case covers a session error on a user with null properties. The
                        // navigator shows the error object, and the chain emits a new
                        // ServerAnswerError on the same container instead of reporting the
                        // failure.
                        if (errorContainer != null && errorContainer.mError === RequestRetrier.MapiError.SESSION_ERROR && user.properties == null) {
                            first.mNavigator.showSomethingWentWrong(errorContainer.mErrorObject)
                            return Observable.just(ServerAnswerError<Any>(errorContainer))
                                .doOnNext(RxUtils.EMPTY_CONSUMER)
                        }

                        // The report includes the result, plus the ids and sessions of the two
                        // User objects from second and third.
                        Assert.fail(
                            "can't merge user into user " + result + " newId=" + user.id + " " +
                                    "verId=" + user1.id + " newSession=" + user.session + " verSession=" + user1.session
                        )
                        if (errorContainer != null) {
                            val errorObject = errorContainer.mErrorObject
                            // The user message is posted to the UI through AuthImplLambda61 only
                            // when the error object exists and its user_message is not empty.
                            if (errorObject != null && !TextUtils.isEmpty(errorObject.user_message)) {
                                first.mAliveRunner.runOnUiWhileAlive(AuthImplLambda61(first, errorContainer, 0))
                            }
                        }
                        // On a failed merge the chain still emits a SuccessResult carrying the
                        // user from second, so it does not end in an error.
                        return Observable.just(SuccessResult(user))
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                    }
                    // After a successful merge, fresh User info is requested with the session of
                    // the user in second, wrapped by tryOrRetry.
                    return first.tryOrRetry(
                        first.mLoginRepository.requestUserInfo(
                            User::class.java,
                            user.session
                        )
                    )
                }
            }
            3 -> {
                run {
                    val first = this.first
                    val user = this.third as User
                    val verimatrixUser = this.second as VerimatrixUser
                    val result = input as RequestResult<*>
                    // Uses the same failure test as branch 2: an empty result or a false payload.
                    if (!result.notEmpty() || !(result.get() as Boolean)) {
                        val errorContainer = if (result is ServerAnswerError<*>) {
                            result.mErrorContainer
                        } else {
                            null
                        }

                        // Unlike branch 2, this session-error case shows nothing to the user. It
                        // is only logged, and the flow continues through AuthImplUserUpdateFunction flag 2.
                        if (errorContainer != null && errorContainer.mError === RequestRetrier.MapiError.SESSION_ERROR && user.properties == null) {
                            L.e("mergeVerimatrixIntoUserAndCreateBackup: user overloaded $errorContainer")
                            return Observable.just(SuccessResult(user))
                                .doOnNext(RxUtils.EMPTY_CONSUMER)
                                .flatMap<Any?> { AuthImplUserUpdateFunction(first, user, 2).apply(it) as Observable<Any?> }
                        }
                        // The report names the merge target by user id and session, and the
                        // VerimatrixUser by its id and session.
                        Assert.fail("can't merge verimatrix into user " + result + " newId=" + user.id + " " +
                                "verId=" + verimatrixUser.id + " newSession=" + user.session + " verSession=" + verimatrixUser.session)
                        if (errorContainer != null) {
                            val errorObject = errorContainer.mErrorObject
                            if (errorObject != null && !TextUtils.isEmpty(errorObject.user_message)) {
                                first.mAliveRunner.runOnUiWhileAlive(AuthImplLambda61(first, errorContainer, 0))
                            }
                        }
                        return Observable.just(SuccessResult(user))
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                    }
                    // After a successful merge, a Verimatrix user is logged in or created before
                    // continuing through AuthImplUserUpdateFunction flag 1.
                    return first.loginOrCreateVerimatrixUser()
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(AuthImplUserEventConsumer(first, 11))
                        .flatMap<Any?> { AuthImplUserUpdateFunction(first, user, 1).apply(it) as Observable<Any?> }
                }
            }
            else -> {
                run {
                    val first = this.first
                    val user = this.second as VerimatrixUser
                    val token = this.third as String
                    val result = input as RequestResult<*>
                    if (result.notEmpty()) {
                        val serverUser = result.get() as VerimatrixUser
                        // A matching id means the server already returns this same VerimatrixUser.
                        // The stored token is removed and false is emitted without any merge.
                        if (serverUser.id == user.id) {
                            first.mDeviceIdProvider.removeStoredVerimatrixToken(token)
                            return Observable.just(false).doOnNext(RxUtils.EMPTY_CONSUMER)
                        }
                        // The Merge is built from the local VerimatrixUser's session first and the
                        // server user's session second. It goes through tryOrRetry and then
                        // AuthImplRegisterFunction with flag 2.
                        val mergeResult =
                            first.mLoginRepository.merge(Merge(user.session, serverUser.session))
                        return first.tryOrRetry(mergeResult.doOnNext(RxUtils.EMPTY_CONSUMER))
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .flatMap<Any?> { AuthImplRegisterFunction(first, token, 2).apply(it) as Observable<Any?> }
                    }

                    // An empty result emits false in every case. The stored token is removed only
                    // when the error is VERIMATRIX_AUTH_FAILED, so other failures keep it.
                    if (result is ServerAnswerError<*>) {
                        val errorContainer = result.mErrorContainer
                        if (errorContainer != null && errorContainer.mError === RequestRetrier.MapiError.VERIMATRIX_AUTH_FAILED) {
                            first.mDeviceIdProvider.removeStoredVerimatrixToken(token)
                        }
                    }
                    return Observable.just(false).doOnNext(RxUtils.EMPTY_CONSUMER)
                }
            }
        }
    }
}
