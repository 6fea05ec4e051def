/*
 * Connects the edit-profile layout to EditProfileScreenPresenter in both directions. Clicks on the
 * layout's views become events passed to fireEvent, and three state types collected from a
 * shared-flow session are written into the layout binding. On stop, the avatar image view is
 * handed to ApplyImageToViewCallback.clearBitmapAndRecycle.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditNameProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EmailClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.PhoneClickEvent
import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.editprofile.EditProfileState
import ru.valvonex.screeneditprofile.databinding.EditProfileScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

/**
 * The presenter class and layout resource go to the base screen, which supplies fireEvent and
 * useLayoutBinding used below.
 */
class EditProfileScreen : BaseCoroutineScreen<EditProfileScreenLayoutBinding>(EditProfileScreenPresenter::class.java, R.layout.edit_profile_screen_layout) {

    override fun onStart() = Unit

    override fun onStop(isChanging: Boolean) {
        // This runs on every stop whatever isChanging is, so the avatar image is cleared even when
        // the stop is only a change.
        useLayoutBinding { binding -> ApplyImageToViewCallback.clearBitmapAndRecycle(binding.avatarImage.getProfileImageView()) }
    }

    override fun onViewCreated(binding: EditProfileScreenLayoutBinding, savedViewState: EditProfileScreenLayoutBinding?) {
        binding.run {

            backButton.setOnClickListener {
                fireEvent(ToolBarBackClickEvent())
            }
            deleteProfileButton.setOnClickListener {
                fireEvent(DeleteProfileClickEvent())
            }

            // The avatar view and its image view both fire EditAvatarProfileClickEvent, so a tap
            // on either is handled the same way.
            avatar.setOnClickListener {
                fireEvent(EditAvatarProfileClickEvent())
            }

            avatarImage.setOnClickListener {
                fireEvent(EditAvatarProfileClickEvent())
            }

            editName.setOnClickListener {
                fireEvent(EditNameProfileClickEvent())
            }

            confirmEmail.setOnClickListener {
                fireEvent(EmailClickEvent())
            }

            addPhone.setOnClickListener {
                fireEvent(PhoneClickEvent())
            }

            editSettings.setOnClickListener {
                fireEvent(EditAvatarSettingsClickEvent())
            }
        }
    }

    override fun onViewDestroy(binding: EditProfileScreenLayoutBinding) = Unit

    /**
     * Each flow keeps only one state class from the session and, on every emission, passes it to
     * its own binding setter. The three types update independently, so a new email state leaves
     * the profile and phone parts as they were.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(EditProfileState::class.java).onEach { state -> useLayoutBinding { binding -> binding.setProfileState(state) } },
        session.ofType(ConfirmEmailButtonState::class.java).onEach { state -> useLayoutBinding { binding -> binding.setEmailButtonState(state) } },
        session.ofType(AddPhoneButtonState::class.java).onEach { state -> useLayoutBinding { binding -> binding.setPhoneButtonState(state) } },
    )
}
