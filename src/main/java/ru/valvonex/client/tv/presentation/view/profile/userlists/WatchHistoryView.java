/*
 * The watch history screen's contract. It receives the loaded history models and a configuration
 * made of a motivation type and a flag for the go-out button.
 */
package ru.valvonex.client.tv.presentation.view.profile.userlists;

import java.util.ArrayList;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType;

public interface WatchHistoryView extends BaseView{
    void onWatchHistoryDataLoaded(final ArrayList watchHistoryLocalModels);
    void onConfigurationReady(MotivationType motivationType, boolean showGoOutButton);
}
