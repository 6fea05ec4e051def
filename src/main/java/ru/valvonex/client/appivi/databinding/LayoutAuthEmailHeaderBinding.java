/*
 * Keeps typed references to the title and text labels of the email auth header, set after the
 * ViewDataBinding constructor; the constructor takes headerTitle before headerText.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class LayoutAuthEmailHeaderBinding extends ViewDataBinding {
  public final UiKitTextView headerText;

  public final UiKitTextView headerTitle;

  public LayoutAuthEmailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView headerTitle
        , UiKitTextView headerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.headerText = headerText;
    }
}
