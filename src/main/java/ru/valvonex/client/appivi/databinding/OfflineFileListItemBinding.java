/*
 * Binds a list item for an offline file: a check box, a picture, a restriction label, a title, a
 * subtitle, status and info texts, and a checkable area, together with an included
 * download-controls layout. Views are found once in the constructor through mapBindings and the id
 * table, and the included binding is linked as a child. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding first and then pass on to the child. There are no
 * variables, so this binding's own pass only clears its flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class OfflineFileListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots. Slot 0 is the root, slot 1 is the LinearLayout holding the include, slot 2
        // is the download-controls binding, and slots 3 to 11 are the nine views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // The download_control_view include found under slot 1 becomes a
        // DownloadControlViewBinding at slot 2, which is why downloadControls is cast from
        // bindings[2] and not looked up by id.
        sIncludes.setIncludes(1,
                new String[]{"download_control_view"},
                new int[]{2},
                new int[]{R.layout.download_control_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.picture_view, 5);
        // The slot numbers here are the indexes the constructor casts from. For example, restrict
        // is at 6, so bindings[6] must be a CustomFontTextView.
        sViewsWithIds.put(R.id.restrict, 6);
        // The title and subtitle ids come from ru.valvonex.client.R rather than this module's R. The
        // layout views must carry those ids, or the fields stay null.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.subtitle, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.info, 10);
        sViewsWithIds.put(R.id.checkable_area, 11);
    }

    public final android.widget.LinearLayout button;
    public final android.support.v7.widget.AppCompatCheckBox checkBox;
    public final android.view.View checkableArea;
    public final ru.valvonex.client.appivi.databinding.DownloadControlViewBinding downloadControls;
    public final ru.valvonex.uikit.CustomFontTextView info;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.ImageView pictureView;
    public final ru.valvonex.uikit.CustomFontTextView restrict;
    public final ru.valvonex.uikit.CustomFontTextView status;
    public final ru.valvonex.uikit.CustomFontTextView subtitle;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public OfflineFileListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observable-field slot. That is why the full-rebind mark in
        // invalidateAll is 0x2 and not 0x1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.button = (android.widget.LinearLayout) bindings[4];
        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[3];
        this.checkableArea = (android.view.View) bindings[11];
        this.downloadControls = (ru.valvonex.client.appivi.databinding.DownloadControlViewBinding) bindings[2];
        // Links the included binding to this one as its parent, so that its rebinds run as part of
        // this binding's pass.
        setContainedBinding(this.downloadControls);
        this.info = (ru.valvonex.uikit.CustomFontTextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both containers found through their binding tags, the root and slot 1, have those tags
        // cleared after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pictureView = (android.widget.ImageView) bindings[5];
        this.restrict = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        this.status = (ru.valvonex.uikit.CustomFontTextView) bindings[9];
        this.subtitle = (ru.valvonex.uikit.CustomFontTextView) bindings[8];
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[7];

        // Ties the root view to this binding. The invalidateAll that follows leaves a pass pending
        // from construction onward.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so that a full rebind also covers the download controls.
        downloadControls.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included binding has any, even when this binding's own flag
        // is 0.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // No variables are declared, so every id and value is ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending pass after this binding's flag is reset, keeping the order
        // parent first, then included layout.
        executeBindingsOn(downloadControls);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing registers an observable field, so this always returns false and never triggers a
        // rebind.
        return false;
    }
}
