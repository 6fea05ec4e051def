/*
 * Sets or resets the pincode on the server through the pivi requester, after first loading version
 * data whose first value goes with each request. A pin from the parameters is used as is; an empty
 * one falls back to the master profile's stored pin. The result is applied locally on success, by
 * updating per-profile pin requirements on the current user and saving it. On failure, the error
 * code and message go to the rocket pincode interactor. The result still flows on to the
 * subscriber either way.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.PincodePiviRequester

class ChatSetPincodeInteractor @Inject constructor(
    private val mUserController: UserController,
    private val mRocketPincodeInteractor: RocketPincodeInteractor,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mPincodePiviRequester: PincodePiviRequester
) : Interactor<RequestResult<Boolean>, ChatSetPincodeInteractor.Parameters> {

    /**
     * uids maps profile ids to whether each profile should require the pin; the map goes unchanged
     * to setPincodeRequiredForProfiles.
     */
    data class Parameters(val pincode: String, val uids: Map<Long, Boolean>)

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<Boolean>> {
        return mVersionInfoProvider.fromVersion()
            .flatMap { versionData ->
                val pin = if (parameters.pincode.isEmpty())
                    // This is null when there is no master profile or it has no pin, and the null
                    // is passed on to the requester.
                    mUserController.currentUser.getProfileById(mUserController.masterProfileId)?.pin
                else {
                    parameters.pincode
                }
                // Pin is reset when no profile requires it anymore
                if (parameters.uids.isNotEmpty() && parameters.uids.all { !it.value }) {
                    mPincodePiviRequester.resetPin(versionData.first, pin)
                        .doOnNext { result ->
                            if (result !is SuccessResult<*>) {
                                // Every non-success result is read as a ServerAnswerError to get
                                // its code and user message; a missing message becomes an empty
                                // string.
                                val error = result as ServerAnswerError<*>
                                mRocketPincodeInteractor.setPincodeError(
                                    error.mErrorContainer.mErrorObject.code,
                                    error.mErrorContainer.userMessage ?: ""
                                )
                            } else {
                                mUserController.currentUser.apply {
                                    setPincodeRequiredForProfiles(parameters.uids)
                                    // The pin is cleared on the user and on the master profile so
                                    // no stale pin is used as the fallback on a later call.
                                    this.pin = ""
                                    this.getProfileById(mUserController.masterProfileId)?.pin = ""
                                    mUserController.saveUserIfNeed(this)
                                }
                            }
                        }
                } else {
                    // The uids map goes to the server here, and the same map is then stored
                    // locally on success.
                    mPincodePiviRequester.setPin(versionData.first, pin, parameters.uids)
                        .doOnNext { result ->
                            if (result !is SuccessResult<*>) {
                                val error = result as ServerAnswerError<*>
                                mRocketPincodeInteractor.setPincodeError(
                                    error.mErrorContainer.mErrorObject.code,
                                    error.mErrorContainer.userMessage ?: ""
                                )
                            } else {
                                mUserController.currentUser.apply {
                                    setPincodeRequiredForProfiles(parameters.uids)
                                    mUserController.saveUserIfNeed(this)
                                }
                            }
                        }
                }
            }
    }

}
