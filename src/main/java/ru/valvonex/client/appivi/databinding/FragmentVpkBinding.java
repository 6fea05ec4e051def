/*
 * Exposes nine views of one screen as public final fields: a UiKitButton, a background ImageView,
 * and a RelativeLayout container with two UiKitTextView children. It also holds a plain TextView,
 * a RecyclerView, and subtitle and title text views. A subclass resolves them from the inflated
 * tree and passes them in, so callers use the fields instead of lookups.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentVpkBinding extends ViewDataBinding {

  @NonNull
  public final UiKitButton actionButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout cashbackContainer;

  @NonNull
  public final UiKitTextView cashbackDesc;

  @NonNull
  public final UiKitTextView cashbackPercent;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final UiKitTextView title;

  /**
   * Arguments follow alphabetical order of field name. The superclass constructor receives the
   * component, the root and the observed-field count before the views are stored.
   */
  public FragmentVpkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton actionButton, ImageView backgroundImage, RelativeLayout cashbackContainer,
      UiKitTextView cashbackDesc, UiKitTextView cashbackPercent, TextView description,
      RecyclerView featuresList, UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backgroundImage = backgroundImage;
    this.cashbackContainer = cashbackContainer;
    this.cashbackDesc = cashbackDesc;
    this.cashbackPercent = cashbackPercent;
    this.description = description;
    this.featuresList = featuresList;
    this.subtitle = subtitle;
    this.title = title;
  }

}
