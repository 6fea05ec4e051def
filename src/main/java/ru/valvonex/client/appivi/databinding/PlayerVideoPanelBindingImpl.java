/*
 * Binds the video panel's FrameLayout root, which includes five other layouts (bottom, center,
 * settings, top and blocking panel) plus a screenshot image and a tint view. The constructor maps
 * the inflated tree into an eight-slot array, hands the slots to the abstract parent's fields,
 * registers each included binding as a child, and then marks everything dirty. Dirty state lives
 * in mDirtyFlags, guarded by synchronizing on this; onFieldChange sets one bit per child.
 * executeBindings does no view work of its own: it clears the flags and forwards the pass to each
 * child in turn.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerVideoPanelBindingImpl extends PlayerVideoPanelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root FrameLayout, 1 to 5 hold the included layouts, and 6 and 7
        // hold the two views looked up by id; mapBindings below must be given the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The includes hang off slot 0, the root, and the three arrays line up by position, so
        // "player_video_settings" goes to slot 3 and inflates R.layout.player_video_settings;
        // reordering one array without the others puts a binding in the wrong slot.
        sIncludes.setIncludes(0,
            new String[] {"player_video_panel_bottom", "player_video_panel_center", "player_video_settings", "player_video_panel_top", "player_blocking_panel"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.player_video_panel_bottom, R.layout.player_video_panel_center, R.layout.player_video_settings, R.layout.player_video_panel_top, R.layout.player_blocking_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        // The screenshot image lands in slot 6 and the tint view in slot 7, matching the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.video_screenshot, 6);
        sViewsWithIds.put(R.id.tint, 7);
    }

    public PlayerVideoPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array; passing it through this() lets the
        // super call receive views that are already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerVideoPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, one per included binding, matching
        // localFieldId 0 to 4 in onFieldChange. Arguments follow the parent constructor's order,
        // not slot order: the blocking panel comes first but sits in slot 5, the tint comes second
        // from slot 7, and the root comes third from slot 0.
        super(bindingComponent, root, 5
            , (PlayerBlockingPanelBinding) bindings[5]
            , (View) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (ru.valvonex.client.appivi.databinding.PlayerVideoPanelBottomBinding) bindings[1]
            , (ru.valvonex.client.appivi.databinding.PlayerVideoPanelCenterBinding) bindings[2]
            , (ru.valvonex.client.appivi.databinding.PlayerVideoSettingsBinding) bindings[3]
            , (ru.valvonex.client.appivi.databinding.PlayerVideoPanelTopBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Each included binding is marked as contained by this one, so rebind requests from a
        // child go up to this binding.
        if (this.blockingPanel != null) {
            setContainedBinding(this.blockingPanel);
        }
        // Slot 0 is the root, exposed as videoPanel; its tag is cleared before setRootTag attaches
        // this binding to root.
        this.videoPanel.setTag(null);
        if (this.videoPanelBottom != null) {
            setContainedBinding(this.videoPanelBottom);
        }
        if (this.videoPanelCenter != null) {
            setContainedBinding(this.videoPanelCenter);
        }
        if (this.videoPanelQuality != null) {
            setContainedBinding(this.videoPanelQuality);
        }
        if (this.videoPanelTop != null) {
            setContainedBinding(this.videoPanelTop);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the bit for this binding itself; the children are invalidated
                // directly below instead of through bits 0 to 4.
                mDirtyFlags = 0x20L;
        }
        videoPanelBottom.invalidateAll();
        videoPanelCenter.invalidateAll();
        videoPanelQuality.invalidateAll();
        videoPanelTop.invalidateAll();
        blockingPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are checked under the lock first; the children are then polled outside it,
        // and the first one with pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoPanelBottom.hasPendingBindings()) {
            return true;
        }
        if (videoPanelCenter.hasPendingBindings()) {
            return true;
        }
        if (videoPanelQuality.hasPendingBindings()) {
            return true;
        }
        if (videoPanelTop.hasPendingBindings()) {
            return true;
        }
        if (blockingPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children as 0 blocking panel, 1 center, 2 settings, 3 top and 4
        // bottom; any other id falls through and returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBlockingPanel((PlayerBlockingPanelBinding) object, fieldId);
            case 1 :
                return onChangeVideoPanelCenter((ru.valvonex.client.appivi.databinding.PlayerVideoPanelCenterBinding) object, fieldId);
            case 2 :
                return onChangeVideoPanelQuality((ru.valvonex.client.appivi.databinding.PlayerVideoSettingsBinding) object, fieldId);
            case 3 :
                return onChangeVideoPanelTop((ru.valvonex.client.appivi.databinding.PlayerVideoPanelTopBinding) object, fieldId);
            case 4 :
                return onChangeVideoPanelBottom((ru.valvonex.client.appivi.databinding.PlayerVideoPanelBottomBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeBlockingPanel(PlayerBlockingPanelBinding BlockingPanel, int fieldId) {
        // Only a whole-binding change (fieldId 0) sets bit 0x1 and returns true; any other fieldId
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPanelCenter(ru.valvonex.client.appivi.databinding.PlayerVideoPanelCenterBinding VideoPanelCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPanelQuality(ru.valvonex.client.appivi.databinding.PlayerVideoSettingsBinding VideoPanelQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPanelTop(ru.valvonex.client.appivi.databinding.PlayerVideoPanelTopBinding VideoPanelTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPanelBottom(ru.valvonex.client.appivi.databinding.PlayerVideoPanelBottomBinding VideoPanelBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are zeroed without being read, because every call below runs no matter
            // which bit was set.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, so all included views are
        // current when this pass returns.
        executeBindingsOn(videoPanelBottom);
        executeBindingsOn(videoPanelCenter);
        executeBindingsOn(videoPanelQuality);
        executeBindingsOn(videoPanelTop);
        executeBindingsOn(blockingPanel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockingPanel
        flag 1 (0x2L): videoPanelCenter
        flag 2 (0x4L): videoPanelQuality
        flag 3 (0x8L): videoPanelTop
        flag 4 (0x10L): videoPanelBottom
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
