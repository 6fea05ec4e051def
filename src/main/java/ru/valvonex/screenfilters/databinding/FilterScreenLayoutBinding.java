/*
 * Holds the typed view and nested-binding references for filter_screen_layout, which comes in a
 * default and a wide-screen variant that share one layout id. Fields present in only some variants
 * are @Nullable. The default binding passes null for five of them: additionalContainer, loader,
 * overlayTop, tabLayout and vpFilters. The constructor registers the three filter checkbox item
 * bindings as children. The inflate and bind overloads go through this layout's resource id and
 * leave the mapper to choose the variant from the root's tag.
 */
package ru.valvonex.screenfilters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.valvonex.screen.databinding.FilterCheckboxItemBinding;
import ru.valvonex.screenfilters.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitCounter;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class FilterScreenLayoutBinding extends ViewDataBinding {
  @Nullable
  public final FlexboxLayout additionalContainer;

  @NonNull
  public final UiKitButton clearFiltersButton;

  @NonNull
  public final UiKitCloseButton closeButton;

  @Nullable
  public final UiKitPlank countriesFilter;

  /**
   * This is the nested binding of an included filter_checkbox_item rather than a plain view, and
   * the item's own views are reached through it.
   */
  @NonNull
  public final FilterCheckboxItemBinding filterDownloadable;

  @NonNull
  public final UiKitCheckBox filterFree;

  @NonNull
  public final FilterCheckboxItemBinding filterOriginalLang;

  @NonNull
  public final FilterCheckboxItemBinding filterSub;

  @Nullable
  public final UiKitPlank genresFilter;

  @Nullable
  public final UiKitCounter loader;

  @NonNull
  public final View overlayBottom;

  @Nullable
  public final View overlayTop;

  @Nullable
  public final LinearLayout screenTitle;

  @Nullable
  public final ScrollView scrollView;

  @Nullable
  public final View shadowFiltersBottom;

  @NonNull
  public final UiKitButton showResultsButton;

  @Nullable
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final UiKitTextView toolbarTitle;

  /**
   * Both tabLayout and vpFilters are null in the default variant, so paging code must handle their
   * absence.
   */
  @Nullable
  public final UiKitViewPager vpFilters;

  @Nullable
  public final UiKitPlank yearsFilter;

  /**
   * The arguments follow the field order. FilterScreenLayoutBindingImpl passes 3 as
   * _localFieldCount, one observable slot for each included checkbox binding.
   */
  protected FilterScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout additionalContainer, UiKitButton clearFiltersButton,
      UiKitCloseButton closeButton, UiKitPlank countriesFilter,
      FilterCheckboxItemBinding filterDownloadable, UiKitCheckBox filterFree,
      FilterCheckboxItemBinding filterOriginalLang, FilterCheckboxItemBinding filterSub,
      UiKitPlank genresFilter, UiKitCounter loader, View overlayBottom, View overlayTop,
      LinearLayout screenTitle, ScrollView scrollView, View shadowFiltersBottom,
      UiKitButton showResultsButton, UiKitTabLayout tabLayout, UiKitTextView toolbarTitle,
      UiKitViewPager vpFilters, UiKitPlank yearsFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalContainer = additionalContainer;
    this.clearFiltersButton = clearFiltersButton;
    this.closeButton = closeButton;
    this.countriesFilter = countriesFilter;
    this.filterDownloadable = filterDownloadable;
    // setContainedBinding makes this binding the container of the nested one, so rebind requests
    // from the child go through the parent. The same call follows each of the three nested
    // assignments.
    setContainedBinding(this.filterDownloadable);
    this.filterFree = filterFree;
    this.filterOriginalLang = filterOriginalLang;
    setContainedBinding(this.filterOriginalLang);
    this.filterSub = filterSub;
    setContainedBinding(this.filterSub);
    this.genresFilter = genresFilter;
    this.loader = loader;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
    this.screenTitle = screenTitle;
    this.scrollView = scrollView;
    this.shadowFiltersBottom = shadowFiltersBottom;
    this.showResultsButton = showResultsButton;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.vpFilters = vpFilters;
    this.yearsFilter = yearsFilter;
  }

  @NonNull
  public static FilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One resource id covers both width variants; the binding class that comes back is decided by
    // the inflated root's tag.
    return ViewDataBinding.<FilterScreenLayoutBinding>inflateInternal(inflater, R.layout.filter_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<FilterScreenLayoutBinding>inflateInternal(inflater, R.layout.filter_screen_layout, null, false, component);
  }

  public static FilterScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // A view without a tag makes the mapper throw RuntimeException, and an unrecognised
    // filter_screen_layout tag throws IllegalArgumentException.
    return (FilterScreenLayoutBinding)bind(component, view, R.layout.filter_screen_layout);
  }
}
