/*
 * Abstract binding for the edit-profile screen that holds final references to the layout's views
 * plus the three state objects. The concrete subclass finds the views, passes them to this
 * constructor in a fixed order, and supplies the setters that copy state onto the views.
 */
package ru.valvonex.screeneditprofile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.AddPhoneButtonState;
import ru.valvonex.models.screen.state.ConfirmEmailButtonState;
import ru.valvonex.models.screen.state.editprofile.EditProfileState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.avatar.UiKitAvatar;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class EditProfileScreenLayoutBinding extends ViewDataBinding {
  /**
   * The subclass setters write these three fields and mark each one dirty. Assigning a field
   * directly skips the dirty bit, so the views would not be refreshed from it.
   */
  public EditProfileState mProfileState;

  public ConfirmEmailButtonState mEmailButtonState;

  public AddPhoneButtonState mPhoneButtonState;

  /**
   * The view fields are final and are filled once by the constructor from the subclass's mapped
   * bindings array.
   */
  public final UiKitPlank addPhone;

  public final AppBarLayout appBar;

  public final UiKitPlank avatar;

  public final UiKitAvatar avatarImage;

  public final ImageView backButton;

  public final UiKitPlank confirmEmail;

  public final UiKitButton deleteProfileButton;

  public final UiKitPlank editName;

  public final UiKitPlank editSettings;

  public final CoordinatorLayout layoutSaveStateId;

  public final UiKitGridLayout profileLayout;

  public final UiKitGridLayout editLayout;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and the subclass passes 0. The
   * parameter order differs from the field order, so a new view must be added at the same position
   * in both this list and the subclass's cast list.
   */
  public EditProfileScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPlank addPhone, AppBarLayout appBar, UiKitPlank avatar, UiKitAvatar avatarImage,
      ImageView backButton, UiKitPlank confirmEmail, UiKitButton deleteProfileButton,
      UiKitPlank editName, UiKitPlank editSettings, UiKitGridLayout profileLayout,
      UiKitGridLayout editLayout, CoordinatorLayout layoutSaveStateId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLayout = profileLayout;
    this.editLayout = editLayout;
    this.addPhone = addPhone;
    this.appBar = appBar;
    this.avatar = avatar;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.confirmEmail = confirmEmail;
    this.deleteProfileButton = deleteProfileButton;
    this.editName = editName;
    this.editSettings = editSettings;
    this.layoutSaveStateId = layoutSaveStateId;
  }

  /**
   * Each implementation stores the object, sets its own dirty bit and requests a rebind;
   * setVariable routes the matching BR ids to these methods.
   */
  public abstract void setProfileState(EditProfileState profileState);

  public abstract void setEmailButtonState(ConfirmEmailButtonState emailButtonState);

  public abstract void setPhoneButtonState(AddPhoneButtonState phoneButtonState);
}
