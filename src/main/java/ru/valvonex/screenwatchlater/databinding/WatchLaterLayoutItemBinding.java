/*
 * Declares the typed view fields and the item-state variable for the watch-later list item layout,
 * plus the static entry points that create a binding for it. The inflate overloads build the view
 * tree from R.layout.watch_later_layout_item, while bind wraps a view that is already inflated.
 * Overloads without a component argument pass the library's default component, and subclasses
 * supply setItemState.
 */
package ru.valvonex.screenwatchlater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.WatchLaterItemState;
import ru.valvonex.screenwatchlater.R;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class WatchLaterLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final UiKitCheckBox deleteCheck;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final UiKitTextView deleteText;

  @NonNull
  public final UiKitBroadPosterBlock poster;

  /**
   * Marked Bindable so changes can be announced by its property id. Subclasses write it and
   * getItemState reads it back; it is null until set.
   */
  @Bindable
  protected WatchLaterItemState mItemState;

  /**
   * The local field count goes to the base class unchanged. Each view argument is stored as given,
   * so the caller decides which view fills which field.
   */
  protected WatchLaterLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, ConstraintLayout contentContainer,
      UiKitCheckBox deleteCheck, ImageView deleteIcon, UiKitTextView deleteText,
      UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.contentContainer = contentContainer;
    this.deleteCheck = deleteCheck;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.poster = poster;
  }

  public abstract void setItemState(@Nullable WatchLaterItemState itemState);

  @Nullable
  public WatchLaterItemState getItemState() {
    return mItemState;
  }

  @NonNull
  public static WatchLaterLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WatchLaterLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchLaterLayoutItemBinding>inflateInternal(inflater, R.layout.watch_later_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static WatchLaterLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root element gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WatchLaterLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WatchLaterLayoutItemBinding>inflateInternal(inflater, R.layout.watch_later_layout_item, null, false, component);
  }

  public static WatchLaterLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchLaterLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library resolves the binding class for it, then casts the
    // result to this type.
    return (WatchLaterLayoutItemBinding)bind(component, view, R.layout.watch_later_layout_item);
  }
}
