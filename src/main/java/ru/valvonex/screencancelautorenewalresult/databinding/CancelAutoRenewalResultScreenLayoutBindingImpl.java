/*
 * Concrete binding for the default layout of the cancel-auto-renewal result screen, built through
 * the constructor that fills title, description, icon and grid container. setState and
 * invalidateAll set a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock. It then copies the state's title, subtitle and button caption onto the title
 * text, description text and button.
 */
package ru.valvonex.screencancelautorenewalresult.databinding;

import ru.valvonex.screencancelautorenewalresult.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CancelAutoRenewalResultScreenLayoutBindingImpl extends CancelAutoRenewalResultScreenLayoutBinding {

    /**
     * Only the icon and grid container are found by id, in slots 4 and 5; slots 0 to 3, the root,
     * title, description and button, are found by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screencancelautorenewalresult.R.id.success_icon, 4);
        sViewsWithIds.put(ru.valvonex.screencancelautorenewalresult.R.id.content_container, 5);
    }

    public CancelAutoRenewalResultScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CancelAutoRenewalResultScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        // Clears the tags used to find these four views once lookup is done.
        this.cancelAutoRenewalButton.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it replaces the initial all-ones value.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 is reported to listeners of this binding when the state changes.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock lets a setState that arrives mid-binding schedule a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateButtonCaption = null;
        java.lang.String stateSubtitle = null;
        ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves all three texts null, and the setters receive them as null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.buttonCaption
                    stateButtonCaption = state.buttonCaption;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The success icon and grid container are never touched by binding.
            this.cancelAutoRenewalButton.setTitle(stateButtonCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stateSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is handled; other ids return false.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
