/*
 * Base binding for a collection header whose public field is the RelativeLayout header container;
 * UikitCollectionHeaderBindingImpl passes the root as that container, together with the title,
 * subtitle, menu button and header root views.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitCollectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  public UikitCollectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRoot, UiKitTextView subtitleCollectionAndDigitsAlbom,
      UiKitTextView titleCollectionAndDigitsAlbom, UiKitButton menuCollectionAndDigits,
      RelativeLayout headerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
  }
}
