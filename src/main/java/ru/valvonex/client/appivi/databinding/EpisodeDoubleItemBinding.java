/*
 * Binds a two-card episode row whose cards each hold an included download_control_view inside a
 * FrameLayout. Alongside these it holds the pictures, progress bars, badges, titles, numbers and a
 * divider. mapBindings fills 22 slots, the two included bindings are registered as children, and
 * the other views go to fields. The class's own flag cycle binds no expressions. invalidateAll,
 * hasPendingBindings and executeBindings each pass the same call on to both child bindings, so
 * refreshing this row also refreshes both download controls.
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

public final class EpisodeDoubleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 22 binding slots. For each container slot, it records which layout is
        // included there and the slot where its binding lands.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The first FrameLayout, slot 1, holds download_control_view, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(1,
            new String[] {"download_control_view"},
            new int[] {3},
            new int[] {R.layout.download_control_view});
        // The second FrameLayout, slot 2, holds another download_control_view, whose binding goes
        // to slot 4.
        sIncludes.setIncludes(2,
            new String[] {"download_control_view"},
            new int[] {4},
            new int[] {R.layout.download_control_view});
        // Id-mapped views start at 5 because slots 0 to 4 are taken by the root, the two
        // containers and the two included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_episode, 5);
        sViewsWithIds.put(R.id.picture_view, 6);
        sViewsWithIds.put(R.id.continue_watch_progress_bar, 7);
        sViewsWithIds.put(R.id.paid_badge, 8);
        sViewsWithIds.put(R.id.new_serial_badge, 9);
        sViewsWithIds.put(R.id.viewed_badge, 10);
        sViewsWithIds.put(R.id.serial_title, 11);
        sViewsWithIds.put(R.id.serial_number, 12);
        sViewsWithIds.put(R.id.second_episode, 13);
        sViewsWithIds.put(R.id.picture_view_second, 14);
        sViewsWithIds.put(R.id.continue_watch_progress_bar_second, 15);
        sViewsWithIds.put(R.id.paid_badge_second, 16);
        sViewsWithIds.put(R.id.new_serial_badge_second, 17);
        sViewsWithIds.put(R.id.viewed_badge_second, 18);
        sViewsWithIds.put(R.id.serial_title_second, 19);
        sViewsWithIds.put(R.id.serial_number_second, 20);
        sViewsWithIds.put(R.id.divider, 21);
    }
    public final ProgressBar continueWatchProgressBar;
    public final ProgressBar continueWatchProgressBarSecond;
    public final View divider;
    public final DownloadControlViewBinding downloadControls;
    public final DownloadControlViewBinding downloadControlsSecond;
    public final CardView firstEpisode;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final FrameLayout mboundView2;
    public final CustomFontTextView newSerialBadge;
    public final CustomFontTextView newSerialBadgeSecond;
    public final ImageView paidBadge;
    public final ImageView paidBadgeSecond;
    public final ImageView pictureView;
    public final ImageView pictureViewSecond;
    public final CardView secondEpisode;
    public final CustomFontTextView serialNumber;
    public final CustomFontTextView serialNumberSecond;
    public final CustomFontTextView serialTitle;
    public final CustomFontTextView serialTitleSecond;
    public final FrameLayout viewedBadge;
    public final FrameLayout viewedBadgeSecond;

    public EpisodeDoubleItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 local fields, one for each included binding. The invalidate-all flag therefore sits at
        // bit 2, which is 0x4.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.continueWatchProgressBar = (ProgressBar) bindings[7];
        this.continueWatchProgressBarSecond = (ProgressBar) bindings[15];
        this.divider = (View) bindings[21];
        this.downloadControls = (DownloadControlViewBinding) bindings[3];
        // Makes this binding the container of the child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.downloadControls);
        this.downloadControlsSecond = (DownloadControlViewBinding) bindings[4];
        setContainedBinding(this.downloadControlsSecond);
        this.firstEpisode = (CardView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and both FrameLayouts are located by their tags during mapBindings, and those
        // tags are reset here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.newSerialBadge = (CustomFontTextView) bindings[9];
        this.newSerialBadgeSecond = (CustomFontTextView) bindings[17];
        this.paidBadge = (ImageView) bindings[8];
        this.paidBadgeSecond = (ImageView) bindings[16];
        this.pictureView = (ImageView) bindings[6];
        this.pictureViewSecond = (ImageView) bindings[14];
        this.secondEpisode = (CardView) bindings[13];
        this.serialNumber = (CustomFontTextView) bindings[12];
        this.serialNumberSecond = (CustomFontTextView) bindings[20];
        this.serialTitle = (CustomFontTextView) bindings[11];
        this.serialTitleSecond = (CustomFontTextView) bindings[19];
        this.viewedBadge = (FrameLayout) bindings[10];
        this.viewedBadgeSecond = (FrameLayout) bindings[18];
        setRootTag(root);
        // Must come after both included bindings are assigned, because invalidateAll dereferences
        // them and would throw NullPointerException if they were still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2. Bits 0x1 and 0x2 sit below it, one for each local field counted in
                // the constructor.
                mDirtyFlags = 0x4L;
        }
        // Both children are marked dirty before the rebind request, so one pass refreshes the
        // whole row.
        downloadControls.invalidateAll();
        downloadControlsSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are read under the lock. The children are asked outside it, and the
            // first child with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        if (downloadControlsSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // This binding declares no variables, so every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field change is handled here, so none causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then each included binding runs its pending pass
            // through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(downloadControls);
        executeBindingsOn(downloadControlsSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
