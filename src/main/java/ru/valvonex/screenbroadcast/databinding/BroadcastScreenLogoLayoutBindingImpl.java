/*
 * Implements the logo binding for a layout that binds no variables. The constructor maps a
 * two-slot array, passes the image view from slot 1 to the base class, clears the root
 * FrameLayout's tag and schedules a bind. With nothing to bind, executeBindings only clears the
 * dirty flags, onFieldChange and setVariable always return false, and hasPendingBindings is true
 * only between an invalidation and the next pass.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenbroadcast.R;

public class BroadcastScreenLogoLayoutBindingImpl extends BroadcastScreenLogoLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id bottom_sheet_back goes to slot 1 and becomes the logo field; slot 0 is
        // the root FrameLayout.
        sViewsWithIds.put(R.id.bottom_sheet_back, 1);
    }

    public BroadcastScreenLogoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private BroadcastScreenLogoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observed objects, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x1, which keeps hasPendingBindings true until
                // executeBindings zeroes the flags.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are zeroed under the same lock the other methods use, so pending state ends
        // only here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
