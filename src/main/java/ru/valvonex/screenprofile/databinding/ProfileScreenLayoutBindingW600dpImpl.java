/*
 * Binds the views of a profile screen layout to nine nullable state objects and one included
 * profiles block. Each state setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock, computes texts,
 * visibilities and grid column specs only for sections whose bits are set, and writes them to the
 * views. The included block is a child binding: it is invalidated, checked for pending work and
 * executed along with this one, and its change notices arrive through onFieldChange. Higher bits
 * are set during a single pass only to record which branch a condition took, so later steps of the
 * same pass can be gated on it.
 */
package ru.valvonex.screenprofile.databinding;

import ru.valvonex.screenprofile.BR;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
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

public class ProfileScreenLayoutBindingW600dpImpl extends ProfileScreenLayoutBinding {

    /**
     * Describes the single include: slot 2 of the bindings array (later cast to the grid passed as
     * the last superclass argument) hosts profiles_block_layout, whose binding is stored at slot
     * 21 of the 25-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 22 to 24 so mapBindings can
     * place them by id rather than by layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2,
            new String[] {"profiles_block_layout"}, new int[] {21}, new int[] {R.layout.profiles_block_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenprofile.R.id.guideline, 22);
        sViewsWithIds.put(ru.valvonex.screenprofile.R.id.barProfile, 23);
        sViewsWithIds.put(ru.valvonex.screenprofile.R.id.gr_categories, 24);
    }

    /**
     * Low bits name sections to recompute: 0x1 the included block, 0x2 through 0x200 one per state
     * setter, 0x400 a full refresh. Every section mask in executeBindings includes 0x400, so a
     * full refresh recomputes all of them. Always read and written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and fills a 25-slot array using the include and id
     * tables above; the private constructor then picks views out of it by slot.
     */
    public ProfileScreenLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ProfileScreenLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included profiles block,
        // registered as local field 0, which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (ru.valvonex.uikit.UiKitButton) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[12]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[16]
            , (ru.valvonex.uikit.UiKitBarTile) bindings[23]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[14]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , null
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[22]
            , (ru.valvonex.uikit.UiKitIconedText) bindings[20]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitBarTile) bindings[19]
            , (ru.valvonex.tools.view.RoundedFrameLayout) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.screenprofile.databinding.ProfilesBlockLayoutBinding) bindings[21]
            , (ru.valvonex.uikit.UiKitBarTile) bindings[18]
            , (ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView) bindings[1]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[15]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[24]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags do not stay
        // on the views after binding.
        this.addEmailButton.setTag(null);
        this.addPhoneButton.setTag(null);
        this.balance.setTag(null);
        this.confirmation.setTag(null);
        this.editProfileButton.setTag(null);
        this.editProfileButtonMain.setTag(null);
        this.loginBox.setTag(null);
        this.logoutButton.setTag(null);
        this.mail.setTag(null);
        this.mailBox.setTag(null);
        this.mainBox.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.name.setTag(null);
        this.notificationsAndPromotions.setTag(null);
        this.onboarding.setTag(null);
        this.phone.setTag(null);
        this.profileType.setTag(null);
        // Registers the include as a child binding so it is tied to this binding's lifecycle; it
        // is skipped if the slot yielded no binding.
        if (this.profilesBlock != null) {
            setContainedBinding(this.profilesBlock);
        }
        this.referralProgram.setTag(null);
        this.scrollView.setTag(null);
        this.subscription.setTag(null);
        this.upperGrid.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit; since every section
                // mask contains 0x400, the next executeBindings redoes all sections.
                mDirtyFlags = 0x400L;
        }
        // The included block keeps its own flags, so it must be invalidated separately to be
        // redrawn on a full refresh.
        profilesBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if either this binding or the included block has flags set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profilesBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLoginButtonState(@Nullable ru.valvonex.models.screen.state.LoginButtonState LoginButtonState) {
        this.mLoginButtonState = LoginButtonState;
        synchronized(this) {
            // Bit 0x2 marks the login section; executeBindings tests it as 0x402 so a full refresh
            // also covers it. The other setters follow the same pattern with bits 0x4 to 0x200.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding with the property's id, then schedules
        // executeBindings; several setter calls before it runs coalesce into one pass.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setNotificationsAndPromotionsState(@Nullable ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState NotificationsAndPromotionsState) {
        this.mNotificationsAndPromotionsState = NotificationsAndPromotionsState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public final void setContactsState(@Nullable ru.valvonex.models.screen.state.ContactsState ContactsState) {
        this.mContactsState = ContactsState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setSubscriptionsTileState(@Nullable ru.valvonex.models.screen.state.SubscriptionsTileState SubscriptionsTileState) {
        this.mSubscriptionsTileState = SubscriptionsTileState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setReferralProgramTileState(@Nullable ru.valvonex.models.screen.state.ReferralProgramTileState ReferralProgramTileState) {
        this.mReferralProgramTileState = ReferralProgramTileState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public final void setProfilesState(@Nullable ru.valvonex.client.screens.state.ProfileListState ProfilesState) {
        this.mProfilesState = ProfilesState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public final void setOnboardingTileState(@Nullable ru.valvonex.models.screen.state.OnboardingTileState OnboardingTileState) {
        this.mOnboardingTileState = OnboardingTileState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setAuthDependentState(@Nullable ru.valvonex.models.screen.state.AuthDependentProfileState AuthDependentState) {
        this.mAuthDependentState = AuthDependentState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setBalanceState(@Nullable ru.valvonex.models.screen.state.BalanceState BalanceState) {
        this.mBalanceState = BalanceState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included block, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfilesBlock((ru.valvonex.screenprofile.databinding.ProfilesBlockLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfilesBlock(ru.valvonex.screenprofile.databinding.ProfilesBlockLayoutBinding ProfilesBlock, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // No section in executeBindings tests 0x1 alone, but the bit makes
                    // hasPendingBindings return true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and zeroing under the lock means a setter that runs during this pass
        // sets fresh bits for the following pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so every section in this pass sees the same state references
        // even if a setter runs meanwhile.
        LoginButtonState loginButtonState = mLoginButtonState;
        ProfileNotificationsAndPromotionsState notificationsAndPromotionsState = mNotificationsAndPromotionsState;
        ContactsState contactsState = mContactsState;
        SubscriptionsTileState subscriptionsTileState = mSubscriptionsTileState;
        ReferralProgramTileState referralProgramTileState = mReferralProgramTileState;
        ProfileListState profilesState = mProfilesState;
        OnboardingTileState onboardingTileState = mOnboardingTileState;
        AuthDependentProfileState authDependentState = mAuthDependentState;
        BalanceState balanceState = mBalanceState;

        boolean loginButtonStateIsVisible = false;
        int loginBoxVisibility = 0;
        // With a null state, or isVisible false, the login box becomes GONE. The local keeps its
        // value for the profiles block step further down, which re-reads it when this section was
        // skipped.
        if ((dirtyFlags & 0x402L) != 0) {
            loginButtonStateIsVisible = (loginButtonState != null) ? loginButtonState.isVisible : false;
            if (loginButtonStateIsVisible) {
                dirtyFlags |= 0x400000000000L;
            } else {
                dirtyFlags |= 0x200000000000L;
            }
            loginBoxVisibility = loginButtonStateIsVisible ? View.VISIBLE : View.GONE;
        }

        String notificationsAndPromotionsStateTitle = null;
        // A null state leaves the title null, and null is then written as the caption.
        if ((dirtyFlags & 0x404L) != 0 && notificationsAndPromotionsState != null) {
            notificationsAndPromotionsStateTitle = notificationsAndPromotionsState.title;
        }

        String mailContactsStateEmail = null;
        String phoneContactsStatePhone = null;
        int addPhoneButtonVisibility = 0;
        int phoneVisibility = 0;
        int addEmailButtonVisibility = 0;
        int confirmationVisibility = 0;
        // Contacts section. The phone view is shown exactly when the add-phone button is hidden,
        // so one of the two is always visible; confirmation shows while not confirmed. A null
        // contactsState makes all flags false: both add buttons GONE, phone and confirmation
        // VISIBLE, mail and phone texts null.
        if ((dirtyFlags & 0x408L) != 0) {
            boolean canShowAddPhone = false;
            boolean canShowAddEmail = false;
            boolean contactsStateConfirmed = false;
            if (contactsState != null) {
                mailContactsStateEmail = contactsState.email;
                canShowAddPhone = contactsState.canShowAddPhone;
                phoneContactsStatePhone = contactsState.phone;
                canShowAddEmail = contactsState.canShowAddEmail;
                contactsStateConfirmed = contactsState.isConfirmed;
            }
            if (canShowAddPhone) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            if (canShowAddEmail) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
            if (contactsStateConfirmed) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            addPhoneButtonVisibility = canShowAddPhone ? View.VISIBLE : View.GONE;
            addEmailButtonVisibility = canShowAddEmail ? View.VISIBLE : View.GONE;
            confirmationVisibility = contactsStateConfirmed ? View.GONE : View.VISIBLE;
            if (!canShowAddPhone) {
                dirtyFlags |= 0x10000000000L;
            } else {
                dirtyFlags |= 0x8000000000L;
            }
            phoneVisibility = !canShowAddPhone ? View.VISIBLE : View.GONE;
        }

        String subsCaption = null;
        String subsStatus = null;
        String subsTitle = null;
        int subscriptionVisibility = 0;
        // A null subscription state leaves caption, status and title null and the tile GONE.
        if ((dirtyFlags & 0x410L) != 0) {
            boolean subscriptionsTileStateIsVisible = false;
            if (subscriptionsTileState != null) {
                subsCaption = subscriptionsTileState.caption;
                subsStatus = subscriptionsTileState.status;
                subsTitle = subscriptionsTileState.title;
                subscriptionsTileStateIsVisible = subscriptionsTileState.isVisible;
            }
            if (subscriptionsTileStateIsVisible) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            subscriptionVisibility = subscriptionsTileStateIsVisible ? View.VISIBLE : View.GONE;
        }

        // the onboarding and referral tiles each take their column span from the other tile's visibility
        int onboardingColumnSpan = 0;
        int referralProgramVisibility = 0;
        // Runs on a referral change (0x20) because the onboarding tile's span depends on referral
        // visibility; an onboarding-only change does not recompute it.
        if ((dirtyFlags & 0x420L) != 0) {
            boolean referralProgramTileStateIsVisible = (referralProgramTileState != null) ? referralProgramTileState.isVisible : false;
            if (referralProgramTileStateIsVisible) {
                dirtyFlags |= 0x104000000L;
            } else {
                dirtyFlags |= 0x82000000L;
            }
            Resources onboardingResources = onboarding.getResources();
            // The span is one of two integer resources chosen by referral visibility, read through
            // the view's own Resources so it follows the active configuration.
            onboardingColumnSpan = referralProgramTileStateIsVisible ? onboardingResources.getInteger(2131427690) : onboardingResources.getInteger(2131427689);
            referralProgramVisibility = referralProgramTileStateIsVisible ? View.VISIBLE : View.GONE;
        }

        boolean canEditProfile = false;
        boolean profilesStateCanShowProfiles = false;
        boolean profilesStateIsMaster = false;
        ProfileState profilesStateCurrentProfile = null;
        String currentProfileTitle = null;
        int editProfileButtonVisibility = 0;
        // Mask 0x44a joins profiles (0x40), login (0x2) and contacts (0x8) with full refresh,
        // because profile-derived values also feed the profiles block and mail box steps below.
        if ((dirtyFlags & 0x44aL) != 0) {
            if ((dirtyFlags & 0x440L) != 0) {
                canEditProfile = (profilesState != null) ? profilesState.canEditProfile : false;
                if (canEditProfile) {
                    dirtyFlags |= 0x4000000001000L;
                } else {
                    dirtyFlags |= 0x2000000000800L;
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout when editing
                // is not allowed.
                editProfileButtonVisibility = canEditProfile ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x442L) != 0) {
                profilesStateCanShowProfiles = (profilesState != null) ? profilesState.canShowProfiles : false;
                if (profilesStateCanShowProfiles) {
                    // Bit 0x1000000 records that profiles may be shown; it gates the login
                    // visibility read further down.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x448L) != 0) {
                // A null state or missing current profile makes isMaster false, which hides the
                // mail box and allows the main edit button.
                profilesStateCurrentProfile = (profilesState != null) ? profilesState.getCurrentProfile() : null;
                profilesStateIsMaster = (profilesStateCurrentProfile != null) ? profilesStateCurrentProfile.isMaster : false;
                if ((dirtyFlags & 0x440L) != 0) {
                    if (profilesStateIsMaster) {
                        // The not-master bit 0x8000000 is set only when the profiles section
                        // itself changed; it enables the child/other text choice below.
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if (profilesStateIsMaster) {
                    // The master bit 0x1000000000000 enables the canShowEmail read used by the
                    // mail box step.
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
                if ((dirtyFlags & 0x440L) != 0 && profilesStateCurrentProfile != null) {
                    // The name text is read only under 0x440 because it is written to the view
                    // only under that mask.
                    currentProfileTitle = profilesStateCurrentProfile.title;
                }
            }
        }

        int onboardingVisibility = 0;
        int referralProgramColumnStart = 0;
        int referralProgramColumnSpan = 0;
        if ((dirtyFlags & 0x480L) != 0) {
            boolean onboardingTileStateIsVisible = (onboardingTileState != null) ? onboardingTileState.isVisible : false;
            if (onboardingTileStateIsVisible) {
                dirtyFlags |= 0x144000000000L;
            } else {
                dirtyFlags |= 0xa2000000000L;
            }
            // The referral tile's span picks between the same two integer resources used for the
            // onboarding span, here keyed on onboarding visibility.
            referralProgramColumnSpan = referralProgram.getResources().getInteger(onboardingTileStateIsVisible ? 2131427690 : 2131427689);
            onboardingVisibility = onboardingTileStateIsVisible ? View.VISIBLE : View.GONE;
            // When onboarding is hidden the referral column start is the literal 1; otherwise it
            // comes from a third integer resource.
            referralProgramColumnStart = onboardingTileStateIsVisible ? referralProgram.getResources().getInteger(2131427691) : 1;
        }

        int authorizedViewsVisibility = 0;
        if ((dirtyFlags & 0x500L) != 0) {
            // One flag drives three views: logoutButton, mainBox and profileType. A null state
            // counts as not authorized, so all three become GONE.
            boolean viewsVisibleForAuthorized = (authDependentState != null) ? authDependentState.isViewsVisibleForAuthorized() : false;
            if (viewsVisibleForAuthorized) {
                dirtyFlags |= 0x1000000000L;
            } else {
                dirtyFlags |= 0x800000000L;
            }
            authorizedViewsVisibility = viewsVisibleForAuthorized ? View.VISIBLE : View.GONE;
        }

        String balanceBalance = null;
        int balanceVisibility = 0;
        // A null balance state leaves the caption null and the tile GONE.
        if ((dirtyFlags & 0x600L) != 0) {
            boolean balanceStateIsVisible = false;
            if (balanceState != null) {
                balanceBalance = balanceState.balance;
                balanceStateIsVisible = balanceState.isVisible;
            }
            if (balanceStateIsVisible) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            balanceVisibility = balanceStateIsVisible ? View.VISIBLE : View.GONE;
        }

        // the profiles block is shown only while the login button is hidden
        boolean profilesBlockVisible = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (loginButtonState != null) {
                // Re-read because when only the profiles bit is dirty the login section was
                // skipped and the local still holds false.
                loginButtonStateIsVisible = loginButtonState.isVisible;
            }
            // Branch bits are recorded again only when the login section is itself in scope.
            if ((dirtyFlags & 0x402L) != 0) {
                if (loginButtonStateIsVisible) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            profilesBlockVisible = !loginButtonStateIsVisible;
        }

        String profileTypeText = null;
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Only non-master profiles reach here: isChild true picks one string resource, false
            // picks another; a missing current profile counts as not a child.
            boolean isChild = (profilesStateCurrentProfile != null) ? profilesStateCurrentProfile.isChild : false;
            if (isChild) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            profileTypeText = isChild ? profileType.getResources().getString(2131954198) : profileType.getResources().getString(2131954192);
        }

        // True only when canEditProfile set bit 0x4000000000000 and the current profile is not
        // master; otherwise false.
        boolean editProfileButtonMainVisible = (dirtyFlags & 0x4000000000000L) != 0 ? !profilesStateIsMaster : false;
        // Reads canShowEmail only when the master bit was recorded and contacts exist; otherwise
        // false.
        boolean mailBoxVisible = (dirtyFlags & 0x1000000000000L) != 0 && contactsState != null ? contactsState.canShowEmail : false;

        int profilesBlockVisibility = 0;
        if ((dirtyFlags & 0x442L) != 0) {
            // Final rule for the block: canShowProfiles and a hidden login button. Example:
            // canShowProfiles true with login hidden gives VISIBLE; login visible, or
            // canShowProfiles false, gives GONE.
            if (!profilesStateCanShowProfiles) {
                profilesBlockVisible = false;
            }
            if (profilesBlockVisible) {
                dirtyFlags |= 0x10000000000000L;
            } else {
                dirtyFlags |= 0x8000000000000L;
            }
            profilesBlockVisibility = profilesBlockVisible ? View.VISIBLE : View.GONE;
        }

        int editProfileButtonMainVisibility = 0;
        if ((dirtyFlags & 0x440L) != 0) {
            if (profilesStateIsMaster) {
                // Master profiles get a third string that replaces any child/other text chosen
                // above.
                profileTypeText = profileType.getResources().getString(2131954213);
            }
            if (!canEditProfile) {
                // Whatever was computed earlier, the main edit button stays INVISIBLE while
                // editing is not allowed.
                editProfileButtonMainVisible = false;
            }
            if (editProfileButtonMainVisible) {
                dirtyFlags |= 0x40000000000000L;
            } else {
                dirtyFlags |= 0x20000000000000L;
            }
            editProfileButtonMainVisibility = editProfileButtonMainVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            // The text is cleared outside the profiles section; it reaches the view only under the
            // same 0x440 mask, so this null is never written.
            profileTypeText = null;
        }

        int mailBoxVisibility = 0;
        if ((dirtyFlags & 0x448L) != 0) {
            // Mail box shows only for a master profile whose contacts allow email. Example: master
            // with canShowEmail false gives GONE; a non-master profile gives GONE regardless.
            if (!profilesStateIsMaster) {
                mailBoxVisible = false;
            }
            if (mailBoxVisible) {
                dirtyFlags |= 0x400000000L;
            } else {
                dirtyFlags |= 0x200000000L;
            }
            mailBoxVisibility = mailBoxVisible ? View.VISIBLE : View.GONE;
        }

        // Each view is written only under the mask whose section computed its value, so default
        // zero or null locals from skipped sections never reach the views.
        if ((dirtyFlags & 0x408L) != 0) {
            this.addEmailButton.setVisibility(addEmailButtonVisibility);
            this.addPhoneButton.setVisibility(addPhoneButtonVisibility);
            this.confirmation.setVisibility(confirmationVisibility);
            TextViewBindingAdapter.setText(this.mail, mailContactsStateEmail);
            TextViewBindingAdapter.setText(this.phone, phoneContactsStatePhone);
            this.phone.setVisibility(phoneVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The balance string is shown as the tile's caption, not its title.
            this.balance.setCaption(balanceBalance);
            this.balance.setVisibility(balanceVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.editProfileButton.setVisibility(editProfileButtonVisibility);
            this.editProfileButtonMain.setVisibility(editProfileButtonMainVisibility);
            TextViewBindingAdapter.setText(this.name, currentProfileTitle);
            TextViewBindingAdapter.setText(this.profileType, profileTypeText);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.loginBox.setVisibility(loginBoxVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.logoutButton.setVisibility(authorizedViewsVisibility);
            this.mainBox.setVisibility(authorizedViewsVisibility);
            this.profileType.setVisibility(authorizedViewsVisibility);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            this.mailBox.setVisibility(mailBoxVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.notificationsAndPromotions.setCaption(notificationsAndPromotionsStateTitle);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.onboarding.setVisibility(onboardingVisibility);
            // Column specs go through GridLayoutBindingAdapter with a start column and a span; the
            // referral tile's pair depends on onboarding visibility.
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.referralProgram, referralProgramColumnStart, referralProgramColumnSpan);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The onboarding tile always starts at column 0; only its span varies with referral
            // visibility.
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.onboarding, 0, onboardingColumnSpan);
            this.referralProgram.setVisibility(referralProgramVisibility);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // Visibility is applied to the included block's root view, since the child binding
            // itself is not a view.
            this.profilesBlock.getRoot().setVisibility(profilesBlockVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Applied only on a full refresh, which includes the first bind after construction,
            // with zero extra margin.
            ViewBindings.addStatusBarTopMarginWithExtra(this.scrollView, 0.0);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.subscription.setCaption(subsCaption);
            this.subscription.setStatus(subsStatus);
            this.subscription.setTitle(subsTitle);
            this.subscription.setVisibility(subscriptionVisibility);
        }
        // Runs the included block's pending bindings after this binding's own writes, on every
        // pass.
        executeBindingsOn(this.profilesBlock);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id to the matching setter. An unknown id returns false without changing
        // anything, a value of the wrong type throws at the cast, and null passes through to the
        // setter.
        boolean variableSet = true;
        if (BR.loginButtonState == variableId) {
            setLoginButtonState((ru.valvonex.models.screen.state.LoginButtonState) variable);
        }
        else if (BR.notificationsAndPromotionsState == variableId) {
            setNotificationsAndPromotionsState((ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState) variable);
        }
        else if (BR.contactsState == variableId) {
            setContactsState((ru.valvonex.models.screen.state.ContactsState) variable);
        }
        else if (BR.subscriptionsTileState == variableId) {
            setSubscriptionsTileState((ru.valvonex.models.screen.state.SubscriptionsTileState) variable);
        }
        else if (BR.referralProgramTileState == variableId) {
            setReferralProgramTileState((ru.valvonex.models.screen.state.ReferralProgramTileState) variable);
        }
        else if (BR.profilesState == variableId) {
            setProfilesState((ru.valvonex.client.screens.state.ProfileListState) variable);
        }
        else if (BR.onboardingTileState == variableId) {
            setOnboardingTileState((ru.valvonex.models.screen.state.OnboardingTileState) variable);
        }
        else if (BR.authDependentState == variableId) {
            setAuthDependentState((ru.valvonex.models.screen.state.AuthDependentProfileState) variable);
        }
        else if (BR.balanceState == variableId) {
            setBalanceState((ru.valvonex.models.screen.state.BalanceState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
