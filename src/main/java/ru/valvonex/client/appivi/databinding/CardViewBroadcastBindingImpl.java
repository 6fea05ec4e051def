/*
 * Binds the broadcast card, whose single mapped view is a slim poster block. The constructors map
 * one slot from the root, store it, tag the root with this binding and request a first bind. With
 * no variables or observed fields, a bind just clears mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class CardViewBroadcastBindingImpl extends CardViewBroadcastBinding {

    public long mDirtyFlags = -1L;

    public CardViewBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 slot and no id table means mapBindings returns only the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardViewBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        super(bindingComponent, root, 0,
                (UiKitSlimPosterBlock) boundObjects[0]);
        this.posterBlock.setTag(null);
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
    public final void executeBindings() {
        // Sets no view property. After this, hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
