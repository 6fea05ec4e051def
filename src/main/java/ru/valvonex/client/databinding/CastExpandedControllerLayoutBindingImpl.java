/*
 * Binds the default expanded cast controller layout. mapBindings walks the inflated tree into a
 * 14-slot array, with the root at slot 0 and each id listed in sViewsWithIds at its slot, and the
 * private constructor casts each slot to the base class field types. The binding has no variables
 * or expressions, so its dirty flag only records whether a rebind is pending.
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

public final class CastExpandedControllerLayoutBindingImpl extends CastExpandedControllerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, and each slot must agree with the cast in the
     * constructor: R.id.seekbar goes to slot 12, which is cast to SeekBar and stored in seekBar. A
     * view whose type does not match its slot's cast fails with a ClassCastException during
     * construction.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.app_bar, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.poster_toolbar, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.thumbnail_oneup_button, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.id_7f0a0203, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.receiver, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.seek_controls, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.play_pause, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.view_7f0a0404, 8);
        sViewsWithIds.put(ru.valvonex.client.R.id.next, 9);
        sViewsWithIds.put(ru.valvonex.client.R.id.toolbar_root_layout, 10);
        sViewsWithIds.put(ru.valvonex.client.R.id.description_text_view, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(ru.valvonex.client.R.id.poster_subtitle, 13);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before invalidateAll runs;
     * afterwards 1 means a rebind is queued and 0 means executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    public CastExpandedControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 14 covers slot 0 for the root plus the thirteen mapped slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CastExpandedControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The root's layout tag is cleared once mapBindings has read it, and setRootTag then
        // stores this binding on the root view so it can be looked up from that view.
        this.castExpandedController.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means executeBindings has not run since the last invalidateAll.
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
            // Only the flags are reset, since no view values depend on variables.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
