/*
 * Renders the pincode-enable screen and sends the user's choices back as events. Each
 * PincodeEnableState from the collector session is bound to the layout and spread over five
 * profile planks. Separate PincodeEnableButtonSate emissions change only the continue button. A
 * plank tap reports its profile id with the new switch value, while continue and skip each fire
 * PincodeEnableContinueEvent with a different flag. Both flows are returned for the caller to
 * collect, and onStop releases the avatar bitmaps.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.bindingutils.AvatarViewBindings
import ru.valvonex.screenpincode.databinding.PincodeEnableScreenLayoutBinding
import ru.valvonex.uikit.UiKitAccountPlankPin
import ru.valvonex.utils.ViewUtils
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class PincodeEnableScreen @Inject constructor() : BaseCoroutineScreen<PincodeEnableScreenLayoutBinding>(PincodeEnableScreenPresenter::class.java, R.layout.pincode_enable_screen_layout) {

    override fun onViewCreated(binding: PincodeEnableScreenLayoutBinding, viewModel: PincodeEnableScreenLayoutBinding?) {
    }

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Each state emission rebinds the whole layout and replaces every click listener, so the
        // listeners always act on the latest state.
        val stateFlowCollector = session.ofType(PincodeEnableState::class.java).onEach { state ->
            useLayoutBinding { b ->
                b.setVm(state)
                // Planks map to the fixed indices 0 to 4. A non-null profileStates array must
                // therefore have at least five entries, or get throws.
                initPlank(b.first, state, 0)
                initPlank(b.second, state, 1)
                initPlank(b.third, state, 2)
                initPlank(b.fourth, state, 3)
                initPlank(b.fifth, state, 4)

                b.first.requestFocus()

                b.continueButton.setOnClickListener {
                    // Continue and skip share one event type, told apart by the flag: false here,
                    // true for skip.
                    fireEvent(PincodeEnableContinueEvent(false))
                }
                b.skipButton.setOnClickListener {
                    fireEvent(PincodeEnableContinueEvent(true))
                }
            }
        }

        // This flow touches only the continue button's enabled flag and leaves the planks and
        // listeners alone, so it can emit between PincodeEnableState updates.
        val buttonFlowCollector = session.ofType(PincodeEnableButtonSate::class.java).onEach { sate -> useLayoutBinding { b -> b.continueButton.isEnabled = sate.isButtonActive } }

        return arrayOf(stateFlowCollector, buttonFlowCollector)
    }

    /**
     * A null array or null entry yields a hidden plank with a null title, an unchecked and
     * disabled switcher, and the non-child extra text.
     */
    private fun initPlank(pin: UiKitAccountPlankPin, state: PincodeEnableState, index: Int) {
        val profile = state.profileStates?.get(index)
        pin.title = profile?.title
        pin.extra = if (profile?.isChild == true) pin.resources.getString(R.string.pincode_child_profile) else pin.resources.getString(R.string.profile_request_manage_pincode)
        pin.setChildBadge(if (profile?.isChild == true) pin.resources.getString(R.string.child_profile_badge) else "")
        // Comparing with true turns a null profile into false.
        pin.isSwitcherChecked = profile?.isSwitcherChecked == true
        pin.isSwitcherEnabled = profile?.isSwitcherEnabled == true
        ViewUtils.setViewVisible(pin, profile?.isVisible == true)
        pin.setPlankOnClickListener {
            // A tap is ignored while the switcher is disabled or the entry at this index is null.
            if (pin.isSwitcherEnabled) {
                state.profileStates?.get(index)?.let {
                    // The switch flips before the event is built, so the event carries the new
                    // value; for example, tapping an unchecked plank sends true.
                    pin.isSwitcherChecked = !pin.isSwitcherChecked
                    fireEvent(PincodeEnableForProfileEvent(it.profileId, pin.isSwitcherChecked))
                }
            }
        }

        AvatarViewBindings.setAvatar(pin.mAvatarView, profile?.avatar, -1)
    }

    override fun onViewDestroy(binding: PincodeEnableScreenLayoutBinding) {
    }

    override fun onStart() {

    }

    override fun onStop(fromLongTime: Boolean) {
        // Clears the avatar image views of all five planks, whether or not they are visible.
        useLayoutBinding { b ->
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                    b.first.mAvatarView.getProfileImageView(),
                    b.second.mAvatarView.getProfileImageView(),
                    b.third.mAvatarView.getProfileImageView(),
                    b.fourth.mAvatarView.getProfileImageView(),
                    b.fifth.mAvatarView.getProfileImageView()
            )
        }
    }
}
