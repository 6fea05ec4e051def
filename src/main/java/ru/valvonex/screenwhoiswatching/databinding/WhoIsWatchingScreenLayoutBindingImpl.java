/*
 * Fills the who-is-watching screen from two state objects. One is a header state with title,
 * subtitle, extra title and a close-button flag; the other is a profile list whose first five
 * entries drive five avatar blocks. Each setter stores its object, sets its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the instance lock
 * and reapplies only the view groups whose bits are set: 0x1 for the header texts and close
 * button, 0x2 for the avatars, and 0x4, set by invalidateAll, for every group plus the scroll
 * view's status-bar padding. The two states are independent, so either may be set first or left
 * null.
 */
package ru.valvonex.screenwhoiswatching.databinding;

import ru.valvonex.screenwhoiswatching.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;

import ru.valvonex.client.screens.bindingutils.AvatarViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.client.screens.state.ProfileState;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.screen.state.WhoIsWatchingState;
import ru.valvonex.screenwhoiswatching.R;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;
import ru.valvonex.uikit.poster.UiKitTextBadge;

/**
 * Binds the views found in slots 0 to 10 of the layout; mboundView2 and mboundView3 hold the slot
 * 2 and slot 3 text views, which show the header title and subtitle.
 */
public class WhoIsWatchingScreenLayoutBindingImpl extends WhoIsWatchingScreenLayoutBinding   {

    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array; here
     * only the horizontal scroll container, put in slot 10 and handed to the parent as the
     * FlexboxLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_scroll_container, 10);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView2;
    @NonNull
    public final UiKitTextView mboundView3;

    public WhoIsWatchingScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 11 slots (0 to 10), and each cast in
        // the private constructor reads a fixed index, so the slot count and indexes must change
        // together with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private WhoIsWatchingScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are observed, which is why
        // onFieldChange returns false. Slot 0 is the root scroll view, slot 1 the close button,
        // slots 4 to 8 the five avatar blocks in order and slot 9 the extra title.
        super(bindingComponent, root, 0
            , (FlexboxLayout) bindings[10]
            , (UiKitAvatarUprightBlock) bindings[4]
            , (UiKitAvatarUprightBlock) bindings[5]
            , (UiKitAvatarUprightBlock) bindings[6]
            , (UiKitAvatarUprightBlock) bindings[7]
            , (UiKitAvatarUprightBlock) bindings[8]
            , (UiKitSimpleControlButton) bindings[1]
            , (UiKitTextView) bindings[9]
            , (NestedScrollView) bindings[0]
            );
        // Clears the view tags that mapBindings used to find each bound view in slots 0 to 9.
        this.avatar1.setTag(null);
        this.avatar2.setTag(null);
        this.avatar3.setTag(null);
        this.avatar4.setTag(null);
        this.avatar5.setTag(null);
        this.closeButton.setTag(null);
        this.extraTitle.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind, so the views show the null-state defaults before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: bit 0x4 alone is enough, because each apply step
                // tests a mask that contains it (0x4 & 0x5 = 0x4, 0x4 & 0x6 = 0x4), so one bit
                // makes every group rebind. It also replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are applied in one pass.
        requestRebind();
    }

    /**
     * Any set bit means a setter call or invalidateAll has not yet been applied by
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the header state and marks only bit 0x1, so a change here rebinds the header texts
     * and close button but not the avatars. The value 77 is passed to notifyPropertyChanged as the
     * property id for listeners before the rebind request.
     */
    @Override
    public final void setWhoIsWatchingState(@Nullable WhoIsWatchingState WhoIsWatchingState) {
        this.mWhoIsWatchingState = WhoIsWatchingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Same pattern for the profile list, with bit 0x2 and property id 62, so only the five avatar
     * blocks are rebound.
     */
    @Override
    public final void setState(@Nullable ProfileListState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Returning false tells the base class that no field change needs a rebind; with zero observed
     * fields none are reported.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock. A setter that runs during this pass then
        // sets its bit on the cleared field and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both state fields once into locals, so every view in this pass uses the same
        // objects even if a setter replaces them meanwhile.
        WhoIsWatchingState whoIsWatchingState = mWhoIsWatchingState;
        ProfileListState state = mState;
        java.lang.String whoIsWatchingStateExtraTitle = null;
        java.lang.String whoIsWatchingStateTitle = null;
        java.lang.String whoIsWatchingStateSubTitle = null;
        boolean whoIsWatchingStateShowCloseButton = false;
        boolean extraTitleIsEmpty = false;
        boolean subTitleIsEmpty = false;
        boolean titleIsEmpty = false;
        int closeButtonVisibility = 0;
        int extraTitleVisibility = 0;
        int titleVisibility = 0;
        int subTitleVisibility = 0;
        ProfileState[] stateProfileStates = null;
        ProfileState profileState0 = null;
        ProfileState profileState1 = null;
        ProfileState profileState2 = null;
        ProfileState profileState3 = null;
        ProfileState profileState4 = null;
        UiKitAvatarUprightBlock.Type profileState0UprightType = null;
        java.lang.String profileState0Title = null;
        UiKitTextBadge.Style profileState0BadgeStyle = null;
        java.lang.String profileState0TextBadge = null;
        ProfileAvatar profileState0Avatar = null;
        int profileState0ImgResourceId = 0;
        UiKitAvatarUprightBlock.Type profileState1UprightType = null;
        java.lang.String profileState1Title = null;
        UiKitTextBadge.Style profileState1BadgeStyle = null;
        java.lang.String profileState1TextBadge = null;
        ProfileAvatar profileState1Avatar = null;
        int profileState1ImgResourceId = 0;
        UiKitAvatarUprightBlock.Type profileState2UprightType = null;
        java.lang.String profileState2Title = null;
        UiKitTextBadge.Style profileState2BadgeStyle = null;
        java.lang.String profileState2TextBadge = null;
        ProfileAvatar profileState2Avatar = null;
        int profileState2ImgResourceId = 0;
        UiKitAvatarUprightBlock.Type profileState3UprightType = null;
        java.lang.String profileState3Title = null;
        UiKitTextBadge.Style profileState3BadgeStyle = null;
        java.lang.String profileState3TextBadge = null;
        ProfileAvatar profileState3Avatar = null;
        int profileState3ImgResourceId = 0;
        UiKitAvatarUprightBlock.Type profileState4UprightType = null;
        java.lang.String profileState4Title = null;
        UiKitTextBadge.Style profileState4BadgeStyle = null;
        java.lang.String profileState4TextBadge = null;
        ProfileAvatar profileState4Avatar = null;
        int profileState4ImgResourceId = 0;
        boolean profileState3IsStub = false;
        boolean profileState4IsStub = false;
        int avatar4Visibility = 0;
        int avatar5Visibility = 0;

        // Runs when the header state changed or on full invalidation. With a null header state
        // every text stays null and showCloseButton false, so the close button becomes GONE while
        // the three text views stay VISIBLE with no text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (whoIsWatchingState != null) {
                    // read whoIsWatchingState.extraTitle
                    whoIsWatchingStateExtraTitle = whoIsWatchingState.extraTitle;
                    // read whoIsWatchingState.showCloseButton
                    whoIsWatchingStateShowCloseButton = whoIsWatchingState.isShowCloseButton;
                    // read whoIsWatchingState.subTitle
                    whoIsWatchingStateSubTitle = whoIsWatchingState.subTitle;
                    // read whoIsWatchingState.title
                    whoIsWatchingStateTitle = whoIsWatchingState.title;
                }
                // The bits set here and in the similar checks below change only the local copy;
                // the apply steps further down test just 0x1, 0x2 and 0x4. For example,
                // showCloseButton true adds 0x40, but closeButtonVisibility alone decides what the
                // button shows.
                if((dirtyFlags & 0x5L) != 0) {
                    if(whoIsWatchingStateShowCloseButton) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read whoIsWatchingState.extraTitle.isEmpty()
                if (whoIsWatchingStateExtraTitle != null) {
                    extraTitleIsEmpty = whoIsWatchingStateExtraTitle.isEmpty();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(extraTitleIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read whoIsWatchingState.showCloseButton ? ViewVISIBLE : ViewGONE
                closeButtonVisibility = (whoIsWatchingStateShowCloseButton) ? (View.VISIBLE) : (View.GONE);
                // read whoIsWatchingState.subTitle.isEmpty()
                if (whoIsWatchingStateSubTitle != null) {
                    subTitleIsEmpty = whoIsWatchingStateSubTitle.isEmpty();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(subTitleIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read whoIsWatchingState.title.isEmpty()
                if (whoIsWatchingStateTitle != null) {
                    titleIsEmpty = whoIsWatchingStateTitle.isEmpty();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(titleIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // an empty text hides its view, a missing one does not
                extraTitleVisibility = ((extraTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
                subTitleVisibility = ((subTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
                titleVisibility = ((titleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs when the profile list changed or on full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

                if (state != null) {
                    // read state.profileStates
                    stateProfileStates = state.profileStates;
                }

                // ViewDataBinding.getFromArray returns null for an index past the end of the
                // array, so a list of three profiles leaves entries 3 and 4 null instead of
                // throwing. A null list state or a null array leaves all five entries null.
                if (stateProfileStates != null) {
                    // read state.profileStates[4]
                    profileState4 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 4);
                    // read state.profileStates[0]
                    profileState0 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 0);
                    // read state.profileStates[3]
                    profileState3 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 3);
                    // read state.profileStates[2]
                    profileState2 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 2);
                    // read state.profileStates[1]
                    profileState1 = (ProfileState) ViewDataBinding.getFromArray(stateProfileStates, 1);
                }

                // A null entry keeps every value at its default (null title, badge text, style,
                // type and avatar, and image id 0), and these defaults are still passed to its
                // avatar block below.
                if(profileState4 != null) {
                    profileState4ImgResourceId = profileState4.imgResourceId;
                    profileState4Avatar = profileState4.avatar;
                    profileState4BadgeStyle = profileState4.badgeStyle;
                    profileState4Title = profileState4.title;
                    profileState4UprightType = profileState4.uprightType;
                    profileState4TextBadge = profileState4.textBadge;
                }
                if(profileState0 != null) {
                    profileState0ImgResourceId = profileState0.imgResourceId;
                    profileState0Title = profileState0.title;
                    profileState0BadgeStyle = profileState0.badgeStyle;
                    profileState0TextBadge = profileState0.textBadge;
                    profileState0UprightType = profileState0.uprightType;
                    profileState0Avatar = profileState0.avatar;
                }
                if(profileState3 != null) {
                    profileState3UprightType = profileState3.uprightType;
                    profileState3TextBadge = profileState3.textBadge;
                    profileState3Title = profileState3.title;
                    profileState3ImgResourceId = profileState3.imgResourceId;
                    profileState3Avatar = profileState3.avatar;
                    profileState3BadgeStyle = profileState3.badgeStyle;
                }
                if(profileState2 != null) {
                    profileState2TextBadge = profileState2.textBadge;
                    profileState2Title = profileState2.title;
                    profileState2Avatar = profileState2.avatar;
                    profileState2UprightType = profileState2.uprightType;
                    profileState2ImgResourceId = profileState2.imgResourceId;
                    profileState2BadgeStyle = profileState2.badgeStyle;
                }
                if(profileState1 != null) {
                    profileState1UprightType = profileState1.uprightType;
                    profileState1Title = profileState1.title;
                    profileState1Avatar = profileState1.avatar;
                    profileState1BadgeStyle = profileState1.badgeStyle;
                    profileState1TextBadge = profileState1.textBadge;
                    profileState1ImgResourceId = profileState1.imgResourceId;
                }

                // read state.profileStates[4].uprightType == UiKitAvatarUprightBlock.Type.STUB
                profileState4IsStub = profileState4UprightType == UiKitAvatarUprightBlock.Type.STUB;
                // read state.profileStates[3].uprightType == UiKitAvatarUprightBlock.Type.STUB
                profileState3IsStub = profileState3UprightType == UiKitAvatarUprightBlock.Type.STUB;
                // Only a STUB type hides a block. A missing entry has a null type, which is not
                // STUB, so with three profiles avatar4 and avatar5 stay VISIBLE with empty
                // content.
                if((dirtyFlags & 0x6L) != 0) {
                    if(profileState4IsStub) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(profileState3IsStub) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read state.profileStates[4].uprightType == UiKitAvatarUprightBlock.Type.STUB ? ViewGONE : ViewVISIBLE
                avatar5Visibility = ((profileState4IsStub) ? (View.GONE) : (View.VISIBLE));
                // read state.profileStates[3].uprightType == UiKitAvatarUprightBlock.Type.STUB ? ViewGONE : ViewVISIBLE
                avatar4Visibility = ((profileState3IsStub) ? (View.GONE) : (View.VISIBLE));
        }
        // All five avatar blocks are rewritten together when either the list bit or the full bit
        // is set; entries 0 to 4 go to avatar1 to avatar5 in order. Only avatar4 and avatar5 get a
        // visibility here, so this code never changes the visibility of avatar1 to avatar3.
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatar1.setAvatarUprightBlockType(profileState0UprightType);
            this.avatar1.setTitle(profileState0Title);
            this.avatar1.setBadgeStyle(profileState0BadgeStyle);
            this.avatar1.setBadgeText(profileState0TextBadge);
            // AvatarViewBindings.setAvatar receives the profile avatar together with its image
            // resource id; for a missing entry these are null and 0.
            AvatarViewBindings.setAvatar(this.avatar1, profileState0Avatar, profileState0ImgResourceId);
            this.avatar2.setAvatarUprightBlockType(profileState1UprightType);
            this.avatar2.setTitle(profileState1Title);
            this.avatar2.setBadgeStyle(profileState1BadgeStyle);
            this.avatar2.setBadgeText(profileState1TextBadge);
            AvatarViewBindings.setAvatar(this.avatar2, profileState1Avatar, profileState1ImgResourceId);
            this.avatar3.setAvatarUprightBlockType(profileState2UprightType);
            this.avatar3.setTitle(profileState2Title);
            this.avatar3.setBadgeStyle(profileState2BadgeStyle);
            this.avatar3.setBadgeText(profileState2TextBadge);
            AvatarViewBindings.setAvatar(this.avatar3, profileState2Avatar, profileState2ImgResourceId);
            this.avatar4.setAvatarUprightBlockType(profileState3UprightType);
            this.avatar4.setTitle(profileState3Title);
            this.avatar4.setBadgeStyle(profileState3BadgeStyle);
            this.avatar4.setBadgeText(profileState3TextBadge);
            this.avatar4.setVisibility(avatar4Visibility);
            AvatarViewBindings.setAvatar(this.avatar4, profileState3Avatar, profileState3ImgResourceId);
            this.avatar5.setAvatarUprightBlockType(profileState4UprightType);
            this.avatar5.setTitle(profileState4Title);
            this.avatar5.setBadgeStyle(profileState4BadgeStyle);
            this.avatar5.setBadgeText(profileState4TextBadge);
            this.avatar5.setVisibility(avatar5Visibility);
            AvatarViewBindings.setAvatar(this.avatar5, profileState4Avatar, profileState4ImgResourceId);
        }
        // Header views are written only for bit 0x1 or 0x4, so a change to the profile list leaves
        // the texts and close button untouched. Each text is set before its visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
            TextViewBindingAdapter.setText(this.extraTitle, whoIsWatchingStateExtraTitle);
            this.extraTitle.setVisibility(extraTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, whoIsWatchingStateTitle);
            this.mboundView2.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, whoIsWatchingStateSubTitle);
            this.mboundView3.setVisibility(subTitleVisibility);
        }
        // The status-bar top padding, with no extra amount, is added only on full invalidation and
        // not when either state changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.addStatusBarTopPaddingWithExtra(this.scrollView, 0.0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): whoIsWatchingState
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable to the typed setter matching its BR id; a wrong object type makes the
        // cast throw ClassCastException. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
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
