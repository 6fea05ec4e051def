/*
 * Copies the title, short description and badge of a promotion item state into the discount
 * widget. setState stores the state, sets bit 0 of mDirtyFlags under the lock and requests a
 * rebind, while invalidateAll sets bit 1 for a full refresh. executeBindings later takes both bits
 * and, when either is set, pushes all three strings to the widget.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;

public class PromotionItemLayoutBindingImpl extends PromotionItemLayoutBinding  {

    public PromotionItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot: the root view, which is itself the discount widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PromotionItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitDiscountWidget) bindings[0]
            );
        // Clears the binding tag from the widget once it has been captured.
        this.discountWidget.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the widget is filled even before any state is set, with null for
        // all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough to make every binding run again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the state one returns false and changes nothing.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PromotionItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.PromotionItemState State) {
        // The field is assigned before the flag is set, so the scheduled pass sees the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setState made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateShortDescription = null;
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.PromotionItemState state = mState;
        java.lang.String stateBadge = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves all three strings null, so the widget setters receive null.
                if (state != null) {
                    // read state.shortDescription
                    stateShortDescription = state.shortDescription;
                    // read state.title
                    stateTitle = state.title;
                    // read state.badge
                    stateBadge = state.badge;
                }
        }
        // All three setters run together. Nothing observes the state's fields, so an edit to them
        // shows only after a later setState or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            this.discountWidget.setBadge(stateBadge);
            this.discountWidget.setDescription(stateShortDescription);
            this.discountWidget.setTitle(stateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end
    */
}
