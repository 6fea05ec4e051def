/*
 * Abstract binding for the subscription onboarding screen. It holds the close button, the content
 * container, the counter view, the included footer binding and the view pager, plus five state
 * fields typed after the states that drive the screen. The constructor only stores the views and
 * the footer binding it is given. The five setters are abstract, so how each state reaches the
 * views is left to the concrete subclass.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionOnboardingScreenLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitSimpleControlButton closeButton;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingCounterView counter;
    /**
     * footer is a binding object rather than a view, so its views are reached through that
     * binding.
     */
    @NonNull
    public final ru.valvonex.screensubscriptiononboarding.databinding.ContinueButtonLayoutBinding footer;
    @NonNull
    public final ru.valvonex.uikit.tabs.UiKitSwipelessViewPager viewPager;
    /**
     * The state fields start as null and are public. Each one matches, by type, one of the
     * abstract setters below.
     */
    public ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.BackgroundState mBackgroundState;
    public ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState mButtonState;
    public ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState mButtonTitleState;
    public ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingCounterState mCounterState;
    public ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState mTitleState;

    /**
     * The arguments are stored unchanged. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    public SubscriptionOnboardingScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitSimpleControlButton closeButton
        , android.widget.LinearLayout content
        , ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingCounterView counter
        , ru.valvonex.screensubscriptiononboarding.databinding.ContinueButtonLayoutBinding footer
        , ru.valvonex.uikit.tabs.UiKitSwipelessViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.content = content;
        this.counter = counter;
        this.footer = footer;
        this.viewPager = viewPager;
    }
    /**
     * Each setter accepts null, as its annotation states. What a null state does to the views is
     * decided by the implementing class.
     */
    public abstract void setBackgroundState(@Nullable ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.BackgroundState backgroundState);
    public abstract void setButtonState(@Nullable ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState buttonState);
    public abstract void setButtonTitleState(@Nullable ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState buttonTitleState);
    public abstract void setCounterState(@Nullable ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingCounterState counterState);
    public abstract void setTitleState(@Nullable ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState titleState);
}
