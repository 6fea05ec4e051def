/*
 * Handles successful auth answers in the CreateProfileAdvanced scenario. When setOrCreateChild is
 * set and the user has no child profile yet, it starts child profile naming. If a child profile
 * exists, it navigates instead: to the child popup if the user has no PIN, or to the main screen
 * with the child profile active and the PIN required. Without that flag, it starts profile naming
 * using the scenario's isChild. A failed auth, another scenario or a missing answer keeps the
 * original result.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class ProfileAdvancedFunction(private val presenter: ChatPresenter) :
    Function<RequestResult<ChatStateMachineAnswer>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(requestResult: RequestResult<ChatStateMachineAnswer>): Observable<RequestResult<ChatStateMachineAnswer>> {
        val scenario = presenter.mChatContextData!!.currentScenario
        val createProfileAdvancedScenario =
            scenario as? ChatContextData.ScenarioType.CreateProfileAdvanced
        // Both flags are null when the scenario is not CreateProfileAdvanced.
        val isChildProfile = createProfileAdvancedScenario?.let {
            it.isChild
        }
        val isSetProfile = createProfileAdvancedScenario?.let {
            it.setOrCreateChild
        }
        val chatStateMachineAnswer: ChatStateMachineAnswer? = requestResult.get()
        if (chatStateMachineAnswer == null) return Observable.just(requestResult)
        val isAuth = ChatPresenter.isAuthSuccessful(
            currentState = chatStateMachineAnswer.currentState
        )
        return if (isAuth) {
            if (isSetProfile == true) {
                val user = presenter.mUserController.currentUser
                // A null profile list, or a list with no child profile, counts as no child. In
                // that case child-only naming starts and its Observable replaces the result.
                if (user.mProfiles?.any { it?.isChild == true } != true) {
                    presenter.mProfileAdvancedInputNameInteractor.doBusinessLogic(
                        ProfileAdvancedInputNameInteractor.Parameters(isChild = true, isChildOnly = true)
                    )
                } else {
                    val pin = user.pin
                    if (pin.isNullOrEmpty()) {
                        presenter.mChatNavigatorInteractor.doBusinessLogic(
                            ChatPresenter.Tags.OpenChildPopup(
                                user.childProfileId
                            )
                        )

                    } else {
                        // Activates the child profile and marks the PIN as needed before the main
                        // screen opens.
                        presenter.mUserController.setActiveProfileChild()
                        presenter.mUserSettings.mIsPinNeeded = true
                        presenter.mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.OpenMainScreen)
                    }
                    // Both navigation branches run as side effects and then re-emit the original
                    // answer.
                    Observable.just(requestResult)
                }
            } else if (createProfileAdvancedScenario != null) {
                presenter.mProfileAdvancedInputNameInteractor.doBusinessLogic(
                    ProfileAdvancedInputNameInteractor.Parameters(isChild = isChildProfile ?: false, isChildOnly = false)
                )
            } else {
                Observable.just(requestResult)
            }
        } else {
            Observable.just(requestResult)
        }
    }
}
