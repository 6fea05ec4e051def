/*
 * Copies a nullable PurchaseItemState into a UiKitBroadPosterBlock: image URL, title, subtitle,
 * details and footer. setItemState stores the state and sets dirty bit 0x1, invalidateAll sets
 * 0x2, and each requests a rebind. executeBindings takes and clears the bits under the lock. If
 * either bit is set, it reads all five fields and applies them to the poster together.
 */
package ru.valvonex.screenpurchases.databinding;

import ru.valvonex.screenpurchases.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PurchasesLayoutItemBindingImpl extends PurchasesLayoutItemBinding  {

    public PurchasesLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: slot 0 is the RelativeLayout root and slot 1 is the poster. No id
        // table is passed, so both views are located by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private PurchasesLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind and replaces any pending 0x1 bit. That is harmless,
                // because executeBindings tests 0x3 as a whole.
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
    public final void setItemState(@Nullable ru.valvonex.models.screen.state.PurchaseItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the itemState variable
        notifyPropertyChanged(38);
        // Schedules executeBindings instead of running it now, so repeated setItemState calls
        // before that pass collapse into one update using the last state.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter call made during this pass sets new
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemStateDetails = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemFooterText = null;
        ru.valvonex.models.screen.state.PurchaseItemState itemState = mItemState;
        java.lang.CharSequence itemSubtitle = null;
        java.lang.CharSequence itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state all five locals stay null. The poster is then given a null
                // image URL and null texts rather than keeping what it showed before.
                if (itemState != null) {
                    // read itemState.details
                    itemStateDetails = itemState.details;
                    // read itemState.footerText
                    itemFooterText = itemState.footerText;
                    // read itemState.title
                    itemTitle = itemState.title;
                    // read itemState.imageUrl
                    itemImageUrl = itemState.imageUrl;
                    // read itemState.subtitle
                    itemSubtitle = itemState.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, itemImageUrl);
            this.poster.setTitle(itemTitle);
            this.poster.setSubtitle(itemSubtitle);
            this.poster.setDetails(itemStateDetails);
            this.poster.setFooter(itemFooterText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemState
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemState id is accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException in the cast.
        if (BR.itemState == variableId) {
            setItemState((ru.valvonex.models.screen.state.PurchaseItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
