/*
 * Binds a BlocksCarouselItemState to a UiKitPersonalizer view. setItem, or setVariable with id 37,
 * stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the flags under the object lock. If either bit was set,
 * it copies eight item fields into the view. mDirtyFlags is the only state the setters and the
 * binding pass share.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.BlocksCarouselItemState;
import ru.valvonex.uikit.UiKitPersonalizer;

public class BlocksCarouselItemBindingImpl extends BlocksCarouselItemBinding {

    /**
     * Bit 0x1 means the item changed and bit 0x2 means everything must be rebound. The
     * constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public BlocksCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
        , null, null
        ));
    }

    /**
     * Takes the view as element 0 of the one-slot array that mapBindings filled. No observable
     * fields are tracked, so the local field count is 0.
     */
    private BlocksCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitPersonalizer) bindings[0] );

        this.personalizer.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the view gets the null, 0 and false defaults even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable BlocksCarouselItemState Item) {
        this.mItem = Item;
        // The flag update is locked because executeBindings reads and clears the same field, so a
        // change cannot be lost between that read and that clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setItem((BlocksCarouselItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A setItem that arrives after this point
        // sets the flag again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        BlocksCarouselItemState item = mItem;
        int itemComposition = 0;
        int itemSize = 0;
        String itemExtraButtonTitle = null;
        boolean itemIsSingleButton = false;
        String itemUrl = null;
        String itemLeftButtonTitle = null;
        String itemSubtitle = null;

        // Example: just after the constructor the flags are 0x2, and after a later setItem alone
        // they are 0x1. Both give a nonzero result against 0x3, so any pending change rebinds
        // every view property.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the locals at null, 0 and false. Those defaults are still
                // written to the view below, which blanks it.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.imageUrl
                    itemUrl = item.imageUrl;
                    // read item.leftButtonTitle
                    itemLeftButtonTitle = item.leftButtonTitle;
                    // read item.composition
                    itemComposition = item.composition;
                    // read item.subtitle
                    itemSubtitle = item.subtitle;
                    // read item.size
                    itemSize = item.size;
                    // read item.extraButtonTitle
                    itemExtraButtonTitle = item.extraButtonTitle;
                    // read item.isSingleButton
                    itemIsSingleButton = item.isSingleButton;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindings.setImageUrl(itemUrl, this.personalizer.getImageView());
            this.personalizer.setPersonalizerComposition(itemComposition);
            this.personalizer.setPersonalizerDescription(itemSubtitle);
            this.personalizer.setPersonalizerExtraButtonText(itemExtraButtonTitle);
            this.personalizer.setPersonalizerIsSingleButton(itemIsSingleButton);
            this.personalizer.setPersonalizerLeftButtonText(itemLeftButtonTitle);
            this.personalizer.setPersonalizerSize(itemSize);
            this.personalizer.setPersonalizerTitle(itemTitle);
        }
    }
}
