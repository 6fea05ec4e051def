/*
 * Turns a failed profile-name edit into a chat state-machine step. It asks the repository for the
 * edit-name error event, with the exception's message as the payload. On each answer it calls
 * editNameSuccessSection on the RocketProfilesInteractor, passing whether a child profile was
 * edited.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.exception.ProfilesEditNameException

class ProfileEditNameErrorInteractor @Inject constructor(
        val mRepository: ChatStateMachineRepository,
        val mRocketProfilesInteractor: RocketProfilesInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer>, ProfileEditNameErrorInteractor.Parameters> {
    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        // localizedMessage comes from Throwable and may be null, in which case the error event
        // carries a null payload.
        val message = parameters.profilesEditNameException.localizedMessage
        val repositoryParameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.SHOW_EDIT_PROFILE_NAME_ERROR, payload = message)

        return mRepository.request(repositoryParameters)
                .doOnNext {
                    mRocketProfilesInteractor.editNameSuccessSection(parameters.isChild)
                }
    }


    class Parameters(val profilesEditNameException: ProfilesEditNameException, val isChild: Boolean)
}
