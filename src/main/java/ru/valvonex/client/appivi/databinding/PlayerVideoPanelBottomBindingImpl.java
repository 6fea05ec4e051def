/*
 * Binds the bottom panel: a FrameLayout root holding an included seekbar layout and eleven views
 * looked up by id. The constructor maps the tree into a 13-slot array, passes the slots to the
 * parent, registers the seekbar binding as a child and invalidates everything. The only view work
 * is in executeBindings: when bit 0x2 is set, the root is passed to
 * ViewBindings.setLayoutPaddingFromCutoutInsets, and then the seekbar child is rebound. Bit 0x1 is
 * raised when the seekbar binding reports a whole-binding change.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.screens.bindingutils.ViewBindings;

public class PlayerVideoPanelBottomBindingImpl extends PlayerVideoPanelBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 the included seekbar, and 2 to 12 the views mapped by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The seekbar layout is included under the root (slot 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"player_seekbar_with_controls"},
            new int[] {1},
            new int[] {R.layout.player_seekbar_with_controls});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the private constructor casts from; for example R.id.block
        // goes to slot 9 and reaches the parent as the block button.
        sViewsWithIds.put(R.id.bottom_sheet_layout, 2);
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_arrow_down, 4);
        sViewsWithIds.put(R.id.bottom_sheet_title, 5);
        sViewsWithIds.put(R.id.other_episodes_tab_layout, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.bottom_controls, 8);
        sViewsWithIds.put(R.id.block, 9);
        sViewsWithIds.put(R.id.see_also, 10);
        sViewsWithIds.put(R.id.settings, 11);
        sViewsWithIds.put(R.id.audio_and_subtitles, 12);
    }
    /**
     * The root FrameLayout is kept here because the parent declares no field for it;
     * executeBindings needs it for the padding call.
     */
    @NonNull
    public final FrameLayout mboundView0;

    public PlayerVideoPanelBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PlayerVideoPanelBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the seekbar binding, which arrives as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ru.valvonex.uikit.UiKitControlButton) bindings[12]
            , (ru.valvonex.uikit.UiKitControlButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (ru.valvonex.client.view.PlayerBottomSheet) bindings[3]
            , (ru.valvonex.uikit.UiKitYArrowButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[6]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[7]
            , (ru.valvonex.uikit.UiKitControlButton) bindings[10]
            , (ru.valvonex.client.appivi.databinding.PlayerSeekbarWithControlsBinding) bindings[1]
            , (ru.valvonex.uikit.UiKitControlButton) bindings[11]
            );
        // Slot 0 is the root view itself; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        if (this.seekbarWithControls != null) {
            setContainedBinding(this.seekbarWithControls);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, not 0x1: that bit triggers the padding call in executeBindings,
                // while the seekbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        seekbarWithControls.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the seekbar child also counts as pending here.
        if (seekbarWithControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeekbarWithControls((ru.valvonex.client.appivi.databinding.PlayerSeekbarWithControlsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeSeekbarWithControls(ru.valvonex.client.appivi.databinding.PlayerSeekbarWithControlsBinding SeekbarWithControls, int fieldId) {
        // Sets 0x1, which executeBindings never tests; the seekbar is rebound on every pass either
        // way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change raised during the view work
        // below lands in a fresh set and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 0x2, so the padding call runs; after only a
        // seekbar change the copy is 0x1 and 0x1 & 0x2 is 0, so it is skipped. The field's initial
        // all-ones value also passes this test.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setLayoutPaddingFromCutoutInsets(this.mboundView0);
        }
        // Runs whatever the flags were, so the included seekbar is always brought up to date.
        executeBindingsOn(seekbarWithControls);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seekbarWithControls
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
