/*
 * Binds a fragment layout's root FrameLayout and five child views, found by id, and passes them to
 * the parent binding's constructor. The layout declares no variables or observed fields, so the
 * dirty flag only records whether a bind is pending. The constructor sets it through
 * invalidateAll, requestRebind schedules a pass, and executeBindings clears the flag without
 * touching any view.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBroadcastPlayerBindingImpl extends FragmentBroadcastPlayerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is kept for the
        // root, so these children use slots 1 to 5, and the constructor casts bindings[3] for
        // controls, bindings[1] for player_view, and so on.
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.controls, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.watermark_image, 5);
    }

    public FragmentBroadcastPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the five mapped ids plus the root. mapBindings searches under root
        // for each id and puts the view in the slot that sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentBroadcastPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.client.uikit.WatermarkImageView) bindings[5]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
