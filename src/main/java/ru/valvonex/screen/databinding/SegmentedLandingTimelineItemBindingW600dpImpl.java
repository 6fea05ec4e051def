/*
 * Binds a SegmentedLandingTimelineBlockState to four text views in this order: title to the first,
 * chargeDate to the second, signUpDate to the third and reminderDate to the fourth. A setter or
 * invalidateAll sets a bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings then swaps the bits for zero, reads the state's four fields and pushes them into
 * the views. The image view is located but never written here.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.SegmentedLandingTimelineBlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;

public class SegmentedLandingTimelineItemBindingW600dpImpl extends SegmentedLandingTimelineItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is looked up by id; the root and the four text views take slots 0 to 4,
        // giving the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;
    @NonNull
    public final UiKitTextView mboundView3;
    @NonNull
    public final UiKitTextView mboundView4;

    public SegmentedLandingTimelineItemBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SegmentedLandingTimelineItemBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            );
        this.mboundView1 = (UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // By the time this runs, mDirtyFlags already holds all ones from its initializer. This
        // call replaces them with 0x2 and schedules the first pass that fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by construction, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            // For BR.state, an object of the wrong type fails this cast with a ClassCastException.
            // Any other id is ignored and reported with false.
            setState((SegmentedLandingTimelineBlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable SegmentedLandingTimelineBlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable field is registered, so there is never a
        // field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them in one locked step means a setState that arrives
            // during the rewrite sets a fresh bit. That bit then gets its own rebind instead of
            // being lost.
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateChargeDate = null;
        String stateReminderDate = null;
        SegmentedLandingTimelineBlockState state = mState;
        String stateSignUpDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.chargeDate
                    stateChargeDate = state.chargeDate;
                    // read state.reminderDate
                    stateReminderDate = state.reminderDate;
                    // read state.signUpDate
                    stateSignUpDate = state.signUpDate;
                }
        }
        // For example, just after construction the flags are 0x2 and mState is null, so 0x2 & 0x3
        // = 2 and all four views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            TextViewBindingAdapter.setText(this.mboundView2, stateChargeDate);
            TextViewBindingAdapter.setText(this.mboundView3, stateSignUpDate);
            TextViewBindingAdapter.setText(this.mboundView4, stateReminderDate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
