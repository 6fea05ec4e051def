/*
 * Binds a layout whose root view is the subscription widget, so the one collected view becomes the
 * subscriptionWidget field. Construction stores this binding on the root and marks it dirty;
 * nothing is bound, so a rebind just clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.R;

public final class CardViewSubscriptionWidgetBindingImpl extends CardViewSubscriptionWidgetBinding {

    public CardViewSubscriptionWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CardViewSubscriptionWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitSubscriptionWidget) bindings[0]
            );
        // Clears only the plain tag; the binding stays reachable under the separate
        // R.id.dataBinding key set next.
        this.subscriptionWidget.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps flag writes consistent with hasPendingBindings and
        // executeBindings, which lock the same object.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
