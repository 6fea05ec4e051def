/*
 * Declares the bound views and data variables of the genres screen layout: an app bar, header
 * grid, toolbar, title and subtitle texts, banner container and rounded image, filter and sort
 * controls, and a recycler. The constructor only stores the view references it receives. Five
 * state fields with abstract setters carry the header, banner, filter info, sort data and sort
 * selection. Storing and applying them is left to concrete subclasses.
 */
package ru.valvonex.screengenres.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.BannerState;
import ru.valvonex.models.screen.state.CollectionFiltersInfoState;
import ru.valvonex.models.screen.state.CollectionSortCheckedState;
import ru.valvonex.models.screen.state.CollectionSortDataState;
import ru.valvonex.models.screen.state.HeaderState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitArrowButton;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class GenresScreenLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final UiKitAspectRatioLayout bannerContainer;

  public final RoundedImageView bannerImage;

  public final RelativeLayout filterSortContainer;

  public final UiKitButton filtersButton;

  public final UiKitGridLayout header;

  public final CoordinatorLayout layoutSaveStateId;

  public final UiKitRecyclerView recycler;

  public final UiKitArrowButton sortPopupAnchor;

  public final UiKitTextView subtitle;

  public final UiKitTextView title;

  public final UiKitToolbar toolbar;

  /**
   * None of the data variables is assigned by the constructor, so each stays null until a subclass
   * sets it.
   */
  public HeaderState mHeader;

  public BannerState mBanner;

  public CollectionFiltersInfoState mFilters;

  public CollectionSortDataState mSort;

  public CollectionSortCheckedState mSortSelection;

  /**
   * The views arrive already resolved, and the constructor assigns them one to one with no lookup
   * or validation.
   */
  public GenresScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, UiKitAspectRatioLayout bannerContainer, RoundedImageView bannerImage,
      RelativeLayout filterSortContainer, UiKitButton filtersButton, UiKitGridLayout header,
      CoordinatorLayout layoutSaveStateId, UiKitRecyclerView recycler, UiKitArrowButton sortPopupAnchor,
      UiKitTextView subtitle, UiKitTextView title, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerContainer = bannerContainer;
    this.bannerImage = bannerImage;
    this.filterSortContainer = filterSortContainer;
    this.filtersButton = filtersButton;
    this.header = header;
    this.layoutSaveStateId = layoutSaveStateId;
    this.recycler = recycler;
    this.sortPopupAnchor = sortPopupAnchor;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract setters: each concrete binding supplies how its value is stored and applied to the
   * views.
   */
  public abstract void setHeader(HeaderState header);

  public abstract void setBanner(BannerState banner);

  public abstract void setFilters(CollectionFiltersInfoState filters);

  public abstract void setSort(CollectionSortDataState sort);

  public abstract void setSortSelection(CollectionSortCheckedState sortSelection);
}
