/*
 * Maps the result of saving the PIN settings to the next chat step; the enable-continue handler
 * plugs it into flatMap.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatConfirmEmailException

internal class ProfileCreateMapper(private val provider: ChatSetPincodeEventsProvider): Function<RequestResult<*>, ObservableSource<out RequestResult<*>>> {
    override fun apply(profileResult: RequestResult<*>): ObservableSource<out RequestResult<*>> {
        // With profile data stored in the chat context, the state machine moves to the
        // profile-created success state built from the current user's active profile, and
        // ProfileCreateSuccessConsumer reports each emitted answer.
        val observable = if ((provider.mChatContextDataInteractor.chatContextData).storedProfileData != null) {
            provider.mRepository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS,
                    ChatStateMachineRepository.State.PROFILE_CREATE_SUCCESSFUL,
                    ChatCreateProfileState(
                        provider.mUserController.currentUser.activeProfile,
                        provider.getPostfix(null)
                    )
                )
            ).doOnNext(
                ProfileCreateSuccessConsumer(provider)
            )
        } else {
            // Without stored profile data, a success closes the chat, and the empty observable
            // returned below ends this flatMap branch with no further answers.
            if (profileResult is SuccessResult<*>) {
                provider.mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
            } else {
                // A non-success result is cast to ServerAnswerError; RxJava's flatMap turns the
                // thrown ChatConfirmEmailException into an error signal of the stream.
                throw ChatConfirmEmailException((profileResult as ServerAnswerError<*>).mErrorContainer)
            }
            Observable.empty<RequestResult<*>>()
        }
        return observable
    }
}
