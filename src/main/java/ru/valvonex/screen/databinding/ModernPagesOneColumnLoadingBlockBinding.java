/*
 * Declares the binding for the loading variant of the single-column block. It keeps only the
 * loading list as a field; the stub argument to the constructor is received but not stored.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ModernPagesOneColumnLoadingBlockBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView loadingList;

  public ModernPagesOneColumnLoadingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView loadingList, UiKitStub stub) {
    super(_bindingComponent, _root, _localFieldCount);
    // loadingList is the only view that callers can reach through this class.
    this.loadingList = loadingList;
  }
}
