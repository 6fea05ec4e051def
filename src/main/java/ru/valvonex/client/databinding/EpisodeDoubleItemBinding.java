/*
 * Holds references to the views of a two-card row and carries no data variables. Each card has a
 * picture, a watch progress bar, paid, new and viewed badges, a title, a number and its own
 * included download-control layout, and a divider follows. bind checks the root tag and hands the
 * view to the private constructor. The constructor fills a 22-slot array through mapBindings,
 * takes the two included DownloadControlViewBinding objects from slots 3 and 4 and registers them
 * as children. invalidateAll, hasPendingBindings and executeBindings act on this binding first and
 * then on both children, so one rebind of the row also flushes both download controls.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.DownloadControlViewBinding;

public final class EpisodeDoubleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 22 matches the array given to mapBindings. Each setIncludes call names a parent
        // slot and then the slot for the included binding: the download_control_view inside the
        // FrameLayout at slot 2 goes to slot 4 (downloadControlsSecond), and the one in slot 1
        // goes to slot 3 (downloadControls).
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, new String[] {"download_control_view"}, new int[] {4}, new int[] {R.layout.download_control_view});
        sIncludes.setIncludes(1, new String[] {"download_control_view"}, new int[] {3}, new int[] {R.layout.download_control_view});
        // Ids take slots 5 to 21, after root 0, frames 1 and 2 and include slots 3 and 4; e.g.
        // R.id.paid_badge_second lands in slot 16 and is read into paidBadgeSecond.
        sViewsWithIds = new android.util.SparseIntArray();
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

    /**
     * All bits start set, so the row counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ProgressBar continueWatchProgressBar;
    public final android.widget.ProgressBar continueWatchProgressBarSecond;
    public final android.view.View divider;
    public final ru.valvonex.client.appivi.databinding.DownloadControlViewBinding downloadControls;
    public final ru.valvonex.client.appivi.databinding.DownloadControlViewBinding downloadControlsSecond;
    public final android.support.v7.widget.CardView firstEpisode;
    private final android.widget.LinearLayout mboundView0;
    /**
     * These FrameLayouts at slots 1 and 2 hold the two included download-control layouts.
     */
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.FrameLayout mboundView2;
    public final ru.valvonex.tools.view.CustomFontTextView newSerialBadge;
    public final ru.valvonex.tools.view.CustomFontTextView newSerialBadgeSecond;
    public final android.widget.ImageView paidBadge;
    public final android.widget.ImageView paidBadgeSecond;
    public final android.widget.ImageView pictureView;
    public final android.widget.ImageView pictureViewSecond;
    public final android.support.v7.widget.CardView secondEpisode;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumber;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumberSecond;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitle;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitleSecond;
    public final android.widget.FrameLayout viewedBadge;
    public final android.widget.FrameLayout viewedBadgeSecond;

    private EpisodeDoubleItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 is the local field count, so invalidateAll's whole-layout flag is bit 2 (4L), just
        // above bits 0 and 1.
        super(bindingComponent, root, 2);
        // Besides finding views, mapBindings creates the binding objects for the two includes and
        // places them in slots 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.continueWatchProgressBar = (android.widget.ProgressBar) bindings[7];
        this.continueWatchProgressBarSecond = (android.widget.ProgressBar) bindings[15];
        this.divider = (android.view.View) bindings[21];
        this.downloadControls = (ru.valvonex.client.appivi.databinding.DownloadControlViewBinding) bindings[3];
        // Registers the child under this binding, so the child's rebind requests go through this
        // parent and are run by executeBindingsOn below.
        setContainedBinding(this.downloadControls);
        this.downloadControlsSecond = (ru.valvonex.client.appivi.databinding.DownloadControlViewBinding) bindings[4];
        setContainedBinding(this.downloadControlsSecond);
        this.firstEpisode = (android.support.v7.widget.CardView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 0, 1 and 2 are cleared of the tags mapBindings used to find them; slot 0 is the
        // root that carried the layout tag checked in bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.newSerialBadge = (ru.valvonex.tools.view.CustomFontTextView) bindings[9];
        this.newSerialBadgeSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[17];
        this.paidBadge = (android.widget.ImageView) bindings[8];
        this.paidBadgeSecond = (android.widget.ImageView) bindings[16];
        this.pictureView = (android.widget.ImageView) bindings[6];
        this.pictureViewSecond = (android.widget.ImageView) bindings[14];
        this.secondEpisode = (android.support.v7.widget.CardView) bindings[13];
        this.serialNumber = (ru.valvonex.tools.view.CustomFontTextView) bindings[12];
        this.serialNumberSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[20];
        this.serialTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[11];
        this.serialTitleSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[19];
        this.viewedBadge = (android.widget.FrameLayout) bindings[10];
        this.viewedBadgeSecond = (android.widget.FrameLayout) bindings[18];
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Only bit 2 is set here. The children keep their own flags, so each child is
                // invalidated separately below.
                mDirtyFlags = 4L;
        }
        downloadControls.invalidateAll();
        downloadControlsSecond.invalidateAll();
        // Schedules one executeBindings on this parent, which then reaches both children.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, so the row reports pending until both download
        // controls are flushed too.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
            if (downloadControlsSecond.hasPendingBindings()) {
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
            // The own flag is cleared first. The parent has no expressions, so running the two
            // children is the only real work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(downloadControls);
        executeBindingsOn(downloadControlsSecond);
    }

    public static EpisodeDoubleItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry exactly this layout tag; anything else, null included, throws with
        // the found tag in the message.
        if (!"layout/episode_double_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new EpisodeDoubleItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change notice marks this binding dirty.
        return false;
    }
}
