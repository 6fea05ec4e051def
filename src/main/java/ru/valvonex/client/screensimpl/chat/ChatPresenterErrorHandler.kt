/*
 * Routes a failure from a chat presenter use case to the reaction picked by the integer classId
 * fixed at construction, so one instance serves exactly one error kind. Most branches cast the
 * Throwable to the exception type they expect, so a mismatched throwable ends in a
 * ClassCastException. Several branches follow one pipeline: optionally show an error informer,
 * build parameters from presenter fields, call an interactor's doBusinessLogic, flatMap each
 * emitted value through presenter.transformToScreenState, and pass the result as a Flow to
 * presenter.fireUseCase. The handler keeps no state of its own and reads everything from the
 * presenter when it runs.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.screensimpl.chat.extensions.setScreenLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileCreateErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileEditNameErrorInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.client.screensimpl.chat.state.ChatShowErrorInformerState
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.modelrepository.exception.ChatChangeAuthDataException
import ru.valvonex.modelrepository.exception.ChatCodeLoginException
import ru.valvonex.modelrepository.exception.ChatConfirmEmailException
import ru.valvonex.modelrepository.exception.ChatDeleteAccountException
import ru.valvonex.modelrepository.exception.ChatPincodeException
import ru.valvonex.modelrepository.exception.ProfilesCreateException
import ru.valvonex.modelrepository.exception.ProfilesEditNameException
import ru.valvonex.modelrepository.exception.PurchaseException

/**
 * Error handler of the chat presenter; [classId] selects which kind of error it handles.
 */
class ChatPresenterErrorHandler(
    private val presenter: ChatPresenter,
    private val classId: Int
) : PresenterErrorHandler.ErrorHandler {

    /**
     * Dispatches only on classId, never on the runtime type of e, so the exception class has to
     * agree with the id this instance was built with.
     */
    override fun handle(e: Throwable) {
        when (classId) {
            0 -> {
                // The NoDataToShowEvent goes out only when the network is down. The loading reset
                // below runs in either case.
                if(!presenter.mConnectionController.checkIsNetworkConnected())
                    presenter.mAppStatesGraph.notifyEvent(NoDataToShowEvent())

                // Nothing is fired when the presenter has no screen state yet.
                presenter.mChatScreenState?.let {
                    val state = it.setScreenLoadingState(false)
                    // flowOf wraps the single updated state, so fireUseCase gets exactly one
                    // emission.
                    presenter.fireUseCase(flowOf(state), ChatScreenState::class.java)
                }
            }
            1 -> {
                // The result of this cast is discarded, but it still throws when e is not a
                // ChatConfirmEmailException, before any informer is shown.
                e as ChatConfirmEmailException
                presenter.showErrorInformer(e as ApiException)
            }
            2 -> {
                val error: ChatAuthException = e as ChatAuthException
                val currentState = presenter.currentState
                // With no current state machine state, this branch does nothing at all: no
                // informer, no interactor call and no SMS retrieval.
                if (currentState != null) {
                    // Rate-limit codes get filtering below. Every other auth error code always
                    // shows the informer.
                    if (error.errorCode == RequestRetrier.MapiError.CALLS_RATE_LIMIT_EXCEEDED ||
                        error.errorCode == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        // Because && binds tighter than ||, this reads as (state != AUTH && CALLS)
                        // || SMS || state == AUTH_VIA_PHONE. SMS_RATE_LIMIT_EXCEEDED therefore
                        // always shows the informer. CALLS_RATE_LIMIT_EXCEEDED shows it in every
                        // state except AUTH: in AUTH all three terms are false.
                        if (currentState != ChatStateMachineRepository.State.AUTH
                            && error.errorCode == RequestRetrier.MapiError.CALLS_RATE_LIMIT_EXCEEDED
                            || error.errorCode == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED
                            || currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE
                        ) {
                            presenter.showErrorInformer(e as ApiException)
                        }
                    } else {
                        presenter.showErrorInformer(e as ApiException)
                    }

                    val contextData = presenter.mChatContextData
                    val parameters = ChatAuthErrorHandlerInteractor.Parameters(error, currentState, contextData)
                    val authInteractor = presenter.mChatAuthErrorHandlerInteractor
                    // The interactor gets the error together with the state and context it
                    // happened in, so it can choose the follow-up screen.
                    val mObservable = authInteractor.doBusinessLogic(parameters)

                    val screenState = mObservable.flatMap { data ->
                        presenter.transformToScreenState(data)
                    }
                    // The cast is unchecked because generics are erased at runtime. A wrong
                    // element type would only fail later, when values are consumed.
                    @Suppress("UNCHECKED_CAST")
                    presenter.fireUseCase(
                        (screenState as Observable<ScreenState>).asFlow(),
                        ChatAuthException::class.java
                    )

                    // SMS retrieval restarts only for phone login. It begins after the use case
                    // has been handed to fireUseCase.
                    if (currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE) {
                        presenter.startSmsRetrieving()
                    }
                }
            }
            3 -> {
                val err = e as PurchaseException

                val paymentErrorInteractor = presenter.mChatPaymentErrorInteractor

                val contextData = presenter.mChatContextData
                // The purchase exception is wrapped into a PurchaseResult with status EXCEPTION,
                // because the payment interactor takes a result rather than a raw exception.
                val purchaseFailed: PurchaseResult = PurchaseResult(PurchaseResult.Status.EXCEPTION, err)
                val parametersPayment = ChatPaymentErrorInteractor.Parameters(contextData, purchaseFailed)
                val observable = paymentErrorInteractor.doBusinessLogic(parametersPayment)

                val screenState = observable.flatMap { data ->
                    presenter.transformToScreenState(data)
                }
                @Suppress("UNCHECKED_CAST")
                presenter.fireUseCase(
                    (screenState as Observable<ScreenState>).asFlow(),
                    ChatScreenState::class.java
                )
            }
            // Profile creation errors need only the exception; no context data or state is passed.
            4 -> {
                val errorCreate = e as ProfilesCreateException
                val profileCreateErrorInteractor = presenter.mProfileCreateErrorInteractor
                val mParameters = ProfileCreateErrorInteractor.Parameters(errorCreate)
                val observable = profileCreateErrorInteractor.doBusinessLogic(mParameters)

                val screenState = observable.flatMap { data -> presenter.transformToScreenState(data) }
                @Suppress("UNCHECKED_CAST")
                presenter.fireUseCase(
                    (screenState as Observable<ScreenState>).asFlow(),
                    ChatScreenState::class.java
                )
            }
            5 -> {
                val error = e as ProfilesEditNameException
                val profileEditNameErrorInteractor = presenter.mProfileEditNameErrorInteractor

                val contextData = presenter.mChatContextData
                // Precondition: the current scenario must be EditProfile, otherwise this cast
                // throws. The child flag is taken from that scenario's profile.
                val isChild = (contextData.currentScenario as ChatContextData.ScenarioType.EditProfile).profile.isChild()
                val interactorParameters = ProfileEditNameErrorInteractor.Parameters(error, isChild)
                val observable = profileEditNameErrorInteractor.doBusinessLogic(interactorParameters)

                val screenState = observable.flatMap { data -> presenter.transformToScreenState(data) }
                @Suppress("UNCHECKED_CAST")
                presenter.fireUseCase(
                    (screenState as Observable<ScreenState>).asFlow(),
                    ChatScreenState::class.java
                )
            }
            6 -> {
                // The init use case is fired again, and the error itself is not inspected.
                presenter.fireInitUseCase()
            }

            7 -> {
                val error = e as ChatCodeLoginException
                // The informer is shown before the interactor runs. The interactor gets only the
                // error's code.
                presenter.showErrorInformer(e as ApiException)

                val parametersEnd = ChatCodeLoginErrorInteractor.Parameters(error.code)
                val codeLoginErrorInteractor = presenter.mChatCodeLoginErrorInteractor
                val observableEnd = codeLoginErrorInteractor.doBusinessLogic(parametersEnd)

                val screenState = observableEnd.flatMap { data ->
                    presenter.transformToScreenState(data)
                }
                @Suppress("UNCHECKED_CAST")
                presenter.fireUseCase(
                    (screenState as Observable<ScreenState>).asFlow(),
                    ChatCodeLoginException::class.java
                )
            }

            8 -> {
                val error = e as ChatChangeAuthDataException
                // Example: with currentState null and a code other than SMS_RATE_LIMIT_EXCEEDED,
                // no informer is shown. With currentState null and the SMS code, it is shown. In
                // CHANGE_FAILED_TO_CONNECT it is never shown, whatever the code.
                if ((error.mErrorObject.code == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED.ErrorCode ||
                    presenter.currentState != null) &&
                    presenter.currentState != ChatStateMachineRepository.State.CHANGE_FAILED_TO_CONNECT) {
                    presenter.showErrorInformer(e as ApiException)
                }

                val changeAuthDataErrorInteractor = presenter.mChangeAuthDataErrorInteractor
                val contextData = presenter.mChatContextData
                // currentState may be null here; it is passed through to the interactor unchanged.
                val interactorParameters = ChangeAuthDataErrorInteractor.Parameters(error, presenter.currentState, contextData)
                val observable = changeAuthDataErrorInteractor.doBusinessLogic(interactorParameters)
                val screenState = observable.flatMap { data ->
                   presenter.transformToScreenState(data)
                }

                @Suppress("UNCHECKED_CAST")

                presenter.fireUseCase(
                    (screenState as Observable<ScreenState>).asFlow(),
                    ChatCodeLoginException::class.java
                )
            }
            9 -> {
                val error = e as CaptchaException
                // isLoading is cleared on each item of the existing state object in place. This
                // happens only if the state and its items are non-null.
                presenter.mChatScreenState?.let { cur ->
                    cur.items?.forEach { i ->
                            i.isLoading = false
                    }
                }
                // A copy of the mutated state is fired. The !! throws if the presenter has no
                // screen state, and the cast needs copy() to return a ChatScreenState.
                presenter.fireState(presenter.mChatScreenState!!.copy() as ChatScreenState)
            }
            11 -> {
                // The error event follows the step the deletion failed at (a wrong code, a contact
                // that got no code, or a failed request).
                presenter.showErrorInformer(e as ChatDeleteAccountException)
                // The interactor needs only the current state machine state, not the exception.
                val observable = presenter.mChatDeleteAccountErrorInteractor
                    .doBusinessLogic(ChatDeleteAccountErrorInteractor.Parameters(presenter.currentState))
                val screenState = observable.flatMap { data -> presenter.transformToScreenState(data) }
                @Suppress("UNCHECKED_CAST")
                presenter.fireUseCase((screenState as Observable<ScreenState>).asFlow(), ChatDeleteAccountException::class.java)
            }
            else -> {
                // Every other classId (10) is treated as a pincode error. Its title and
                // subtitle come from resource ids carried by the exception.
                val chatResources = presenter.mResourceWrapper
                // The cast fails for any other exception type that reaches this fallback branch.
                val pinException = e as ChatPincodeException

                // Both strings are resolved through the presenter's resource wrapper from ids the
                // exception supplies, so their wording depends on where the exception was created.
                val errorTitle = chatResources.getString(pinException.errorTitleId)
                val errorSubTitle = chatResources.getString(pinException.errorSubtitleId)
                // The informer state is fired directly rather than through an interactor, and it
                // uses the presenter's default informer tag.
                presenter.fireState(
                    ChatShowErrorInformerState(
                        ChatPresenter.DEFAULT_INFORMER_TAG,
                        errorTitle,
                        errorSubTitle,
                        R.drawable.ic_changed_phone,
                        false,
                        true
                    )
                )
            }
        }
    }

}
