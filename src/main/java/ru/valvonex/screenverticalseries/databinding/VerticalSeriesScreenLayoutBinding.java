/*
 * Declares the recycler view and the padding-state variable that the Impl subclass turns into a
 * status-bar top padding on the recycler whenever it rebinds.
 */
package ru.valvonex.screenverticalseries.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PaddingScreenState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Binding of vertical_series_screen_layout: the list of episode blocks and its top padding.
 */
public abstract class VerticalSeriesScreenLayoutBinding extends ViewDataBinding {
  public final UiKitRecyclerView recycler;

  /**
   * Stays null until setPaddingState is called, and a null state adds no padding.
   */
  @Nullable
  public PaddingScreenState mPaddingState;

  public VerticalSeriesScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setPaddingState(@Nullable PaddingScreenState paddingState);
}
