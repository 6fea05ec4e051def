/*
 * Abstract binding for the recommendations section. It holds the see-also list and title plus a
 * ContentRecommendationsState whose visibility flag the subclass applies to both views.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ContentRecommendationsState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class FadingRecommendationsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView seeAlsoList;

  @NonNull
  public final UiKitTextView seeAlsoTitle;

  public ContentRecommendationsState mState;

  /**
   * The list comes before the title here, the reverse of their slot numbers in the subclass, which
   * passes slot 2 and then slot 1.
   */
  public FadingRecommendationsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView seeAlsoList, UiKitTextView seeAlsoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeAlsoList = seeAlsoList;
    this.seeAlsoTitle = seeAlsoTitle;
  }

  public abstract void setState(@Nullable ContentRecommendationsState state);
}
