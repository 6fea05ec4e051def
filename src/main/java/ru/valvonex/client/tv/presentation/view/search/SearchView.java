package ru.valvonex.client.tv.presentation.view.search;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface SearchView extends BaseView{

    /**
     * The clear and search buttons are enabled separately, so each state must be set explicitly.
     */
    void setMenuView(List menuItems);

    void clearSuggests();

    void setContentSuggests(ArrayList suggestLocalModels);

    void showPresets(ArrayList presetLocalModels);

    void hidePresets();

    void setEnabledClearButton(boolean enabled);

    void setEnabledSearchButton(boolean enabled);

    void clearInput();

    void setTooltip();

    void hideTooltip();

    /**
     * Exactly one of these two callbacks reports how the permission request ended.
     */
    void permissionGranted();

    void permissionDenied();
}
