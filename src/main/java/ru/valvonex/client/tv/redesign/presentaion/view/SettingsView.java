/*
 * Settings screen contract: a list of SettingsQualityModel entries and a boolean for the unsafe
 * search setting, plus BaseView's calls.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.ui.fragment.settings.SettingsQualityModel;

public interface SettingsView extends BaseView {

    void setQualities(List<SettingsQualityModel> qualities);

    void setUnsafeSearch(boolean status);
}
