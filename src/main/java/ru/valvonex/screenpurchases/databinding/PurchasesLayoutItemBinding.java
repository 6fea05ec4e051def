/*
 * Holds the single poster view of a purchase row and its nullable PurchaseItemState. A subclass
 * implements setItemState to push the state's fields into that poster.
 */
package ru.valvonex.screenpurchases.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class PurchasesLayoutItemBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.poster.UiKitBroadPosterBlock poster;
    @androidx.annotation.Nullable
    public ru.valvonex.models.screen.state.PurchaseItemState mItemState;
    public PurchasesLayoutItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitBroadPosterBlock poster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
    public abstract void setItemState(@androidx.annotation.Nullable ru.valvonex.models.screen.state.PurchaseItemState ItemState);
}
