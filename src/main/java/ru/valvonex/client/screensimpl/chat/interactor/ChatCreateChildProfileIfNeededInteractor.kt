/*
 * Chooses the chat flow after the user answers whether a child profile should be created. Both
 * branches first set RocketProfilesInteractor's creation mode to adult-and-kid creation. A true
 * answer then asks the chat state machine repository to move to child profile creation at the name
 * input step. A false answer passes the OpenWhoIsWatching tag to ChatNavigatorInteractor instead.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.ProfileInputParams

@BasePresenterScope
class ChatCreateChildProfileIfNeededInteractor @Inject constructor(
    private val mChatRepository: ChatStateMachineRepository,
    private val mRocketProfilesInteractor: RocketProfilesInteractor,
    private val mChatNavigatorInteractor: ChatNavigatorInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer>, Boolean> {
    override fun doBusinessLogic(needToCreateChildProfile: Boolean): Observable<RequestResult<ChatStateMachineAnswer>> {
        // This is set before the branch, so the mode is already stored when the returned stream is
        // subscribed to, on either path.
        mRocketProfilesInteractor.mCreationUiId =
            RocketProfilesInteractor.CreationUiId.ADULT_AND_KID_CREATION
        if (needToCreateChildProfile) {
            return mChatRepository.request(
                ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.MOVE_TO_CREATE_CHILD_PROFILE,
                    state = ChatStateMachineRepository.State.PROFILE_INPUT_NAME,
                    payload = ProfileInputParams(false, false, true, false)
                )
            )
        } else {
            // Navigation only; no state machine answer is emitted
            mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.OpenWhoIsWatching)
            // The stream completes without items, so subscribers only get the completion signal.
            return Observable.empty()
        }
    }
}
