/*
 * A leanback Row, created without a header, that holds season episode data and forwards season
 * events to one Listener. Each method may update mSeasonEpisodesData or a season's SeasonData,
 * then calls the matching listener method. With no listener set, updates are kept but nobody is
 * notified.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonData;
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonEpisodesData;

public class SeasonsTabRow extends Row {

    public Listener mListener;
    public SeasonEpisodesData mSeasonEpisodesData;

    public SeasonsTabRow() {
        super(null);
    }

    public final void setItem(SeasonEpisodesData data) {
        // Replaces the whole data set, then asks the listener to refresh this row.
        mSeasonEpisodesData = data;
        if (mListener != null) {
            mListener.notifyItemsChanged(this);
        }
    }

    public final void addSeason(LocalSeason localSeason) {
        int seasonNumber = localSeason.mNumber;
        // Looks up the SeasonData by the local season's number, so setItem must have run first. An
        // unknown number changes nothing in the map, yet the listener is still told that the
        // season was added.
        SeasonData seasonData = (SeasonData) mSeasonEpisodesData.mSeasonsDataMap.mSeasonDataMap.get(seasonNumber);
        if (seasonData != null) {
            seasonData.mLocalSeason = localSeason;
        }
        if (mListener != null) {
            mListener.notifySeasonAdded(localSeason);
        }
    }

    public final void updateFocus() {
        if (mListener != null) {
            mListener.updatePageFocus();
        }
    }

    public final void updateNotifyAction(BaseAction action) {
        if (mListener != null) {
            mListener.updateNotifyAction(action);
        }
    }

    public final void seasonRowSelected() {
        if (mListener != null) {
            mListener.seasonRowSelected();
        }
    }

    public interface Listener {
        void notifyItemsChanged(SeasonsTabRow seasonsTabRow);
        void notifySeasonAdded(LocalSeason season);
        void updatePageFocus();
        void updateNotifyAction(BaseAction action);
        void seasonRowSelected();
    }
}
