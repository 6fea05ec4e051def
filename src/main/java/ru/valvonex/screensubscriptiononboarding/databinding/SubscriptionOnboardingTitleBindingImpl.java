/*
 * Shows the title string of a SubscriptionOnboardingTitleState in the header text view.
 * setTitleState stores the state and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * clears the flags and writes the title whenever either bit was set, using null text when the
 * state is null.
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

public class SubscriptionOnboardingTitleBindingImpl extends SubscriptionOnboardingTitleBinding {
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SubscriptionOnboardingTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps a single slot, the header at index 0, with no includes and no id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SubscriptionOnboardingTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[0]
            );
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a text write on the next pass even if no state was ever set.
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
        // Store, mark bit 0x1, notify observers, then schedule the rebind; setting the same state
        // again still rewrites the text.
        this.mTitleState = titleState;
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
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionOnboardingTitleState titleState = mTitleState;
        String titleStateTitle = null;

        // Mask 0x3 covers a new state (0x1) and a full refresh (0x2); right after construction the
        // flags are 0x2, so the header gets null text until a state arrives.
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
        // Only the titleState id is accepted; every other id returns false without side effects.
        if (BR.titleState == variableId) {
            setTitleState((SubscriptionOnboardingTitleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
