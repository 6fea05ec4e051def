/*
 * Handles the continue action of the advanced create-profile chat. The first step fetches the
 * shared ChatProfileData, or creates and stores it. Verimatrix users are sent on to authentication
 * with that data as payload. For every other user, the name typed into the input item either
 * creates a new profile or renames the existing one. Avatars are then loaded, and the presenter
 * fires the combined stream while the tapped item shows a loading state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState
import ru.valvonex.models.user.VerimatrixUser

internal class GoToAuthCreateProfileHandler(
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) : suspend (ChatEvents.GoToAuthCreateProfileEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.GoToAuthCreateProfileEvent) {
        // If the presenter has no screen state yet, the event is dropped and nothing is fired.
        chatPresenter.mChatScreenState?.let { chatScreenState ->
            val currentScenario = (
                    with(receiver = chatContextData) {
                        // Reuses the stored profile data so repeated taps share one object and its
                        // isProfileCreated flag. When none is stored, new data is created and
                        // saved back; isChild is taken from a CreateProfileAdvanced scenario and
                        // is false for any other scenario.
                        storedProfileData ?: ChatProfileData().apply {
                            isChild = currentScenario.let { currentScenario ->
                                (currentScenario as? ChatContextData.ScenarioType.CreateProfileAdvanced)?.isChild
                            } ?: false
                            storedProfileData = this
                        }
                    }
                    )
            // The type of the current user alone chooses between the auth route and the create or
            // rename route.
            val isUserVerimatrixUser = provider.mUserController.currentUser is VerimatrixUser
            if (isUserVerimatrixUser) {
                // The register call to action is turned off before the auth transition is
                // requested.
                provider.mChatContextDataInteractor.chatContextData.isNeedShowRegisterCallToAction = false
                val request = provider.mChatEventInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.GO_TO_AUTH,
                        payload = currentScenario,
                    )
                )
                chatPresenter.fire(
                    request,
                    ChatEvents.GoToAuthCreateProfileEvent::class.java
                )
            } else {
                (
                        (chatScreenState.items.firstOrNull { chatItemState ->
                            chatItemState.provideUniqueTag() == getUid(
                                item = ChatCreateProfileAdvancedItemProvider.Default.INPUT_NAME_ADVANCED
                            )
                        }) as ChatProfileInputNameState?
                        )?.let { chatProfileInputNameState ->
                            chatProfileInputNameState.inputText.trim().takeIf(predicate = String::isNotEmpty)?.let { name ->
                                val isChild = currentScenario.isChild
                                // The isProfileCreated flag chooses the branch. It is false on the
                                // first pass. Once ProfileCreatedConsumer sets it, a later tap
                                // renames the profile instead of creating a second one.
                                val isProfileCreated = currentScenario.isProfileCreated
                                // The success id is set before any stream runs, so it already
                                // matches the child or adult case when the flow completes.
                                provider.mRocketProfilesInteractor.mSuccessUiId =
                                    if (isChild) {
                                        RocketProfilesInteractor.SuccessUiId.KID_SUCCESS
                                    } else {
                                        RocketProfilesInteractor.SuccessUiId.ADULT_SUCCESS
                                    }
                                // For example, an input of "  Kid 1 " is trimmed to "Kid 1" and is
                                // used for both creation and renaming. An input of only spaces
                                // becomes empty, so nothing is fired.
                                val createProfileFlow =
                                    if (!isProfileCreated) {
                                        // Each profile emitted by the create call marks the shared
                                        // data as created, which sends later taps down the rename
                                        // branch.
                                        provider.mChatCreateProfileInteractor.doBusinessLogic(
                                            CreateProfileInteractor.Parameters(
                                                name = name,
                                                isChild = isChild
                                            )
                                        ).doOnNext(ProfileCreatedConsumer(
                                            chatProfileData = currentScenario
                                        ))
                                    } else {
                                        // The rename passes a null profile.
                                        // ProfileCreateErrorConsumer turns a server error answer
                                        // into a thrown exception, so the stream fails instead of
                                        // going on to load avatars.
                                        provider.mProfilesController.editProfileNick(
                                            nick = name,
                                            user = provider.mUserController.currentUser,
                                            profile = null
                                        ).doOnNext(
                                            ProfileCreateErrorConsumer
                                        )
                                    }
                                // The name is stored on the shared data before the stream is
                                // fired, so it is already set when the stream later runs.
                                currentScenario.let { chatProfileData ->
                                    chatProfileData.profileName = name
                                    // Avatar loading is chained after the create or rename result.
                                    // Because of that, avatars are requested only if that step
                                    // emits without error.
                                    createProfileFlow.flatMap(
                                        ProfileAvatarsFlatMap(
                                            provider = provider,
                                            chatProfileData = chatProfileData,
                                            input = name
                                        )
                                    ).let { observable ->
                                        chatPresenter.fire(
                                            observable,
                                            ChatEvents.CreateProfile::class.java,
                                            chatScreenState.setItemLoadingState(event.adapterPos)
                                        )
                                    }
                                }
                            }
                        }
            }
        }
    }
}
