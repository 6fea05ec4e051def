package ru.valvonex.client.screensimpl.pincode.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.mapi.result.SuccessResult

/**
 * Сбрасывает пин-код.
 *
 * @property mUserRepository для вызова АПИ.
 * @property mUserController для доступа к текущему пользователю.
 */
class ResetPincodeInteractor @Inject constructor(val mUserRepository: UserRepository,
                                                 val mUserController: UserController)
    : Interactor<Boolean, String> {
    /**
     * Бизнес-логика интерактора. Сбрасывает пин-код и при успехе очищает пин-код текущего пользователя.
     *
     * @param reason параметр запроса сброса.
     *
     * @return успешность сброса.
     */
    override fun doBusinessLogic(reason: String): Observable<Boolean> = (mUserRepository
            .resetPincode(reason) as Observable<*>)
            // The repository streams the request's result untyped
            .map<Boolean> { result ->
                val resetResult = result is SuccessResult<*>
                // The cached pin is cleared only for a SuccessResult; any other result leaves it
                // intact and maps to false. The clear runs once for each emitted result.
                if (resetResult) mUserController.currentUser.pin = null
                resetResult
            }
}
