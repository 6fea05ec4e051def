/*
 * Binds a ChatSubscriptionOptionsState to a layout by switching the visibility of two views from
 * its isUpsale flag. setState stores the state, sets dirty bit 0x1 and asks for a rebind;
 * invalidateAll sets bit 0x2. executeBindings later takes and clears these bits under the object's
 * lock and, when either bit is set, applies both visibilities. The recycler and the cancel text
 * are found by id, and the other views through layout tags.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screensimpl.chat.state.payment.ChatSubscriptionOptionsState;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatSubscriptionOptionsLayoutBindingImpl extends ChatSubscriptionOptionsLayoutBinding {

    /**
     * Maps view ids to binding slots: the recycler goes to slot 3 and the cancel text to slot 4.
     * Views found through tags fill slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.cancel_subscription_text, 4);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView1;

    public ChatSubscriptionOptionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree into a 5-slot array: 0 is the grid root, 1 is the unnamed text
        // view, 2 is the cancel block, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ChatSubscriptionOptionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (UiKitTextView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // These tags were only needed to locate the views during mapping, so they are cleared
        // afterwards.
        this.cancelSubscriptionBlock.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, so the first executeBindings applies visibility even before any
        // state is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value of mDirtyFlags
                // with just the invalidate bit.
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
    public final void setState(@Nullable ChatSubscriptionOptionsState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 records a state change. executeBindings treats it the same as the invalidate
            // bit, because both fall under mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setState that runs after this point sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatSubscriptionOptionsState state = mState;
        int cancelSubscriptionBlockVisibility = 0;
        int mboundView1Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean stateIsUpsale = false;

            // A null state leaves stateIsUpsale false, so the cancel block ends up GONE and
            // mboundView1 VISIBLE.
            if (state != null) {
                // read state.isUpsale
                stateIsUpsale = state.isUpsale;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateIsUpsale) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

            // the cancel block is shown only for upsale, the text only otherwise
            cancelSubscriptionBlockVisibility = stateIsUpsale ? View.VISIBLE : View.GONE;
            mboundView1Visibility = stateIsUpsale ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelSubscriptionBlock.setVisibility(cancelSubscriptionBlockVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is accepted; any other id returns false and changes nothing.
        if (BR.state == variableId) {
            setState((ChatSubscriptionOptionsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
