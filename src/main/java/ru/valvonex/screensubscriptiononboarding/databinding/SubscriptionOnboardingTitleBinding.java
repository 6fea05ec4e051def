/*
 * Declares the title include's binding contract: a header text view supplied at construction, plus
 * a title state that concrete bindings store in mTitleState and render through setTitleState.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class SubscriptionOnboardingTitleBinding extends ViewDataBinding {
    // variables
    public SubscriptionOnboardingTitleState mTitleState;

    public final UiKitTextView header;

    public abstract void setTitleState(SubscriptionOnboardingTitleState titleState);

    /**
     * The header view comes from the concrete binding's mapped view array.
     */
    public SubscriptionOnboardingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitTextView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

}
