/*
 * Declares the views and the two bindable variables of one downloads catalog list row: its
 * DownloadsCatalogItemState and its DownloadProgressState. The mapper builds
 * DownloadsCatalogScreenLayoutItemBindingImpl when a view carries this layout's tag, and a
 * concrete subclass must implement both setters. The view fields are assigned once in the
 * constructor and never change afterwards.
 */
package ru.valvonex.screendownloadscatalog.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadsCatalogItemState;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class DownloadsCatalogScreenLayoutItemBinding extends ViewDataBinding {

  @Bindable public DownloadProgressState mProgressState;

  @Bindable public DownloadsCatalogItemState mState;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final UiKitCheckBox deleteCheck;

  @NonNull
  public final UiKitBroadPosterBlock poster;

  public final ImageView loader;

  public final UiKitTextView description;

  public DownloadsCatalogScreenLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ConstraintLayout contentContainer,
      UiKitCheckBox deleteCheck, ImageView loader, UiKitTextView description,
      UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.description = description;
    this.background = background;
    this.contentContainer = contentContainer;
    this.deleteCheck = deleteCheck;
    this.poster = poster;
  }

  public abstract void setProgressState(@Nullable DownloadProgressState progressState);

  public abstract void setState(@Nullable DownloadsCatalogItemState state);
}
