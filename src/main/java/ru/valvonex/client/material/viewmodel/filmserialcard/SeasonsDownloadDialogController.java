/*
 * Presents a dialog grid of the seasons that may be downloaded and acts as the presenter for its
 * row adapter. The constructor filters the given seasons once, and every position-based method
 * here indexes that filtered list. bindLayout puts a SeasonDownloadDialogAdapter built around this
 * object into the dialog's RecyclerView. The click methods pass user actions on to the Callbacks
 * supplied at construction.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.SeasonDownloadDialogAdapter;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.SeasonDownloadDialogPresenter;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.client.view.widget.downloadcontroller.SeasonDownloadController;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Season;

public final class SeasonsDownloadDialogController extends BaseDialogController
        implements SeasonDownloadDialogPresenter {

    /**
     * Receives the dialog's user actions. Each method is reached only through the presenter method
     * of matching purpose, and only when a non-null instance was passed in.
     */
    public interface Callbacks {
        /**
         * Пользователь инициировал загрузку сезона
         * @param season сезон, загрузка которого должна стартовать
         */
        void buyOrDownloadSeason(Context context, Season season);

        /**
         * Пользователь нажал на кнопку воспроизведения загруженного контента
         */
        void onPlayContent(final OfflineFile file);
    }

    /**
     * Filled only in the constructor and never changed later, so its size and order stay fixed for
     * the dialog's life.
     */
    private final List<Season> mSeasons = new ArrayList<Season>();
    private final Callbacks mCallbacks;

    public SeasonsDownloadDialogController(Iterable<Season> seasons, Callbacks callbacks) {
        super(false, false, null);

        // A season with downloads disabled gets no row at all. Given seasons 1, 2 and 3 with only
        // 2 disabled, the list holds two entries and position 1 is season 3. A null argument or a
        // null element throws NullPointerException here.
        for (Season season : seasons) {
            if (season.isEnableDownload) {
                mSeasons.add(season);
            }
        }

        mCallbacks = callbacks;
    }

    @Override
    public int getMaxWidthPx(Resources resources) {
        return resources.getDimensionPixelSize(2131166438);
    }

    @Override
    protected int getLayoutId() {
        return 2131558495;
    }

    @Override
    protected void bindLayout(View layoutView, Context context, LayoutInflater inflater) {
        // The layout root must itself be a RecyclerView, or this cast throws ClassCastException.
        final RecyclerView contentView = (RecyclerView) layoutView;
        final SeasonDownloadDialogAdapter adapter = new SeasonDownloadDialogAdapter(this);
        contentView.setAdapter(adapter);
        contentView.setHasFixedSize(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        // The column count comes from an integer resource, so it can vary with the device
        // configuration.
        final int columns = context.getResources().getInteger(2131427393);
        contentView.setLayoutManager(new WrapGridLayoutManager(context, columns));
    }

    @Override
    public CharSequence getTitle(Resources resources, int position) {
        final Season season = mSeasons.get(position);
        final String title;
        // Seasons without the isNumbered flag are titled by the episode values of their first and
        // last episodes, read at indices 0 and getCount() - 1; a twelve-episode season reads
        // indices 0 and 11. Numbered seasons use the season value of episode 0.
        if (!season.isNumbered) {
            title = resources.getString(2131821852, season.getEpisode(0).episode, season.getEpisode(season.getCount() - 1).episode);
        } else {
            title = resources.getString(2131821890, season.getEpisode(0).season);
        }
        return title;
    }

    @Override
    public int getItemsCount() {
        return mSeasons == null ? 0 : mSeasons.size();
    }

    @Override
    public void applySeasonDownloadControlView(DownloadControlViewBinding binding, SeasonDownloadController controlView, int seasonPosition) {
        final Season season = mSeasons == null ? null : mSeasons.get(seasonPosition);
        if (season != null) {
            controlView.setView(binding, season);
        }
    }

    @Override
    public void onDownloadClick(Context context, Season season) {
        // Clicks have no effect when no callbacks were supplied.
        if (mCallbacks != null) {
            mCallbacks.buyOrDownloadSeason(context, season);
        }
    }

    @Override
    public void onPlayContent(final OfflineFile file) {
        if (mCallbacks != null) {
            mCallbacks.onPlayContent(file);
        }
    }
}
