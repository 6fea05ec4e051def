/*
 * Gives typed handles to a TV channel screen: a ScrollView root wrapping a FrameLayout, with a
 * landing view, a PlayerView and its controls, category tabs, a channel list, current and next
 * programme texts with a progress bar, a button to show the programme layout, and that layout's
 * channel name, title, day list and item list. The constructor fills a 20-slot array through
 * mapBindings and assigns each field from the slot its ID was given in the static table. Slots 0
 * and 1 have no ID entry; they are located by tag, and those tags are then cleared. The binding
 * carries no variables. A dirty flag under the instance lock is set at construction and by
 * invalidateAll and reset by executeBindings, which changes no views.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.ui.utils.TvFixedFocusRecyclerView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;

public final class UikitFragmentTvChannelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 2 to 19 only; the two outer containers in slots 0 and 1 have no entry here.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View landing;
    @NonNull
    public final ConstraintLayout playerControls;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final UiKitTextView programChannelName;
    @NonNull
    public final RecyclerView programDaysList;
    @NonNull
    public final UiKitRecyclerView programItemList;
    @NonNull
    public final ConstraintLayout programLayout;
    @NonNull
    public final UiKitTextView programTitle;
    /**
     * Slot 1, the FrameLayout inside the root; private, and with no ID entry, mapBindings finds it
     * through the tag on the view.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Slot 0, the root of the layout, also found by tag and kept private.
     */
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    public final UiKitButton showProgramLayout;
    @NonNull
    public final UiKitTextView tvCastName;
    @NonNull
    public final ProgressBar tvCastProgress;
    @NonNull
    public final UiKitTextView tvCastTimeGenre;
    @NonNull
    public final UiKitTabLayout tvCategories;
    @NonNull
    public final UiKitTextView tvChannelName;
    @NonNull
    public final TvFixedFocusRecyclerView tvChannelsList;
    @NonNull
    public final UiKitTextView tvNextCastName;
    @NonNull
    public final UiKitTextView tvNextCastText;
    @NonNull
    public final UiKitTextView tvNextCastTimeGenre;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because the ScrollView root and the FrameLayout inside it already
        // take slots 0 and 1.
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.landing, 2);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.player_view, 3);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.player_controls, 4);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.tv_categories, 5);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.tv_channels_list, 6);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(ru.valvonex.client.R.id.tv_channel_name, 7);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(ru.valvonex.client.R.id.tv_cast_name, 8);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.tv_cast_time_genre, 9);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.tv_next_cast_text, 10);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.tv_next_cast_name, 11);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.tv_next_cast_time_genre, 12);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.tv_cast_progress, 13);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.show_program_layout, 14);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.program_layout, 15);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.program_channel_name, 16);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.program_title, 17);
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.program_days_list, 18);
        // The highest slot is 19, so the array passed to mapBindings needs 20 entries.
        UikitFragmentTvChannelBinding.sViewsWithIds.put(R.id.program_item_list, 19);
    }

    public UikitFragmentTvChannelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, UikitFragmentTvChannelBinding.sIncludes, UikitFragmentTvChannelBinding.sViewsWithIds);
        // Fields are not assigned in slot order; each reads the slot set for its ID, e.g. landing
        // reads slot 2 and programItemList slot 19.
        this.landing = (View) bindings[2];
        this.rootScrollView = (ScrollView) bindings[0];
        // Both tag-located containers have their lookup tags removed once they are held.
        this.rootScrollView.setTag((Object) null);
        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag((Object) null);
        this.playerControls = (ConstraintLayout) bindings[4];
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. For example, playerView must be a PlayerView.
        this.playerView = (PlayerView) bindings[3];
        this.programChannelName = (UiKitTextView) bindings[16];
        // programDaysList is typed as the base RecyclerView, while programItemList and
        // tvChannelsList use the more specific view classes.
        this.programDaysList = (RecyclerView) bindings[18];
        this.programItemList = (UiKitRecyclerView) bindings[19];
        this.programLayout = (ConstraintLayout) bindings[15];
        this.programTitle = (UiKitTextView) bindings[17];
        this.showProgramLayout = (UiKitButton) bindings[14];
        this.tvCastName = (UiKitTextView) bindings[8];
        this.tvCastProgress = (ProgressBar) bindings[13];
        this.tvCastTimeGenre = (UiKitTextView) bindings[9];
        // tvCategories reads slot 5, from R.id.tv_categories.
        this.tvCategories = (UiKitTabLayout) bindings[5];
        this.tvChannelName = (UiKitTextView) bindings[7];
        this.tvChannelsList = (TvFixedFocusRecyclerView) bindings[6];
        this.tvNextCastName = (UiKitTextView) bindings[11];
        this.tvNextCastText = (UiKitTextView) bindings[10];
        this.tvNextCastTimeGenre = (UiKitTextView) bindings[12];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        synchronized (this) {
            // Replaces the all-bits value set above with the single bit this binding uses, before
            // the first pass is requested.
            this.mDirtyFlags = 1L;
        }
        // Schedules the first pass; executeBindings only clears the flag, so the views keep what
        // the layout gave them.
        this.requestRebind();
    }

    /**
     * The base class checks this before a pending pass; it is true from construction or
     * invalidateAll until executeBindings runs.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * No expressions are bound, so the only work is to mark the binding as up to date.
     */
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Sets the dirty bit again and requests a new pass, the same steps the constructor ends with.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Zero local fields were passed to the base constructor, so no field change is ever handled
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
