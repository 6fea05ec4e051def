/*
 * Implements the channel item binding, which has no variables. It maps the logo view and keeps a
 * dirty flag so the binding framework knows whether a pass is pending. executeBindings writes
 * nothing to the view and only clears that flag.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BroadcastScreenChannelItemLayoutBindingImpl extends BroadcastScreenChannelItemLayoutBinding {

    public long mDirtyFlags = -1L;

    public BroadcastScreenChannelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
        , null, null
        ));
    }

    /**
     * The logo is element 0 of the one-slot array from mapBindings. Its layout tag is cleared once
     * it has been mapped.
     */
    private BroadcastScreenChannelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0] );

        this.logo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending, because this binding has no variable bit
            // to track.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag, so hasPendingBindings returns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
