/*
 * Abstract binding base that keeps the UiKitBroadPosterBlock passed to its constructor in a final
 * public field, after handing the component, root and field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class UikitItemBroadPosterThumbEvenBinding extends ViewDataBinding {

    public UikitItemBroadPosterThumbEvenBinding(Object bindingComponent, View root, int localFieldCount
            , UiKitBroadPosterBlock posterBlock ) {
        super(bindingComponent, root, localFieldCount);
        this.posterBlock = posterBlock;
    }

    public final UiKitBroadPosterBlock posterBlock;

}
