/*
 * Declares the binding type for pages_empty_sport_promo_block_item, exposing a container, a grid,
 * title and subtitle text views, and a BlockState variable. The static bind and inflate overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those cast the binding made for R.layout.pages_empty_sport_promo_block_item to this
 * type. The constructor only stores the view references it is handed; finding them in the inflated
 * tree is the subclass's job.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class PagesEmptySportPromoBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UiKitTextView emptySportPromoSubtitle;

  @NonNull
  public final UiKitTextView emptySportPromoTitle;

  @NonNull
  public final UiKitGridLayout grid;

  @Bindable
  public BlockState mState;

  /**
   * The views arrive in the parameter order container, subtitle, title, grid, which differs from
   * the slot order the subclass finds them in.
   */
  public PagesEmptySportPromoBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, UiKitTextView emptySportPromoSubtitle,
      UiKitTextView emptySportPromoTitle, UiKitGridLayout grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptySportPromoSubtitle = emptySportPromoSubtitle;
    this.emptySportPromoTitle = emptySportPromoTitle;
    this.grid = grid;
  }

  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  public static PagesEmptySportPromoBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesEmptySportPromoBlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PagesEmptySportPromoBlockItemBinding)bind(component, view, R.layout.pages_empty_sport_promo_block_item);
  }

  @NonNull
  public static PagesEmptySportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesEmptySportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PagesEmptySportPromoBlockItemBinding)inflateInternal(inflater, R.layout.pages_empty_sport_promo_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesEmptySportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesEmptySportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attachToRoot yields a detached root view with no parent
    // layout params.
    return (PagesEmptySportPromoBlockItemBinding)inflateInternal(inflater, R.layout.pages_empty_sport_promo_block_item, null, false, component);
  }
}
