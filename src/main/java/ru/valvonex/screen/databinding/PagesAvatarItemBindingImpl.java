/*
 * Pushes a ProfileAvatarItemState onto a single UiKitAvatar, which is also the layout root.
 * setItem stores the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock. If either bit is set, it copies
 * the avatar, the clickable flag, the current flag and the name into the view. A null item still
 * rebinds, with null values and false flags.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.AvatarViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.screen.state.ProfileAvatarItemState;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public class PagesAvatarItemBindingImpl extends PagesAvatarItemBinding  {

    public PagesAvatarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: the avatar is both the root and bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesAvatarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitAvatar) bindings[0]
            );
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them, so a pending item bit is dropped.
                // executeBindings still re-reads mItem, because bit 0x2 passes the same 0x3 mask.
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

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 37 is the property id that setItem passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (37 == variableId) {
            setItem((ProfileAvatarItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(ProfileAvatarItemState Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 37 are notified before the rebind is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock. A setItem that arrives during this pass
            // therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileAvatar itemAvatar = null;
        boolean itemIsClickable = false;
        boolean itemIsCurrent = false;
        String itemCurrentProfileName = null;
        ProfileAvatarItemState item = mItem;

        // The 0x3 mask covers both the item bit and the invalidate-all bit, so either one forces
        // all four values to be re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // On a null item the locals keep their defaults, so the view gets a null avatar
                // and null text and is made non-clickable and unchecked.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.avatar;
                    // read item.isClickable
                    itemIsClickable = item.isClickable;
                    // read item.isCurrent
                    itemIsCurrent = item.isCurrent;
                    // read item.currentProfileName
                    itemCurrentProfileName = item.currentProfileName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setClickable(itemIsClickable);
            // Focusability follows clickability, so a non-clickable avatar also cannot take focus.
            this.avatar.setFocusable(itemIsClickable);

            this.avatar.setChecked(itemIsCurrent);
            this.avatar.setText(itemCurrentProfileName);
            // The same clickable flag switches the click transformer, keeping it in step with
            // setClickable above.
            ViewBindings.setUseClickTransformer(this.avatar, itemIsClickable);
            AvatarViewBindings.setAvatar(this.avatar, itemAvatar, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
