/*
 * Gives typed access to the tech badge strip layout: five badge ImageViews whose LinearLayout root
 * is itself exposed as techShieldsLayout. The static block gives the badge ids slots 1 to 5. The
 * private constructor has mapBindings fill six slots, casts the badges, and takes the root from
 * slot 0. bind is the entry point and accepts only a root tagged for this layout. With no
 * variables, executeBindings only resets the dirty flags that invalidateAll sets.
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

public final class MaterialContentTechShieldsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot table for the badges only; the root takes slot 0 through its tag, not through an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView tech3dAvailable;
    @NonNull
    public final ImageView techHdAvailable;
    @NonNull
    public final ImageView techHdrAvailable;
    @NonNull
    public final ImageView techM51Available;
    @NonNull
    public final LinearLayout techShieldsLayout;
    @NonNull
    public final ImageView techUhdAvailable;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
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
        // Holds no variables; it returns true for every id and value.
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
        sparseIntArray.put(R.id.tech_uhd_available, 1);
        sViewsWithIds.put(R.id.tech_hd_available, 2);
        sViewsWithIds.put(R.id.tech3d_available, 3);
        sViewsWithIds.put(R.id.tech_hdr_available, 4);
        sViewsWithIds.put(R.id.tech_m51_available, 5);
    }

    private MaterialContentTechShieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five badges; for example, R.id.tech_m51_available was put as 5,
        // so bindings[5] becomes techM51Available.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tech3dAvailable = (ImageView) bindings[3];
        this.techHdAvailable = (ImageView) bindings[2];
        this.techHdrAvailable = (ImageView) bindings[4];
        this.techM51Available = (ImageView) bindings[5];
        this.techUhdAvailable = (ImageView) bindings[1];
        // Slot 0 is the tagged root, which here is a public field rather than a private one.
        this.techShieldsLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been cast and stored.
        this.techShieldsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MaterialContentTechShieldsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The constructor's casts depend on this layout, so any other tag, or a null tag, throws
        // instead.
        if ("layout/material_content_tech_shields_0".equals(view.getTag())) {
            return new MaterialContentTechShieldsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so false is always returned.
        return false;
    }
}
