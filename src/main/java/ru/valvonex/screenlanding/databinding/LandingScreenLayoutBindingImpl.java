/*
 * Binds one LandingState to a root RelativeLayout that holds four included layouts (table, list,
 * segmented, upsale) and shows only the one matching the state's displayType. setState stores the
 * state, sets a dirty bit and schedules a rebind. executeBindings later takes and clears the bits,
 * works out each child's visibility and gives each child its own sub-state. mDirtyFlags is shared
 * by all methods under the object's lock: 0x1, 0x2, 0x4 and 0x8 mark changes reported by the list,
 * upsale, segmented and table children, 0x10 marks a new state and 0x20 a full invalidation.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.landing.DisplayType;
import ru.valvonex.models.screen.state.landing.LandingState;
import ru.valvonex.models.screen.state.landing.ListLandingState;
import ru.valvonex.models.screen.state.landing.SegmentedLandingState;
import ru.valvonex.models.screen.state.landing.TableLandingState;
import ru.valvonex.models.screen.state.landing.UpsaleLandingState;

public class LandingScreenLayoutBindingImpl extends LandingScreenLayoutBinding  {

    /**
     * Describes the includes under the view at binding index 0, the root. The layout names, the
     * binding indices 1 to 4 they fill and their layout resources are given in matching order, so
     * mapBindings can put each child binding in its slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"table_landing_layout", "list_landing_layout", "segmented_landing_layout", "upsale_landing_layout"}, new int[] {1, 2, 3, 4}, new int[] {ru.valvonex.screenlanding.R.layout.table_landing_layout,
                    ru.valvonex.screenlanding.R.layout.list_landing_layout,
                    ru.valvonex.screenlanding.R.layout.segmented_landing_layout,
                    ru.valvonex.screenlanding.R.layout.upsale_landing_layout});
    }

    /**
     * mapBindings walks the inflated tree and returns five slots: the root at index 0 and the
     * included bindings at 1 to 4.
     */
    public LandingScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private LandingScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per child. The indices follow
        // sIncludes, so index 1 is the table binding and 2 the list binding, not the parameter
        // order.
        super(bindingComponent, root, 4
            , (ListLandingLayoutBinding) bindings[2]
            , (SegmentedLandingLayoutBinding) bindings[3]
            , (TableLandingLayoutBinding) bindings[1]
            , (UpsaleLandingLayoutBinding) bindings[4]
            );
        // Marks the child as contained by this binding, so the child's rebind requests go through
        // this parent.
        if (this.listLanding != null) {
            setContainedBinding(this.listLanding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        if (this.segmentedLanding != null) {
            setContainedBinding(this.segmentedLanding);
        }
        if (this.tableLanding != null) {
            setContainedBinding(this.tableLanding);
        }
        if (this.upsaleLanding != null) {
            setContainedBinding(this.upsaleLanding);
        }
        // Stores this binding as the root view's tag, so the binding can be looked up from the
        // view.
        setRootTag(root);
        // Sets the bits needed for the first full bind, so the first pass pushes state and
        // visibility to every child.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here: executeBindings treats 0x20 exactly like a new
            // state.
            mDirtyFlags = 0x20L;
        }
        // Children are invalidated as well, so their own bindings rerun when this parent executes
        // them.
        tableLanding.invalidateAll();
        listLanding.invalidateAll();
        segmentedLanding.invalidateAll();
        upsaleLanding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the four children does.
        // The own flags are read under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tableLanding.hasPendingBindings()) {
            return true;
        }
        if (listLanding.hasPendingBindings()) {
            return true;
        }
        if (segmentedLanding.hasPendingBindings()) {
            return true;
        }
        if (upsaleLanding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setState(@Nullable LandingState State) {
        // The field is written before the lock is taken; the dirty bit set next is what makes the
        // following pass read it.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        // requestRebind schedules executeBindings instead of running it here, so several setState
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a child was registered under: 0 list, 1 upsale, 2 segmented, 3
        // table. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListLanding((ListLandingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeUpsaleLanding((UpsaleLandingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSegmentedLanding((SegmentedLandingLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTableLanding((TableLandingLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties of the included binding changed
    private boolean onChangeListLanding(ListLandingLayoutBinding ListLanding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpsaleLanding(UpsaleLandingLayoutBinding UpsaleLanding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSegmentedLanding(SegmentedLandingLayoutBinding SegmentedLanding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTableLanding(TableLandingLayoutBinding TableLanding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step. A setState that arrives during this
        // pass therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableLandingState stateTableLandingState = null;
        UpsaleLandingState stateUpsaleLandingState = null;
        int tableLandingVisibility = 0;
        int segmentedLandingVisibility = 0;
        LandingState state = mState;
        int listLandingVisibility = 0;
        SegmentedLandingState stateSegmentedLandingState = null;
        int upsaleLandingVisibility = 0;
        DisplayType stateDisplayType = null;
        ListLandingState stateListLandingState = null;

        // Work happens only for a new state (0x10) or a full invalidation (0x20). A change
        // reported by a child alone (0x1 to 0x8) skips straight to executing the children.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null state every sub-state stays null and stateDisplayType is null, so
                // all four comparisons below are false.
                if (state != null) {
                    // read state.upsaleLandingState
                    stateUpsaleLandingState = state.upsaleLandingState;
                    // read state.displayType
                    stateDisplayType = state.displayType;
                    // read state.tableLandingState
                    stateTableLandingState = state.tableLandingState;
                    // read state.segmentedLandingState
                    stateSegmentedLandingState = state.segmentedLandingState;
                    // read state.listLandingState
                    stateListLandingState = state.listLandingState;
                }

                // These are enum identity comparisons, so at most one of the four can be true for
                // a given displayType.
                boolean isUpsaleLanding = (stateDisplayType == DisplayType.UPSALE_LANDING);
                boolean isTableLanding = (stateDisplayType == DisplayType.TABLE_LANDING);
                boolean isListLanding = (stateDisplayType == DisplayType.LIST_LANDING);
                boolean isSegmentedLanding = (stateDisplayType == DisplayType.SEGMENTED_LANDING);
            if((dirtyFlags & 0x30L) != 0) {
                if(isUpsaleLanding) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isTableLanding) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isListLanding) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isSegmentedLanding) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: displayType TABLE_LANDING makes the table VISIBLE and list, segmented
                // and upsale GONE; a null state leaves all four GONE.
                upsaleLandingVisibility = ((isUpsaleLanding) ? (View.VISIBLE) : (View.GONE));
                tableLandingVisibility = ((isTableLanding) ? (View.VISIBLE) : (View.GONE));
                segmentedLandingVisibility = ((isSegmentedLanding) ? (View.VISIBLE) : (View.GONE));
                listLandingVisibility = ((isListLanding) ? (View.VISIBLE) : (View.GONE));
        }
        // Each child receives its visibility and its sub-state even when hidden or null, so a
        // hidden child does not keep an older state.
        if ((dirtyFlags & 0x30L) != 0) {
            this.listLanding.getRoot().setVisibility(listLandingVisibility);
            this.listLanding.setState(stateListLandingState);
            this.segmentedLanding.getRoot().setVisibility(segmentedLandingVisibility);
            this.segmentedLanding.setState(stateSegmentedLandingState);
            this.tableLanding.getRoot().setVisibility(tableLandingVisibility);
            this.tableLanding.setState(stateTableLandingState);
            this.upsaleLanding.getRoot().setVisibility(upsaleLandingVisibility);
            this.upsaleLanding.setState(stateUpsaleLandingState);
        }
        // Children are executed on every pass, whatever bits were set, so their own pending
        // bindings are flushed within this parent's pass.
        executeBindingsOn(tableLanding);
        executeBindingsOn(listLanding);
        executeBindingsOn(segmentedLanding);
        executeBindingsOn(upsaleLanding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the BR.state id and casts the value to LandingState; any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((LandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
