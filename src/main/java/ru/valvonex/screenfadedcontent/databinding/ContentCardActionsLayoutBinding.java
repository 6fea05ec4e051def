/*
 * Declares the three views that each card-actions binding variant exposes: download, upcoming and
 * watchLater. Each subclass passes them to the constructor from its own slots in the mapped
 * bindings array.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPillarButton;

public abstract class ContentCardActionsLayoutBinding extends ViewDataBinding {
  public final UiKitPillarButton download;

  public final LinearLayout upcoming;

  public final LinearLayout watchLater;

  public ContentCardActionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPillarButton download, LinearLayout upcoming, LinearLayout watchLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.upcoming = upcoming;
    this.watchLater = watchLater;
  }
}
