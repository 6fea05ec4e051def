/*
 * Holds direct references to the poster image and the row of tech shield icons under a
 * LinearLayout root, all found once by mapBindings in the constructor. No variables are bound and
 * executeBindings writes to no view, so the class only tracks a dirty mask. The constructor calls
 * invalidateAll, which sets one bit and requests a rebind. executeBindings then clears the mask,
 * after which hasPendingBindings returns false.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;

/** Biding for Poster & tech shields. */
public final class MaterialContentPosterLayoutBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    public final ImageView pictureView;
    public final ImageView tech3dAvailable;
    public final ImageView techHdAvailable;
    public final ImageView techHdrAvailable;
    public final ImageView techM51Available;
    public final LinearLayout techShieldsLayout;
    public final ImageView techUhdAvailable;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
     * any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is left for the root,
     * which is found by its tag rather than by an id, so the array needs 8 slots: 7 ids plus the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.picture_view, 1);
        sViewsWithIds.put(R.id.tech_shields_layout, 2);
        sViewsWithIds.put(R.id.tech_uhd_available, 3);
        sViewsWithIds.put(R.id.tech_hd_available, 4);
        sViewsWithIds.put(R.id.tech_3d_available, 5);
        sViewsWithIds.put(R.id.tech_hdr_available, 6);
        sViewsWithIds.put(R.id.tech_m51_available, 7);
    }

    public MaterialContentPosterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must use the slot given in sViewsWithIds. For example,
        // R.id.tech_3d_available was put at 5, so bindings[5] becomes tech3dAvailable; a wrong
        // index hands a field the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings read to find slot 0; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.tech3dAvailable = (ImageView) bindings[5];
        this.techHdAvailable = (ImageView) bindings[4];
        this.techHdrAvailable = (ImageView) bindings[6];
        this.techM51Available = (ImageView) bindings[7];
        this.techShieldsLayout = (LinearLayout) bindings[2];
        this.techUhdAvailable = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with a single bit, so hasPendingBindings reports true until
            // executeBindings runs; requestRebind schedules that run.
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
            // Only clears the mask; with no variables or expressions, nothing is written to the
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
