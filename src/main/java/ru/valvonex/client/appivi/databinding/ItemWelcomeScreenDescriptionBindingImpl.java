/*
 * Binds a layout whose root is itself the only bound view. With no id table, mapBindings fills a
 * single slot, slot 0, and that UiKitTextView is passed to the parent constructor. The dirty flag
 * is the binding's only state; it is set on construction and cleared by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;
import ru.valvonex.uikittest.databinding.MoreTileNoExtraBinding;

public final class ItemWelcomeScreenDescriptionBindingImpl extends MoreTileNoExtraBinding  {

    public long mDirtyFlags = -1L;

    public ItemWelcomeScreenDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and a null id table mean that only the root view is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemWelcomeScreenDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ru.valvonex.uikit.UiKitTextView) bindings[0]
            );
        // Clears the tag through the parent's poster field rather than through the local array.
        this.poster.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
