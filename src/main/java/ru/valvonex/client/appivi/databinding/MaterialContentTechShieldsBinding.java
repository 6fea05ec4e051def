/*
 * Exposes the five tech shield icons and their LinearLayout container, which is itself the layout
 * root, as public fields filled once by mapBindings. It binds no variables and updates no views.
 * Its only state is a dirty mask: invalidateAll sets the mask and executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;

/** Binding for tech shields. */
public final class MaterialContentTechShieldsBinding extends ViewDataBinding {
    public final ImageView tech3dAvailable;
    public final ImageView techHdAvailable;
    public final ImageView techHdrAvailable;
    public final ImageView techM51Available;
    public final LinearLayout techShieldsLayout;
    public final ImageView techUhdAvailable;
    /**
     * Starts with all bits set, so a new binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the five icons slots 1 to 5; slot 0 is the root, located by its tag, which is why
     * mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tech_uhd_available, 1);
        sViewsWithIds.put(R.id.tech_hd_available, 2);
        sViewsWithIds.put(R.id.tech_3d_available, 3);
        sViewsWithIds.put(R.id.tech_hdr_available, 4);
        sViewsWithIds.put(R.id.tech_m51_available, 5);
    }

    public MaterialContentTechShieldsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tech3dAvailable = (ImageView) bindings[3];
        // Indices follow sViewsWithIds: tech_hd_available was put at 2, so bindings[2] becomes
        // techHdAvailable.
        this.techHdAvailable = (ImageView) bindings[2];
        this.techHdrAvailable = (ImageView) bindings[4];
        this.techM51Available = (ImageView) bindings[5];
        // The root and techShieldsLayout are one view, so clearing this tag clears the root's
        // mapping tag before setRootTag stores this binding there.
        this.techShieldsLayout = (LinearLayout) bindings[0];
        this.techShieldsLayout.setTag(null);
        this.techUhdAvailable = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit so the binding reads as pending, then requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole rebind, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
