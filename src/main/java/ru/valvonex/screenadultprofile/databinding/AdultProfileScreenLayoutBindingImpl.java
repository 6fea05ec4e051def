/*
 * Binds an AdultProfileState to the adult profile layout. The constructor finds the views, then
 * invalidateAll schedules a first pass. setState or setVariable store the state, set a dirty bit
 * and request a rebind. executeBindings later copies the state's title and avatar into the views.
 * Dirty bit 0x1 marks a new state and 0x2 marks the full pass after invalidateAll, which alone
 * applies the status bar padding.
 */
package ru.valvonex.screenadultprofile.databinding;

import ru.valvonex.screenadultprofile.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.adultprofile.state.AdultProfileState;
import ru.valvonex.screenadultprofile.R;

public class AdultProfileScreenLayoutBindingImpl extends AdultProfileScreenLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the views with these two ids in slots 3 and 4 of the five-slot array
        // it returns.
        sViewsWithIds.put(R.id.image_avatar, 3);
        sViewsWithIds.put(R.id.button_go_to_ivi, 4);
    }
    // views
    public final RelativeLayout mboundView0;

    public AdultProfileScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdultProfileScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[1]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        // setRootTag marks the root with this binding, and invalidateAll then queues the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, yet executeBindings tests 0x3, so this pass also writes the
                // title and avatar, as nulls if no state has been set yet.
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
    public final void setState(AdultProfileState State) {
        this.mState = State;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so a state set before the first pass does not drop the
            // padding step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setState arriving during this pass
            // sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.auth.ProfileAvatar stateAvatar = null;
        ru.valvonex.client.screensimpl.adultprofile.state.AdultProfileState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.avatar
                    stateAvatar = state.avatar;
                }
        }
        // Example: after setState alone the flags are 0x1, so title and avatar are rebound but the
        // padding below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setText(stateTitle);
            ru.valvonex.client.screens.bindingutils.AvatarViewBindings.setAvatar(this.avatar, stateAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stateTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0f);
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
        // Only BR.state, id 7, is accepted; any other id returns false, and a value that is not an
        // AdultProfileState fails the cast.
        if (BR.state == variableId) {
            setState((AdultProfileState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
