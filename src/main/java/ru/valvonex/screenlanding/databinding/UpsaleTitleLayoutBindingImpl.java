/*
 * Writes titlePart1 and titlePart2 from an UpsaleLandingState into two text views. setState and
 * invalidateAll set dirty bits and request a rebind, and executeBindings clears the bits under the
 * lock and writes both texts. The binding observes no fields, so only those two calls make it
 * rebind.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitTextView;

public class UpsaleTitleLayoutBindingImpl extends UpsaleTitleLayoutBinding  {

    /**
     * Bit 0x1 means the state was set and 0x2 means a full invalidation. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public UpsaleTitleLayoutBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // Three slots with no includes and no id-mapped views: the root LinearLayout in slot 0 and
        // the two text views in slots 1 and 2.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, null, null));
    }

    private UpsaleTitleLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (UiKitTextView) bindings[1],
                (UiKitTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.upsaleTitlePart1.setTag(null);
        this.upsaleTitlePart2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Sets 0x1, so the next pass writes both title parts from this state. Null clears them.
     */
    @Override
    public final void setState(@Nullable final UpsaleLandingState item) {
        this.mState = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }


    /**
     * Assigns 0x2 instead of OR-ing it in, so both texts are rewritten on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String stateTitlePart1;
        final String stateTitlePart2;
        final UpsaleLandingState state = mState;
        // Either bit triggers the writes. For example, after setState alone the value is 0x1, and
        // after construction it is 0x2.
        final long dirtyFlagsAndPredicate_0 = dirtyFlags & 0x3L;
        if ((dirtyFlagsAndPredicate_0 != 0L) && (state != null)) {
            stateTitlePart1 = state.titlePart1;
            stateTitlePart2 = state.titlePart2;
        } else {
            stateTitlePart1 = null;
            stateTitlePart2 = null;
        }

        if (dirtyFlagsAndPredicate_0 != 0L) {
            TextViewBindingAdapter
                    .setText(this.upsaleTitlePart1, stateTitlePart1);
            TextViewBindingAdapter
                    .setText(this.upsaleTitlePart2, stateTitlePart2);
        }
    }

    /**
     * Returns true only for BR.state. A value of another type with that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
