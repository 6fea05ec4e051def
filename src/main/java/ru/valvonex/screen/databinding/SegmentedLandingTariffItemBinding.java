/*
 * Exposes the recycler view of the segmented landing tariff item layout and its bindable block
 * state, and creates bindings for that layout by inflating it or by wrapping an existing view.
 * getState reads the state, and the subclass's setState writes it and queues a refresh of the
 * title and subtitle. Every inflate and bind overload reaches the base ViewDataBinding helpers
 * with the segmented landing tariff item layout resource.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState;
import ru.valvonex.screen.R;

public abstract class SegmentedLandingTariffItemBinding extends ViewDataBinding {
  /**
   * The recycler view in the block. The binding only holds it and puts no data into it.
   */
  @NonNull
  public final RecyclerView recycler;

  @Bindable
  public SegmentedLandingTariffBlockState mState;

  public SegmentedLandingTariffItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  /**
   * Implementations store the state and schedule a rebind, so the title and subtitle change on the
   * next binding pass.
   */
  public abstract void setState(@Nullable SegmentedLandingTariffBlockState state);

  @Nullable
  public SegmentedLandingTariffBlockState getState() {
    return mState;
  }

  @NonNull
  public static SegmentedLandingTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SegmentedLandingTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<SegmentedLandingTariffItemBinding>inflateInternal(inflater, R.layout.segmented_landing_tariff_item, root, attachToRoot, component);
  }

  @NonNull
  public static SegmentedLandingTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SegmentedLandingTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<SegmentedLandingTariffItemBinding>inflateInternal(inflater, R.layout.segmented_landing_tariff_item, null, false, component);
  }

  public static SegmentedLandingTariffItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SegmentedLandingTariffItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, so that the binding returned for it is of this type and
    // the cast holds.
    return (SegmentedLandingTariffItemBinding) ViewDataBinding.bind(component, view, R.layout.segmented_landing_tariff_item);
  }
}
