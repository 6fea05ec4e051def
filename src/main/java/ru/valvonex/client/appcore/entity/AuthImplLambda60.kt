/*
 * Serves the old-device-key step of AuthImplLambda6 branch 8. Mode 1 runs once per stored key. It
 * looks up the old Verimatrix token for that key, logs in with retry and hands the outcome, with
 * the key, to AuthImplLambda64 mode 4. A key with no token yields false. Mode 0 takes the combined
 * Boolean. True reloads the user and profiles for the Verimatrix user's session, and false emits
 * the user unchanged.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.user.VerimatrixUser

class AuthImplLambda60(
    @JvmField val auth: AuthImpl,
    @JvmField val verimatrixUser: VerimatrixUser,
    @JvmField val classId: Int
) : Function<Any, Any> {

    override fun apply(obj: Any): Any {
        when (classId) {
            0 -> {
                val authImpl = auth
                val user = verimatrixUser
                val merged = obj as Boolean
                return if (merged)
                    authImpl.requestUserInfoAndProfiles(user.session, VerimatrixUser::class.java, -1L)
                        .flatMap<Any?> { AuthImplLambda7(2).apply(it) as Observable<Any?> }
                else
                    Observable.just(user)
            }
            else -> {
                val key = obj as String
                val authImpl = auth
                // A null token means this key has nothing to try, so it contributes false instead
                // of a login.
                val verimatrixTokenOld = authImpl.mDeviceIdProvider.getVerimatrixTokenOld(key)
                val observable: Observable<*>
                if (verimatrixTokenOld != null) {
                    val login = authImpl.mLoginRepository.loginVerimatrix(verimatrixTokenOld)
                    val consumer = RxUtils.EMPTY_CONSUMER
                    observable = authImpl.tryOrRetry(login.doOnNext(consumer)).doOnNext(consumer)
                        .flatMap<Any?> { AuthImplLambda64(authImpl, verimatrixUser, key, 4).apply(it) as Observable<Any?> }
                } else {
                    observable = Observable.just(false).doOnNext(RxUtils.EMPTY_CONSUMER)
                }
                return observable.doOnNext(RxUtils.EMPTY_CONSUMER)
            }
        }
    }
}
