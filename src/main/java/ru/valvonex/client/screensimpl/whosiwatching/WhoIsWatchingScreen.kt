/*
 * Shows the profile chooser with five fixed avatar slots. Each slot's click sends a
 * ProfileChooseEvent carrying that slot's index to the presenter, which looks the index up in its
 * stored list. Every ProfileListState from the presenter is handed straight to the layout binding
 * for rendering. On stop, the images of all five avatars are cleared.
 */
package ru.valvonex.client.screensimpl.whosiwatching

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.ProfileChooseEvent
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenwhoiswatching.R
import ru.valvonex.screenwhoiswatching.databinding.WhoIsWatchingScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class WhoIsWatchingScreen : BaseScreen<WhoIsWatchingScreenLayoutBinding>() {

    override fun provideLayoutId(): Int {
        return R.layout.who_is_watching_screen_layout
    }

    override fun providePresenterClass(): Class<WhoIsWatchingPresenter> = WhoIsWatchingPresenter::class.java

    override fun onViewInflated(layoutBinding: WhoIsWatchingScreenLayoutBinding, oldLayoutBinding: WhoIsWatchingScreenLayoutBinding?) {
        // avatar1 through avatar5 send positions 0 through 4. The presenter uses these indices
        // directly, so a click only works if the layout fills the slots in the same order as the
        // list.
        layoutBinding.avatar1.setOnClickListener { fireEvent(ProfileChooseEvent(0)) }
        layoutBinding.avatar2.setOnClickListener { fireEvent(ProfileChooseEvent(1)) }
        layoutBinding.avatar3.setOnClickListener { fireEvent(ProfileChooseEvent(2)) }
        layoutBinding.avatar4.setOnClickListener { fireEvent(ProfileChooseEvent(3)) }
        layoutBinding.avatar5.setOnClickListener { fireEvent(ProfileChooseEvent(4)) }
    }

    override fun onViewDestroy(oldLayoutBinding: WhoIsWatchingScreenLayoutBinding) {}

    override fun onStart() {}

    /**
     * Each new ProfileListState replaces the binding's state as a whole; no merging with the
     * previous state.
     */
    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<ProfileListState>> =
        arrayOf(
            screenStates.ofType(ProfileListState::class.java)
                .doOnNext { state ->
                    mLayoutBinding.setState(state)
                }
        )

    /**
     * Runs on every stop, including configuration changes, clearing and recycling the profile
     * image of all five avatar views.
     */
    override fun onStop(isConfigurationChanged: Boolean) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(
            mLayoutBinding.avatar1.avatar.getProfileImageView(),
            mLayoutBinding.avatar2.avatar.getProfileImageView(),
            mLayoutBinding.avatar3.avatar.getProfileImageView(),
            mLayoutBinding.avatar4.avatar.getProfileImageView(),
            mLayoutBinding.avatar5.avatar.getProfileImageView(),
        )
    }
}
