/*
 * Binds a single-card episode row: a picture, a progress bar, badges, a title, a number, a divider
 * and a download_control_view included through a FrameLayout. mapBindings fills an 11-slot array,
 * the included binding is registered as a child, and the rest are stored in fields for callers to
 * set. invalidateAll, hasPendingBindings and executeBindings act on this binding's flags and pass
 * the same call to the child, so the download controls refresh along with the row.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class EpisodeSingleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 slots: 0 is the root, 1 is the container, 2 is the included binding, and 3 to 10 are
        // the mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The FrameLayout at slot 1 holds download_control_view, with its binding stored in slot
        // 2.
        sIncludes.setIncludes(1,
            new String[] {"download_control_view"},
            new int[] {2},
            new int[] {R.layout.download_control_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picture_view, 3);
        sViewsWithIds.put(R.id.continue_watch_progress_bar, 4);
        sViewsWithIds.put(R.id.paid_badge, 5);
        sViewsWithIds.put(R.id.new_serial_badge, 6);
        sViewsWithIds.put(R.id.viewed_badge, 7);
        sViewsWithIds.put(R.id.serial_title, 8);
        sViewsWithIds.put(R.id.serial_number, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    public final ProgressBar continueWatchProgressBar;
    public final View divider;
    public final DownloadControlViewBinding downloadControls;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final CustomFontTextView newSerialBadge;
    public final ImageView paidBadge;
    public final ImageView pictureView;
    public final CustomFontTextView serialNumber;
    public final CustomFontTextView serialTitle;
    public final FrameLayout viewedBadge;

    public EpisodeSingleItemBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, for the included binding, leaves bit 1 (0x2) as the invalidate-all
        // flag.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.continueWatchProgressBar = (ProgressBar) bindings[4];
        this.divider = (View) bindings[10];
        this.downloadControls = (DownloadControlViewBinding) bindings[2];
        // The child is attached as a contained binding, so its requests go through this one.
        setContainedBinding(this.downloadControls);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newSerialBadge = (CustomFontTextView) bindings[6];
        this.paidBadge = (ImageView) bindings[5];
        this.pictureView = (ImageView) bindings[3];
        this.serialNumber = (CustomFontTextView) bindings[9];
        this.serialTitle = (CustomFontTextView) bindings[8];
        this.viewedBadge = (FrameLayout) bindings[7];
        setRootTag(root);
        // Needs downloadControls assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit after the one reserved for the single local field.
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
        // Checked after the own flags, so an idle parent with a dirty child still reports pending
        // work.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so any id yields true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so field changes never schedule work.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own pass binds nothing. The only work is the included binding's pending pass.
        executeBindingsOn(downloadControls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
