/*
 * Concrete binding for the pause panel that maps eight views and, on a binding pass after
 * invalidation, applies cutout-inset padding to the header, subtext and time block. The
 * constructor fills a slot array through mapBindings, hands the slots to the base class in its
 * parameter order, then calls invalidateAll to set bit 0x1 and schedule a rebind. executeBindings
 * reads and clears that bit under the lock and runs the padding calls only when it was set. There
 * are no variables or observed fields, so later passes do nothing until invalidateAll is called
 * again.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.uikit.UiKitTextView;

public class PlayerPausePanelBindingImpl extends PlayerPausePanelBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 to 7 are listed here; slots 0 to 3 (root, header, subtext, time block) are
        // found through their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.strange_bug_workaround__extra_paddings_applied_to_this_view_somehow, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.adv_text, 7);
    }

    public PlayerPausePanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PlayerPausePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order: advText comes from slot 7, header from
        // slot 1 and the root from slot 0.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[7]
            , (ImageView) bindings[4]
            , (UiKitTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (UiKitTextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (UiKitTextView) bindings[6]
            );
        this.header.setTag(null);
        this.playerPanelRoot.setTag(null);
        this.subtext.setTag(null);
        this.timeBlock.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means an invalidateAll arriving during the
            // padding work sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setLayoutPaddingFromCutoutInsets(this.header);
            ViewBindings.setLayoutPaddingFromCutoutInsets(this.subtext);
            ViewBindings.setLayoutPaddingFromCutoutInsets(this.timeBlock);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
