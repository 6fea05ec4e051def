/*
 * Binds a ChatEnablePincodePlankState to a profile plank whose switch turns a PIN code on or off
 * for one profile, and sends the choice as ChatEvents.SavePinCodeStateForProfile on the holder's
 * bus. The texts, badge, switch state, clickability and visibility all come from
 * state.profileStates; a null profileStates leaves the plank hidden, unchecked, disabled and not
 * clickable. The holder registers no click callbacks of its own and offers no view for focus, and
 * on recycle it releases the profile image bitmap.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodePlankState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatEnablePincodePlankLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.ViewUtils

class ChatEnablePincodePlankHolder(
    layoutBinding: ChatEnablePincodePlankLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatEnablePincodePlankLayoutBinding, ChatEnablePincodePlankState>(layoutBinding, chatRecyclerItemAnimator) {
    //public
    override fun bindState(binding: ChatEnablePincodePlankLayoutBinding, state: ChatEnablePincodePlankState) {
        binding as ChatEnablePincodePlankLayoutBinding
        state as ChatEnablePincodePlankState
        binding.setVm(state)

        //plank
        val plankTitle = (state.profileStates?.title)
        binding.profile.title = plankTitle
        // Child profiles get the not-required text and the child badge; every other case,
        // including a null profileStates, gets the required text and an empty badge.
        val plankInfoText =
            if (state.profileStates?.isChild == true)
                binding.profile.resources.getString(R.string.not_required_for_child_profile)
            else
                binding.profile.resources.getString(R.string.required_for_profile)
        binding.profile.extra = plankInfoText
        val badgeText =
            if (state.profileStates?.isChild == true)
                binding.profile.resources.getString(R.string.chat_badge_child)
            else
                ""
        binding.profile.setChildBadge(badgeText)
        binding.profile.setSwitcherChecked(state.profileStates?.isSwitcherChecked == true)
        binding.profile.setSwitcherEnabled(state.profileStates?.isSwitcherEnabled == true)
        binding.profile.isClickable = state.profileStates?.isClickable == true
        ViewUtils.setViewVisible(binding.profile, state.profileStates?.isVisible == true)
        // The listener is attached only when the plank is clickable at bind time.
        if (binding.profile.isClickable) binding.profile.setPlankOnClickListener { view ->
            val profileStates = state.profileStates
            if (profileStates != null) {
                // The switch and the click are turned off on tap; the next bindState sets them
                // again from the new state.
                binding.profile.setSwitcherEnabled(false)
                binding.profile.isClickable = false
                // Sends the inverse of the current switch position as the wanted value, and
                // derives the child flag from whether a badge text is shown.
                bus.fireEvent(
                    ChatEvents.SavePinCodeStateForProfile(
                        profileStates.profileId,
                        !binding.profile.isSwitcherChecked,
                        !binding.profile.isChildBadge.isNullOrEmpty()
                    )
                )
            }
        }
    }

    override fun createClicksCallbacks(binding: ChatEnablePincodePlankLayoutBinding) {
        binding as ChatEnablePincodePlankLayoutBinding
    }

    override fun isSnapped(): Boolean? {
        return LayoutBinding?.mVm?.isSnapped
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun recycleViews(binding: ChatEnablePincodePlankLayoutBinding) {
        binding as ChatEnablePincodePlankLayoutBinding
        // Frees the profile image bitmap, since the view may be reused for another profile.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.profile.profileImageView)
    }
}
