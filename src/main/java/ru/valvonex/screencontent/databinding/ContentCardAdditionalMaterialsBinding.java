/*
 * Abstract binding for the content_card_additional_materials layout. It holds the recycler, the
 * title and the buy button, plus the bindable AdditionalMaterialsState that subclasses render. The
 * static inflate and bind factories all funnel into ViewDataBinding with this layout id; the short
 * overloads supply DataBindingUtil's default component.
 */
package ru.valvonex.screencontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ContentCardAdditionalMaterialsBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView additionalMaterialsRecycler;

  @NonNull
  public final UiKitTextView additionalMaterialsTitle;

  @NonNull
  public final UiKitButton buyButton;

  /**
   * Exposed through getAdditionalMaterials. Subclasses write it in setAdditionalMaterials before
   * scheduling a rebind.
   */
  @Bindable
  public AdditionalMaterialsState mAdditionalMaterials;

  /**
   * The view references come from the subclass's mapped bindings and are final, so they stay valid
   * for the binding's lifetime.
   */
  public ContentCardAdditionalMaterialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView additionalMaterialsRecycler,
      UiKitTextView additionalMaterialsTitle, UiKitButton buyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalMaterialsRecycler = additionalMaterialsRecycler;
    this.additionalMaterialsTitle = additionalMaterialsTitle;
    this.buyButton = buyButton;
  }

  /**
   * Implementations store the state and request a rebind, and null is allowed.
   */
  public abstract void setAdditionalMaterials(@Nullable AdditionalMaterialsState additionalMaterials);

  @Nullable
  public AdditionalMaterialsState getAdditionalMaterials() {
    return mAdditionalMaterials;
  }

  @NonNull
  public static ContentCardAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentCardAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCardAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false returns a detached root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_card_additional_materials, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContentCardAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentCardAdditionalMaterialsBinding>inflateInternal(inflater, R.layout.content_card_additional_materials, parent, attachToParent, bindingComponent);
  }

  /**
   * Binds an already-inflated view of this layout, using the default component.
   */
  public static ContentCardAdditionalMaterialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCardAdditionalMaterialsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from content_card_additional_materials.
    return (ContentCardAdditionalMaterialsBinding)bind(bindingComponent, view, R.layout.content_card_additional_materials);
  }
}
