/*
 * Handles the result of a screen started for result, for either of two profile-creation providers.
 * The constructor used sets classId and stores the provider and payload as Any. onResult casts
 * them back according to classId. Each branch builds an Observable and passes it to presenter.fire
 * under the CreateProfile event class. The result value itself is never read.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.models.profile.Profile

// Shared result callback: classId 0 saves the advanced profile settings,
// classId 1 shows the profile creation success state
class ChatCreateProfileResultCallback : ScreenResultCallback {
    /**
     * Only the two constructors set this, to 0 or 1. The when in onResult treats every value other
     * than 0 as the plain-provider case.
     */
    @JvmField val classId: Int
    @JvmField val presenter: ChatPresenter
    /**
     * Typed as Any because the two constructors store different provider classes. The casts in
     * onResult rely on classId matching the constructor that was used.
     */
    @JvmField val provider: Any
    @JvmField val payload: Any

    constructor(
        presenter: ChatPresenter,
        data: ChatProfileData,
        provider: ChatCreateProfileAdvancedScreenEventsProvider
    ) {
        this.classId = 0
        this.presenter = presenter
        this.provider = provider
        this.payload = data
    }

    /**
     * Used by the plain create-profile provider. The profile stored here becomes the success state
     * payload directly, with no save step.
     */
    constructor(
        provider: ChatCreateProfileScreenEventsProvider,
        presenter: ChatPresenter,
        profile: Profile
    ) {
        this.classId = 1
        this.provider = provider
        this.presenter = presenter
        this.payload = profile
    }

    override fun onResult(result: Any?) {
        when (classId) {
            0 -> {
                // The save Observable is handed to presenter.fire and does not run by itself
                // inside this callback.
                presenter.fire(
                    (provider as ChatCreateProfileAdvancedScreenEventsProvider)
                        .fireProfileSettingsSaved(payload as ChatProfileData),
                    ChatEvents.CreateProfile::class.java,
                    null
                )
            }
            else -> {
                val chatCreateProfileScreenEventsProvider = provider as ChatCreateProfileScreenEventsProvider
                val profile = payload as Profile
                // This branch asks the provider's chat repository directly for the success state.
                // It does not go through an event interactor as the advanced branch does.
                val doOnNext = chatCreateProfileScreenEventsProvider.mChatRepository
                    .request(
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS,
                            payload = ChatCreateProfileState(profile, chatCreateProfileScreenEventsProvider.getPostfix())
                        )
                    )
                    .doOnNext {
                        // Runs once for each item the state machine request emits, and only when
                        // the fired stream is subscribed. Sends the success section, as the
                        // provider's own kids-profile branch does.
                        chatCreateProfileScreenEventsProvider.mRocketProfilesInteractor.createProfileSuccessSection()
                    }
                // Firing under the same CreateProfile event class as the advanced branch means
                // both results arrive under one event type.
                presenter.fire(doOnNext, ChatEvents.CreateProfile::class.java, null)
            }
        }
    }
}
