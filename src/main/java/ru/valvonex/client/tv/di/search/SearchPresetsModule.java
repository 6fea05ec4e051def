/*
 * Carries the preset id chosen by the caller into the search presets graph, where
 * SearchPresetsModule_GetPresetIdFactory reads it. It also exposes the concrete presenter
 * unchanged as the SearchPresetsPresenter interface.
 */
package ru.valvonex.client.tv.di.search;

import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresetsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresetsPresenterImpl;

public class SearchPresetsModule {

  final int mPresetId;

  public SearchPresetsModule(int presetId) {
    mPresetId = presetId;
  }

  public static SearchPresetsPresenter provideSearchPresetsPresenter(SearchPresetsPresenterImpl searchPresetsPresenter) {
    return searchPresetsPresenter;
  }
}
