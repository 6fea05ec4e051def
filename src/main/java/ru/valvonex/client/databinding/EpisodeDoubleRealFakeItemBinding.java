/*
 * Holds references to a two-card row and carries no data variables, then a divider. The first card
 * has the full episode set: picture, progress bar, paid, new and viewed badges, title, number and
 * an included download-control layout. The second card has only a picture, day and description
 * date texts, a title and a number. bind checks the root tag, and the private constructor fills an
 * 18-slot array through mapBindings and registers the one included DownloadControlViewBinding as a
 * child. invalidateAll, hasPendingBindings and executeBindings act on this binding's own flag and
 * then on that child.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.DownloadControlViewBinding;

public final class EpisodeDoubleRealFakeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 18 equals the mapBindings array. The download_control_view inside the FrameLayout
        // at slot 1 gets its binding in slot 2, which the constructor reads into downloadControls.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"download_control_view"}, new int[] {2}, new int[] {R.layout.download_control_view});
        // Ids start at slot 3, after root 0, frame 1 and include 2. For example R.id.date_text_day
        // maps to 13 and is read into dateTextDay.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.divider, 17);
    }

    /**
     * All bits start set, so the row counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ProgressBar continueWatchProgressBar;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDay;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDesc;
    public final android.view.View divider;
    public final ru.valvonex.client.appivi.databinding.DownloadControlViewBinding downloadControls;
    public final android.support.v7.widget.CardView firstEpisode;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final ru.valvonex.tools.view.CustomFontTextView newSerialBadge;
    public final android.widget.ImageView paidBadge;
    public final android.widget.ImageView pictureView;
    public final android.widget.ImageView pictureViewSecond;
    public final android.support.v7.widget.CardView secondEpisode;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumber;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumberSecond;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitle;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitleSecond;
    public final android.widget.FrameLayout viewedBadge;

    private EpisodeDoubleRealFakeItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // One local field, so invalidateAll's whole-layout flag is bit 1 (2L).
        super(bindingComponent, root, 1);
        // Also creates the included download-control binding and stores it in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.continueWatchProgressBar = (android.widget.ProgressBar) bindings[5];
        this.dateTextDay = (ru.valvonex.tools.view.CustomFontTextView) bindings[13];
        this.dateTextDesc = (ru.valvonex.tools.view.CustomFontTextView) bindings[14];
        this.divider = (android.view.View) bindings[17];
        this.downloadControls = (ru.valvonex.client.appivi.databinding.DownloadControlViewBinding) bindings[2];
        // Registers the child under this binding, so the child's rebind requests go through this
        // parent and are run by executeBindingsOn below.
        setContainedBinding(this.downloadControls);
        this.firstEpisode = (android.support.v7.widget.CardView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used on the root and the frame; the root's tag is the one
        // bind checked.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newSerialBadge = (ru.valvonex.tools.view.CustomFontTextView) bindings[7];
        this.paidBadge = (android.widget.ImageView) bindings[6];
        this.pictureView = (android.widget.ImageView) bindings[4];
        this.pictureViewSecond = (android.widget.ImageView) bindings[12];
        this.secondEpisode = (android.support.v7.widget.CardView) bindings[11];
        this.serialNumber = (ru.valvonex.tools.view.CustomFontTextView) bindings[10];
        this.serialNumberSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[16];
        this.serialTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[9];
        this.serialTitleSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[15];
        this.viewedBadge = (android.widget.FrameLayout) bindings[8];
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 1 alone marks the whole layout; the child's own flags are reset by its
                // invalidateAll call next.
                mDirtyFlags = 2L;
        }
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
        // The child's pending work counts too, so the row stays pending until the download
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
            // Clears the own flag before running the child. Nothing of this binding's own is
            // evaluated.
            mDirtyFlags = 0;
        }
        executeBindingsOn(downloadControls);
    }

    public static EpisodeDoubleRealFakeItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag or another layout's tag throws, with the message naming what was found.
        if (!"layout/episode_double_real_fake_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new EpisodeDoubleRealFakeItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notice marks this binding dirty.
        return false;
    }
}
