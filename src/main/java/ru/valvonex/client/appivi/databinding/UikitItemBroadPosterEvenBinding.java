/*
 * Same shape as the broad poster base binding: one final posterBlock field assigned in the
 * constructor, and zero observed fields passed to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UikitItemBroadPosterEvenBinding extends ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock;

    public UikitItemBroadPosterEvenBinding(Object _bindingComponent, View _root, ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock) {
        super(_bindingComponent, _root, 0);
        this.posterBlock = posterBlock;
    }

}
