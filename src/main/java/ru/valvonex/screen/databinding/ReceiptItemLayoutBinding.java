/*
 * Abstract base for the receipt list item binding: it holds the UiKitBroadPosterBlock passed in by
 * the subclass constructor and the last ReceiptItemState, which subclasses store in setState
 * before binding its fields to the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.ReceiptItemState;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class ReceiptItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final UiKitBroadPosterBlock poster;
    public ReceiptItemState mState;
    public ReceiptItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitBroadPosterBlock poster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
    public abstract void setState(@Nullable ReceiptItemState state);
}
