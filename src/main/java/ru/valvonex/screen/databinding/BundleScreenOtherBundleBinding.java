/*
 * Declares the binding base for an other-bundle tile. It holds a UiKitSlimPosterBlock named poster
 * and the OtherBundleState that a subclass binds into it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.OtherBundleState;

public abstract class BundleScreenOtherBundleBinding extends ViewDataBinding {

    /**
     * Last state given to setState. A null value makes the poster show blank defaults.
     */
    public OtherBundleState mState;
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster;

    public BundleScreenOtherBundleBinding(Object _bindingComponent,
    View _root, int _localFieldCount, ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }

    public abstract void setState(OtherBundleState state);

}
