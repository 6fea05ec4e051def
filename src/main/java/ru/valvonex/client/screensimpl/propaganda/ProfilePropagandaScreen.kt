/*
 * Shows a bottom-sheet popup that offers to create an adult or a child profile. Taps and the sheet
 * collapsing become screen events, which ProfilePropagandaScreenPresenter subscribes to by type.
 * onViewInflated builds the sheet behavior and the click listeners. onStart and onStop attach and
 * detach the collapse callback, and each incoming ProfilePropagandaState is bound to the layout.
 */
package ru.valvonex.client.screensimpl.propaganda

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.propaganda.event.AuthAdultEvent
import ru.valvonex.client.screensimpl.propaganda.event.AuthChildEvent
import ru.valvonex.client.screensimpl.propaganda.event.CloseEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ProfilePropagandaState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenprofilepropaganda.databinding.ProfilePropagandaScreenLayoutBinding
import ru.valvonex.uikit.R

class ProfilePropagandaScreen : BaseScreen<ProfilePropagandaScreenLayoutBinding>() {
    private lateinit var mSheetBehavior: BottomSheetBehavior<*>
    /**
     * Only a transition into STATE_COLLAPSED is acted on. It is reported as ToolBarBackClickEvent,
     * so the presenter handles a collapsed sheet the same way as a back press.
     */
    private val mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                fireEvent(ToolBarBackClickEvent())
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // ignore
        }
    }

    override fun provideLayoutId(): Int {
        // This uses the screen module's R by full name because the imported R is the uikit one,
        // which supplies the overlay color.
        return ru.valvonex.screenprofilepropaganda.R.layout.profile_propaganda_screen_layout
    }

    override fun providePresenterClass(): Class<ProfilePropagandaScreenPresenter> {
        return ProfilePropagandaScreenPresenter::class.java
    }

    override fun onViewInflated(
        layoutBinding: ProfilePropagandaScreenLayoutBinding,
        oldLayoutBinding: ProfilePropagandaScreenLayoutBinding?,
    ) {
        // Coordinator taps and the close button fire the same CloseEvent, so both lead to a Rocket
        // cancel followed by a navigation close.
        layoutBinding.coordinator.setOnClickListener {
            fireEvent(CloseEvent())
        }

        mSheetBehavior = BottomSheetBehavior.from(layoutBinding.bottomSheet)
        // The state is set to collapsed before onStart registers the callback, so this starting
        // state does not fire ToolBarBackClickEvent.
        mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        layoutBinding.closeButton.setOnClickListener {
            fireEvent(CloseEvent())
        }

        layoutBinding.authAdult.setOnClickListener {
            fireEvent(AuthAdultEvent())
        }

        layoutBinding.authChild.setOnClickListener {
            fireEvent(AuthChildEvent())
        }
    }

    override fun onViewDestroy(oldLayoutBinding: ProfilePropagandaScreenLayoutBinding) {

    }

    /**
     * ofType drops every state except ProfilePropagandaState, and doOnNext copies each one into
     * the data-binding variable.
     */
    override fun subscribeToScreenStates(
        screenStates: RxUtils.MultiSubject.MultiObservableSession<*>,
    ): Array<Observable<out ScreenState?>?> {
        return arrayOf<Observable<out ScreenState?>?>(
            screenStates
                .ofType(ProfilePropagandaState::class.java)
                .doOnNext { state: ProfilePropagandaState ->
                    mLayoutBinding.state = state
                },
        )
    }

    /**
     * This needs onViewInflated to have run first, because mSheetBehavior is lateinit and is only
     * assigned there.
     */
    override fun onStart() {
        mSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
    }

    override fun onStop(isConfigurationChanged: Boolean) {
        mSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
    }

    override fun blurBackgroundOverlayColorRes(): Int {
        return R.color.ibiza_opacity_64
    }
}
