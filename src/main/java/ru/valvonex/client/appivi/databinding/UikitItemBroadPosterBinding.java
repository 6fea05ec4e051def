/*
 * Base binding whose only view field is posterBlock, a final reference set once in the
 * constructor. The 0 passed up to ViewDataBinding means no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UikitItemBroadPosterBinding extends ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock;

    public UikitItemBroadPosterBinding(Object _bindingComponent, View _root, ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock) {
        super(_bindingComponent, _root, 0);
        this.posterBlock = posterBlock;
    }

}
