/*
 * Declares the episodes part of a content card. getSeasons returns the season list and
 * resetSeasons resets it. An episode is addressed by a season position and an episode position for
 * its title, number, paid badge, thumbnail, opening and download control. For each season the
 * presenter reports which purchase options exist and builds their button texts. Buy clicks carry a
 * season position, except the svod buy.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import java.util.List;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.presenterimpl.filmserialcard.ButtonState;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.models.content.Season;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface EpisodesPresenter
        extends
        FragmentWithActionBarPresenter,
        VideoDownloadController.VideoDownloadControlViewListener {

    void resetSeasons();

    void addUpdateIviPlusButtonStateListener(ButtonState.UpdateChangeButtonStateListener updateChangeButtonStateListener);

    List<Season> getSeasons();

    String getEpisodeTitle(int seasonPosition, int episodePosition);

    int getEpisodesCount(int seasonPosition);

    String getSeasonTitle(Resources resources, int seasonPosition);

    String getEpisodeNumber(Resources resources, int seasonPosition, int episodePosition);

    Drawable getPaidBadge(Resources resources, int seasonPosition, int episodePosition);

    void loadEpisodeThumbImage(int seasonPosition, int episodePosition, ApplyImageToViewCallback applyImageToViewCallback);

    void openEpisode(int seasonPosition, int episodePosition);

    /**
     * Writes into the given ProgressBar from the viewed and total durations instead of returning a
     * value.
     */
    void applyContinueWatchProgress(ProgressBar progressBar, int viewDuration, int totalDuration);

    boolean hasHdEstPurchaseOption(int seasonPosition);

    boolean hasSdEstPurchaseOption(int seasonPosition);

    boolean hasSvodPurchaseOption(int seasonPosition);

    CharSequence getHdEstBuyButtonText(Resources resources, int seasonPosition);

    /**
     * Takes no season position, unlike the hd and sd text getters, which matches
     * onSeasonSvodBuyClick, which also takes none.
     */
    CharSequence getSvodBuyButtonText(Resources resources);

    CharSequence getSdEstBuyButtonText(Resources resources, int seasonPosition);

    void onSeasonSvodBuyClick();

    void onSeasonSdEstBuyClick(int seasonPosition);

    void onSeasonHdEstBuyClick(int seasonPosition);

    /**
     * Binds a download control view to a VideoDownloadController for one episode. The interface
     * also extends that controller's VideoDownloadControlViewListener, so the same presenter is of
     * the type that controller's view listener needs.
     */
    void applyVideoDownloadControlView(DownloadControlViewBinding downloadControlView,
                                       VideoDownloadController controller,
                                       int seasonPosition,
                                       int episodePosition);
}
