/*
 * Concrete binding that copies the fields of a CreatorItemState onto the poster block. setState
 * and invalidateAll only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step, and if either low bit is
 * set it pushes image URL, first name, last name, role and the no-photo flag to the poster. The
 * dirty flags are the only state guarded between the thread that sets values and the binding pass.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.screencontent.BR;
import ru.valvonex.uikit.poster.UiKitFixedSlimPosterBlock;

public class ContentCreatorItemBindingImpl extends ContentCreatorItemBinding  {

    public ContentCreatorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (UiKitFixedSlimPosterBlock) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the poster's tag once the lookup has used it, so the tag does not stay on the
        // view.
        this.poster.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass still
        // refreshes the poster even if setState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.state == variableId) {
            setState((CreatorItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable CreatorItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; the poster itself is updated later, when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the constructor, so no observable fields are tracked
        // and field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setState that arrives after this point sets bit 0x1
            // again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        CreatorItemState state = mState;
        java.lang.CharSequence stateRole = null;
        java.lang.String stateImageUrl = null;
        java.lang.CharSequence stateFirstName = null;
        boolean stateUseNoPhotoPersonPoster = false;
        java.lang.CharSequence stateLastName = null;

        // Mask 0x3 covers both the state bit and the invalidate-all bit. For example, flags 0x2
        // after construction give 0x2 & 0x3 = 0x2, so the poster is refreshed even with no state.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null state the locals keep their defaults, so the poster receives a null
                // image URL, null texts and false for the no-photo flag.
                if (state != null) {
                    // read state.role
                    stateRole = state.role;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.firstName
                    stateFirstName = state.firstName;
                    // read state.useNoPhotoPersonPoster()
                    stateUseNoPhotoPersonPoster = state.useNoPhotoPersonPoster();
                    // read state.lastName
                    stateLastName = state.lastName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setTitle(stateFirstName);
            this.poster.setSecondTitle(stateLastName);
            this.poster.setSubtitle(stateRole);
            this.poster.setUseNoPhotoPersonPoster(stateUseNoPhotoPersonPoster);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
