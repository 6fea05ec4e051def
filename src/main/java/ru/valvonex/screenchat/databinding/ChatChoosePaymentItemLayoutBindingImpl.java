/*
 * Keeps one UiKitPaymentTile in step with a ChatChoosePaymentItemState. setItem, or setVariable
 * with BR.item, stores the state, marks it dirty and asks for a rebind. executeBindings later
 * copies the state's icon and text onto the tile. A long bit mask, changed only under the instance
 * lock, records pending work: bit 0x1 for the item and bit 0x2 for a full refresh.
 */
package ru.valvonex.screenchat.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatChoosePaymentItemState;
import ru.valvonex.screenchat.BR;
import ru.valvonex.uikit.UiKitPaymentTile;

public class ChatChoosePaymentItemLayoutBindingImpl extends ChatChoosePaymentItemLayoutBinding {

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ChatChoosePaymentItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped with no include or id tables, and that single slot becomes option, so
        // the tile is the layout's root view.
        super(bindingComponent, root, 0
            , (UiKitPaymentTile) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.option.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        if (BR.item == variableId) {
            setItem((ChatChoosePaymentItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChatChoosePaymentItemState Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending refresh bit; for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setItem that arrives while views
            // are being updated sets its bit again and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatChoosePaymentItemState item = mItem;
        String itemText = null;
        Drawable icon = null;

        // Mask 0x3 covers both bits; after setItem alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so values are read. A null item leaves icon and title null, which clears the
        // tile instead of keeping old content.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                icon = item.getIcon();
                itemText = item.text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.option.setIcon(icon);
            this.option.setTitle(itemText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
