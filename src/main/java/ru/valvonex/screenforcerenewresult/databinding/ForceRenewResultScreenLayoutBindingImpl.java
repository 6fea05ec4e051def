/*
 * Connects a ForceRenewResultState to the result screen's views. setState stores the state, sets
 * dirty bit 0x1 and requests a rebind. Later, executeBindings takes and clears the flags under the
 * lock and, when bit 0x1 or 0x2 is set, copies the state's title, description and button caption
 * into the three views. invalidateAll uses bit 0x2 to force a full pass, and the constructor calls
 * it once.
 */
package ru.valvonex.screenforcerenewresult.databinding;

import ru.valvonex.screenforcerenewresult.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.ForceRenewResultState;

public class ForceRenewResultScreenLayoutBindingImpl extends ForceRenewResultScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Only the icon is listed here; slots 1 to 3 hold the three views whose text
        // executeBindings sets.
        sViewsWithIds.put(R.id.force_renew_result_icon, 4);
    }

    public ForceRenewResultScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ForceRenewResultScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the title is slot 1, the description slot 2,
        // the button slot 3 and the icon slot 4.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.forceRenewResultButton.setTag(null);
        this.forceRenewResultDescription.setTag(null);
        this.forceRenewResultTitle.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This sets bit 0x2, so the first pass updates the texts even if setState is never called,
        // leaving null in all three views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the id setState notifies, is accepted; any other id returns false.
        if (1 == variableId) {
            setState((ForceRenewResultState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable ForceRenewResultState State) {
        this.mState = State;
        synchronized(this) {
            // The field is written before the flag under the lock, so a pass that sees this bit
            // also sees the new state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setState arriving during this pass sets a
        // fresh bit for the next pass; for example, 0x2 from construction plus 0x1 from setState
        // gives 0x3, and both are cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateButtonCaption = null;
        java.lang.String stateDescription = null;
        // Reading mState once keeps all three texts from the same state object.
        ru.valvonex.models.screen.state.ForceRenewResultState state = mState;

        // Mask 0x3 covers both the state bit and the invalidate bit, so either one refreshes all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.buttonCaption
                    stateButtonCaption = state.buttonCaption;
                    // read state.description
                    stateDescription = state.description;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.forceRenewResultButton.setTitle(stateButtonCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forceRenewResultDescription, stateDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forceRenewResultTitle, stateTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
