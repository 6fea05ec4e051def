/*
 * View side of the onboarding screen. It inflates a data-bound layout, renders two kinds of state
 * and turns its three buttons into screen events. State comes in through subscribeToScreenStates,
 * where MtsOnboardingState and LoadingButtonState are each set onto the layout binding. Clicks go
 * out through fireEvent as back, go-to-main and top-accent events, which
 * MtsOnboardingScreenPresenter subscribes to. The screen keeps no fields of its own, and what is
 * shown lives in the binding.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.GoToMainClickEvent;
import ru.valvonex.client.screensimpl.screenmtsonboarding.event.AccentButtonTopClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.LoadingButtonState;
import ru.valvonex.models.screen.state.MtsOnboardingState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenmtsonboarding.databinding.MtsOnboardingScreenLayoutBinding;
import ru.valvonex.uikit.R;

public class MtsOnboardingScreen extends BaseScreen<MtsOnboardingScreenLayoutBinding> {

    @Override
    public int provideLayoutId() {
        return ru.valvonex.screenmtsonboarding.R.layout.mts_onboarding_screen_layout;
    }

    /**
     * Returns the streams without subscribing to them. doOnNext only attaches rendering, so
     * nothing is drawn until whoever receives this array subscribes.
     */
    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        final Observable<?> onboardingObservable = multiObservable.ofType(MtsOnboardingState.class)
                .doOnNext(this::renderOnboarding);
        final Observable<?> buttonObservable = multiObservable.ofType(LoadingButtonState.class)
                .doOnNext(this::renderLoadingButton);

        return new Observable[]{onboardingObservable, buttonObservable};
    }

    /**
     * Listeners are attached to the newly inflated binding only; oldBinding is not used.
     */
    @Override
    public void onViewInflated(@NonNull MtsOnboardingScreenLayoutBinding binding, @Nullable MtsOnboardingScreenLayoutBinding oldBinding) {
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.accentButtonBottom.setOnClickListener(this::onAccentButtonBottomClick);
        binding.accentButtonTop.setOnClickListener(this::onAccentButtonTopClick);
    }

    @Override
    public void onViewDestroy(MtsOnboardingScreenLayoutBinding binding) {
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_80;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop(boolean isOnScreen) {
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return MtsOnboardingScreenPresenter.class;
    }

    /**
     * The whole onboarding state is handed to the binding, and the layout's bindings pick out what
     * to display.
     */
    private void renderOnboarding(MtsOnboardingState state) {
        getLayoutBinding().setState(state);
    }

    private void renderLoadingButton(LoadingButtonState state) {
        getLayoutBinding().setLoadingButtonState(state);
    }

    /**
     * The close button reuses the toolbar back event, so the presenter handles it exactly like
     * back: it logs a close click and then opens the main page.
     */
    private void onCloseClick(View view) {
        fireEvent(new ToolBarBackClickEvent());
    }

    /**
     * The bottom accent button asks to go to the main page. The presenter logs this as the same
     * close click used for back.
     */
    public void onAccentButtonBottomClick(View view) {
        fireEvent(new GoToMainClickEvent());
    }

    /**
     * The top accent button only produces an analytics click in the presenter; no navigation
     * follows from it there.
     */
    public void onAccentButtonTopClick(View view) {
        fireEvent(new AccentButtonTopClickEvent());
    }
}
