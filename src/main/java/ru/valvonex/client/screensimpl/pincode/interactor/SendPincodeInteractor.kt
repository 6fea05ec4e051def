package ru.valvonex.client.screensimpl.pincode.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.phone.PinRecoveryMethod

/**
 * Отправляет пин-код выбранным методом восстановления.
 *
 * @property mUserRepository для вызова АПИ.
 */
class SendPincodeInteractor @Inject constructor(val mUserRepository: UserRepository)
    : Interactor<Boolean, SendPincodeInteractor.Parameters> {
    /**
     * Бизнес-логика интерактора. Отправляет пин-код выбранным методом восстановления.
     * Возвращает результат запроса, либо false, если результат отсутствует.
     *
     * @param parameters должны содержать метод восстановления кода.
     *
     * @return успешность отправки.
     */
    override fun doBusinessLogic(parameters: Parameters?): Observable<Boolean> =
            (mUserRepository.sendPincode(parameters?.pinRecoveryMethod) as Observable<*>).map<Boolean> {
                // The repository streams the request's result untyped. A null result value maps
                // to false instead of ending the stream. A non-null value that is not Boolean
                // would throw ClassCastException. Null parameters still make a request, with a
                // null method.
                (it as RequestResult<*>).get() as Boolean? ?: false
            }

    /**
     * @property pinRecoveryMethod метод напоминания пин-кода.
     */
    data class Parameters(val pinRecoveryMethod: PinRecoveryMethod?)
}
