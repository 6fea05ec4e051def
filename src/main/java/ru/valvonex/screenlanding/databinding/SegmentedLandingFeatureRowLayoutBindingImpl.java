/*
 * Binds a SegmentedLandingFeatureBlockState onto a feature row: setState stores the state, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then writes the title and subtitle into two
 * text views and the button caption into the buy button. The feature image and content container
 * are found by id only, and no binding writes to them. No visibility depends on the state, so a
 * null state only nulls the three bound values.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.R;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class SegmentedLandingFeatureRowLayoutBindingImpl extends SegmentedLandingFeatureRowLayoutBinding {

    /**
     * Puts the image and content container, which have ids but no bound values, at slots 4 and 5
     * of the six-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    /**
     * Title text at slot 1 and subtitle text at slot 2, reached only through the binding array.
     */
    public final UiKitTextView mboundView1;
    public final UiKitTextView mboundView2;

    static {
        sViewsWithIds.put(R.id.feature_image, 4);
        sViewsWithIds.put(R.id.feature_content_container, 5);
    }

    @SuppressWarnings("RedundantSuppression")
    public SegmentedLandingFeatureRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressWarnings("RedundantSuppression")
    private SegmentedLandingFeatureRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UiKitButton) bindings[3]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]);
        this.featureBuySubscription.setTag(null);
        this.mboundView1 = (UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rowContainer.setTag(null);
        setRootTag(root);
        // The initial bind runs with a null state, so both texts and the caption receive null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which still causes the same full rebind a pending 0x1
            // would have caused.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setState(SegmentedLandingFeatureBlockState state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock lets a concurrent setState set a new bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String stateTitle = null;
        String stateSubtitle = null;
        String stateTvButtonCaption = null;
        SegmentedLandingFeatureBlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {


            if (state != null) {
                // read state.title
                stateTitle = state.title;
                // read state.subtitle
                stateSubtitle = state.subtitle;
                // read state.tvButtonCaption
                stateTvButtonCaption = state.tvButtonCaption;
            }
        }
        // All three values are written on every pass, nulls included, rather than only the ones
        // that changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.featureBuySubscription.setTitle(stateTvButtonCaption);
            TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            TextViewBindingAdapter.setText(this.mboundView2, stateSubtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.state; any other id returns false and leaves the state unchanged.
        if (BR.state == variableId) {
            setState((SegmentedLandingFeatureBlockState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
