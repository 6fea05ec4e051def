/*
 * Binds the views of the mini promo item layout to typed fields: a picture, a restriction text and
 * a title under a FrameLayout root exposed as measureFix. The static block gives the three view
 * ids slots 1 to 3. The private constructor has mapBindings fill four slots and casts each one.
 * bind accepts only a root tagged for this layout. The layout has no variables, so a rebind only
 * clears the dirty flags.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class MiniPromoItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the R.id values used below to slots 1 to 3; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout measureFix;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final CustomFontTextView restrict;
    @NonNull
    public final CustomFontTextView title;
    /**
     * -1 leaves every bit set, so the binding is pending from construction until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id and value gives true and nothing is kept.
        return true;
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.picture_view, 1);
        sViewsWithIds.put(R.id.restrict, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    private MiniPromoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in 0, the picture in 1, restrict in 2 and the title in 3, as
        // numbered in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.measureFix = (FrameLayout) bindings[0];
        // The root is both the measureFix field and the tagged view, so its tag is cleared right
        // after the cast.
        this.measureFix.setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.restrict = (CustomFontTextView) bindings[2];
        this.title = (CustomFontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MiniPromoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted; any other tag throws before a cast
        // could fail.
        if ("layout/mini_promo_item_0".equals(view.getTag())) {
            return new MiniPromoItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (0 was passed to super), so this always returns false.
        return false;
    }
}
