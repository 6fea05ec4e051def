/*
 * Abstract binding base that keeps three view references: an avatar, a text view and a
 * LinearLayout. Each is assigned once in the constructor after ViewDataBinding receives the
 * binding component, root view and local field count, and a subclass supplies the views.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowBroadcastChannelsHeaderBinding extends ViewDataBinding {
  public final ru.valvonex.uikit.avatar.UiKitAvatar logo;

  public final ru.valvonex.uikit.UiKitTextView name;

  public final android.widget.LinearLayout linearLayout;

  public RowBroadcastChannelsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.valvonex.uikit.avatar.UiKitAvatar logo, ru.valvonex.uikit.UiKitTextView name,
      android.widget.LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.name = name;
    this.linearLayout = linearLayout;
  }
}
