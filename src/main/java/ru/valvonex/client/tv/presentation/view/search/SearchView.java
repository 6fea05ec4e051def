/*
 * The search screen's contract. The presenter drives the menu, the suggestion list, the preset
 * panel, the enabled state of the clear and search buttons, the input, a tooltip and the outcome
 * of a permission request. BaseView covers loading and errors.
 */
package ru.valvonex.client.tv.presentation.view.search;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.arch.model.LocalMenuModel;
import ru.valvonex.client.tv.presentation.model.search.LocalPresetModel;
import ru.valvonex.client.tv.presentation.model.search.LocalSuggestModel;
import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface SearchView extends BaseView{

    void setMenuView(List<LocalMenuModel> menuItems);

    void clearSuggests();

    void setContentSuggests(ArrayList<LocalSuggestModel> suggestLocalModels);

    void showPresets(ArrayList<LocalPresetModel> presetLocalModels);

    void hidePresets();

    void setEnabledClearButton(boolean enabled);

    void setEnabledSearchButton(boolean enabled);

    void clearInput();

    void setTooltip();

    void hideTooltip();

    /**
     * The outcome of the permission request comes back through exactly one of these two callbacks.
     */
    void permissionGranted();

    void permissionDenied();
}
