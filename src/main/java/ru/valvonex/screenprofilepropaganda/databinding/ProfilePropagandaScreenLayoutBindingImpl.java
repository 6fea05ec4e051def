/*
 * Binds a ProfilePropagandaState to the layout by showing or hiding three image views according to
 * three boolean flags on the state. The constructor maps the eight views out of the inflated tree,
 * clears their tags, links itself to the root and schedules a first full pass. setState and
 * invalidateAll record pending work in mDirtyFlags under the object's lock, then request a rebind.
 * executeBindings later takes and clears those flags and applies visibility. The state's flags are
 * read only in executeBindings, so edits to them after setState appear only on the next rebind.
 */
package ru.valvonex.screenprofilepropaganda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenprofilepropaganda.BR;
import ru.valvonex.screenprofilepropaganda.R;

public class ProfilePropagandaScreenLayoutBindingImpl extends ProfilePropagandaScreenLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives view ids their slots 4 to 7 in the bindings array; slots 0 to 3 are filled by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.auth_adult, 6);
        sViewsWithIds.put(R.id.auth_child, 7);
    }

    public ProfilePropagandaScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 view slots. The private constructor casts
        // each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProfilePropagandaScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (android.view.View) bindings[4]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Resets the tags on the views held in slots 0 to 3 once they have been located.
        this.coordinator.setTag(null);
        this.test1.setTag(null);
        this.test2.setTag(null);
        this.test3.setTag(null);
        // Links root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Makes the first pass apply visibility even if setState is never called; with a null
        // state that hides all three images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits. executeBindings treats 0x1 and 0x2
                // alike, so no pending work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after each setState
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the state variable is known; any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.ProfilePropagandaState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.ProfilePropagandaState State) {
        // Null is accepted and leads every image to be hidden on the next pass.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the state change before the rebind is requested.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0 in the constructor), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A setState that arrives while views
            // are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.ProfilePropagandaState state = mState;
        boolean stateIsThirdAbTestGroup = false;
        int stateIsThirdAbTestGroupViewVISIBLEViewGONE = 0;
        int stateIsSecondAbTestGroupViewVISIBLEViewGONE = 0;
        boolean stateIsFourthAbTestGroup = false;
        int stateIsFourthAbTestGroupViewVISIBLEViewGONE = 0;
        boolean stateIsSecondAbTestGroup = false;

        // Either bit, state changed or full rebind, makes all three visibilities be recomputed;
        // there is no per-view update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state all three flags stay false, so every image gets GONE.
                if (state != null) {
                    // read state.isThirdAbTestGroup
                    stateIsThirdAbTestGroup = state.isThirdAbTestGroup;
                    // read state.isSecondAbTestGroup
                    stateIsSecondAbTestGroup = state.isSecondAbTestGroup;
                    // read state.isFourthAbTestGroup
                    stateIsFourthAbTestGroup = state.isFourthAbTestGroup;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsThirdAbTestGroup) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsSecondAbTestGroup) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsFourthAbTestGroup) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read state.isThirdAbTestGroup ? View.VISIBLE : View.GONE
                stateIsThirdAbTestGroupViewVISIBLEViewGONE = ((stateIsThirdAbTestGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.isSecondAbTestGroup ? View.VISIBLE : View.GONE
                stateIsSecondAbTestGroupViewVISIBLEViewGONE = ((stateIsSecondAbTestGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.isFourthAbTestGroup ? View.VISIBLE : View.GONE
                stateIsFourthAbTestGroupViewVISIBLEViewGONE = ((stateIsFourthAbTestGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a state with only isSecondAbTestGroup true gives test1 VISIBLE and test2 and
        // test3 GONE. test1 follows the second flag, test2 the third and test3 the fourth.
        if ((dirtyFlags & 0x3L) != 0) {

            this.test1.setVisibility(stateIsSecondAbTestGroupViewVISIBLEViewGONE);
            this.test2.setVisibility(stateIsThirdAbTestGroupViewVISIBLEViewGONE);
            this.test3.setVisibility(stateIsFourthAbTestGroupViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1L state changed, 0x2L full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
