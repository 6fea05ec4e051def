/*
 * Binds the expanded cast controller layout used at widths of 600dp and more, filling the same
 * base fields as the default binding from its own id map. The root goes to slot 0 and the ids in
 * sViewsWithIds to slots 1 to 13 of a 14-slot array, and the constructor casts each slot to its
 * field type. Without variables, the dirty flag only tracks whether a rebind is pending.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.uikit.R;

public final class CastExpandedControllerLayoutBindingW600dpImpl extends CastExpandedControllerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the constructor casts: R.id.duration maps to slot 13, which is cast
     * to CustomFontTextView and stored in duration, while R.id.controls maps to slot 4 and becomes
     * the LinearLayout controls.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.expanded_controller_toolbar, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.controls, 4);
        sViewsWithIds.put(R.id.receiver, 5);
        sViewsWithIds.put(R.id.play_pause_container, 6);
        sViewsWithIds.put(R.id.play_pause, 7);
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.next, 9);
        sViewsWithIds.put(R.id.time_progress, 10);
        sViewsWithIds.put(R.id.current_position, 11);
        sViewsWithIds.put(R.id.seek_bar, 12);
        sViewsWithIds.put(R.id.duration, 13);
    }

    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;
    public CastExpandedControllerLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CastExpandedControllerLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (CustomFontTextView) bindings[11]
            , (CustomFontTextView) bindings[13]
            , (Toolbar) bindings[2]
            , (ProgressBar) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (CustomFontTextView) bindings[5]
            , (SeekBar) bindings[12]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[10]
            );
        // The root's layout tag is cleared after mapping, then this binding is stored on the root
        // view.
        this.castExpandedController.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as due; requestRebind schedules executeBindings, which brings the
                // flag back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, as no expressions are bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
