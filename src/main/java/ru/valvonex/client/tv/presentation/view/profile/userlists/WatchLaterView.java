/*
 * Contract for the watch-later screen's view. Card lists arrive through separate callbacks for the
 * first load and for later updates. Configuration delivers the motivation type together with the
 * subscription flag.
 */
package ru.valvonex.client.tv.presentation.view.profile.userlists;

import java.util.ArrayList;

import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType;

public interface WatchLaterView extends BaseView {
    void onWatchLaterDataLoaded(ArrayList<LocalWatchLaterModel> cards);

    void onWatchLaterDataUpdated(ArrayList<LocalWatchLaterModel> cards);

    void onConfigurationReady(MotivationType motivationType, boolean hasSubscription);
}
