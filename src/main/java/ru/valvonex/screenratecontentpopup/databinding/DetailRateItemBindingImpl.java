/*
 * Binds a DetailRateItemState to a rating row. The checkbox gets the title, checked and enabled
 * flags. In the bar, the voted part takes the state's weight and the unvoted part takes the rest
 * of 100, and both are coloured from the background colour. setState marks a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the flags under the lock and updates every
 * view in one pass.
 */
package ru.valvonex.screenratecontentpopup.databinding;

import ru.valvonex.screenratecontentpopup.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DetailRateItemBindingImpl extends DetailRateItemBinding  {

    /**
     * Bit 0x1 means the state changed and 0x2 means everything is invalid. The start value of -1
     * sets every bit, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View mboundView1;

    public DetailRateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views by index: 0 is the RelativeLayout root, 1 is mboundView1, 2
        // is voted, 3 is unvoted and 4 is detailRate. The super call below depends on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private DetailRateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitCheckBox) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The layout tags are cleared on each mapped view, and setRootTag then ties the root to
        // this binding.
        this.detailRate.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.unvoted.setTag(null);
        this.voted.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with 0x2, which the 0x3 mask in executeBindings still
                // matches.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.DetailRateItemState State) {
        // The field is written before the flag is set. executeBindings reads mState only after
        // taking the flags, so it sees this value.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setState during the rest of this
            // method sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateName = null;
        boolean stateIsVoted = false;
        int stateValue = 0;
        android.graphics.drawable.ColorDrawable stateBackgroundColorMboundView1Int = null;
        int statePrimaryWeight = 0;
        boolean stateIsEnabled = false;
        int statePrimaryWeightMUnvotedViewWeight = 0;
        android.graphics.drawable.ColorDrawable stateBackgroundColorVoted = null;
        int stateBackgroundColor = 0;
        ru.valvonex.models.screen.state.DetailRateItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state keeps the defaults: null title, unchecked, disabled, voted weight
                // 0, unvoted weight 100 and colour 0, which ColorDrawable draws as transparent.
                if (state != null) {
                    // read state.name
                    stateName = state.name;
                    // read state.value
                    stateValue = state.value;
                    // read state.backgroundColor
                    stateBackgroundColor = state.backgroundColor;
                    // read state.weight
                    statePrimaryWeight = state.weight;
                    // read state.isEnabled
                    stateIsEnabled = state.isEnabled;
                }


                // read state.value == 10
                stateIsVoted = (stateValue) == (10);
                // read 100 - state.weight
                statePrimaryWeightMUnvotedViewWeight = (100) - (statePrimaryWeight);
        // Bits 0x8 and 0x4 record which branch was taken, and they are set only on the local copy.
        if((dirtyFlags & 0x3L) != 0) {
            if(stateIsVoted) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                if((dirtyFlags & 0x3L) != 0) {

                        // read new android.graphics.drawable.ColorDrawable(state.backgroundColor)
                        stateBackgroundColorMboundView1Int = (new android.graphics.drawable.ColorDrawable(stateBackgroundColor));
                        // read new android.graphics.drawable.ColorDrawable(state.backgroundColor)
                        stateBackgroundColorVoted = (new android.graphics.drawable.ColorDrawable(stateBackgroundColor));
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.detailRate.setTitle(stateName);
            this.detailRate.setChecked(stateIsVoted);
            this.detailRate.setEnabled(stateIsEnabled);
            this.mboundView1.setBackground(stateBackgroundColorMboundView1Int);
            // The cast needs a LinearLayout parent. The params are set back through
            // setLayoutParams so the new weight takes effect in layout.
            LinearLayout.LayoutParams unvotedLayoutParams = (LinearLayout.LayoutParams) this.unvoted.getLayoutParams();
            unvotedLayoutParams.weight = statePrimaryWeightMUnvotedViewWeight;
            this.unvoted.setLayoutParams(unvotedLayoutParams);
            LinearLayout.LayoutParams votedLayoutParams = (LinearLayout.LayoutParams) this.voted.getLayoutParams();
            votedLayoutParams.weight = statePrimaryWeight;
            this.voted.setLayoutParams(votedLayoutParams);
            this.voted.setBackground(stateBackgroundColorVoted);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state (7) is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.DetailRateItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
