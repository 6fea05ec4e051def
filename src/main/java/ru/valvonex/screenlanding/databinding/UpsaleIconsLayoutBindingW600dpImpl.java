/*
 * Binds the wide-screen icons layout, writing UpsaleLandingState.iconGroup1Description and
 * iconGroup2Description into the left and right group description views. The three views with ids
 * (left block, right block, teaser) map to slots 3, 4 and 5, while the two description views take
 * slots 1 and 2 and the root takes slot 0. setState records the state and bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then writes
 * both texts if either bit was set.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;

public class UpsaleIconsLayoutBindingW600dpImpl extends UpsaleIconsLayoutBinding  {

    /**
     * The ids take slots 3 to 5, after the root and the two bound text views in the six-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.upsale_icons_left_block, 3);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.upsale_icons_right_block, 4);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.upsale_advantage, 5);
    }

    public UpsaleIconsLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are the description views, and 3 to 5 are the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UpsaleIconsLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: teaser 5, left block
        // 3, right block 4, left description 1, right description 2.
        super(bindingComponent, root, 0
            , (UiKitSubscriptionBundleTeaser) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (UiKitTextView) bindings[1]
            , (UiKitTextView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Only the two bound text views and the root have their tags cleared; the id-mapped views
        // get no such call.
        this.upsaleLeftIconsGroupDescription.setTag(null);
        this.upsaleRightIconsGroupDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This full invalidate makes the next pass write both descriptions whether or not
                // a state has been set.
                mDirtyFlags = 0x2L;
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
    public final void setState(@Nullable UpsaleLandingState State) {
        this.mState = State;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2, and either bit trips the 0x3 mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed together under the lock, so no change arriving
            // mid-pass is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateIconGroup1Description = null;
        String stateIconGroup2Description = null;
        UpsaleLandingState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves both strings null, which clears both description views.
                if (state != null) {
                    // read state.iconGroup1Description
                    stateIconGroup1Description = state.iconGroup1Description;
                    // read state.iconGroup2Description
                    stateIconGroup2Description = state.iconGroup2Description;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Group 1 goes to the left view and group 2 to the right view.
            TextViewBindingAdapter.setText(this.upsaleLeftIconsGroupDescription, stateIconGroup1Description);
            TextViewBindingAdapter.setText(this.upsaleRightIconsGroupDescription, stateIconGroup2Description);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is recognised; other ids return false.
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
