/*
 * Binds an episode row where only the first card has an included download_control_view, in a
 * FrameLayout. The second card carries a picture, a day and description text, a title and a
 * number. mapBindings fills 18 slots, the single included binding is registered as a child, and
 * the other views are stored in fields. The dirty-flag methods handle this binding and pass each
 * call to the one child. A pass binds nothing itself and only runs the child's pending bindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class EpisodeDoubleRealFakeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 18 slots. The root, the container and the included binding take 0 to 2, and the fifteen
        // mapped views take 3 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The FrameLayout in slot 1 includes download_control_view, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1,
            new String[] {"download_control_view"},
            new int[] {2},
            new int[] {R.layout.download_control_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_episode, 3);
        sViewsWithIds.put(R.id.picture_view, 4);
        sViewsWithIds.put(R.id.continue_watch_progress_bar, 5);
        sViewsWithIds.put(R.id.paid_badge, 6);
        sViewsWithIds.put(R.id.new_serial_badge, 7);
        sViewsWithIds.put(R.id.viewed_badge, 8);
        sViewsWithIds.put(R.id.serial_title, 9);
        sViewsWithIds.put(R.id.serial_number, 10);
        sViewsWithIds.put(R.id.second_episode, 11);
        sViewsWithIds.put(R.id.picture_view_second, 12);
        sViewsWithIds.put(R.id.date_text_day, 13);
        sViewsWithIds.put(R.id.date_text_desc, 14);
        sViewsWithIds.put(R.id.serial_title_second, 15);
        sViewsWithIds.put(R.id.serial_number_second, 16);
        // The last mapped id is 17, so the array size of 18 covers index 17.
        sViewsWithIds.put(R.id.divider, 17);
    }
    public final ProgressBar continueWatchProgressBar;
    public final CustomFontTextView dateTextDay;
    public final CustomFontTextView dateTextDesc;
    public final View divider;
    public final DownloadControlViewBinding downloadControls;
    public final CardView firstEpisode;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final CustomFontTextView newSerialBadge;
    public final ImageView paidBadge;
    public final ImageView pictureView;
    public final ImageView pictureViewSecond;
    public final CardView secondEpisode;
    public final CustomFontTextView serialNumber;
    public final CustomFontTextView serialNumberSecond;
    public final CustomFontTextView serialTitle;
    public final CustomFontTextView serialTitleSecond;
    public final FrameLayout viewedBadge;

    public EpisodeDoubleRealFakeItemBinding(DataBindingComponent bindingComponent, View root) {
        // 1 local field, for the included binding, which puts the invalidate-all bit at 0x2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.continueWatchProgressBar = (ProgressBar) bindings[5];
        this.dateTextDay = (CustomFontTextView) bindings[13];
        this.dateTextDesc = (CustomFontTextView) bindings[14];
        this.divider = (View) bindings[17];
        this.downloadControls = (DownloadControlViewBinding) bindings[2];
        // Registers this binding as the child's container before invalidateAll touches it.
        setContainedBinding(this.downloadControls);
        this.firstEpisode = (CardView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        // Resets the tags of the root and the include container before the root tag is set to this
        // binding.
        this.mboundView1.setTag(null);
        this.newSerialBadge = (CustomFontTextView) bindings[7];
        this.paidBadge = (ImageView) bindings[6];
        this.pictureView = (ImageView) bindings[4];
        this.pictureViewSecond = (ImageView) bindings[12];
        this.secondEpisode = (CardView) bindings[11];
        this.serialNumber = (CustomFontTextView) bindings[10];
        this.serialNumberSecond = (CustomFontTextView) bindings[16];
        this.serialTitle = (CustomFontTextView) bindings[9];
        this.serialTitleSecond = (CustomFontTextView) bindings[15];
        this.viewedBadge = (FrameLayout) bindings[8];
        setRootTag(root);
        // Runs last, because it calls downloadControls.invalidateAll and needs that field set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, just above bit 0, which the single local field uses.
                mDirtyFlags = 0x2L;
        }
        // Marks the included controls dirty as well, so they are rebound in the same pass.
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
        // The child is asked only after the own flags are read as zero.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Since no variables are kept, the id and value have no effect and true is always
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding observes no fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are reset first, then the included controls run their own pending pass.
        executeBindingsOn(downloadControls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
