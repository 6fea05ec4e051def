/*
 * Binds a list item for an offline episode, with a check box, a picture, a title, an info line and
 * a checkable area, plus an included download-controls layout that has its own binding. The
 * constructor maps all views once, then links the included binding as a child so that
 * invalidation, pending checks and binding passes go through this binding first and then the
 * child. There are no variables, so a pass clears this binding's flag and then runs the child's
 * pending work.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class OfflineFileEpisodeListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots. Slot 0 is the root, slot 1 is the inner LinearLayout that holds the include,
        // slot 2 is the included binding, and slots 3 to 8 are the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // An include of download_control_view inside the view at slot 1 is turned into its own
        // binding object and stored at slot 2, in place of a plain view.
        sIncludes.setIncludes(1,
                new String[]{"download_control_view"},
                new int[]{2},
                new int[]{R.layout.download_control_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.picture_view, 5);
        // The title id is taken from ru.valvonex.client.R, so the layout's title view must carry
        // that id, or title stays null.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.checkable_area, 8);
    }

    public final android.widget.LinearLayout button;
    public final android.support.v7.widget.AppCompatCheckBox checkBox;
    public final android.view.View checkableArea;
    public final ru.valvonex.client.appivi.databinding.DownloadControlViewBinding downloadControls;
    public final ru.valvonex.uikit.CustomFontTextView info;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.ImageView pictureView;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 0x2, and
     * executeBindings clears it. It is guarded by the instance lock.
     */
    private long mDirtyFlags = -1;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public OfflineFileEpisodeListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument declares one observable-field slot. invalidateAll then marks the full
        // rebind with bit 0x2 rather than 0x1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.button = (android.widget.LinearLayout) bindings[4];
        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[3];
        this.checkableArea = (android.view.View) bindings[8];
        this.downloadControls = (ru.valvonex.client.appivi.databinding.DownloadControlViewBinding) bindings[2];
        // Makes this binding the parent of the download controls, so that their rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.downloadControls);
        this.info = (ru.valvonex.uikit.CustomFontTextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pictureView = (android.widget.ImageView) bindings[5];
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[6];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so that one full rebind also refreshes the download
        // controls.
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
        // Pending work in the included binding counts as pending here, so a caller that waits on
        // this binding also waits for the download controls.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending pass after this binding's flag is cleared. Without it, changes
        // routed here by setContainedBinding would never reach the download controls.
        executeBindingsOn(downloadControls);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
