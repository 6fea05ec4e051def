/*
 * Connects the adult profile layout to its presenter. Each AdultProfileState the presenter fires
 * is set on the layout binding, and button taps become events sent back to the presenter. The
 * go-to button fires ShowAdultApplicationEvent, and the close button fires the same back event as
 * the toolbar. When the screen stops, the avatar bitmap is cleared and recycled.
 */
package ru.valvonex.client.screensimpl.adultprofile

import android.view.View
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.adultprofile.event.ShowAdultApplicationEvent
import ru.valvonex.client.screensimpl.adultprofile.state.AdultProfileState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.screenadultprofile.databinding.AdultProfileScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class AdultProfileScreen : BaseScreen<AdultProfileScreenLayoutBinding>() {

    override fun onStart() {
    }

    override fun onStop(isFinishing: Boolean) {
        // This runs on every stop, not only when finishing, so the avatar image is released even
        // if the screen is shown again later.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.avatar.getProfileImageView())
    }

    override fun onViewInflated(viewLayoutBinding: AdultProfileScreenLayoutBinding, previousLayoutBinding: AdultProfileScreenLayoutBinding?) {
        val binding = viewLayoutBinding as AdultProfileScreenLayoutBinding
        val prevBinding = previousLayoutBinding as AdultProfileScreenLayoutBinding?

        binding.goToIvi.setOnClickListener(View.OnClickListener {
            fireEvent(ShowAdultApplicationEvent())
        })

        binding.closeButton.setOnClickListener(View.OnClickListener {
            // The close button reuses the toolbar back event, so the presenter handles it like a
            // toolbar back click: it runs the navigation interactor first and then reports a
            // Rocket cancel.
            fireEvent(ToolBarBackClickEvent())
        })
    }

    override fun onViewDestroy(viewLayoutBinding: AdultProfileScreenLayoutBinding) {}

    override fun provideLayoutId(): Int {
        return R.layout.adult_profile_screen_layout
    }

    override fun providePresenterClass(): Class<*> {
        return AdultProfileScreenPresenter::class.java
    }

    /**
     * Each AdultProfileState is pushed into the binding as it arrives, and data binding then
     * refreshes the views from it.
     */
    override fun subscribeToScreenStates(multiSubject: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf<Observable<*>?>(
                multiSubject.ofType(AdultProfileState::class.java)
                        .doOnNext { adultProfileScreenState: AdultProfileState? ->
                            mLayoutBinding.setState((adultProfileScreenState))
                        })
    }

}
