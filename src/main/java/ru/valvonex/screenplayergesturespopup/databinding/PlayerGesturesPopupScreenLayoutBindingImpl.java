/*
 * Binds the gestures popup screen. It maps view ids to array slots, hands the named views to the
 * abstract binding and keeps two unnamed views of its own. Its one task at bind time is inset
 * handling: when a full invalidation is pending, executeBindings sets margins from the display
 * cutout on the ConstraintLayout and adds status bar top padding to the inner grid layout. There
 * are no variables, so invalidateAll is the only trigger.
 */
package ru.valvonex.screenplayergesturespopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenplayergesturespopup.R;

public class PlayerGesturesPopupScreenLayoutBindingImpl extends PlayerGesturesPopupScreenLayoutBinding
         {

    /**
     * Slots 3 to 6 come from ids. Slot 0 is the root scroll view, and slots 1 and 2 hold the two
     * views without ids that this class keeps as mboundView1 and mboundView2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_layout, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
        sViewsWithIds.put(R.id.title_2, 5);
        sViewsWithIds.put(R.id.gestures_container, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final ru.valvonex.uikit.grid.UiKitGridLayout mboundView2;

    public PlayerGesturesPopupScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PlayerGesturesPopupScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes playerGesturesPopupScrollView, and gridLayout takes slot 3,
        // which is a different view from mboundView2 in slot 2.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.playerGesturesPopupScrollView.setTag(null);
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
        // The flags are copied and cleared under the lock, so an invalidation that arrives during
        // the work sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inset helpers run only when bit 0x1 is set, so they are applied again each time
        // invalidateAll is called.
        if ((dirtyFlags & 0x1L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutMarginFromCutoutInsets(this.mboundView1);
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView2, 0.0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
