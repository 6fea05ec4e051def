/*
 * Shows the sport stub screen: it inflates the layout, moves the arrow into place and binds screen
 * states into the data binding. The presenter class named here fires ChildProfileState and
 * BackgroundState. subscribeToScreenStates sends each of those types to its own binding variable,
 * so the layout updates whenever a state arrives. When the screen stops, the background view's
 * bitmap is passed to ApplyImageToViewCallback for clearing.
 */
package ru.valvonex.client.screensimpl.sportstub

import android.view.ViewGroup
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.sportstub.state.BackgroundState
import ru.valvonex.client.screensimpl.sportstub.state.ChildProfileState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screensportstub.R
import ru.valvonex.screensportstub.databinding.SportStubScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.ResourceUtils

class SportStubScreen : BaseScreen<SportStubScreenLayoutBinding>() {

    override fun providePresenterClass(): Class<out BaseScreenPresenter<*>> =
        SportStubScreenPresenter::class.java

    override fun provideLayoutId(): Int = R.layout.sport_stub_screen_layout

    /**
     * Example: a 360dp screen at density 2 gives 720 px / 5 = 144 px per slot. If
     * tabBarItemWidthMax is larger than that, the arrow's left margin becomes 288 px. On wide
     * screens the clamp keeps the offset at twice the maximum tab width.
     */
    override fun onViewInflated(
        layoutBinding: SportStubScreenLayoutBinding,
        oldLayoutBinding: SportStubScreenLayoutBinding?
    ) {
        // Offset the arrow by two tab bar slots; a slot is a fifth of the screen width,
        // clamped to tabBarItemWidthMax.
        val slotWidth = Math.min(
            (ResourceUtils.dipToPx(
                layoutBinding.root.context,
                layoutBinding.root.resources.configuration.screenWidthDp.toFloat()
            ) / 5.0f).toInt(),
            layoutBinding.root.resources.getDimensionPixelSize(
                ru.valvonex.uikit.R.dimen.tabBarItemWidthMax
            ),
        )

        // If the arrow's layout params are not MarginLayoutParams, the as? cast yields null and
        // the margin is left as inflated.
        val arrowMargins = layoutBinding.arrow.layoutParams as? ViewGroup.MarginLayoutParams

        arrowMargins?.leftMargin = slotWidth * 2
    }

    /**
     * ofType filters the shared state stream by class, so any state of another type is ignored
     * here. Each emission replaces the whole binding variable.
     */
    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> =
        arrayOf(
            screenStates.ofType(ChildProfileState::class.java)
                .doOnNext { childProfileState ->
                    mLayoutBinding.state = childProfileState
                },

            screenStates.ofType(BackgroundState::class.java)
                .doOnNext { backgroundState ->
                    mLayoutBinding.backgroundState = backgroundState
                },
        )

    override fun onStart() {
        // no-op
    }

    override fun onViewDestroy(oldLayoutBinding: SportStubScreenLayoutBinding) {
        // no-op
    }

    /**
     * isConfigurationChanged is not checked, so the background bitmap is also cleared on
     * configuration changes.
     */
    override fun onStop(isConfigurationChanged: Boolean) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.background)
    }

    companion object
}
