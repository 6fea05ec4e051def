/*
 * Binds the edit-profile layout to three state objects (profile, email button and phone button) by
 * copying their fields onto the views. Each setter stores its object, sets one dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the object lock and
 * refreshes only the view groups whose bit is set, or all of them when the all-views bit 0x8 from
 * invalidateAll is set. The constructor maps the views, clears their binding tags and calls
 * invalidateAll, so the first pass fills every view.
 */
package ru.valvonex.screeneditprofile.databinding;

import ru.valvonex.screeneditprofile.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.UiKitTextView;

public class EditProfileScreenLayoutBindingImpl extends EditProfileScreenLayoutBinding {
  /**
   * Views found by id rather than by binding tag, each paired with its index in the bindings
   * array. These four are not tag-cleared in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ru.valvonex.screeneditprofile.R.id.back_button, 9);
    sViewsWithIds.put(ru.valvonex.screeneditprofile.R.id.profile_layout, 10);
    sViewsWithIds.put(ru.valvonex.screeneditprofile.R.id.avatar, 11);
    sViewsWithIds.put(ru.valvonex.screeneditprofile.R.id.edit_layout, 12);
  }
  /**
   * Bits: 0x1 profileState, 0x2 emailButtonState, 0x4 phoneButtonState, 0x8 all views. The
   * starting value of -1 is replaced by 0x8 when the constructor calls invalidateAll, and every
   * read or write of this field happens under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Text view at index 8 that shows the delete warning. It has no field in the base class, so it
   * is kept here.
   */
  public final UiKitTextView mboundView8;

  public EditProfileScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array, one entry for each index 0 to 12 that the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private EditProfileScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type at its index, and a layout that does not match fails here
    // with ClassCastException. Index 0 becomes layoutSaveStateId.
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitPlank) bindings[5]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (ru.valvonex.uikit.UiKitPlank) bindings[11]
        , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (ru.valvonex.uikit.UiKitPlank) bindings[4]
        , (ru.valvonex.uikit.UiKitButton) bindings[7]
        , (ru.valvonex.uikit.UiKitPlank) bindings[2]
        , (ru.valvonex.uikit.UiKitPlank) bindings[6]
        , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[10]
        , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[12]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
    // Clears the binding tags of the views reached through tags; the four views from sViewsWithIds
    // are not in this list.
    this.addPhone.setTag(null);
    this.appBar.setTag(null);
    this.avatarImage.setTag(null);
    this.confirmEmail.setTag(null);
    this.deleteProfileButton.setTag(null);
    this.editName.setTag(null);
    this.editSettings.setTag(null);
    this.layoutSaveStateId.setTag(null);
    this.mboundView8 = (ru.valvonex.uikit.UiKitTextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Sets the all-views bit so the first executeBindings fills every view, including the app bar
    // padding, which only that bit triggers.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone matches every mask used in executeBindings
        // (0x9, 0xa, 0xc and 0x8).
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags are checked; any nonzero value reports pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setProfileState(ru.valvonex.models.screen.state.editprofile.EditProfileState ProfileState) {
    // A null state is accepted. executeBindings then binds defaults: edit settings and the warning
    // text are hidden, and the delete button is disabled.
    this.mProfileState = ProfileState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public final void setEmailButtonState(ru.valvonex.models.screen.state.ConfirmEmailButtonState EmailButtonState) {
    // With a null state, isVisible and isEnabled stay false, so the email plank is hidden and
    // disabled.
    this.mEmailButtonState = EmailButtonState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public final void setPhoneButtonState(ru.valvonex.models.screen.state.AddPhoneButtonState PhoneButtonState) {
    // With a null state, the phone plank is hidden and disabled, and its aside text becomes null.
    this.mPhoneButtonState = PhoneButtonState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  /**
   * Super is given 0 local fields, so no observable fields are registered and no field change
   * triggers a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Takes a snapshot of the bits and clears them under the lock. A setter that runs afterwards
    // sets its bit again and gets a later pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start at defaults (null, false, 0) and keep those values when the matching state is
    // null or its bit is clear.
    ru.valvonex.models.screen.state.editprofile.EditProfileState profileState = mProfileState;
    ru.valvonex.models.screen.state.ConfirmEmailButtonState emailButtonState = mEmailButtonState;
    ru.valvonex.models.screen.state.ProfileAvatarState profileStateAvatar = null;
    boolean profileStateIsCanEditAvatar = false;
    int profileState_isShowEditSettingsUiKitGridLayoutVISIBLEUiKitGridLayoutGONE = 0;
    java.lang.String emailButtonStateEmail = null;
    boolean emailButtonState_isVisibleBoolean_true_boolean_false = false;
    boolean emailButtonState_isEnabled = false;
    java.lang.String profileStateDeleteWarningMessage = null;
    int profileStateDeleteWarningMessageTvGONEMboundView8TvVISIBLEMboundView8TvGONE = 0;
    int phoneButtonState_sidenoteStyleInt0 = 0;
    int emailButtonState_rightVariationInt0 = 0;
    int emailButtonState_sidenoteStyleInt0 = 0;
    float profileState_isShowAlertDeleteProfile14dpDimensionAddPhoneGetResources14dp = 0;
    boolean profileState_isDeleteButtonEnabled = false;
    boolean emailButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGEmailButtonStateSidenoteCaptionText = false;
    ru.valvonex.models.screen.state.AddPhoneButtonState phoneButtonState = mPhoneButtonState;
    boolean phoneButtonState_isVisibleBoolean_true_boolean_false = false;
    boolean phoneButtonState_isEnabled = false;
    boolean phoneButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone = false;
    java.lang.String phoneButtonStateTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone = null;
    java.lang.String profileStateProfileNameTitle = null;
    int emailButtonState_isVisibleViewGONEViewVISIBLE = 0;
    int phoneButtonState_isVisibleViewGONEViewVISIBLE = 0;
    java.lang.String profileStateProfileName = null;
    boolean profileStateIsShowEditSettings = false;

    // 0x9 matches when profileState changed or all views are invalidated. Example: after
    // setProfileState alone the flags are 0x1; 0x1 & 0x9 = 0x1 runs this block, while 0x1 & 0xa =
    // 0 skips the email block.
    if ((dirtyFlags & 0x9L) != 0) {



        if (profileState != null) {
            // read profileState.isCanEditAvatar
            profileStateIsCanEditAvatar = profileState.isCanEditAvatar;
            // read profileState.deleteWarningMessage
            profileStateDeleteWarningMessage = profileState.deleteWarningMessage;
            // read profileState.profileName
            profileStateProfileName = profileState.profileName;
            // read profileState.profileNameTitle
            profileStateProfileNameTitle = profileState.profileNameTitle;
            // read profileState.isShowEditSettings
            profileStateIsShowEditSettings = profileState.isShowEditSettings;
            // read profileState.avatar
            profileStateAvatar = profileState.avatar;
            // read profileState.isDeleteButtonEnabled
            profileState_isDeleteButtonEnabled = profileState.isDeleteButtonEnabled;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if(profileStateIsShowEditSettings) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if(profileStateDeleteWarningMessage != null) {
                    dirtyFlags |= 0x2200L;
            }
            else {
                    dirtyFlags |= 0x1100L;
            }
        }

        // read profileState.deleteWarningMessage == null ? View.GONE : View.VISIBLE
        profileStateDeleteWarningMessageTvGONEMboundView8TvVISIBLEMboundView8TvGONE = ((profileStateDeleteWarningMessage) == null) ? android.view.View.GONE : android.view.View.VISIBLE;
        // read profileState.isShowEditSettings ? View.VISIBLE : View.GONE
        profileState_isShowEditSettingsUiKitGridLayoutVISIBLEUiKitGridLayoutGONE = (profileStateIsShowEditSettings) ? View.VISIBLE : View.GONE;
        // bottom margin of the delete button depends on whether a warning is shown
        profileState_isShowAlertDeleteProfile14dpDimensionAddPhoneGetResources14dp = ((profileStateDeleteWarningMessage) == null) ? this.deleteProfileButton.getResources().getDimension(2131165808) : this.deleteProfileButton.getResources().getDimension(2131165809);
    }
    if ((dirtyFlags & 0xaL) != 0) {



        // Email fields are read only when the state exists. The empty check further down requires
        // a non-null email, so a null email never counts as empty.
        if (emailButtonState != null) {
            // read emailButtonState.isVisible
            emailButtonState_isVisibleBoolean_true_boolean_false = emailButtonState.isVisible;
            // read emailButtonState.email
            emailButtonStateEmail = emailButtonState.email;
            // read emailButtonState.rightVariation
            emailButtonState_rightVariationInt0 = emailButtonState.rightVariation;
            // read emailButtonState.sidenoteStyle
            emailButtonState_sidenoteStyleInt0 = emailButtonState.sidenoteStyle;
            // read emailButtonState.isEnabled
            emailButtonState_isEnabled = emailButtonState.isEnabled;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(emailButtonState_isVisibleBoolean_true_boolean_false) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400L;
            }
        }

        // read emailButtonState.isVisible ? View.VISIBLE : View.GONE
        emailButtonState_isVisibleViewGONEViewVISIBLE = (emailButtonState_isVisibleBoolean_true_boolean_false) ? View.VISIBLE : View.GONE;


        // read emailButtonState.email.isEmpty()
        emailButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGEmailButtonStateSidenoteCaptionText = (emailButtonStateEmail != null) && emailButtonStateEmail.isEmpty();
        if((dirtyFlags & 0xaL) != 0) {
            if(emailButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGEmailButtonStateSidenoteCaptionText) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {



        // Phone fields are read only when the state exists. A null state leaves the phone null,
        // isVisible false and the sidenote style 0.
        if (phoneButtonState != null) {
            // read phoneButtonState.sidenoteStyle
            phoneButtonState_sidenoteStyleInt0 = phoneButtonState.sidenoteStyle;
            // read phoneButtonState.isEnabled
            phoneButtonState_isEnabled = phoneButtonState.isEnabled;
            // read phoneButtonState.phone
            phoneButtonStateTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone = phoneButtonState.phone;
            // read phoneButtonState.isVisible
            phoneButtonState_isVisibleBoolean_true_boolean_false = phoneButtonState.isVisible;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if(phoneButtonState_isVisibleBoolean_true_boolean_false) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40L;
            }
        }


        // read phoneButtonState.phone.isEmpty()
        phoneButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone = (phoneButtonStateTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone != null) && phoneButtonStateTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone.isEmpty();
        if((dirtyFlags & 0xcL) != 0) {
            if(phoneButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // read phoneButtonState.isVisible ? View.VISIBLE : View.GONE
        phoneButtonState_isVisibleViewGONEViewVISIBLE = (phoneButtonState_isVisibleBoolean_true_boolean_false) ? View.VISIBLE : View.GONE;
    }
    // The aside text depends on the phone. An empty phone shows the string resource, a non-empty
    // one shows itself, and a null phone stays null. Example: "" gives the resource text, "123"
    // gives "123", and null gives null.
    java.lang.String phoneButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone1 = null;
    if ((dirtyFlags & 0xcL) != 0) {

        // an empty phone is replaced by the placeholder text
        phoneButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone1 = (phoneButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone) ? this.addPhone.getResources().getString(2131953013) : phoneButtonStateTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone;
    }
    // Same rule as for the phone, using the same string resource: an empty email is replaced, and
    // a null email stays null.
    java.lang.String emailButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGEmailButtonStateSidenoteCaptionText1 = null;
    if ((dirtyFlags & 0xaL) != 0) {

        // an empty email is replaced by the placeholder text
        emailButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGEmailButtonStateSidenoteCaptionText1 = (emailButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGEmailButtonStateSidenoteCaptionText) ? this.confirmEmail.getResources().getString(2131953013) : emailButtonStateEmail;
    }

    // Phone views are updated when bit 0x4 or 0x8 is set; the other groups are left untouched.
    if ((dirtyFlags & 0xcL) != 0) {
        this.addPhone.setEnabled(phoneButtonState_isEnabled);
        this.addPhone.setVisibility(phoneButtonState_isVisibleViewGONEViewVISIBLE);
        this.addPhone.setAside(phoneButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGPhoneButtonStatePhone1);
        this.addPhone.setSidenoteStyle(phoneButtonState_sidenoteStyleInt0);
    }
    // Runs only on passes started by invalidateAll (bit 0x8), never after a setter alone, so the
    // padding is not added again on each state change.
    if ((dirtyFlags & 0x8L) != 0) {

        ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, 8.0f);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.avatarImage.setText(profileStateProfileName);
        // The edit overlay and clickability both follow isCanEditAvatar, so the avatar cannot be
        // tapped while the overlay is hidden.
        this.avatarImage.setEditOverlayVisible(profileStateIsCanEditAvatar);
        this.avatarImage.setClickable(profileStateIsCanEditAvatar);
        // With no avatar, both the URL and the solid flag are passed as null; the flag is boxed so
        // that null can be told apart from false.
        ru.valvonex.client.screens.bindingutils.AvatarViewBindings.setAvatar(this.avatarImage,
            profileStateAvatar != null ? profileStateAvatar.getAvatarImageUrl() : null,
            profileStateAvatar != null ? Boolean.valueOf(profileStateAvatar.isSolid()) : null, null);
        this.deleteProfileButton.setEnabled(profileState_isDeleteButtonEnabled);
        // The cast assumes the parent gives the button margin layout params; params of another
        // type would throw ClassCastException. Null params skip the margin update.
        ViewGroup.MarginLayoutParams deleteProfileButtonLayoutParams = (ViewGroup.MarginLayoutParams) this.deleteProfileButton.getLayoutParams();
        if (deleteProfileButtonLayoutParams != null) {
            // The margin is one of two dimension resources, chosen by whether deleteWarningMessage
            // is null. The int cast truncates, so 14.7 becomes 14.
            deleteProfileButtonLayoutParams.bottomMargin = (int) profileState_isShowAlertDeleteProfile14dpDimensionAddPhoneGetResources14dp;
            this.deleteProfileButton.setLayoutParams(deleteProfileButtonLayoutParams);
        }
        this.editName.setAside(profileStateProfileName);
        this.editName.setTitle(profileStateProfileNameTitle);
        this.editSettings.setVisibility(profileState_isShowEditSettingsUiKitGridLayoutVISIBLEUiKitGridLayoutGONE);
        // The warning view shows the message text and is visible only when the message is
        // non-null; a null message sets it to GONE.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, profileStateDeleteWarningMessage);
        this.mboundView8.setVisibility(profileStateDeleteWarningMessageTvGONEMboundView8TvVISIBLEMboundView8TvGONE);
    }
    // Email views are updated when bit 0x2 or 0x8 is set.
    if ((dirtyFlags & 0xaL) != 0) {
        this.confirmEmail.setEnabled(emailButtonState_isEnabled);
        this.confirmEmail.setVisibility(emailButtonState_isVisibleViewGONEViewVISIBLE);
        this.confirmEmail.setRightVariation(emailButtonState_rightVariationInt0);
        // The sidenote caption gets the raw email, which may be empty or null, while the aside
        // gets the text after the empty-email replacement.
        this.confirmEmail.setSidenoteCaption(emailButtonStateEmail);
        this.confirmEmail.setAside(emailButtonStateSidenoteCaptionTextUiKitPlankAsideUiKitPlankEMPTY_STRINGEmailButtonStateSidenoteCaptionText1);
        this.confirmEmail.setSidenoteStyle(emailButtonState_sidenoteStyleInt0);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the three ids used by this layout. Any other id, such as BR.item
        // (4), returns false and changes nothing. A variable of the wrong type throws
        // ClassCastException from the cast.
        if (BR.profileState == variableId) {
            setProfileState((ru.valvonex.models.screen.state.editprofile.EditProfileState) variable);
        }
        else if (BR.emailButtonState == variableId) {
            setEmailButtonState((ru.valvonex.models.screen.state.ConfirmEmailButtonState) variable);
        }
        else if (BR.phoneButtonState == variableId) {
            setPhoneButtonState((ru.valvonex.models.screen.state.AddPhoneButtonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
