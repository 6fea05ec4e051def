/*
 * Declares the category layout's poster list and one nullable CategoryState; subclasses store the
 * state through setState and push its items into the list on rebind.
 */
package ru.valvonex.screensearchpreset.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.models.screen.state.CategoryState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class SearchPresetCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
    public final UiKitRecyclerView posters;
  @Nullable
    protected CategoryState mState;
  protected SearchPresetCategoryLayoutBinding(Object _bindingComponent, View _root,
      UiKitRecyclerView posters) {
    // Zero means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.posters = posters;
  }
  public abstract void setState(@Nullable CategoryState State);
}
