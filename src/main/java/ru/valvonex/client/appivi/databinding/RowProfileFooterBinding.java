/*
 * Abstract binding base with final public references to a button, a Space, three ImageViews and
 * four text views, including uid. All are set once by the constructor after ViewDataBinding
 * receives the binding component, root view and local field count.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class RowProfileFooterBinding extends ViewDataBinding {

  public final ru.valvonex.uikit.UiKitButton logoutButton;

  public final Space space;

  public final ru.valvonex.uikit.UiKitTextView supportEmail;

  public final ImageView supportEmailIcon;

  public final ru.valvonex.uikit.UiKitTextView supportPhone;

  public final ImageView supportPhoneIcon;

  public final ru.valvonex.uikit.UiKitTextView supportSite;

  public final ImageView supportSiteIcon;

  public final ru.valvonex.uikit.UiKitTextView uid;

  /**
   * Arguments are positional and several are UiKitTextView or ImageView, so the subclass must
   * match this order exactly. Passing supportPhone where supportEmail is expected compiles but
   * swaps the two fields.
   */
  public RowProfileFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.valvonex.uikit.UiKitButton logoutButton, Space space,
      ru.valvonex.uikit.UiKitTextView supportEmail, ImageView supportEmailIcon,
      ru.valvonex.uikit.UiKitTextView supportPhone, ImageView supportPhoneIcon,
      ru.valvonex.uikit.UiKitTextView supportSite, ImageView supportSiteIcon,
      ru.valvonex.uikit.UiKitTextView supportTitle, ru.valvonex.uikit.UiKitTextView uid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.space = space;
    this.supportEmail = supportEmail;
    this.supportEmailIcon = supportEmailIcon;
    this.supportPhone = supportPhone;
    this.supportPhoneIcon = supportPhoneIcon;
    this.supportSite = supportSite;
    this.supportSiteIcon = supportSiteIcon;
    this.uid = uid;
  }
}
