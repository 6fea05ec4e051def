/*
 * Binds a preorder timer card to a TimerState item, copying its hour, minute and second values
 * into three progress rings. setItem stores the item, sets flag 0 and requests a rebind, while
 * invalidateAll sets flag 1. executeBindings takes both flags under the lock and, if either is
 * set, pushes the values to the rings. In this layout there is no preorder view, so that field
 * stays null.
 */
package ru.valvonex.screencontent.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import ru.valvonex.screencontent.BR;
import ru.valvonex.screencontent.R;

public final class ContentCardPreorderTimerLayoutBindingImpl extends ContentCardPreorderTimerLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the timer is found by id, at slot 4. Slots 0 to 3 (the root frame and the three
        // rings) come from binding tags.
        sViewsWithIds.put(R.id.timer, 4);
    }
    private final android.widget.FrameLayout mboundView0;

    public ContentCardPreorderTimerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // 5 slots cover indices 0 to 4, and the first of the root views becomes the binding root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ContentCardPreorderTimerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The preorder argument is null because this layout gives it no slot, so callers of this
        // binding must check it before use.
        super(bindingComponent, roots[0], (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) null
            , (ru.valvonex.uikit.CountDownTimerView) bindings[4]
            );
        this.contentCardTimerRing1.setTag(null);
        this.contentCardTimerRing2.setTag(null);
        this.contentCardTimerRing3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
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
    public final void setItem(ru.valvonex.client.screensimpl.content.state.TimerState Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting flag 0 under the lock pairs with the copy-and-clear in executeBindings, so
            // an item set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the item property hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.client.screensimpl.content.state.TimerState item = mItem;
        int itemDiscountMinutesInMilliseconds = 0;
        int itemDiscountHoursInMilliseconds = 0;
        int itemDiscountSecondsInMilliseconds = 0;

        // Mask 0x3 covers both flags. Example: after only setItem, dirtyFlags is 0x1, and 0x1 &
        // 0x3 is 1, so the values are read. After invalidateAll, it is 0x2 and the result is 2,
        // which is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, the three locals stay 0, so every ring is reset to 0 progress.
                if (item != null) {
                    // read item.discountMinutesInMilliseconds
                    itemDiscountMinutesInMilliseconds = item.discountMinutesInMilliseconds;
                    // read item.discountHoursInMilliseconds
                    itemDiscountHoursInMilliseconds = item.discountHoursInMilliseconds;
                    // read item.discountSecondsInMilliseconds
                    itemDiscountSecondsInMilliseconds = item.discountSecondsInMilliseconds;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Ring 1 shows hours, ring 2 minutes and ring 3 seconds, each passed as the raw int
            // stored on the item.
            this.contentCardTimerRing1.setProgress(itemDiscountHoursInMilliseconds);
            this.contentCardTimerRing2.setProgress(itemDiscountMinutesInMilliseconds);
            this.contentCardTimerRing3.setProgress(itemDiscountSecondsInMilliseconds);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.item returns false and leaves the item unchanged. A value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.valvonex.client.screensimpl.content.state.TimerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
