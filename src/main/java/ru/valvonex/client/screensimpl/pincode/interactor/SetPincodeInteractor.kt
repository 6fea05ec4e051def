package ru.valvonex.client.screensimpl.pincode.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.PincodePiviRequester

/**
 * Устанавливает или сбрасывает пин-код.
 * Если uids заданы и ни для одного профиля пин-код не требуется - сбрасывает pin-код.
 * Иначе устанавливает pin-код, делая его обязательным для профилей из uids.
 * Если pin пуст, то используется текущий pin мастер-профиля.
 *
 * @property mUserController для сохранения информации об установке пин-кода.
 * @property mVersionInfoProvider для получения информации о версии.
 * @property mPincodePiviRequester для сброса и сохранения пин-кода на сервисе.
 */
class SetPincodeInteractor @Inject constructor(
        val mUserController: UserController,
        val mVersionInfoProvider: VersionInfoProvider.Runner,
        val mPincodePiviRequester: PincodePiviRequester)
    : Interactor<RequestResult<Boolean>, SetPincodeInteractor.Parameters> {
    /**
     * Бизнес-логика интерактора. Если uids заданы и ни одно значение не true - сбрасывает
     * pin-код, иначе устанавливает его для профилей из uids. Если pin пуст, то используется
     * текущий pin мастер-профиля. Обновляет pin мастер-профиля, сохраняет текущего
     * пользователя.
     *
     * @param parameters параметры установки pin - код, uids профилей.
     *
     * @return результат запроса.
     */
    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<Boolean>> = mVersionInfoProvider.fromVersion()
            .flatMap { vi ->
                val currentUser = mUserController.currentUser
                // This profile is read once before the request, and the callbacks below change
                // this same object.
                val currentProfile = currentUser.getProfileById(mUserController.masterProfileId)
                // An empty pincode reuses the master profile's stored pin, which is null if that
                // profile is missing.
                val pin = if (parameters.pincode.isEmpty()) {
                    mUserController.currentUser?.getProfileById(mUserController.masterProfileId)?.pin
                } else {
                    parameters.pincode
                }
                // Reset happens only when uids is non-null and holds no true value, e.g.
                // emptyMap() or mapOf(1L to false). Null uids always take the setPin branch.
                if (parameters.uids?.values?.any { it } != true && parameters.uids != null) {
                    mPincodePiviRequester.resetPin(vi.first, pin).doOnNext { response ->
                        if (response is SuccessResult<*>) {
                            // Local pins are cleared only on success. The flags are still stored,
                            // so the listed profiles read as not requiring a pin.
                            currentUser.pin = ""
                            currentProfile?.pin = ""
                            currentUser.setPincodeRequiredForProfiles(parameters.uids)
                            mUserController.saveUserIfNeed(currentUser)
                        }
                    }
                } else {
                    // Null uids are sent as an empty map, so the request carries no profile flags.
                    mPincodePiviRequester.setPin(vi.first, pin, parameters.uids ?: emptyMap())
                            .doOnNext { response ->
                                if (response is SuccessResult<*>) {
                                    parameters.uids?.let { currentUser.setPincodeRequiredForProfiles(it) }
                                }
                                // The pin is written and the user saved for any response. Only the
                                // required flags wait for success.
                                currentProfile?.pin = pin
                                mUserController.saveUserIfNeed(currentUser)
                            }
                }
            }

    /**
     * @property pincode обновляемый пин-код.
     * @property uids идентификаторы профилей и требуется ли для них пин-код. По умолчанию null.
     */
    data class Parameters(val pincode: String, val uids: Map<Long, Boolean>? = null)
}
