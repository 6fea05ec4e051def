/*
 * Binds a layout that inflates to several root views rather than one. The first root serves as the
 * binding's root, while views are mapped from all of the roots. An ImageView lands in slot 0 and
 * the title text view in slot 1.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuCompactCurrentScreenTitleBindingImpl extends MenuCompactCurrentScreenTitleBinding  {

    public MenuCompactCurrentScreenTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // No id table is passed, so both slots are found through the views' binding tags, and
        // those tags are cleared afterwards.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }
    private MenuCompactCurrentScreenTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.itemTitle.setTag(null);
        ((android.widget.ImageView) bindings[0])
            .setTag(null);
        // Each root is tagged with this binding, so a lookup starting from any of the roots finds
        // it, not only a lookup from roots[0].
        for (View _v : roots) {
            _v.setTag(ru.valvonex.arch.core.databinding.R.id.dataBinding, this);
        }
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
