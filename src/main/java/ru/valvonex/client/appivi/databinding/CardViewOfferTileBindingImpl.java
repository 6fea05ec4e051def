/*
 * Binds the offer tile layout, whose root view is itself the package tile. A single dirty-flag
 * field tracks whether a rebind is pending. No variables or observable fields are bound, so a
 * rebind only clears that flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.UiKitPackageTile;

@SuppressWarnings("unchecked")
public class CardViewOfferTileBindingImpl extends CardViewOfferTileBinding {

    public long mDirtyFlags = -1L;

    public CardViewOfferTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot and passes no id table, so the only entry, slot 0, is the root view,
        // which the private constructor casts to the tile.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                null, null));
    }

    private CardViewOfferTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitPackageTile) bindings[0]);
        this.packageTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings report false until invalidateAll sets it
            // again.
            mDirtyFlags = 0;
        }
    }
}
