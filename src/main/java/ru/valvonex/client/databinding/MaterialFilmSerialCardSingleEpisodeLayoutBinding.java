/*
 * Binds a one-episode card: picture, paid badge, title, number, progress bar and divider, with a
 * download-control layout embedded as a child binding. The constructor resolves every view once.
 * invalidateAll, hasPendingBindings and executeBindings then track staleness for this card and
 * pass it down to the download controls, writing nothing to the card's own views. bind() requires
 * the root view still tagged with this layout's marker.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.client.appivi.databinding.DownloadControlViewBinding;

public final class MaterialFilmSerialCardSingleEpisodeLayoutBinding
        extends
        ViewDataBinding {
    /**
     * Nine slots, the same count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public final ProgressBar continueWatchProgressBar;
    public final View divider;
    public final DownloadControlViewBinding downloadControls;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final ImageView paidBadge;
    public final ImageView pictureView;
    public final CustomFontTextView serialNumber;
    public final CustomFontTextView serialTitle;
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The download_control_view include lives inside the view at slot 1 and fills slot 2 with
        // its binding.
        sIncludes.setIncludes(1, new String[]{"download_control_view"}, new int[]{2}, new int[]{R.layout.download_control_view});
        // Maps ids to slots 3 to 8, which must match the casts in the constructor.
        sViewsWithIds.put(R.id.first_title_block, 3);
        sViewsWithIds.put(2131362092, 4);
        sViewsWithIds.put(2131362531, 5);
        sViewsWithIds.put(2131362752, 6);
        sViewsWithIds.put(2131362750, 7);
        sViewsWithIds.put(2131362159, 8);
    }

    private MaterialFilmSerialCardSingleEpisodeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field slot is reserved. onFieldChange always returns false, so it never
        // marks this binding dirty.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // A view whose type differs from the cast throws ClassCastException here.
        this.continueWatchProgressBar = (ProgressBar) bindings[4];
        this.divider = (View) bindings[8];
        this.downloadControls = (DownloadControlViewBinding) bindings[2];
        this.setContainedBinding(this.downloadControls);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root passed to bind(); clearing its tag removes the marker that bind()
        // checks, so a second bind() on that view throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.paidBadge = (ImageView) bindings[5];
        this.pictureView = (ImageView) bindings[3];
        this.serialNumber = (CustomFontTextView) bindings[7];
        this.serialTitle = (CustomFontTextView) bindings[6];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit above the single reserved field slot; any nonzero value counts
            // as pending.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated outside the lock, and then one rebind is scheduled.
        this.downloadControls.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the download controls also counts as pending for this card.
        if (this.downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs so an invalidation arriving meanwhile is
            // kept.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.downloadControls);
    }

    public static MaterialFilmSerialCardSingleEpisodeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException naming the tag found.
        if (!"layout/material_film_serial_card_single_episode_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardSingleEpisodeLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and every id and value is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
