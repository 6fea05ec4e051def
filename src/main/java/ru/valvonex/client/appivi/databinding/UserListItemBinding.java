/*
 * Holds a user-list row: picture, badge, restriction label, title, description, context button,
 * checkbox and a checkable area. It also holds an included download-control layout, kept as its
 * own binding. The constructor registers that child binding, and each step of the rebind cycle is
 * forwarded to it. invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings
 * runs it after clearing this row's own flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class UserListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.ImageView badge;
    public final android.widget.LinearLayout button;
    public final android.support.v7.widget.AppCompatCheckBox checkBox;
    public final android.view.View checkableArea;
    public final ru.valvonex.tools.view.NonScrollImageView contextButton;
    public final ru.valvonex.uikit.CustomFontTextView description;
    /**
     * Child binding for the included download_control_view layout, placed in slot 2 by
     * mapBindings. It is public so callers can reach its views directly.
     */
    public final ru.valvonex.client.appivi.databinding.DownloadControlViewBinding downloadControls;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final android.widget.ImageView pictureView;
    public final ru.valvonex.uikit.CustomFontTextView restrict;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public UserListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class this binding has one local field slot, so dirty bit 0 belongs
        // to that slot and the full-rebind bit moves up to 0x2.
        super(bindingComponent, root, 1);
        // Twelve slots: root at 0, the FrameLayout holding the include at 1, the child binding at
        // 2, and ids 3 to 11 from the table below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.badge = (android.widget.ImageView) bindings[7];
        this.button = (android.widget.LinearLayout) bindings[4];
        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[3];
        this.checkableArea = (android.view.View) bindings[11];
        this.contextButton = (ru.valvonex.tools.view.NonScrollImageView) bindings[10];
        this.description = (ru.valvonex.uikit.CustomFontTextView) bindings[9];
        this.downloadControls = (ru.valvonex.client.appivi.databinding.DownloadControlViewBinding) bindings[2];
        setContainedBinding(this.downloadControls);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pictureView = (android.widget.ImageView) bindings[5];
        this.restrict = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; compare 0x1L in the rows that pass 0 to the base
                // class.
                mDirtyFlags = 0x2L;
        }
        downloadControls.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Keeps the row pending while the download controls still have bindings to run.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(downloadControls);
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1, the FrameLayout, includes download_control_view, whose binding takes
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"download_control_view"},
            new int[] {2},
            new int[] {R.layout.download_control_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.picture_view, 5);
        sViewsWithIds.put(R.id.restrict, 6);
        sViewsWithIds.put(R.id.badge, 7);
        // The title id comes from ru.valvonex.client.R, while the other ids use the imported R.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.context_button, 10);
        sViewsWithIds.put(R.id.checkable_area, 11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for any field id, so even the one declared field slot never marks the row
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
