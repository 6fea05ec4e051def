/*
 * Holds references to the views of a one-card row and carries no data variables. The card has a
 * picture, a watch progress bar, paid, new and viewed badges, a title, a number, a divider and an
 * included download-control layout inside a FrameLayout. bind checks the root tag, and the private
 * constructor fills an 11-slot array through mapBindings and registers the included
 * DownloadControlViewBinding as a child. invalidateAll, hasPendingBindings and executeBindings
 * handle this binding's own flag and then reach that child.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.DownloadControlViewBinding;

public final class EpisodeSingleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 11 equals the mapBindings array. The download_control_view inside the FrameLayout
        // at slot 1 gets its binding in slot 2, read into downloadControls.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"download_control_view"}, new int[] {2}, new int[] {R.layout.download_control_view});
        // Ids take slots 3 to 10 after root, frame and include; e.g. R.id.viewed_badge maps to 7
        // and is read into viewedBadge.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.picture_view, 3);
        sViewsWithIds.put(R.id.continue_watch_progress_bar, 4);
        sViewsWithIds.put(R.id.paid_badge, 5);
        sViewsWithIds.put(R.id.new_serial_badge, 6);
        sViewsWithIds.put(R.id.viewed_badge, 7);
        sViewsWithIds.put(R.id.serial_title, 8);
        sViewsWithIds.put(R.id.serial_number, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    /**
     * All bits start set, so the row is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ProgressBar continueWatchProgressBar;
    public final android.view.View divider;
    public final ru.valvonex.client.appivi.databinding.DownloadControlViewBinding downloadControls;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final ru.valvonex.tools.view.CustomFontTextView newSerialBadge;
    public final android.widget.ImageView paidBadge;
    public final android.widget.ImageView pictureView;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumber;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitle;
    public final android.widget.FrameLayout viewedBadge;

    private EpisodeSingleItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // One local field, so invalidateAll's whole-layout flag is bit 1 (2L).
        super(bindingComponent, root, 1);
        // Also creates the included download-control binding and places it in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.continueWatchProgressBar = (android.widget.ProgressBar) bindings[4];
        this.divider = (android.view.View) bindings[10];
        this.downloadControls = (ru.valvonex.client.appivi.databinding.DownloadControlViewBinding) bindings[2];
        // Registers the child under this binding, so its rebind requests go through this parent
        // and executeBindingsOn runs them.
        setContainedBinding(this.downloadControls);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the tags mapBindings used on the root and the frame; the root's tag is the one
        // bind checked.
        this.mboundView1.setTag(null);
        this.newSerialBadge = (ru.valvonex.tools.view.CustomFontTextView) bindings[6];
        this.paidBadge = (android.widget.ImageView) bindings[5];
        this.pictureView = (android.widget.ImageView) bindings[3];
        this.serialNumber = (ru.valvonex.tools.view.CustomFontTextView) bindings[9];
        this.serialTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[8];
        this.viewedBadge = (android.widget.FrameLayout) bindings[7];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        // The child keeps its own flags, so it is invalidated separately from this binding.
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
        // The child's pending work counts too, so the row reports pending until the download
        // controls are flushed.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are held here: the value is dropped and true is returned for every id.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Running the child's pending bindings is the only real work here.
        executeBindingsOn(downloadControls);
    }

    public static EpisodeSingleItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag or another layout's tag throws, with the message naming what was found.
        if (!"layout/episode_single_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new EpisodeSingleItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notice marks this binding dirty.
        return false;
    }
}
