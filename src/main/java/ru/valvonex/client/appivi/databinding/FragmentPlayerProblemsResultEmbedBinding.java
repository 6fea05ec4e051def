/*
 * Holds typed references to the views of a result screen: a UiKitButton, an ImageView and five
 * UiKitTextView views. A subclass locates these views in the inflated tree and passes them to the
 * constructor. The constructor keeps them in public final fields, so callers reach each view
 * directly without a lookup.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentPlayerProblemsResultEmbedBinding extends ViewDataBinding {

  @NonNull
  public final UiKitButton action;

  @NonNull
  public final UiKitTextView email;

  @NonNull
  public final UiKitTextView message;

  @NonNull
  public final UiKitTextView phone;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final UiKitTextView site;

  @NonNull
  public final UiKitTextView title;

  /**
   * Parameters arrive in alphabetical order of view name. The superclass call records the binding
   * component, the root view and the count of observed fields before any view is stored.
   */
  public FragmentPlayerProblemsResultEmbedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton action, LinearLayout buttonsContainer, UiKitTextView email,
      UiKitTextView message, UiKitTextView phone, ImageView resultIcon, UiKitTextView site,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.email = email;
    this.message = message;
    this.phone = phone;
    this.resultIcon = resultIcon;
    this.site = site;
    this.title = title;
  }
}
