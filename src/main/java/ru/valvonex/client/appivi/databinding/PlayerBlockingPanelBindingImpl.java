/*
 * Builds the blocking panel binding. mapBindings fills a four-slot array using the id table, the
 * private constructor casts each slot to its view type for the parent, and invalidateAll schedules
 * a first pass. That pass, in executeBindings, takes and clears the dirty bit under the lock and
 * then applies cutout-inset padding to the root container.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerBlockingPanelBindingImpl extends PlayerBlockingPanelBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blocking_panel_button_text, 1);
        sViewsWithIds.put(R.id.blocking_icon, 2);
        sViewsWithIds.put(R.id.blocking_text, 3);
    }

    public PlayerBlockingPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PlayerBlockingPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout rather than an id-table entry, which is why no id in the
        // table maps to 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            );
        this.blockPanelContainer.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags inside the lock means an invalidateAll that lands
            // during the padding call sets the bit again and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, so the test passes and padding is applied; a
        // second call without a new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                    ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutPaddingFromCutoutInsets(this.blockPanelContainer);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
