/*
 * Shows a landing screen with a close button, sign-in, certificate-activation and accent buttons,
 * a list of advantages and a background image. Button clicks become screen events for
 * TabularLandingScreenPresenter, the presenter class this screen names, and TabularLandingState
 * values coming back set the background bitmap. The adapter and the scroll Bundle live on the
 * screen object rather than the binding, so they outlast re-inflation and stop/start cycles.
 * onStop saves the list position into mScrollState and onStart restores it from there.
 */
package ru.valvonex.client.screensimpl.screentabularlanding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LandingAccentButtonClickEvent;
import ru.valvonex.client.screens.event.LandingActivateCertificateClickEvent;
import ru.valvonex.client.screens.event.LandingSignInClickEvent;
import ru.valvonex.client.screensimpl.screentabularlanding.adapter.TabularLandingAdvantageAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.TabularLandingState;
import ru.valvonex.screentabularlanding.databinding.TabularLandingScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.R;
import ru.valvonex.utils.ViewUtils;

public class TabularLandingScreen extends BaseScreen<TabularLandingScreenLayoutBinding> {

    /**
     * Holds only the advantages list scroll position, carried from onStop to the next onStart.
     */
    public final Bundle mScrollState = new Bundle();

    public final TabularLandingAdvantageAdapter mAdapter = new TabularLandingAdvantageAdapter(getAutoSubscriptionProvider());

    @Override
    public int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_80;
    }

    @Override
    public void onStart() {
        ViewUtils.applyAdapter(getLayoutBinding().advantages, mAdapter);
        ViewUtils.restoreScrollPosition(getLayoutBinding().advantages, mScrollState);
    }

    @Override
    public void onViewInflated(@NonNull TabularLandingScreenLayoutBinding binding, @Nullable TabularLandingScreenLayoutBinding previous) {
        binding.closeButton.setOnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        binding.signIn.setOnClickListener(v -> fireEvent(new LandingSignInClickEvent()));
        binding.activateCertificate.setOnClickListener(v -> fireEvent(new LandingActivateCertificateClickEvent()));
        binding.accentButton.setOnClickListener(v -> fireEvent(new LandingAccentButtonClickEvent()));

        // On first inflation there is no old list, so the shared adapter is attached directly;
        // after a re-inflation the adapter is handed over from the previous binding's list through
        // ViewUtils.switchAdapter.
        if (previous == null) {
            binding.advantages.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(previous.advantages, binding.advantages);
        }
    }

    @Override
    public void onViewDestroy(@NonNull TabularLandingScreenLayoutBinding binding) {

    }

    @Override
    public void onStop(boolean changingConfiguration) {
        // The scroll position is saved first, then the view holders are recycled and the
        // background bitmap is cleared; the next state that carries a bitmap sets the image again.
        ViewUtils.saveScrollPosition(getLayoutBinding().advantages, mScrollState);
        ViewUtils.fireRecycleViewHolders(getLayoutBinding().advantages);
        ApplyImageToViewCallback.clearBitmapAndRecycle(getLayoutBinding().bgImage);
    }

    @Override
    public int provideLayoutId() {
        return ru.valvonex.screentabularlanding.R.layout.tabular_landing_screen_layout;
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return TabularLandingScreenPresenter.class;
    }


    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        return new Observable[]{
                multiObservable.ofType(TabularLandingState.class)
                        .doOnNext(state -> {
                            // A state without a bitmap leaves the current image in place rather
                            // than clearing it.
                            if (state.bitmap != null) {
                                getLayoutBinding().bgImage.setImageBitmap(state.bitmap);
                            }
                        })
        };
    }
}
