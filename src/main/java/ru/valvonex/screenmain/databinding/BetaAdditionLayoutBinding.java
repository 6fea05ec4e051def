/*
 * Declares the binding type for the beta addition layout: it holds the description and header text
 * views plus the current MainBetaState in mState, and leaves setState to
 * BetaAdditionLayoutBindingImpl, which stores the state and schedules a rebind.
 */
package ru.valvonex.screenmain.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.MainBetaState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class BetaAdditionLayoutBinding extends ViewDataBinding {
    public MainBetaState mState;
    public final UiKitTextView testVersionDescription;

    public final UiKitTextView versionHeader;

    public BetaAdditionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView testVersionDescription, UiKitTextView versionHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionHeader = versionHeader;
        this.testVersionDescription = testVersionDescription;
    }
    public abstract void setState(MainBetaState state);
}
