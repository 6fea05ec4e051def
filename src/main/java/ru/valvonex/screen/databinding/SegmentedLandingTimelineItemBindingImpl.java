/*
 * Fills the timeline item's four text views from a SegmentedLandingTimelineBlockState. setState
 * and invalidateAll set a bit in mDirtyFlags and ask ViewDataBinding for a rebind. executeBindings
 * later takes and clears those bits, then copies title, signUpDate, reminderDate and chargeDate
 * into the first through fourth text views. The image view is located but never written here.
 * mDirtyFlags is shared between the setters and executeBindings, so every read or write of it
 * holds the instance lock.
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

public class SegmentedLandingTimelineItemBindingImpl extends SegmentedLandingTimelineItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image has an id but no bound expression, so it is found by id and put in slot 5.
        // Slot 0 holds the root and slots 1 to 4 hold the four bound text views, which is why
        // mapBindings is told there are 6 slots.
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

    public SegmentedLandingTimelineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SegmentedLandingTimelineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Runs after the field initializer has set every dirty bit, and narrows them to 0x2, so
        // the first executeBindings writes the views once even if setState is never called.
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
            // Bit 0x1 alone is enough to make executeBindings rewrite all four texts, because
            // every view is guarded by the same 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateChargeDate = null;
        String stateReminderDate = null;
        SegmentedLandingTimelineBlockState state = mState;
        String stateSignUpDate = null;

        // Either dirty bit triggers the full copy. For example, flags of 0x1 after setState give
        // 0x1 & 0x3 = 1, so all four fields are read. With a null state, the four strings stay
        // null and every text view is given null text.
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
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            TextViewBindingAdapter.setText(this.mboundView2, stateSignUpDate);
            TextViewBindingAdapter.setText(this.mboundView3, stateReminderDate);
            TextViewBindingAdapter.setText(this.mboundView4, stateChargeDate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
