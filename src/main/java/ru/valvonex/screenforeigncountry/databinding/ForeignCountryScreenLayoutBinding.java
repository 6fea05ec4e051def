/*
 * Declares the views of foreign_country_screen_layout as final fields. The constructor assigns
 * each field once, from the views that ForeignCountryScreenLayoutBindingImpl finds.
 */
package ru.valvonex.screenforeigncountry.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

/**
 * Binding of foreign_country_screen_layout: the country name and the support button, which
 * ForeignCountryScreen fills and listens to itself.
 */
public abstract class ForeignCountryScreenLayoutBinding extends ViewDataBinding {
  public final UiKitTextView countryNameTextView;

  /**
   * The layout's top view, filled from slot 0 of the mapped views and kept alongside the other
   * two.
   */
  public final LinearLayout root;

  public final UiKitButton supportButton;

  /**
   * The local field count is handed to ViewDataBinding; the subclass passes 0.
   */
  public ForeignCountryScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView countryNameTextView, LinearLayout root, UiKitButton supportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryNameTextView = countryNameTextView;
    this.root = root;
    this.supportButton = supportButton;
  }
}
