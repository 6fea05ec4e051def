/*
 * Binds the wide poster layout variant, which holds a picture and all the tech badge views inside
 * a LinearLayout root. The static table gives the seven view ids slots 1 to 7. The public
 * constructor has mapBindings fill eight slots, and the private one hands the cast views to the
 * base class in its parameter order, which differs from the slot order. executeBindings only
 * clears the dirty flags, because there are no variables.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class MaterialContentPosterLayoutBindingW540dpImpl extends MaterialContentPosterLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout; it is kept only so its tag can be cleared.
     */
    @Nullable
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending until executeBindings stores 0.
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
        // No variables are held, so every id is answered with true.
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
        sparseIntArray.put(R.id.picture_view2, 1);
        sViewsWithIds.put(R.id.tech_shields_layout2, 2);
        sViewsWithIds.put(R.id.tech_uhd_available2, 3);
        sViewsWithIds.put(R.id.tech_hd_available2, 4);
        sViewsWithIds.put(R.id.tech3d_available2, 5);
        sViewsWithIds.put(R.id.tech_hdr_available2, 6);
        sViewsWithIds.put(R.id.tech_m51_available2, 7);
    }

    public MaterialContentPosterLayoutBindingW540dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in 0 plus the seven ids numbered 1 to 7 in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MaterialContentPosterLayoutBindingW540dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class expects picture, 3d, hd, hdr, m51, layout, uhd, so the slots are taken as
        // 1, 5, 4, 6, 7, 2, 3; for example, R.id.tech3d_available2 was put as 5 and fills
        // tech3dAvailable.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[2], (ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping has used it to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Built with 0 observable fields, so this always returns false.
        return false;
    }
}
