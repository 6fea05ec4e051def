/*
 * Binds a SegmentedLandingPostersBlockState to the posters row. setState or setVariable stores the
 * state, sets a dirty bit and calls requestRebind, and executeBindings then writes the title into
 * postersTitle and the button caption into postersBuySubscription. mDirtyFlags, guarded by the
 * instance lock, decides whether a pass has work; the poster image is found by id and never bound.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.R;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class SegmentedLandingPostersRowLayoutBindingImpl extends SegmentedLandingPostersRowLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image is the only id-only view and takes slot 3 of the four-slot array, after the
        // root and the two bound views.
        sViewsWithIds.put(R.id.view_529, 3);
    }

    // bit 0x1: state changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public SegmentedLandingPostersRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SegmentedLandingPostersRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitButton) bindings[2], (ImageView) bindings[3], (UiKitTextView) bindings[1], (RelativeLayout) bindings[0]);
        // Only the bound views and the root have their tags cleared; postersImage is left as
        // found.
        this.postersBuySubscription.setTag(null);
        this.postersTitle.setTag(null);
        this.rowContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes 2 outright; any value with a bit inside 0x3 triggers the full copy in
            // executeBindings.
            mDirtyFlags = 2L;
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

    @Override
    public final void setState(SegmentedLandingPostersBlockState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock means a setState made during this pass re-marks
            // the flags and is bound in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateTvButtonCaption = null;
        SegmentedLandingPostersBlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves both strings null, which clears the title and the button
            // caption.
            if (state != null) {
                stateTitle = state.title;
                stateTvButtonCaption = state.tvButtonCaption;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.postersBuySubscription.setTitle(stateTvButtonCaption);
            TextViewBindingAdapter.setText(this.postersTitle, stateTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.state, without touching mState.
        if (BR.state == variableId) {
            setState((SegmentedLandingPostersBlockState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
