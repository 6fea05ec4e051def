/*
 * Shows a bottom-sheet popup for choosing between two accounts, and turns taps into screen events
 * for the presenter. onViewCreated finds the sheet's BottomSheetBehavior, starts it collapsed and
 * wires the click listeners. onStart and onStop add and remove a callback that fires CloseEvent
 * whenever the sheet collapses. Each incoming ChooseAccountState expands the sheet and fills both
 * account rows. mSheetBehavior is only assigned in onViewCreated, so that call must come before
 * onStart or any collected state.
 */
package ru.valvonex.client.screensimpl.screenchooseaccountpopup

import ru.valvonex.client.R

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.event.ChooseUserEvent
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.event.CloseEvent
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.event.GoSupportEvent
import ru.valvonex.models.screen.state.ChooseAccountState
import ru.valvonex.screenchooseaccountpopup.databinding.AccountChoosePopupLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

internal class ChooseAccountPopupScreen : BaseCoroutineScreen<AccountChoosePopupLayoutBinding>(
    ChooseAccountPopupScreenPresenter::class.java,
    R.layout.account_choose_popup_layout,
    false,
    // background color resource
    2131102363,
) {
    /**
     * lateinit: reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSheetBehavior: BottomSheetBehavior<*>
    private val mBottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any collapse counts as closing, whether from a drag, a coordinator tap or code.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                fireEvent(CloseEvent())
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onStart() {
        mSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
    }

    override fun onStop(finishing: Boolean) {
        // Removed in onStop to match the add in onStart, so a stopped screen does not send
        // CloseEvent.
        mSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
        // Frees the bitmaps in both profile image views when the screen stops.
        useLayoutBinding { layoutBinding ->
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                *arrayOf(
                    layoutBinding.firstAccount.profileImageView,
                    layoutBinding.secondAccount.profileImageView,
                )
            )
        }
    }

    override fun onViewCreated(binding: AccountChoosePopupLayoutBinding, oldBinding: AccountChoosePopupLayoutBinding?) {
        useLayoutBinding { layoutBinding ->
            layoutBinding.coordinator.setOnClickListener {
                mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
            mSheetBehavior = BottomSheetBehavior.from(layoutBinding.bottomSheet)
            mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            layoutBinding.close.setOnClickListener {
                fireEvent(CloseEvent())
            }
            layoutBinding.firstAccount.setOnClickListener {
                // false marks the first account and true the second.
                fireEvent(ChooseUserEvent(false))
            }
            layoutBinding.secondAccount.setOnClickListener {
                fireEvent(ChooseUserEvent(true))
            }
            layoutBinding.supportMailText.setOnClickListener {
                fireEvent(GoSupportEvent())
            }
        }
    }

    /**
     * Nothing to release here; cleanup happens in onStop.
     */
    override fun onViewDestroy(binding: AccountChoosePopupLayoutBinding) {}

    /**
     * Returns a single flow that keeps only ChooseAccountState values from the session.
     */
    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<ChooseAccountState>> {
        return arrayOf(
            collectorSession.ofType(ChooseAccountState::class.java).onEach { state ->
                useLayoutBinding { layoutBinding ->
                    mSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    layoutBinding.setState(state)
                    layoutBinding.firstAccount.title = state.text1
                    layoutBinding.firstAccount.extra = state.subtext1
                    layoutBinding.firstAccount.textBadge = state.badge1
                    // Only the first account's avatar is set as checked, whatever the state holds.
                    layoutBinding.firstAccount.avatarView.setChecked(true)
                    layoutBinding.secondAccount.title = state.text2
                    layoutBinding.secondAccount.extra = state.subtext2
                    layoutBinding.secondAccount.textBadge = state.badge2
                }
            },
        )
    }
}
