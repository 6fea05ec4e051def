/*
 * Binds a ProfileListState to a fixed row of five avatar pillar views and a gallery view. Setting
 * the state raises a dirty bit and requests a rebind. executeBindings later takes a snapshot of
 * the dirty bits under the instance lock, clears them, and copies fields from the first five
 * entries of state.profileStates onto avatar1 through avatar5 in order. The dirty flags are the
 * state shared between the setter and the binding pass, so each access to them is synchronized. A
 * missing entry leaves its pillar at default values rather than skipping it.
 */
package ru.valvonex.screenprofile.databinding;

import ru.valvonex.screenprofile.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.AvatarViewBindings;
import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.client.screens.state.ProfileState;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.screenprofile.R;
import ru.valvonex.uikit.avatar.UiKitAvatarPillar;
import ru.valvonex.uikit.avatar.UiKitAvatarPillarGallery;

public class ProfilesBlockLayoutBindingImpl extends ProfilesBlockLayoutBinding  {

    /**
     * Maps view ids that are found by id rather than by binding tag to their slot in the bindings
     * array. The gallery has no binding expression and lands in slot 6, after the root in slot 0
     * and the five avatars in slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery, 6);
    }
    /**
     * Bit 0x1 means the state variable changed and bit 0x2 means a full invalidation. Starting at
     * -1, with all bits set, makes hasPendingBindings report true even before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ProfilesBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout, five avatar pillars and the gallery.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ProfilesBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are registered, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[1]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[2]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[3]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[4]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[5]
            , (UiKitAvatarPillarGallery) bindings[6]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.avatar1.setTag(null);
        this.avatar2.setTag(null);
        this.avatar3.setTag(null);
        this.avatar4.setTag(null);
        this.avatar5.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the pillars start from the current state, even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough, because executeBindings tests both
                // bits with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ProfileListState State) {
        // The state is stored before the dirty bit is raised, so a pass triggered by that bit
        // reads the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with a fixed property id, then schedules the rebind. A null state
        // makes the next pass reset all five pillars.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable fields are registered with this
        // binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a setState that arrives mid-pass
        // raises a fresh bit for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileListState state = mState;
        // Every local starts at its default (null, false or 0), so a missing state, array or entry
        // produces a reset pillar.
        ProfileState[] stateProfileStates = null;
        ProfileState stateProfileStates0 = null;
        ProfileState stateProfileStates1 = null;
        ProfileState stateProfileStates2 = null;
        ProfileState stateProfileStates3 = null;
        ProfileState stateProfileStates4 = null;
        ProfileAvatar stateAvatar1 = null;
        ProfileAvatar stateAvatar2 = null;
        ProfileAvatar stateAvatar3 = null;
        ProfileAvatar stateAvatar4 = null;
        ProfileAvatar stateAvatar5 = null;
        String stateTitle1 = null;
        String stateTitle2 = null;
        String stateTitle3 = null;
        String stateTitle4 = null;
        String stateTitle5 = null;
        UiKitAvatarPillar.Type statePillarType1 = null;
        UiKitAvatarPillar.Type statePillarType2 = null;
        UiKitAvatarPillar.Type statePillarType3 = null;
        UiKitAvatarPillar.Type statePillarType4 = null;
        UiKitAvatarPillar.Type statePillarType5 = null;
        boolean stateIsChosen1 = false;
        boolean stateIsChosen2 = false;
        boolean stateIsChosen3 = false;
        boolean stateIsChosen4 = false;
        boolean stateIsChosen5 = false;
        boolean stateIsEnabled1 = false;
        boolean stateIsEnabled2 = false;
        boolean stateIsEnabled3 = false;
        boolean stateIsEnabled4 = false;
        boolean stateIsEnabled5 = false;
        int stateImgResourceId1 = 0;
        int stateImgResourceId2 = 0;
        int stateImgResourceId3 = 0;
        int stateImgResourceId4 = 0;
        int stateImgResourceId5 = 0;

        // Either bit, a new state or a full invalidation, rereads everything; there is no finer
        // per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.profileStates
                    stateProfileStates = state.profileStates;
                }

                // Example: with an array of length 3, entries 0 to 2 are read and entries 3 and 4
                // come back null. avatar4 and avatar5 then end disabled and unchecked, with null
                // title, type and avatar, and resource id 0. Entries past index 4 are never read.
                if (stateProfileStates != null) {
                    // getFromArray gives null for an index outside the array
                    stateProfileStates4 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 4);
                    stateProfileStates0 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 0);
                    stateProfileStates3 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 3);
                    stateProfileStates2 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 2);
                    stateProfileStates1 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 1);
                }

                // Array index i feeds avatar i+1, so entry 4 fills the locals that end in 5.
                if (stateProfileStates4 != null) {
                    // read state.profileStates[4]
                    statePillarType5 = stateProfileStates4.pillarType;
                    stateImgResourceId5 = stateProfileStates4.imgResourceId;
                    stateAvatar5 = stateProfileStates4.avatar;
                    stateIsChosen5 = stateProfileStates4.isChosen;
                    stateTitle5 = stateProfileStates4.title;
                    stateIsEnabled5 = stateProfileStates4.isEnabled;
                }
                if (stateProfileStates0 != null) {
                    // read state.profileStates[0]
                    stateIsEnabled1 = stateProfileStates0.isEnabled;
                    stateImgResourceId1 = stateProfileStates0.imgResourceId;
                    stateTitle1 = stateProfileStates0.title;
                    statePillarType1 = stateProfileStates0.pillarType;
                    stateAvatar1 = stateProfileStates0.avatar;
                    stateIsChosen1 = stateProfileStates0.isChosen;
                }
                if (stateProfileStates3 != null) {
                    // read state.profileStates[3]
                    stateTitle4 = stateProfileStates3.title;
                    stateImgResourceId4 = stateProfileStates3.imgResourceId;
                    stateIsEnabled4 = stateProfileStates3.isEnabled;
                    statePillarType4 = stateProfileStates3.pillarType;
                    stateIsChosen4 = stateProfileStates3.isChosen;
                    stateAvatar4 = stateProfileStates3.avatar;
                }
                if (stateProfileStates2 != null) {
                    // read state.profileStates[2]
                    stateIsChosen3 = stateProfileStates2.isChosen;
                    stateTitle3 = stateProfileStates2.title;
                    stateAvatar3 = stateProfileStates2.avatar;
                    stateImgResourceId3 = stateProfileStates2.imgResourceId;
                    stateIsEnabled3 = stateProfileStates2.isEnabled;
                    statePillarType3 = stateProfileStates2.pillarType;
                }
                if (stateProfileStates1 != null) {
                    // read state.profileStates[1]
                    stateIsChosen2 = stateProfileStates1.isChosen;
                    stateTitle2 = stateProfileStates1.title;
                    stateIsEnabled2 = stateProfileStates1.isEnabled;
                    stateAvatar2 = stateProfileStates1.avatar;
                    statePillarType2 = stateProfileStates1.pillarType;
                    stateImgResourceId2 = stateProfileStates1.imgResourceId;
                }
        }
        // Uses the same mask as the read block, so views are only written with locals that were
        // actually computed and are not reset to defaults on an unrelated pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatar1.setEnabled(stateIsEnabled1);
            this.avatar1.setAvatarPillarType(statePillarType1);
            this.avatar1.setChecked(stateIsChosen1);
            this.avatar1.setTitle(stateTitle1);
            // The avatar model and the resource id go together to the shared binding adapter,
            // which works on the pillar's inner avatar view rather than on the pillar itself.
            AvatarViewBindings.setAvatar(this.avatar1.getAvatar(), stateAvatar1, stateImgResourceId1);
            this.avatar2.setEnabled(stateIsEnabled2);
            this.avatar2.setAvatarPillarType(statePillarType2);
            this.avatar2.setChecked(stateIsChosen2);
            this.avatar2.setTitle(stateTitle2);
            AvatarViewBindings.setAvatar(this.avatar2.getAvatar(), stateAvatar2, stateImgResourceId2);
            this.avatar3.setEnabled(stateIsEnabled3);
            this.avatar3.setAvatarPillarType(statePillarType3);
            this.avatar3.setChecked(stateIsChosen3);
            this.avatar3.setTitle(stateTitle3);
            AvatarViewBindings.setAvatar(this.avatar3.getAvatar(), stateAvatar3, stateImgResourceId3);
            this.avatar4.setEnabled(stateIsEnabled4);
            this.avatar4.setAvatarPillarType(statePillarType4);
            this.avatar4.setChecked(stateIsChosen4);
            this.avatar4.setTitle(stateTitle4);
            AvatarViewBindings.setAvatar(this.avatar4.getAvatar(), stateAvatar4, stateImgResourceId4);
            this.avatar5.setEnabled(stateIsEnabled5);
            this.avatar5.setAvatarPillarType(statePillarType5);
            this.avatar5.setChecked(stateIsChosen5);
            this.avatar5.setTitle(stateTitle5);
            AvatarViewBindings.setAvatar(this.avatar5.getAvatar(), stateAvatar5, stateImgResourceId5);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is accepted; any other id returns false and changes nothing.
        if (BR.state == variableId) {
            setState((ProfileListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
