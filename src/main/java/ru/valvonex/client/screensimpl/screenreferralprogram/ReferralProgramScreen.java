/*
 * Shows the referral program screen and its image. Clicks on the back, share, copy, how-it-works
 * and sign-in views become screen events for ReferralProgramScreenPresenter. Each incoming
 * ReferralProgramScreenState is set on the layout binding first, and its image, when it has one,
 * is then loaded into the image view. onStop clears and recycles that view's bitmap. The picture
 * comes back only when the next state arrives, because loading happens only in the state stream.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.activity.ReplaysLambda5;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.event.LoginClickEvent;
import ru.valvonex.client.screensimpl.screenreferralprogram.events.ReferralProgramCopyClickEvent;
import ru.valvonex.client.screensimpl.screenreferralprogram.events.ReferralProgramShareClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ReferralProgramScreenState;
import ru.valvonex.screenreferralprogram.R;
import ru.valvonex.screenreferralprogram.databinding.ReferralProgramScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public class ReferralProgramScreen extends BaseScreen<ReferralProgramScreenLayoutBinding> {

    @Override
    public final int provideLayoutId() {
        return R.layout.referral_program_screen_layout;
    }

    @Override
    public final Class providePresenterClass() {
        return ReferralProgramScreenPresenter.class;
    }

    @Override
    public final void onViewInflated(final ReferralProgramScreenLayoutBinding binding, ReferralProgramScreenLayoutBinding databindingNew) {
        binding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        // The share title is read from the state bound at the moment of the click, not from the
        // state held when the listener was set; the copy button below does the same.
        binding.shareCode.setOnClickListener(v -> fireEvent(new ReferralProgramShareClickEvent(mLayoutBinding.mState.shareButtonTitle)));
        binding.copyCode.setOnClickListener(v -> fireEvent(new ReferralProgramCopyClickEvent(mLayoutBinding.mState.copyButtonTitle)));
        binding.howItWorks.setOnClickListener(new ReplaysLambda5(this, binding, 19));
        binding.signIn.setOnClickListener(v -> fireEvent(new LoginClickEvent()));
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> multiSubjectSession) {
        // The array has one stream, filtered to ReferralProgramScreenState; the two doOnNext steps
        // run in order, so the binding shows the new state before its image is requested.
        return new Observable[]{
                multiSubjectSession.ofType(ReferralProgramScreenState.class)
                        .doOnNext(mLayoutBinding::setState)
                        .doOnNext(state -> {
                            // The state's picture goes into the image view that onStop clears.
                            if (state.image != null) {
                                // A state whose image is null skips this step and leaves the
                                // view's current bitmap in place.
                                ImageFetcher.getInstance().loadImage(state.image.url, new ApplyImageToViewCallback(mLayoutBinding.image));
                            }
                        })
        };
    }
    @Override
    public final void onViewDestroy(ReferralProgramScreenLayoutBinding binding) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop(boolean isFinishing) {
        // The image is cleared on every stop, whether or not the screen is finishing.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.image);
    }
}
