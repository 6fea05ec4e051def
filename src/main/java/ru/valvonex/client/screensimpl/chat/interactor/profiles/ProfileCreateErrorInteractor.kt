/*
 * Handles a failed profile creation. It reports the failure to analytics and then asks the chat
 * state machine to show the create-profile error. It depends on earlier steps having set mFailUiId
 * and mCreationUiId on RocketProfilesInteractor. mFailUiId is asserted to be non-null before use.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import java.util.Locale
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_ERROR
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.exception.ProfilesCreateException
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

class ProfileCreateErrorInteractor @Inject constructor(private val mRepository: ChatStateMachineRepository,
                                                       private val mRocketProfilesInteractor: RocketProfilesInteractor) : Interactor<RequestResult<ChatStateMachineAnswer>, ProfileCreateErrorInteractor.Parameters> {
    override fun doBusinessLogic(params: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        // localizedMessage may be null. The value serves both as the analytics error message and
        // as the state machine payload.
        val errorMessage = params.profilesCreateException.localizedMessage
        // The calls below still use ?. on mFailUiId, so a null id reaches createProfileSection as
        // a null name.
        Assert.assertNotNull(mRocketProfilesInteractor.mFailUiId)
        val rocket = mRocketProfilesInteractor.mRocket
        // The section name is the fail id's enum name lowercased with the root locale. The page
        // is derived from mCreationUiId, which may be null.
        rocket.sectionImpression(RocketUiFactory.createProfileSection(mRocketProfilesInteractor.mFailUiId?.name?.lowercase(Locale.ROOT)), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mRocketProfilesInteractor.getCreateProfilePage(mRocketProfilesInteractor.mCreationUiId))
        // The error event uses the same section and page as the impression above, so the two
        // records line up.
        val error = RocketEvent.Error()
        error.mMessage = errorMessage
        rocket.error(RocketUiFactory.createProfileSection(mRocketProfilesInteractor.mFailUiId?.name?.lowercase(Locale.ROOT)), error, mRocketProfilesInteractor.getCreateProfilePage(mRocketProfilesInteractor.mCreationUiId))

        // The exception message is read again and sent as the step's third parameter, and the
        // repository stream is returned unchanged.
        val parameters = ChatStateMachineRepository.Parameters(SHOW_CREATE_PROFILE_ERROR, null, params.profilesCreateException.localizedMessage)
        return mRepository.request(parameters)
    }

    class Parameters(val profilesCreateException: ProfilesCreateException)
}
