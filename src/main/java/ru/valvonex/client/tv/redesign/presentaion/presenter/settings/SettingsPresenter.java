/*
 * Abstract presenter contract for the settings screen, bound to a SettingsView and taking no
 * initialization data; it declares the hooks the view calls on start, when unsafe search is
 * toggled, when a quality is picked and when the subscription prompt is pressed.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.settings;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.SettingsView;
import ru.valvonex.client.tv.redesign.ui.fragment.settings.SettingsQualityModel;

public abstract class SettingsPresenter extends BasePresenter<SettingsView, Void> {

    public abstract void onStart();

    public abstract void onUnsafeSearchCheckedChanged(boolean isChecked);

    public abstract void onCheckedQualityChanged(SettingsQualityModel quality);

    public abstract void onMotivationButtonClicked();
}
