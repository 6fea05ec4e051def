/*
 * Binds one subscription feature row. Construction maps the row into a three-slot array, keeps the
 * icon (slot 2) and the title text view (slot 1), and forces a first bind. setState records the
 * state, sets bit 0x1 and requests a rebind. executeBindings clears the dirty bits under the lock
 * and writes the state's title to the text view whenever bit 0x1 or 0x2 was set, using null when
 * the state is null.
 */
package ru.valvonex.screenunsubscribepopup.databinding;

import ru.valvonex.screenunsubscribepopup.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState;
import ru.valvonex.screenunsubscribepopup.R;
import ru.valvonex.uikit.UiKitTextView;

public class UnsubscribePopupSubscriptionFeatureBindingImpl extends UnsubscribePopupSubscriptionFeatureBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is found by id. Slots 0 and 1 are read directly in the private constructor
        // as the root LinearLayout and the title view.
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView1;

    public UnsubscribePopupSubscriptionFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the highest index read, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private UnsubscribePopupSubscriptionFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x2 alone still passes the 0x3 mask, so the next pass
                // rewrites the title.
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

    public void setState(@Nullable UnsubscribePopupSubscriptionFeatureState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a setState that lands mid-pass from
            // being lost; its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
        }
        // For example, a fresh binding has 0x2 and setState makes it 0x3. Either value passes the
        // mask, so the title is written even when no state was ever set, in which case it becomes
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end
    */

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of another type fails at the cast.
        if (BR.state == variableId) {
            setState((UnsubscribePopupSubscriptionFeatureState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
