/*
 * Binds nine screen-state objects to the views of the profile screen and to its included profiles
 * block. Each setter stores its state object, sets one bit in mDirtyFlags while holding the
 * object's lock, and requests a rebind. executeBindings later copies and clears those bits,
 * recomputes only the values whose inputs changed, and pushes them into the views. Bit 0x400 means
 * everything is stale and is part of every mask, so invalidateAll forces a full pass.
 * Profiles-block visibility, mail-box visibility and the profile-type caption each combine several
 * states, so they are computed last and read branch bits recorded earlier in the same pass.
 */
package ru.valvonex.screenprofile.databinding;

import ru.valvonex.screenprofile.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.client.screens.state.ProfileState;
import ru.valvonex.models.screen.state.AuthDependentProfileState;
import ru.valvonex.models.screen.state.BalanceState;
import ru.valvonex.models.screen.state.ContactsState;
import ru.valvonex.models.screen.state.LoginButtonState;
import ru.valvonex.models.screen.state.OnboardingTileState;
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState;
import ru.valvonex.models.screen.state.ReferralProgramTileState;
import ru.valvonex.models.screen.state.SubscriptionsTileState;
import ru.valvonex.screenprofile.R;
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitBarTile;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.UiKitPlateTile;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Variable bits: 0x2 login button, 0x4 subscriptions, 0x8 referral, 0x10 profiles, 0x20
 * onboarding, 0x40 auth-dependent, 0x80 balance, 0x100 notifications, 0x200 contacts. Bit 0x1
 * marks a change in the included block, and 0x400 marks a full rebind. A mask such as 0x612 means
 * "profiles, login button or contacts changed, or a full rebind".
 */
public class ProfileScreenLayoutBindingImpl extends ProfileScreenLayoutBinding  {

    /**
     * Both tables have static scope, so every instance shares them. They are passed to mapBindings
     * so it can find every view of the inflated layout and place it in a fixed slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots in total. Slot 0 is the root FrameLayout, slot 20 is the included
        // layout, and slots 21 to 23 hold views that have an id but no bound expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The profiles_block_layout is included inside the view in slot 2, which is cast to the
        // grid below. Its binding object is stored in slot 20.
        sIncludes.setIncludes(2,
            new String[] {"profiles_block_layout"}, new int[] {20}, new int[] {R.layout.profiles_block_layout});
        sViewsWithIds = new SparseIntArray();
        // These views get no values from this binding. They are only located by id so that the
        // base class can expose them as fields.
        sViewsWithIds.put(ru.valvonex.screenprofile.R.id.app_settings, 21);
        sViewsWithIds.put(ru.valvonex.screenprofile.R.id.aboutKidsMode, 22);
        sViewsWithIds.put(ru.valvonex.screenprofile.R.id.mainContainer, 23);
    }
    /**
     * This LinearLayout in slot 11 has no field in the base class. It is kept here so
     * executeBindings can give it the same visibility as mailBox.
     */
    public final LinearLayout mboundView11;

    public ProfileScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 24-element array by walking the view tree once. The private
        // constructor then takes its views from fixed indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ProfileScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the included profiles binding,
        // which has local field id 0 in onFieldChange. Three base-class fields receive null
        // because no slot here fills them.
        super(bindingComponent, root, 1
            , (UiKitButton) bindings[8]
            , (UiKitButton) bindings[12]
            , (UiKitPlateTile) bindings[15]
            , (UiKitBarTile) bindings[22]
            , (UiKitTextView) bindings[10]
            , (UiKitButton) bindings[6]
            , null
            , (UiKitGridLayout) bindings[2]
            , (FlexboxLayout) bindings[3]
            , (UiKitButton) bindings[21]
            , (UiKitIconedText) bindings[19]
            , (UiKitTextView) bindings[9]
            , (FlexboxLayout) bindings[7]
            , null
            , (UiKitTextView) bindings[4]
            , (UiKitBarTile) bindings[18]
            , (RoundedFrameLayout) bindings[16]
            , (UiKitTextView) bindings[13]
            , (UiKitTextView) bindings[5]
            , (ProfilesBlockLayoutBinding) bindings[20]
            , (UiKitBarTile) bindings[17]
            , (CheckVisibleItemsNestedScrollView) bindings[1]
            , (UiKitPlateTile) bindings[14]
            , (UiKitRecyclerView) bindings[23]
            , null
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // views carry no leftover tag.
        this.addEmailButton.setTag(null);
        this.addPhoneButton.setTag(null);
        this.balance.setTag(null);
        this.confirmation.setTag(null);
        this.editProfileButton.setTag(null);
        this.grid.setTag(null);
        this.loginBox.setTag(null);
        this.logoutButton.setTag(null);
        this.mail.setTag(null);
        this.mailBox.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.name.setTag(null);
        this.notificationsAndPromotions.setTag(null);
        this.onboarding.setTag(null);
        this.phone.setTag(null);
        this.profileType.setTag(null);
        // setContainedBinding registers this object as the parent of the included binding, so the
        // child's rebind requests are routed through this binding.
        ViewDataBinding profilesBlock = this.profilesBlock;
        if (profilesBlock != null) {
            setContainedBinding(profilesBlock);
        }
        this.referralProgram.setTag(null);
        this.scrollView.setTag(null);
        this.subscription.setTag(null);
        // setRootTag links the root view to this binding so that it can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask in executeBindings
                // contains 0x400 and therefore every block runs.
                mDirtyFlags = 0x400L;
        }
        // The included block is invalidated too, so the nested views are refreshed on the same
        // pass.
        profilesBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters write under, so a bit set on
        // another thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included profiles block also counts, even when this
        // binding's own bits are clear.
        if (profilesBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setProfilesState(@Nullable ProfileListState ProfilesState) {
        // The field is written before the flag is set. A rebind triggered by the flag therefore
        // sees the new object. Passing null is allowed, and every derived value then falls back to
        // false or null.
        this.mProfilesState = ProfilesState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers that this variable's property id changed. requestRebind then schedules
        // executeBindings and does not run it inline.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public final void setOnboardingTileState(@Nullable OnboardingTileState OnboardingTileState) {
        // Same pattern as the other setters: store the state, set this variable's bit (0x20),
        // notify observers with its property id, and schedule a rebind.
        this.mOnboardingTileState = OnboardingTileState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setBalanceState(@Nullable BalanceState BalanceState) {
        this.mBalanceState = BalanceState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setNotificationsAndPromotionsState(@Nullable ProfileNotificationsAndPromotionsState NotificationsAndPromotionsState) {
        this.mNotificationsAndPromotionsState = NotificationsAndPromotionsState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public final void setLoginButtonState(@Nullable LoginButtonState LoginButtonState) {
        // Bit 0x2 also feeds profiles-block visibility, because mask 0x412 includes it. Changing
        // the login state can therefore show or hide the profiles block.
        this.mLoginButtonState = LoginButtonState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setAuthDependentState(@Nullable AuthDependentProfileState AuthDependentState) {
        this.mAuthDependentState = AuthDependentState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setContactsState(@Nullable ContactsState ContactsState) {
        // Bit 0x200 drives the contact views through mask 0x600, and the mail box through mask
        // 0x610 together with the profiles state.
        this.mContactsState = ContactsState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setReferralProgramTileState(@Nullable ReferralProgramTileState ReferralProgramTileState) {
        this.mReferralProgramTileState = ReferralProgramTileState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public final void setSubscriptionsTileState(@Nullable SubscriptionsTileState SubscriptionsTileState) {
        this.mSubscriptionsTileState = SubscriptionsTileState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included profiles binding, is observed. Any other id reports
        // that nothing was handled.
        switch (localFieldId) {
            case 0 :
                return onChangeProfilesBlock((ProfilesBlockLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfilesBlock(ProfilesBlockLayoutBinding ProfilesBlock, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting this bit makes hasPendingBindings report true. The nested views
                    // themselves are refreshed by executeBindingsOn at the end of executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter called while this pass
            // runs therefore sets fresh bits for the next pass and does not lose its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each state field is copied to a local once, so one pass works on a single consistent set
        // of objects even if a setter replaces a field meanwhile.
        LoginButtonState loginButtonState = mLoginButtonState;
        SubscriptionsTileState subscriptionsTileState = mSubscriptionsTileState;
        ReferralProgramTileState referralProgramTileState = mReferralProgramTileState;
        ProfileListState profilesState = mProfilesState;
        OnboardingTileState onboardingTileState = mOnboardingTileState;
        AuthDependentProfileState authDependentState = mAuthDependentState;
        BalanceState balanceState = mBalanceState;
        ProfileNotificationsAndPromotionsState notificationsAndPromotionsState = mNotificationsAndPromotionsState;
        ContactsState contactsState = mContactsState;

        // These defaults are what a view gets when its state object is null. For example, a null
        // loginButtonState gives loginButtonVisible false, so the login box becomes GONE.
        boolean loginButtonVisible = false;
        int loginVisibility = 0;
        boolean subscriptionVisible = false;
        String subscriptionCaption = null;
        String subscriptionStatus = null;
        String subscriptionTitle = null;
        int subscriptionVisibility = 0;
        boolean referralProgramVisible = false;
        int referralProgramVisibility = 0;
        boolean canShowProfiles = false;
        ProfileState currentProfile = null;
        boolean isCurrentProfileMaster = false;
        String currentProfileTitle = null;
        boolean canEditProfile = false;
        int editProfileVisibility = 0;
        boolean onboardingVisible = false;
        int onboardingVisibility = 0;
        boolean viewsVisibleForAuthorized = false;
        int authorizedViewsVisibility = 0;
        String balanceStateBalance = null;
        boolean balanceVisible = false;
        int balanceVisibility = 0;
        String notificationsAndPromotionsTitle = null;
        String contactsEmail = null;
        String contactsPhone = null;
        boolean canShowAddPhone = false;
        boolean contactsConfirmed = false;
        boolean canShowAddEmail = false;
        int addPhoneVisibility = 0;
        int confirmationVisibility = 0;
        int addEmailVisibility = 0;
        int phoneVisibility = 0;
        boolean profilesBlockVisible = false;
        boolean isCurrentProfileChild = false;
        String childOrUsualProfileType = null;
        boolean canShowEmail = false;
        int profilesBlockVisibility = 0;
        int mailBoxVisibility = 0;
        String profileTypeText = null;

        // Mask 0x402 runs this block when the login state changed or on a full rebind. The other
        // single-state blocks follow the same pattern with their own bit.
        if ((dirtyFlags & 0x402L) != 0) {
                    if (loginButtonState != null) {
                        // read loginButtonState.visible
                        loginButtonVisible = loginButtonState.isVisible;
                    }
            // The extra high bits record which branch a condition took. Later blocks test some of
            // them, such as 0x4000000, 0x40000000 and 0x80000000, so that a dependent value is
            // evaluated only when its branch applies.
            if((dirtyFlags & 0x402L) != 0) {
                if(loginButtonVisible) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                    // read visible ? View.VISIBLE : View.GONE
                    loginVisibility = ((loginButtonVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // All four subscription values come from the same object. A null state hides the tile and
        // leaves its texts null.
        if ((dirtyFlags & 0x404L) != 0) {
                    if (subscriptionsTileState != null) {
                        // read subscriptionsTileState.isVisible
                        subscriptionVisible = subscriptionsTileState.isVisible;
                        // read subscriptionsTileState.caption
                        subscriptionCaption = subscriptionsTileState.caption;
                        // read subscriptionsTileState.status
                        subscriptionStatus = subscriptionsTileState.status;
                        // read subscriptionsTileState.title
                        subscriptionTitle = subscriptionsTileState.title;
                    }
            if((dirtyFlags & 0x404L) != 0) {
                if(subscriptionVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                    // read isVisible ? View.VISIBLE : View.GONE
                    subscriptionVisibility = ((subscriptionVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x408L) != 0) {
                    if (referralProgramTileState != null) {
                        // read referralProgramTileState.visible
                        referralProgramVisible = referralProgramTileState.isVisible;
                    }
            if((dirtyFlags & 0x408L) != 0) {
                if(referralProgramVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                    // read visible ? View.VISIBLE : View.GONE
                    referralProgramVisibility = ((referralProgramVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x612 is the union of the three profile sub-blocks below. Each sub-block is then
        // guarded by its own narrower mask.
        if ((dirtyFlags & 0x612L) != 0) {
            // canShowProfiles is needed whenever the login state changes too, because the profiles
            // block is shown only when both conditions agree.
            if ((dirtyFlags & 0x412L) != 0) {
                    if (profilesState != null) {
                        // read profilesState.canShowProfiles
                        canShowProfiles = profilesState.canShowProfiles;
                    }
                if((dirtyFlags & 0x412L) != 0) {
                    if(canShowProfiles) {
                            // Bit 0x4000000 is set only when canShowProfiles is true. The block
                            // that reads the login button's visibility for the profiles block
                            // depends on it.
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Mask 0x610 includes contacts, because the master flag computed here also decides
            // whether the e-mail box may be shown.
            if ((dirtyFlags & 0x610L) != 0) {
                    if (profilesState != null) {
                        // read profilesState.currentProfile
                        currentProfile = profilesState.getCurrentProfile();
                    }
                    // A null profiles state or a null current profile leaves
                    // isCurrentProfileMaster false. The profile is then treated as non-master.
                    if (currentProfile != null) {
                        // read profilesState.currentProfile.isMaster
                        isCurrentProfileMaster = currentProfile.isMaster;
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(isCurrentProfileMaster) {
                            // Bit 0x40000000 marks a master profile. It enables reading
                            // contactsState.canShowEmail further down.
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x410L) != 0) {
                    if(isCurrentProfileMaster) {
                            // Bit 0x80000000 is set only for a non-master profile. It enables the
                            // child-or-usual caption lookup, so that lookup is skipped for a
                            // master.
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // The title is read only when the profiles state changed, not when only
                    // contacts changed. A null current profile leaves the name text null.
                    if ((dirtyFlags & 0x410L) != 0 && currentProfile != null) {
                        // read profilesState.currentProfile.title
                        currentProfileTitle = currentProfile.title;
                    }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                    if (profilesState != null) {
                        // read profilesState.canEditProfile
                        canEditProfile = profilesState.canEditProfile;
                    }
                if((dirtyFlags & 0x410L) != 0) {
                    if(canEditProfile) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read profilesState.canEditProfile ? View.VISIBLE : View.GONE
                    editProfileVisibility = ((canEditProfile) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // A null onboarding state hides the tile, because onboardingVisible keeps its default
        // false.
        if ((dirtyFlags & 0x420L) != 0) {
                    if (onboardingTileState != null) {
                        // read onboardingTileState.visible
                        onboardingVisible = onboardingTileState.isVisible;
                    }
            if((dirtyFlags & 0x420L) != 0) {
                if(onboardingVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                    // read visible ? View.VISIBLE : View.GONE
                    onboardingVisibility = ((onboardingVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Unlike most states here, this value comes from a method call,
        // isViewsVisibleForAuthorized(), and not from a field. It later drives the logout button,
        // the name and the profile type together.
        if ((dirtyFlags & 0x440L) != 0) {
                    if (authDependentState != null) {
                        // read authDependentState.viewsVisibleForAuthorized
                        viewsVisibleForAuthorized = authDependentState.isViewsVisibleForAuthorized();
                    }
            if((dirtyFlags & 0x440L) != 0) {
                if(viewsVisibleForAuthorized) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
                    // read authDependentState.viewsVisibleForAuthorized ? View.VISIBLE : View.GONE
                    authorizedViewsVisibility = ((viewsVisibleForAuthorized) ? (View.VISIBLE) : (View.GONE));
        }
        // The balance text and the balance visibility come from the same object. A null state
        // hides the tile and clears its caption.
        if ((dirtyFlags & 0x480L) != 0) {
                    if (balanceState != null) {
                        // read balanceState.balance
                        balanceStateBalance = balanceState.balance;
                        // read balanceState.visible
                        balanceVisible = balanceState.isVisible;
                    }
            if((dirtyFlags & 0x480L) != 0) {
                if(balanceVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                    // read visible ? View.VISIBLE : View.GONE
                    balanceVisibility = ((balanceVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the caption changes here. The notifications tile's visibility is never touched by
        // this binding.
        if ((dirtyFlags & 0x500L) != 0) {
                    if (notificationsAndPromotionsState != null) {
                        // read notificationsAndPromotionsState.title
                        notificationsAndPromotionsTitle = notificationsAndPromotionsState.title;
                    }
        }
        // All five contact values are read together, so one setContactsState call refreshes the
        // e-mail text, the phone text and four visibilities at once.
        if ((dirtyFlags & 0x600L) != 0) {
                    if (contactsState != null) {
                        // read contactsState.email
                        contactsEmail = contactsState.email;
                        // read contactsState.showAddPhone
                        canShowAddPhone = contactsState.canShowAddPhone;
                        // read contactsState.isConfirmed
                        contactsConfirmed = contactsState.isConfirmed;
                        // read contactsState.phone
                        contactsPhone = contactsState.phone;
                        // read contactsState.showAddEmail
                        canShowAddEmail = contactsState.canShowAddEmail;
                    }
            if((dirtyFlags & 0x600L) != 0) {
                if(canShowAddPhone) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x600L) != 0) {
                if(contactsConfirmed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x600L) != 0) {
                if(canShowAddEmail) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                    // read showAddPhone ? View.VISIBLE : View.GONE
                    addPhoneVisibility = ((canShowAddPhone) ? (View.VISIBLE) : (View.GONE));
                    // read isConfirmed ? View.GONE : View.VISIBLE
                    confirmationVisibility = ((contactsConfirmed) ? (View.GONE) : (View.VISIBLE));
                    // read showAddEmail ? View.VISIBLE : View.GONE
                    addEmailVisibility = ((canShowAddEmail) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x600L) != 0) {
                if(!canShowAddPhone) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
                    // read showAddPhone ? View.GONE : View.VISIBLE
                    phoneVisibility = ((!canShowAddPhone) ? (View.VISIBLE) : (View.GONE));
        }
        // This block runs only when canShowProfiles was true in this pass. The profiles block then
        // starts as visible exactly when the login button is hidden.
        if ((dirtyFlags & 0x4000000L) != 0) {
                    if (loginButtonState != null) {
                        // read loginButtonState.visible
                        loginButtonVisible = loginButtonState.isVisible;
                    }
            if((dirtyFlags & 0x402L) != 0) {
                if(loginButtonVisible) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                    // read loginButtonState.visible ? false : true
                    profilesBlockVisible = !(loginButtonVisible);
        }
        // This block runs only for a non-master profile. A null current profile gives isChild
        // false, so the usual-profile caption is chosen.
        if ((dirtyFlags & 0x80000000L) != 0) {
                    if (currentProfile != null) {
                        // read profilesState.currentProfile.isChild
                        isCurrentProfileChild = currentProfile.isChild;
                    }
            if((dirtyFlags & 0x80000000L) != 0) {
                if(isCurrentProfileChild) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                    // child profile or usual profile caption
                    childOrUsualProfileType = ((isCurrentProfileChild) ? (profileType.getResources().getString(2131954198)) : (profileType.getResources().getString(2131954192)));
        }
        // The contacts flag is read only for a master profile. For a non-master profile
        // canShowEmail keeps its default false.
        if ((dirtyFlags & 0x40000000L) != 0) {
                    if (contactsState != null) {
                        // read contactsState.showEmail
                        canShowEmail = contactsState.canShowEmail;
                    }
        }
        // This finishes the AND of canShowProfiles and the hidden login button. For example,
        // canShowProfiles false skips the block above, and this line keeps the result false,
        // giving GONE.
        if ((dirtyFlags & 0x412L) != 0) {
                    // profiles block is shown only when profiles can be shown and the login button is hidden
                    if (!canShowProfiles) {
                        profilesBlockVisible = false;
                    }
            if((dirtyFlags & 0x412L) != 0) {
                if(profilesBlockVisible) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
                    profilesBlockVisibility = ((profilesBlockVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Worked case: contacts with canShowEmail true but a non-master profile. Bit 0x40000000 is
        // never set, canShowEmail stays false, and mailBox becomes GONE.
        if ((dirtyFlags & 0x610L) != 0) {
                    // e-mail is shown only for the master profile
                    if (!isCurrentProfileMaster) {
                        canShowEmail = false;
                    }
            if((dirtyFlags & 0x610L) != 0) {
                if(canShowEmail) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                    mailBoxVisibility = ((canShowEmail) ? (View.VISIBLE) : (View.GONE));
        }
        // For a master profile the master caption wins. Otherwise the child-or-usual caption
        // computed above is used. With a null profiles state this yields the usual-profile
        // caption.
        if ((dirtyFlags & 0x410L) != 0) {
                    // master profile caption, otherwise child or usual profile caption
                    profileTypeText = ((isCurrentProfileMaster) ? (profileType.getResources().getString(2131954213)) : (childOrUsualProfileType));
        }

        // The views are written only after every value has been computed. Each write is guarded by
        // the same mask as its computation, so unchanged views are left alone.
        if ((dirtyFlags & 0x600L) != 0) {
            this.addEmailButton.setVisibility(addEmailVisibility);
            this.addPhoneButton.setVisibility(addPhoneVisibility);
            this.confirmation.setVisibility(confirmationVisibility);
            TextViewBindingAdapter.setText(this.mail, contactsEmail);
            TextViewBindingAdapter.setText(this.phone, contactsPhone);
            this.phone.setVisibility(phoneVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.balance.setVisibility(balanceVisibility);
            this.balance.setCaption(balanceStateBalance);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.editProfileButton.setVisibility(editProfileVisibility);
            // The name and profile-type texts follow the profiles state, while their visibility is
            // set separately by the auth-dependent block below.
            TextViewBindingAdapter.setText(this.name, currentProfileTitle);
            TextViewBindingAdapter.setText(this.profileType, profileTypeText);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.loginBox.setVisibility(loginVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.logoutButton.setVisibility(authorizedViewsVisibility);
            // One auth flag toggles three views together. A null auth state hides all three.
            this.name.setVisibility(authorizedViewsVisibility);
            this.profileType.setVisibility(authorizedViewsVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mailBox.setVisibility(mailBoxVisibility);
            // The unnamed LinearLayout mirrors the mail box's visibility, so both appear and
            // disappear together.
            this.mboundView11.setVisibility(mailBoxVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.notificationsAndPromotions.setCaption(notificationsAndPromotionsTitle);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.onboarding.setVisibility(onboardingVisibility);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // The included layout's root view is shown or hidden as a whole, from the combined
            // profiles and login state.
            this.profilesBlock.getRoot().setVisibility(profilesBlockVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.referralProgram.setVisibility(referralProgramVisibility);
        }
        // Bit 0x400 is set only by invalidateAll. The status-bar top padding is therefore applied
        // on full rebinds, not when a single state changes.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindings.addStatusBarTopPaddingWithExtra(this.scrollView, 0.0F);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.subscription.setVisibility(subscriptionVisibility);
            this.subscription.setCaption(subscriptionCaption);
            this.subscription.setStatus(subscriptionStatus);
            this.subscription.setTitle(subscriptionTitle);
        }

        // The included profiles binding runs its own pending bindings on every pass, after this
        // binding's views have been updated.
        executeBindingsOn(this.profilesBlock);
    }
    /**
     * The all-ones start value is replaced with 0x400 when the constructor calls invalidateAll.
     * All access to the field goes through synchronized blocks on this object.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.profilesState == variableId) {
            // The cast is unchecked. An object of the wrong type for a known id throws
            // ClassCastException, while null is accepted.
            setProfilesState((ProfileListState) variable);
        }
        else if (BR.onboardingTileState == variableId) {
            setOnboardingTileState((OnboardingTileState) variable);
        }
        else if (BR.balanceState == variableId) {
            setBalanceState((BalanceState) variable);
        }
        else if (BR.notificationsAndPromotionsState == variableId) {
            setNotificationsAndPromotionsState((ProfileNotificationsAndPromotionsState) variable);
        }
        else if (BR.loginButtonState == variableId) {
            setLoginButtonState((LoginButtonState) variable);
        }
        else if (BR.authDependentState == variableId) {
            setAuthDependentState((AuthDependentProfileState) variable);
        }
        else if (BR.contactsState == variableId) {
            setContactsState((ContactsState) variable);
        }
        else if (BR.referralProgramTileState == variableId) {
            setReferralProgramTileState((ReferralProgramTileState) variable);
        }
        else if (BR.subscriptionsTileState == variableId) {
            setSubscriptionsTileState((SubscriptionsTileState) variable);
        }
        else {
            // An unknown id changes nothing and sets no dirty bit.
            variableSet = false;
        }
        return variableSet;
    }

}
