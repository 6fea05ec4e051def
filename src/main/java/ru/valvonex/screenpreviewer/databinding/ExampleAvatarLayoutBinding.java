/*
 * Holds eleven view references from the avatar layout as public final fields: two UiKitAvatar,
 * four UiKitAvatarPillar, four UiKitAvatarUprightBlock and one UiKitGridLayout. The constructor
 * only stores them, and the subclass that calls it decides which inflated view goes into which
 * parameter.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.avatar.UiKitAvatar;
import ru.valvonex.uikit.avatar.UiKitAvatarPillar;
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;

public abstract class ExampleAvatarLayoutBinding extends ViewDataBinding {

  public final UiKitAvatar avatar1;

  public final UiKitAvatar avatar2;

  public final UiKitAvatarPillar avatarPillar1;

  public final UiKitAvatarPillar avatarPillar2;

  public final UiKitAvatarPillar avatarPillar3;

  public final UiKitAvatarPillar avatarPillar4;

  public final UiKitAvatarUprightBlock avatarUpright1;

  public final UiKitAvatarUprightBlock avatarUpright2;

  public final UiKitAvatarUprightBlock avatarUpright3;

  public final UiKitAvatarUprightBlock avatarUpright4;

  public final UiKitGridLayout grid;

  /**
   * Parameters come in alphabetical order of field name, so grid is last even though the subclass
   * fills it from the lowest slot.
   */
  protected ExampleAvatarLayoutBinding(Object _bindingComponent, View _root,
      UiKitAvatar avatar1, UiKitAvatar avatar2, UiKitAvatarPillar avatarPillar1,
      UiKitAvatarPillar avatarPillar2, UiKitAvatarPillar avatarPillar3,
      UiKitAvatarPillar avatarPillar4, UiKitAvatarUprightBlock avatarUpright1,
      UiKitAvatarUprightBlock avatarUpright2, UiKitAvatarUprightBlock avatarUpright3,
      UiKitAvatarUprightBlock avatarUpright4, UiKitGridLayout grid) {
    // The cast lets callers pass the component as Object, and a null component passes through the
    // cast unchanged. Zero means the base class tracks no observable fields.
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatarPillar1 = avatarPillar1;
    this.avatarPillar2 = avatarPillar2;
    this.avatarPillar3 = avatarPillar3;
    this.avatarPillar4 = avatarPillar4;
    this.avatarUpright1 = avatarUpright1;
    this.avatarUpright2 = avatarUpright2;
    this.avatarUpright3 = avatarUpright3;
    this.avatarUpright4 = avatarUpright4;
    this.grid = grid;
  }
}
