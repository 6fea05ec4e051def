/*
 * Binds a two-episode card layout. The constructor resolves every view of the inflated tree into
 * fields once, and the two embedded download-control layouts become child bindings. No values are
 * pushed into the card's own views. The dirty-flag methods only mark the binding stale
 * (invalidateAll), report that state (hasPendingBindings), and clear it while forwarding execution
 * to both children (executeBindings). Instances come from bind(), which must receive the root view
 * still carrying this layout's tag marker.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.client.appivi.databinding.DownloadControlViewBinding;

public final class MaterialFilmSerialCardDoubleEpisodeLayoutBinding
        extends
        ViewDataBinding {
    /**
     * Sized 18 to match the slot count passed to mapBindings; slot indices 0 to 17 are shared by
     * both tables filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    public final ProgressBar continueWatchProgressBar;
    public final ProgressBar continueWatchProgressBarSecond;
    public final View divider;
    public final DownloadControlViewBinding downloadControls;
    public final DownloadControlViewBinding downloadControlsSecond;
    public final CardView firstEpisode;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final FrameLayout mboundView2;
    public final ImageView paidBadge;
    public final ImageView paidBadgeSecond;
    public final ImageView pictureView;
    public final ImageView pictureViewSecond;
    public final CardView secondEpisode;
    public final CustomFontTextView serialNumber;
    public final CustomFontTextView serialNumberSecond;
    public final CustomFontTextView serialTitle;
    public final CustomFontTextView serialTitleSecond;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 4 before any
     * frame runs. Every read and write happens under this binding's monitor.
     */
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Inside the view at slot 1, the download_control_view include is bound into slot 3. The
        // next line does the same for slot 2 into slot 4, so one layout yields two separate child
        // bindings.
        sIncludes.setIncludes(1, new String[]{"download_control_view"}, new int[]{3}, new int[]{R.layout.download_control_view});
        sIncludes.setIncludes(2, new String[]{"download_control_view"}, new int[]{4}, new int[]{R.layout.download_control_view});
        // Each entry maps a view id to the array slot that view fills, so these slot numbers must
        // agree with the casts in the constructor.
        sViewsWithIds.put(2131362256, 5);
        sViewsWithIds.put(R.id.first_title_block, 6);
        sViewsWithIds.put(2131362092, 7);
        sViewsWithIds.put(2131362531, 8);
        sViewsWithIds.put(2131362752, 9);
        sViewsWithIds.put(2131362750, 10);
        sViewsWithIds.put(2131362731, 11);
        sViewsWithIds.put(2131362585, 12);
        sViewsWithIds.put(2131362093, 13);
        sViewsWithIds.put(2131362532, 14);
        sViewsWithIds.put(2131362753, 15);
        sViewsWithIds.put(2131362751, 16);
        sViewsWithIds.put(2131362159, 17);
    }

    private MaterialFilmSerialCardDoubleEpisodeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves two observable field slots. onFieldChange always returns
        // false, so no change reported on them marks this binding dirty.
        super(bindingComponent, root, 2);
        // Walks the tree once and returns 18 entries: views found by tag or id, plus child
        // bindings for the two includes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast assumes the object in that slot has this type; a mismatch throws
        // ClassCastException during construction.
        this.continueWatchProgressBar = (ProgressBar) bindings[7];
        this.continueWatchProgressBarSecond = (ProgressBar) bindings[13];
        this.divider = (View) bindings[17];
        this.downloadControls = (DownloadControlViewBinding) bindings[3];
        // Registers the child with this binding as its parent; the same is done for the second
        // download-control child.
        this.setContainedBinding(this.downloadControls);
        this.downloadControlsSecond = (DownloadControlViewBinding) bindings[4];
        this.setContainedBinding(this.downloadControlsSecond);
        this.firstEpisode = (CardView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the view passed to bind(), so clearing its tag drops the layout marker that
        // bind() checks, and a second bind() on the same view throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.paidBadge = (ImageView) bindings[8];
        this.paidBadgeSecond = (ImageView) bindings[14];
        this.pictureView = (ImageView) bindings[6];
        this.pictureViewSecond = (ImageView) bindings[12];
        this.secondEpisode = (CardView) bindings[11];
        this.serialNumber = (CustomFontTextView) bindings[10];
        this.serialNumberSecond = (CustomFontTextView) bindings[16];
        this.serialTitle = (CustomFontTextView) bindings[9];
        this.serialTitleSecond = (CustomFontTextView) bindings[15];
        this.setRootTag(root);
        // Marks everything stale so the first frame executes bindings, including those of both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit just above the two field slots reserved in the constructor; any
            // nonzero value counts as pending.
            this.mDirtyFlags = 4;
        }
        // The children are invalidated outside the lock, and then one rebind is scheduled for this
        // binding rather than run at once.
        this.downloadControls.invalidateAll();
        this.downloadControlsSecond.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; after that, pending work in either child
            // makes the whole card pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.downloadControls.hasPendingBindings()) {
            return true;
        }
        if (this.downloadControlsSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so an invalidateAll arriving meanwhile
            // sets them again instead of being lost. Nothing is written to this layout's views;
            // the work is forwarding to the first child and then the second.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.downloadControls);
        ViewDataBinding.executeBindingsOn(this.downloadControlsSecond);
    }

    public static MaterialFilmSerialCardDoubleEpisodeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact marker; any other tag, null included, throws
        // RuntimeException naming the tag found.
        if (!"layout/material_film_serial_card_double_episode_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardDoubleEpisodeLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and every id and value is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change report is ignored and never marks the binding dirty.
        return false;
    }
}
