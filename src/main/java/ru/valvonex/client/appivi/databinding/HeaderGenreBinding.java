/*
 * Base binding for a genre header that exposes the title, the subtitle and the sort and filter
 * buttons as public fields; HeaderGenreBindingImpl sets them once through the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class HeaderGenreBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton filterButton;

  @NonNull
  public final UiKitTextView genreSubtitle;

  @NonNull
  public final UiKitTextView genreTitle;

  @NonNull
  public final UiKitButton sortButton;

  /**
   * Receives six views in a fixed order that HeaderGenreBindingImpl must follow, and assigns the
   * four public fields from them.
   */
  public HeaderGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRoot, UiKitButton filterButton, UiKitTextView genreSubtitle,
      UiKitTextView genreTitle, RelativeLayout genreHeader, UiKitButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.genreSubtitle = genreSubtitle;
    this.genreTitle = genreTitle;
    this.sortButton = sortButton;
  }
}
