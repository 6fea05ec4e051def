/*
 * Binds two state objects to a single-profile "who is watching" screen. A WhoIsWatchingState
 * drives the title, subtitle, extra title and close button, and a ProfileListState drives the
 * avatars from its first two profile entries. Each setter stores its object, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits under the
 * instance lock and updates only the views whose mask matches. Bit 0x1 stands for
 * whoIsWatchingState, 0x2 for state and 0x4 for a full invalidation.
 */
package ru.valvonex.screenwhoiswatching.databinding;

import ru.valvonex.screenwhoiswatching.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.AvatarViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.client.screens.state.ProfileState;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.screen.state.WhoIsWatchingState;
import ru.valvonex.screenwhoiswatching.R;
import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public class WhoIsWatchingSingleProfileScreenLayoutBindingImpl extends WhoIsWatchingSingleProfileScreenLayoutBinding  {

    /**
     * Maps layout view ids to slots in the bindings array for views that carry no binding
     * expressions; mapBindings fills slots 8 to 11 from this table, while slots 0 to 7 are found
     * through the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_kids_profile, 8);
        sViewsWithIds.put(R.id.container_adult_profile, 9);
        sViewsWithIds.put(R.id.container_profiles, 10);
        sViewsWithIds.put(R.id.container_kids_profiles, 11);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView4;
    @NonNull
    public final UiKitTextView mboundView5;

    public WhoIsWatchingSingleProfileScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the bindings array, one slot for each indexed view from 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private WhoIsWatchingSingleProfileScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (UiKitAddMore) bindings[8]
            , (UiKitAvatar) bindings[6]
            , (UiKitAddMore) bindings[11]
            , (UiKitAvatar) bindings[3]
            , (UiKitAvatar) bindings[2]
            , (UiKitSimpleControlButton) bindings[1]
            , (UiKitTextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (NestedScrollView) bindings[0]
            );
        // mapBindings locates the bound views through their tags; once every view sits in the
        // array, those tags are cleared.
        this.avatarAddKids.setTag(null);
        this.avatarKids.setTag(null);
        this.avatarMain.setTag(null);
        this.closeButton.setTag(null);
        this.extraTitle.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show their default state before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value of the field: 0x4
                // alone matches both the 0x5 and 0x6 masks in executeBindings, and it is the only
                // bit that applies the padding step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setWhoIsWatchingState(@Nullable WhoIsWatchingState WhoIsWatchingState) {
        // Bit 0x1 selects the text and close-button block in executeBindings; passing null clears
        // the texts and hides the close button on the next bind.
        this.mWhoIsWatchingState = WhoIsWatchingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public final void setState(@Nullable ProfileListState State) {
        // Bit 0x2 selects the avatar block; a null state binds every avatar with a null avatar and
        // resource id 0, and sets a null title on avatarMain.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a state object after it was
        // set are not seen; call the setter again to rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets setters mark new changes while this bind
            // runs; those bits wait for the next bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WhoIsWatchingState whoIsWatchingState = mWhoIsWatchingState;
        ProfileListState state = mState;
        String whoIsWatchingStateTitle = null;
        String whoIsWatchingStateSubTitle = null;
        String whoIsWatchingStateExtraTitle = null;
        boolean whoIsWatchingStateIsShowCloseButton = false;
        int whoIsWatchingStateSubTitleVisibilityVisibility = 0;
        int whoIsWatchingStateExtraTitleVisibleVisibility = 0;
        int whoIsWatchingStateIsShowCloseButtonVisibility = 0;
        ProfileAvatar stateProfileStates1ProfileStates0Avatar = null;
        int stateProfileStates0ImgResourceId = 0;
        String stateProfileStates0Title = null;
        ProfileState stateProfileStates1 = null;
        ProfileAvatar stateProfileStates0Avatar = null;
        ProfileState[] stateProfileStates = null;
        int stateProfileStates1ImgResourceId = 0;
        boolean whoIsWatchingStateExtraTitleEmpty = false;
        ProfileState stateProfileStates0 = null;
        boolean whoIsWatchingStateSubTitleNullWhoIsWatchingStateSubTitleIsEmptyStateProfileStates0ImgResourceIdAndroidCutOutBottomDimenDimenWhoIsWatchingStateSubTitleEmpty = false;

        // Runs when whoIsWatchingState changed (0x1) or on a full invalidation (0x4); when that
        // state is null, every local default declared above stands.
        if ((dirtyFlags & 0x5L) != 0) {



                if (whoIsWatchingState != null) {
                    // read whoIsWatchingState.extraTitle
                    whoIsWatchingStateExtraTitle = whoIsWatchingState.extraTitle;
                    // read whoIsWatchingState.isShowCloseButton
                    whoIsWatchingStateIsShowCloseButton = whoIsWatchingState.isShowCloseButton;
                    // read whoIsWatchingState.subTitle
                    whoIsWatchingStateSubTitle = whoIsWatchingState.subTitle;
                    // read whoIsWatchingState.title
                    whoIsWatchingStateTitle = whoIsWatchingState.title;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(whoIsWatchingStateIsShowCloseButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read whoIsWatchingState.extraTitle != null ? whoIsWatchingState.extraTitle.isEmpty() : false
                whoIsWatchingStateExtraTitleEmpty = (whoIsWatchingStateExtraTitle) != null ? whoIsWatchingStateExtraTitle.isEmpty() : false;
                // read whoIsWatchingState.subTitle != null ? whoIsWatchingState.subTitle.isEmpty() : false
                whoIsWatchingStateSubTitleNullWhoIsWatchingStateSubTitleIsEmptyStateProfileStates0ImgResourceIdAndroidCutOutBottomDimenDimenWhoIsWatchingStateSubTitleEmpty = (whoIsWatchingStateSubTitle) != null ? whoIsWatchingStateSubTitle.isEmpty() : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(whoIsWatchingStateExtraTitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(whoIsWatchingStateSubTitleNullWhoIsWatchingStateSubTitleIsEmptyStateProfileStates0ImgResourceIdAndroidCutOutBottomDimenDimenWhoIsWatchingStateSubTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read whoIsWatchingState.isShowCloseButton ? View.VISIBLE : View.GONE
                whoIsWatchingStateIsShowCloseButtonVisibility = ((whoIsWatchingStateIsShowCloseButton) ? View.VISIBLE : View.GONE);
                // read whoIsWatchingState.extraTitle != null ? whoIsWatchingState.extraTitle.isEmpty() : false ? View.GONE : View.VISIBLE
                whoIsWatchingStateExtraTitleVisibleVisibility = ((whoIsWatchingStateExtraTitleEmpty) ? View.GONE : View.VISIBLE);
                // read whoIsWatchingState.subTitle != null ? whoIsWatchingState.subTitle.isEmpty() : false ? View.GONE : View.VISIBLE
                whoIsWatchingStateSubTitleVisibilityVisibility = ((whoIsWatchingStateSubTitleNullWhoIsWatchingStateSubTitleIsEmptyStateProfileStates0ImgResourceIdAndroidCutOutBottomDimenDimenWhoIsWatchingStateSubTitleEmpty) ? View.GONE : View.VISIBLE);
        }
        // Runs when state changed (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (state != null) {
                    // read state.profileStates
                    stateProfileStates = state.profileStates;
                }


                if (stateProfileStates != null) {
                    // read state.profileStates[1]
                    stateProfileStates1 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 1);
                    // read state.profileStates[0]
                    stateProfileStates0 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 0);
                }


                if (stateProfileStates1 != null) {
                    // read state.profileStates[1].avatar
                    stateProfileStates1ProfileStates0Avatar = stateProfileStates1.avatar;
                    // read state.profileStates[1].imgResourceId
                    stateProfileStates1ImgResourceId = stateProfileStates1.imgResourceId;
                }
                if (stateProfileStates0 != null) {
                    // read state.profileStates[0].avatar
                    stateProfileStates0Avatar = stateProfileStates0.avatar;
                    // read state.profileStates[0].imgResourceId
                    stateProfileStates0ImgResourceId = stateProfileStates0.imgResourceId;
                    // read state.profileStates[0].title
                    stateProfileStates0Title = stateProfileStates0.title;
                }
        }
        // Applies the values computed above; the title and subtitle go to the two text views held
        // as fields of this class.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeButton.setVisibility(whoIsWatchingStateIsShowCloseButtonVisibility);
            TextViewBindingAdapter.setText(this.extraTitle, whoIsWatchingStateExtraTitle);
            this.extraTitle.setVisibility(whoIsWatchingStateExtraTitleVisibleVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, whoIsWatchingStateTitle);
            TextViewBindingAdapter.setText(this.mboundView5, whoIsWatchingStateSubTitle);
            this.mboundView5.setVisibility(whoIsWatchingStateSubTitleVisibilityVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both kids avatars show the second profile's avatar and resource id, while the main
            // avatar shows the first profile's title and avatar.
            AvatarViewBindings.setAvatar(this.avatarAddKids, stateProfileStates1ProfileStates0Avatar, stateProfileStates1ImgResourceId);
            AvatarViewBindings.setAvatar(this.avatarKids, stateProfileStates1ProfileStates0Avatar, stateProfileStates1ImgResourceId);
            this.avatarMain.setText(stateProfileStates0Title);
            AvatarViewBindings.setAvatar(this.avatarMain, stateProfileStates0Avatar, stateProfileStates0ImgResourceId);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The status-bar padding, with an extra of 0, is applied only on a full invalidation,
            // so later setter calls never apply it again.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.scrollView, (float) 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the two known ids; any other id is ignored and reported as false.
        if (BR.whoIsWatchingState == variableId) {
            setWhoIsWatchingState((WhoIsWatchingState) variable);
        }
        else if (BR.state == variableId) {
            setState((ProfileListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
