/*
 * Binds the W880dp page layout with the same slot mapping as the Land variant: slot 1 is a
 * FrameLayout around the trailer include, so trailerBlock stays null in the base class.
 * mDirtyFlags is read and written only under this object's lock. invalidateAll, hasPendingBindings
 * and executeBindings each act on both this binding and the nested trailerLayout, so the page and
 * the trailer rebind together.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class ContentCardPageLayoutBindingW880dpImpl extends ContentCardPageLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Array of five: body at 0, the include's FrameLayout parent at 1, trailer binding at 2,
        // and the two ID-only views at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layoutNames = {"content_card_trailer_item_layout"};
        int[] layoutIds = {2};
        int[] layoutResIds = {R.layout.content_card_trailer_item_layout};
        sIncludes.setIncludes(1, layoutNames, layoutIds, layoutResIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_gradient, 3);
        sViewsWithIds.put(R.id.block_list, 4);
    }
    // bit 0: trailer layout changed, bit 1: rebind everything
    public long mDirtyFlags = -1L;

    public ContentCardPageLayoutBindingW880dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentCardPageLayoutBindingW880dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // trailerBlock receives null because the view in slot 1 is cast to FrameLayout only to
        // clear its tag, not stored.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (UiKitRecyclerView) bindings[4]
                , (View) bindings[0]
                , null
                , (ContentCardTrailerItemLayoutBinding) bindings[2]
        );
        this.body.setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        if (this.trailerLayout != null) {
            // Makes the trailer binding's rebind requests run through this page's binding.
            setContainedBinding(this.trailerLayout);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any earlier bit 0 is dropped here; bit 1 alone already forces the full pass.
                mDirtyFlags = 2;
        }
        trailerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed, starting from the -1 or 2 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (trailerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrailerLayout((ContentCardTrailerItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrailerLayout(ContentCardTrailerItemLayoutBinding TrailerLayout, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: from 0, a change with field id 0 leaves flags at 1 and
                    // hasPendingBindings returns true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The page has no own expressions, so after zeroing flags only the trailer binding has
        // work to run.
        executeBindingsOn(trailerLayout);
    }
}
