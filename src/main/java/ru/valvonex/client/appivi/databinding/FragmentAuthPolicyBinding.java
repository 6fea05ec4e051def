/*
 * Gives typed access to the action button, two UiKitPlank rows, avatar and header of an auth
 * policy screen; a subclass supplies the views found in the inflated layout.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public abstract class FragmentAuthPolicyBinding extends ViewDataBinding {

  public final UiKitButton actionButton;

  public final UiKitPlank agreement;

  public final UiKitAvatar avatar;

  public final UiKitTextView header;

  public final UiKitPlank policy;

  /**
   * Subclasses pass views in exactly this order, so reordering the parameters would assign views
   * to the wrong fields or fail their casts.
   */
  public FragmentAuthPolicyBinding(Object _bindingComponent, View _root,
      UiKitButton actionButton, UiKitPlank agreement, UiKitAvatar avatar, UiKitTextView header,
      UiKitPlank policy) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.agreement = agreement;
    this.avatar = avatar;
    this.header = header;
    this.policy = policy;
  }
}
