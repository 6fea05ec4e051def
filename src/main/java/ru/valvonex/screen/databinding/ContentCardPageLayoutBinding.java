/*
 * Holds the views shared by every content card page layout: a gradient view, the block list, the
 * body, the trailer container and the nested trailer item binding.
 * ContentCardPageLayoutBindingImpl, ContentCardPageLayoutBindingLandImpl and
 * ContentCardPageLayoutBindingW880dpImpl each fill these fields from a mapped view array.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ContentCardPageLayoutBinding extends ViewDataBinding {
  public final View backgroundGradient;

  public final UiKitRecyclerView blockList;

  public final View body;

  /**
   * Null in the Land and W880dp subclasses, which pass null here, so code reading it must handle a
   * missing trailer block.
   */
  public final UiKitAspectRatioLayout trailerBlock;

  public final ContentCardTrailerItemLayoutBinding trailerLayout;

  public ContentCardPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundGradient, UiKitRecyclerView blockList, View body,
      UiKitAspectRatioLayout trailerBlock, ContentCardTrailerItemLayoutBinding trailerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGradient = backgroundGradient;
    this.blockList = blockList;
    this.body = body;
    this.trailerBlock = trailerBlock;
    this.trailerLayout = trailerLayout;
  }

}
