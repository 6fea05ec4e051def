/*
 * Declares the typed view handles and the single bindable variable, state, for the content bundle
 * screen layout. The concrete subclass fills them in and performs the actual binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id and the default
 * binding component, unless a component is given. bind attaches to a view that has already been
 * inflated, through the data-binding mapper, which requires the root to carry this layout's tag.
 */
package ru.valvonex.screencontentbundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ContentBundleState;
import ru.valvonex.screencontentbundle.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

@SuppressWarnings("unchecked")
public abstract class ContentBundleScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton accentButton;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final UiKitButton defaultButton;

  @NonNull
  public final UiKitRecyclerView features;

  @NonNull
  public final UiKitGridLayout footer;

  /**
   * Holds the last value passed to setState and may be null. It is read back by getState and by
   * the subclass when bindings run.
   */
  @Bindable
  public ContentBundleState mState;

  /**
   * The views arrive already resolved by the subclass from the inflated hierarchy.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  public ContentBundleScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton accentButton, View bgGradient, ImageView bgImage,
      UiKitSimpleControlButton closeButton, LinearLayout contentContainer, UiKitButton defaultButton,
      UiKitRecyclerView features, UiKitGridLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accentButton = accentButton;
    this.bgGradient = bgGradient;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.defaultButton = defaultButton;
    this.features = features;
    this.footer = footer;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than at once.
   */
  public abstract void setState(@Nullable ContentBundleState state);

  @Nullable
  public ContentBundleState getState() {
    return mState;
  }

  @NonNull
  public static ContentBundleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBundleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBundleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached.
    return (ContentBundleScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_bundle_screen_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContentBundleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentBundleScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_bundle_screen_layout, root, attachToRoot, component);
  }

  public static ContentBundleScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBundleScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from content_bundle_screen_layout, because the mapper
    // rejects any other tag.
    return (ContentBundleScreenLayoutBinding)bind(component, view, R.layout.content_bundle_screen_layout);
  }
}
