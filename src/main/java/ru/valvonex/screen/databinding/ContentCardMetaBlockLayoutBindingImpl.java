/*
 * Shows a MetaBlockState's two meta lines through the usual dirty-flag cycle. setState ors in 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings then applies everything under
 * the 0x3 mask. There is no step reserved for 0x2, so both calls lead to the same view updates.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.contentcard.MetaBlockState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

/**
 * Binding for the meta block: the first line into meta1; each line's view shows only when the
 * line is set (the holder spans the second line into meta2).
 */
public class ContentCardMetaBlockLayoutBindingImpl extends ContentCardMetaBlockLayoutBinding  {

    public ContentCardMetaBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled from the binding tags under root; no views are mapped by id
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ContentCardMetaBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the body, 1 the first line and 2 the second.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (UiKitTextView) bindings[1]
            , (UiKitTextView) bindings[2]
            );
        this.body.setTag(null);
        this.meta1.setTag(null);
        this.meta2.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x2, so the first pass hides both lines until a state
        // with lines arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setState(MetaBlockState state) {
        this.mState = state;
        synchronized(this) {
            // Or-ed so that an earlier 0x2 is kept; either bit alone still passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((MetaBlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so this never triggers a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateFirstLine = null;
        boolean stateFirstLineVisible = false;
        boolean stateSecondLineVisible = false;
        MetaBlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.firstLine
                    stateFirstLine = state.firstLine;
                    // read state.secondLine
                    stateSecondLineVisible = state.secondLine != null;
                }
                // Computed outside the null check, so a null state leaves firstLine null and hides
                // meta1. An empty string is non-null, so "" keeps meta1 visible with no text.
                stateFirstLineVisible = stateFirstLine != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.meta1, stateFirstLine);
            ViewUtils.setViewVisible(this.meta1, stateFirstLineVisible);
            // Only meta2's visibility is set here, from secondLine != null. For firstLine "A" and
            // secondLine null, meta1 shows "A" and meta2 is hidden.
            ViewUtils.setViewVisible(this.meta2, stateSecondLineVisible);
        }
    }
    // flag 0x1 marks a state change, flag 0x2 the initial full binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
