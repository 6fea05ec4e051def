/*
 * Presenter contract for the player screen. It joins the player and watch-else presenter roles
 * with episode click and load callbacks, and adds setters for the mraid view, purchaser and advert
 * dialog controller, plus hooks for offline-dialog confirmation, resuming adverts and the plus
 * button.
 */
package ru.valvonex.client.view.activity;

import com.dalmebex.mast.MASTAdView;

import ru.valvonex.client.utils.PlayerPurchaser;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.BaseEpisodesAdapter;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.player.flow.FlowEpisodesProvider;
import ru.valvonex.player.view.PlayerViewPresenter;
import ru.valvonex.player.view.WatchElsePresenter;

public interface IviPlayerViewPresenter extends
        BaseEpisodesAdapter.OnEpisodeClickListener,
        FlowEpisodesProvider.OnEpisodesLoadListener,
        PlayerViewPresenter, WatchElsePresenter {

    void onOfflineDialogOkClick(OfflineFile offlineFile);

    void setMraidView(MASTAdView mraidView);

    void setPurchaser(PlayerPurchaser purchaser);

    void setAdvDialogsController(PlayerAdvDialogsController playerAdvDialogsController);

    void resumeAdv();

    void onIviPlusButton(int state, VersionInfo versionInfo, GrootConstants.From from);
}
