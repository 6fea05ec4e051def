/*
 * Binds the timer card to a TimerState item the same way as the other implementation of
 * ContentCardPreorderTimerLayoutBinding, but for a layout that also contains the preorder frame.
 * Views are found once in the constructors. setItem and invalidateAll set dirty flags and request
 * a rebind, and executeBindings copies the hour, minute and second values into the three rings
 * whenever either flag is set.
 */
package ru.valvonex.screencontent.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import ru.valvonex.screencontent.BR;
import ru.valvonex.screencontent.R;

public final class ContentCardPreorderTimerLayoutBindingW600dpImpl extends ContentCardPreorderTimerLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The preorder frame and the timer are found by id at slots 4 and 5. The root frame and
        // the three rings fill slots 0 to 3 through their binding tags, so only those four have
        // their tags cleared.
        sViewsWithIds.put(R.id.preorder, 4);
        sViewsWithIds.put(R.id.timer, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public ContentCardPreorderTimerLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // 6 slots cover indices 0 to 5, and the first view in the roots array becomes the binding
        // root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ContentCardPreorderTimerLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (ru.valvonex.uikit.CountDownTimerView) bindings[5]
            );
        this.contentCardTimerRing1.setTag(null);
        this.contentCardTimerRing2.setTag(null);
        this.contentCardTimerRing3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Setting flag 1 makes the first pass update the rings, which show 0 until an item is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending item flag is replaced by flag 1, which
                // still passes the 0x3 test, so no ring update is skipped.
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
        // The item is stored outside the lock, and only the flag change is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Requesting a rebind lets the library schedule executeBindings instead of updating the
        // rings at once.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here means a later setItem starts a fresh pass instead of being
            // absorbed into this one.
            mDirtyFlags = 0;
        }
        ru.valvonex.client.screensimpl.content.state.TimerState item = mItem;
        int itemDiscountMinutesInMilliseconds = 0;
        int itemDiscountHoursInMilliseconds = 0;
        int itemDiscountSecondsInMilliseconds = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item skips the reads, leaving all three values at 0.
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
            // setProgress receives the item's ints unchanged, and each ProgressBar clamps the
            // value into its own range.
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
        boolean variableSet = true;
        // Only BR.item is accepted. Returning false for any other id tells the caller that the
        // variable does not belong to this layout.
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
