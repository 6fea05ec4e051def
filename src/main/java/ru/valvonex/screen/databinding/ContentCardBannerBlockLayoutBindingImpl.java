/*
 * Binds the banner block layout, which declares no variables, so binding only tracks dirty state
 * and never writes to the views. The constructor finds the views once, hands them to the parent
 * constructor and marks everything dirty. executeBindings then just clears the flags.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screen.R;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public class ContentCardBannerBlockLayoutBindingImpl extends ContentCardBannerBlockLayoutBinding {
    /**
     * Maps the banner image id to slot 1 of the array that mapBindings fills; slot 0 is the root,
     * which becomes body.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image, 1);
    }
    // status bit map, one flag for every binding that's a concern
    public long mDirtyFlags = -1L;
    public ContentCardBannerBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the banner image at index 1, as set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ContentCardBannerBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (UiKitAspectRatioLayout) bindings[0]
            );
        // Clears the tag on the root layout before setRootTag attaches this binding to it.
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit stands for a full rebind, since the layout has no variables of its
                // own.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1 with every bit set, so the binding reports pending work even
            // before the constructor calls invalidateAll.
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
            // There is nothing to apply, so executing only resets the flags and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
