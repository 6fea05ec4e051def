/*
 * Binds the Land page layout through the same five-slot mapping as the default page binding,
 * except that slot 1 is a plain FrameLayout holding the trailer include. Because of that,
 * trailerBlock is handed to the base class as null, and only the tag of that frame is cleared.
 * Dirty flags live under this object's lock, and every invalidate, pending check and bind pass
 * also reaches the nested trailerLayout.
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

public class ContentCardPageLayoutBindingLandImpl extends ContentCardPageLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 body, 1 the FrameLayout around the include, 2 the trailer binding, 3
        // backgroundGradient, 4 blockList.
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

    public ContentCardPageLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentCardPageLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the trailer binding; null is passed for
        // trailerBlock because slot 1 here is not a UiKitAspectRatioLayout.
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
            // Once registered, a rebind requested by the trailer binding goes through this page's
            // binding.
            setContainedBinding(this.trailerLayout);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Value 2 is the rebind-everything bit; it replaces the initial -1 when the
                // constructor calls this method.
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
                    // Bit 0 is ORed in, so a pending full rebind (2) becomes 3 rather than being
                    // lost.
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
        // Clearing the flags and then running the trailer's pending bindings is the entire pass
        // for this layout.
        executeBindingsOn(trailerLayout);
    }
}
