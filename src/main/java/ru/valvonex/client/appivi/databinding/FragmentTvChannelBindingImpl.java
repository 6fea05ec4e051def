/*
 * Builds the TV channel screen binding. The public constructor maps 26 slots of the inflated view
 * tree with the sViewsWithIds table. The private constructor casts those slots into the
 * FragmentTvChannelBinding fields, clears the tags of the two containers at slots 0 and 1, tags
 * the root and marks the binding dirty. mDirtyFlags is the only state and is guarded by the
 * instance lock: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings resets it to zero without setting any view property.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTvTabLayout;

public class FragmentTvChannelBindingImpl extends FragmentTvChannelBinding {

    // View resource ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 2 because slot 0 (the ScrollView root) and slot 1 (a FrameLayout) are
        // not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.landing, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.watermark_image, 4);
        sViewsWithIds.put(R.id.valvoro_tv_view, 5);
        sViewsWithIds.put(R.id.player_controls, 6);
        sViewsWithIds.put(R.id.tv_categories, 7);
        sViewsWithIds.put(R.id.tv_channels_list_container, 8);
        sViewsWithIds.put(R.id.tv_channel_name, 9);
        sViewsWithIds.put(R.id.tv_cast_name, 10);
        sViewsWithIds.put(R.id.tv_cast_time_genre, 11);
        sViewsWithIds.put(R.id.tv_next_cast_text, 12);
        sViewsWithIds.put(R.id.tv_next_cast_name, 13);
        sViewsWithIds.put(R.id.tv_next_cast_time_genre, 14);
        sViewsWithIds.put(R.id.tv_cast_progress, 15);
        sViewsWithIds.put(R.id.bottom_background, 16);
        sViewsWithIds.put(R.id.show_program_layout, 17);
        sViewsWithIds.put(R.id.switch_subtitles, 18);
        sViewsWithIds.put(R.id.pick_quality, 19);
        sViewsWithIds.put(R.id.program_layout, 20);
        sViewsWithIds.put(R.id.program_channel_name, 21);
        sViewsWithIds.put(R.id.program_title, 22);
        sViewsWithIds.put(R.id.program_days_list, 23);
        sViewsWithIds.put(R.id.program_item_list, 24);
        sViewsWithIds.put(R.id.tv_player_layout, 25);
    }

    public FragmentTvChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest mapped slot, 25 for tv_player_layout, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentTvChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters, so slot 16 (bottom_background) leads and slot 4
        // (watermark_image) closes; each cast throws ClassCastException if the layout holds a
        // different view type.
        super(bindingComponent, root, 0
            , (View) bindings[16]
            , (View) bindings[2]
            , (UiKitButton) bindings[19]
            , (ConstraintLayout) bindings[6]
            , (PlayerView) bindings[3]
            , (UiKitTextView) bindings[21]
            , (RecyclerView) bindings[23]
            , (UiKitRecyclerView) bindings[24]
            , (ConstraintLayout) bindings[20]
            , (UiKitTextView) bindings[22]
            , (UiKitButton) bindings[17]
            , (UiKitButton) bindings[18]
            , (UiKitTextView) bindings[10]
            , (ProgressBar) bindings[15]
            , (UiKitTextView) bindings[11]
            , (UiKitTvTabLayout) bindings[7]
            , (UiKitTextView) bindings[9]
            , (FrameLayout) bindings[8]
            , (UiKitTextView) bindings[13]
            , (UiKitTextView) bindings[12]
            , (UiKitTextView) bindings[14]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[5]
            , (WatermarkImageView) bindings[4]
            );
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this narrows it to 1
        // before the rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; nothing in this class sets any other bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change report, consistent with the local field count of 0 passed to the
        // base.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
