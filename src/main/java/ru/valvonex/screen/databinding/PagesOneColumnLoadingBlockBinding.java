/*
 * Holds the typed view reference for a loading block layout whose root contains a recycler list.
 * The concrete subclass finds that list in the view tree and passes it to this constructor.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesOneColumnLoadingBlockBinding extends ViewDataBinding {

  @NonNull
  public final UiKitRecyclerView loadingList;

  public PagesOneColumnLoadingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView loadingList, UiKitStub loadingPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingList = loadingList;
  }
}
