/*
 * Renders the title string of a SubscriptionOnboardingTitleState into the header text view, and
 * behaves line for line like SubscriptionOnboardingTitleBindingImpl. Bit 0x1 marks a new state
 * from setTitleState and bit 0x2 marks a full refresh from invalidateAll. executeBindings takes
 * and clears both under the lock and writes the text if either was set, with null text for a null
 * state.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import ru.valvonex.screensubscriptiononboarding.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState;
import ru.valvonex.uikit.UiKitTextView;

public class SubscriptionOnboardingTitleBindingW600dpImpl extends SubscriptionOnboardingTitleBinding {
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SubscriptionOnboardingTitleBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped slot: the header text view at index 0, with no includes and no views found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SubscriptionOnboardingTitleBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[0]
            );
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Setting only 0x2 still produces a full write, because the text mask 0x3 contains it.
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
    public final void setTitleState(SubscriptionOnboardingTitleState titleState) {
        this.mTitleState = titleState;
        // Each call marks the state dirty, whether or not the object changed, then notifies and
        // requests a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together so no bit set between them is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionOnboardingTitleState titleState = mTitleState;
        String titleStateTitle = null;

        // Example: after setTitleState on a fresh binding the flags are 0x2 | 0x1 = 0x3, and the
        // mask matches, so the header shows titleState.title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (titleState != null) {
                    // read titleState.title
                    titleStateTitle = titleState.title;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.header, titleStateTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes the titleState id to its setter; any other id is reported as not set.
        if (BR.titleState == variableId) {
            setTitleState((SubscriptionOnboardingTitleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
