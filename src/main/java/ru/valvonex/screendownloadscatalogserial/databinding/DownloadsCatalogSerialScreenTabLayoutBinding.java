/*
 * Declares the views of one serial downloads tab, a find-downloads button and a recycler inside a
 * FrameLayout, together with the CatalogSerialTab variable that a subclass binds through setState.
 */
package ru.valvonex.screendownloadscatalogserial.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CatalogSerialTab;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class DownloadsCatalogSerialScreenTabLayoutBinding extends ViewDataBinding {
  public final UiKitButton goFindDownloadsButton;

  public final UiKitRecyclerView recycler;

  public CatalogSerialTab mState;

  public final FrameLayout root;

  public DownloadsCatalogSerialScreenTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton goFindDownloadsButton, UiKitRecyclerView recycler,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    // root is the tab's FrameLayout as passed in by the subclass, stored separately from the _root
    // handed to ViewDataBinding.
    this.root = root;
    this.goFindDownloadsButton = goFindDownloadsButton;
    this.recycler = recycler;
  }

  public abstract void setState(CatalogSerialTab state);
}
