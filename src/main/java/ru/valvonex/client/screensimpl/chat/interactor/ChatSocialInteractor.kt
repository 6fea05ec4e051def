/*
 * Logs the user in through VK or FB from the chat and forwards the outcome to the chat state
 * machine as a SOCIAL_RESULT event. Login, version info lookup and the repository request run one
 * after another through nested flatMap calls. Version info is therefore requested only after the
 * login emits, and an error in any step ends the stream with that error.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.user.User

@BasePresenterScope
class ChatSocialInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mAuth: Auth,
    private val mVersionProvider: VersionInfoProvider.Runner,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatSocialInteractor.Params> {

    public override fun doBusinessLogic(params: Params): Observable<RequestResult<ChatStateMachineAnswer>> {
        // The when has no else because it covers both SocialType values, so adding a value to the
        // enum requires a new branch here.
        return when (params.socialType) {
            SocialType.VK -> mAuth.doVkLoginRx()
            SocialType.FB -> mAuth.doFbLoginRx()
        }.flatMap { authResult ->
            mVersionProvider.fromVersion()
                .flatMap { versionInfo ->
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            params.chatContextData.currentScenario,
                            ChatStateMachineRepository.Event.SOCIAL_RESULT,
                            SocialResult(
                                authResult.user,
                                params.socialType,
                                authResult.pulledEmail,
                                versionInfo.hasActiveChildProfile)
                        )
                    )
                }
        }
    }

    /**
     * hasChildProfile defaults to false, but this interactor always fills it from the version
     * info's active child profile flag.
     */
    data class SocialResult(
        val user: User,
        val socialType: SocialType,
        val pulledEmail: String?,
        val hasChildProfile: Boolean = false,
    )

    /**
     * The chat context is used only for its current scenario, which is passed through as the first
     * repository parameter.
     */
    class Params(val socialType: SocialType, val chatContextData: ChatContextData)
    enum class SocialType {
        VK, FB
    }
}
