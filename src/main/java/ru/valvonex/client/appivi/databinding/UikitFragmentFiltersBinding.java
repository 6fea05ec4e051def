/*
 * Base binding for a filters screen that exposes the filter grid, the free, language and subtitles
 * check boxes, the check box container, the selected items text, and the clear and show results
 * buttons. UikitFragmentFiltersBindingImpl supplies all the views through the constructor, which
 * assigns them once to final fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitFragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final UiKitButton clearFiltersButton;

  @NonNull
  public final UiKitCheckBox freeCheckBox;

  @NonNull
  public final RecyclerView gridFilters;

  @NonNull
  public final UiKitCheckBox languageCheckBox;

  @NonNull
  public final UiKitTextView selectedItemsText;

  @NonNull
  public final UiKitButton showResultsButton;

  @NonNull
  public final UiKitCheckBox subtitlesCheckBox;

  /**
   * Nine views arrive in a fixed order; the clear button container comes between the clear button
   * and the free check box, so a caller must keep that order.
   */
  public UikitFragmentFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkboxContainer, UiKitButton clearFiltersButton,
      RelativeLayout clearFiltersButtonContainer, UiKitCheckBox freeCheckBox,
      RecyclerView gridFilters, UiKitCheckBox languageCheckBox, UiKitTextView selectedItemsText,
      UiKitButton showResultsButton, UiKitCheckBox subtitlesCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxContainer = checkboxContainer;
    this.clearFiltersButton = clearFiltersButton;
    this.freeCheckBox = freeCheckBox;
    this.gridFilters = gridFilters;
    this.languageCheckBox = languageCheckBox;
    this.selectedItemsText = selectedItemsText;
    this.showResultsButton = showResultsButton;
    this.subtitlesCheckBox = subtitlesCheckBox;
  }
}
