/*
 * Binds a layout whose root view is the UiKitNotification itself, mapped into a one-slot array
 * without an id table. Construction casts slot 0 for the superclass, clears its tag, sets the root
 * tag and invalidates. From then on, invalidateAll sets the lock-guarded mDirtyFlags word,
 * hasPendingBindings tests it, and executeBindings zeroes it without updating any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitNotification;

public class UikitItemNotificationBindingImpl extends UikitItemNotificationBinding {

    public long mDirtyFlags = -1;

    public UikitItemNotificationBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private UikitItemNotificationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (UiKitNotification) bindings[0]);
        // Clears the plain tag that mapBindings used to find this view.
        this.notification.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
