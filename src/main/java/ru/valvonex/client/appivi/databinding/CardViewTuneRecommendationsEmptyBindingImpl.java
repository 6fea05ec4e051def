/*
 * Binds the empty tune-recommendations card, which exposes no views. The one-slot mapping yields
 * the FrameLayout root, which is untagged but not stored. executeBindings applies nothing and only
 * resets the dirty flag that invalidateAll sets.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CardViewTuneRecommendationsEmptyBindingImpl extends CardViewTuneRecommendationsEmptyBinding {

    public long mDirtyFlags = -1L;

    public CardViewTuneRecommendationsEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with no id table, so mapBindings looks up only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardViewTuneRecommendationsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        super(bindingComponent, root, 0    );
        ((FrameLayout) boundObjects[0]).setTag(null);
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
            // Nonzero covers both the 1 set by invalidateAll and the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every call, since localFieldCount is 0 and nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }
}
