/*
 * Wraps a follow-up step of a login chain whose behaviour depends on which constructor built it.
 * The Verimatrix constructor sets mode 0: the incoming request result is kept, the Verimatrix user
 * is merged into the given user's profile, and each merged emission goes on to AuthImplLambda64
 * mode 0. The master-session constructor sets mode 1, which runs after the choose-account popup
 * closes. It either logs in from the master session or keeps the current user.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.io.Serializable
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser

class AuthImplLambda52 : Function<Any, Any> {
    /**
     * Set to 1 by the master-session constructor and to 0 by the Verimatrix constructor; apply
     * casts masterSessionOrUser according to this value, so the two must stay paired.
     */
    @JvmField val classId: Int
    @JvmField val auth: AuthImpl
    // Master session (classId 1) or the verimatrix user to merge (classId 0)
    @JvmField val masterSessionOrUser: Serializable
    @JvmField val profileId: Long
    @JvmField val user: User

    constructor(auth: AuthImpl, masterSession: String, profileId: Long, user: User) {
        this.classId = 1
        this.auth = auth
        this.masterSessionOrUser = masterSession
        this.profileId = profileId
        this.user = user
    }

    constructor(auth: AuthImpl, user: User, profileId: Long, verimatrixUser: VerimatrixUser) {
        this.classId = 0
        this.auth = auth
        this.user = user
        this.profileId = profileId
        this.masterSessionOrUser = verimatrixUser
    }

    override fun apply(obj: Any): Any {
        when (classId) {
            0 -> {
                // The result is not inspected here; it is only handed on, together with each
                // merged emission, to the next function.
                val requestResult = obj as RequestResult<*>
                val verimatrixUser = masterSessionOrUser as VerimatrixUser
                val authImpl = auth
                return authImpl.mergeVerimatrixAndUpdateProfilesAndApply(user, profileId, verimatrixUser)
                    .flatMap<Any?> { AuthImplLambda64(authImpl, verimatrixUser, requestResult, 0).apply(it) as Observable<Any?> }
                    .doOnNext(RxUtils.EMPTY_CONSUMER)
            }
            else -> {
                val authImpl = auth
                // A missing answer (null) is treated the same as false, so the current user is
                // kept.
                val selectNew = authImpl.mScreenResultProvider.consumeScreenResult(ScreenResultKeys.CHOOSE_ACCOUNT_SELECT_NEW) as Boolean?
                val just: Observable<*>
                if (selectNew != null && selectNew) {
                    val masterSession = masterSessionOrUser as String
                    just = authImpl.doLoginFromMasterSession(profileId, masterSession)
                } else {
                    L.l4("not switching to external user by user selection")
                    // Emits a success wrapping the unchanged current user, so later steps see a
                    // successful result without any login.
                    just = Observable.just(SuccessResult(user))
                }
                return just
            }
        }
    }
}
