/*
 * Shows a bundle collection only when it has a title. setTitle stores the string, marks bit 0x1
 * dirty and asks for a rebind. executeBindings writes the text and gives the title and recycler
 * one shared visibility. The constructor's invalidateAll ensures a first pass runs, which hides
 * both views until a non-null title arrives.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screencontent.BR;

public class ContentCardCollectionLayoutBindingImpl extends ContentCardCollectionLayoutBinding  {

    /**
     * Every bit starts set, then the constructor narrows it to the invalidate-all bit 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps two views across the layout roots: slot 0 is the title and slot 1 the recycler.
     */
    public ContentCardCollectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2,
            null, null));
    }
    private ContentCardCollectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[0]
            );
        // The mapping tags are no longer needed once the views are held in fields.
        this.bundlesRecycler.setTag(null);
        this.bundlesTitle.setTag(null);
        setRootTag(roots);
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen together under the lock, so a title set meanwhile still leaves a
        // bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxTitleNull = false;
        int bundlesTitleVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Only null hides the collection: an empty string is non-null, so it still gives
                // VISIBLE.
                if (Title != null) {
                    // read title != null
                    androidxDatabindingViewDataBindingSafeUnboxTitleNull = (Title) != null;
                }
                if ((dirtyFlags & 0x3L) != 0) {

                        // read title != null ? View.VISIBLE : View.GONE
                        bundlesTitleVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTitleNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // A title of "Bundles" shows both views with that text, and null sets both to GONE with an
        // empty title.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bundlesRecycler.setVisibility(bundlesTitleVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bundlesTitle, Title);
            this.bundlesTitle.setVisibility(bundlesTitleVisibleViewGONEViewVISIBLE);
        }
    }
}
