/*
 * Abstract binding base exposing final references to text views, two buttons, an avatar pillar
 * gallery and several RelativeLayout, LinearLayout and FrameLayout containers. The constructor
 * passes the binding component, root view and local field count to ViewDataBinding. It then
 * assigns every public field from the argument of the same name, so the fields are fixed once
 * construction finishes.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowProfileHeaderBinding extends ViewDataBinding {

  public final ru.valvonex.uikit.UiKitTextView confirmationText;

  public final android.widget.FrameLayout contentContainer;

  public final ru.valvonex.uikit.UiKitButton editProfileButton;

  /**
   * Receives slot 0 in the generated subclass, the root view whose tag that subclass clears.
   */
  public final android.widget.RelativeLayout headerContainer;

  public final android.widget.LinearLayout loginBlock;

  public final ru.valvonex.uikit.UiKitButton loginButton;

  public final ru.valvonex.uikit.UiKitTextView loginButtonSubtitle;

  public final android.widget.RelativeLayout profilesBlock;

  /**
   * A UiKitAvatarPillarGallery, a different type from the five UiKitAvatarPillar parameters, taken
   * from slot 12 in the subclass.
   */
  public final ru.valvonex.uikit.avatar.UiKitAvatarPillarGallery profilesGallery;

  public final android.widget.LinearLayout userBlock;

  public final ru.valvonex.uikit.UiKitTextView userEmail;

  public final ru.valvonex.uikit.UiKitTextView userName;

  public final ru.valvonex.uikit.UiKitTextView userPhone;

  /**
   * The first five parameters share the UiKitAvatarPillar type and many later ones are
   * UiKitTextView, so the subclass must pass views in exactly this positional order. Swapping
   * userEmail and userName compiles but mislabels both fields.
   */
  public RowProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.valvonex.uikit.avatar.UiKitAvatarPillar avatar, ru.valvonex.uikit.avatar.UiKitAvatarPillar avatar2,
      ru.valvonex.uikit.avatar.UiKitAvatarPillar avatar3, ru.valvonex.uikit.avatar.UiKitAvatarPillar avatar4,
      ru.valvonex.uikit.avatar.UiKitAvatarPillar avatar5, ru.valvonex.uikit.UiKitTextView confirmationText,
      android.widget.FrameLayout contentContainer, ru.valvonex.uikit.UiKitButton editProfileButton,
      android.widget.RelativeLayout headerContainer, android.widget.LinearLayout loginBlock,
      ru.valvonex.uikit.UiKitButton loginButton, ru.valvonex.uikit.UiKitTextView loginButtonSubtitle,
      ru.valvonex.uikit.UiKitTextView loginInfo, android.widget.RelativeLayout profilesBlock,
      ru.valvonex.uikit.avatar.UiKitAvatarPillarGallery profilesGallery,
      android.widget.LinearLayout userBlock, ru.valvonex.uikit.UiKitTextView userEmail,
      ru.valvonex.uikit.UiKitTextView userName, ru.valvonex.uikit.UiKitTextView userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationText = confirmationText;
    this.contentContainer = contentContainer;
    this.editProfileButton = editProfileButton;
    this.headerContainer = headerContainer;
    this.loginBlock = loginBlock;
    this.loginButton = loginButton;
    this.loginButtonSubtitle = loginButtonSubtitle;
    this.profilesBlock = profilesBlock;
    this.profilesGallery = profilesGallery;
    this.userBlock = userBlock;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPhone = userPhone;
  }
}
