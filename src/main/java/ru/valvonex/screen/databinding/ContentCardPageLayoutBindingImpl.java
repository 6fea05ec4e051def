/*
 * Binds the default page layout: mapBindings fills a five-slot view array, the private constructor
 * hands the slots to the base fields and nests the included trailer binding. The page binds no
 * expressions of its own, so its work is keeping mDirtyFlags under this object's lock while
 * invalidateAll, hasPendingBindings and executeBindings also forward to trailerLayout.
 * Construction ends with invalidateAll, so the first pass rebinds the page and the trailer.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class ContentCardPageLayoutBindingImpl extends ContentCardPageLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots, read by the private constructor's casts: 0 body (the root), 1 trailerBlock,
        // 2 the trailer binding, 3 backgroundGradient, 4 blockList.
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

    public ContentCardPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, using sIncludes and sViewsWithIds, and returns the array
        // the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentCardPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (UiKitRecyclerView) bindings[4]
                , (View) bindings[0]
                , (UiKitAspectRatioLayout) bindings[1]
                , (ContentCardTrailerItemLayoutBinding) bindings[2]
        );
        this.body.setTag(null);
        this.trailerBlock.setTag(null);
        if (this.trailerLayout != null) {
            // Marks the trailer binding as contained in this one, so a rebind it requests is
            // routed through this page.
            setContainedBinding(this.trailerLayout);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 2 keeps only the rebind-everything bit and drops any pending bit 0,
                // since a full pass covers that change.
                mDirtyFlags = 2;
        }
        trailerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
                    // Example: flags 0 become 1, flags 2 become 3; returning true tells the caller
                    // that a rebind is needed.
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
        // Flags are cleared before the trailer runs its pending bindings; with no page
        // expressions, that is the whole pass.
        executeBindingsOn(trailerLayout);
    }
}
