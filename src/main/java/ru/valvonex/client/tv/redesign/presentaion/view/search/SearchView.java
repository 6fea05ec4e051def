/*
 * Contract for the search input screen. It shows content and person suggestions separately, clears
 * suggestions or input, and enables the clear button. It also shows or hides presets and is told
 * whether a permission was granted or denied.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.search;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalPresetModel;
import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalSuggestModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface SearchView extends BaseView {

    void setContentSuggests(List<LocalSuggestModel> suggests);

    void setPersonsSuggests(List<LocalSuggestModel> suggests);

    void clearSuggests();

    void setEnabledClearButton(boolean isEnabled);

    void permissionDenied();

    void permissionGranted();

    void showPresets(List<LocalPresetModel> models);

    void hidePresets();

    void clearInput();
}
