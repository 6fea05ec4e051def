/*
 * A leanback row with no header that carries the seasons data and the listener installed by the
 * bound SeasonsRowPresenter holder; calls on mListener reach the view that currently shows the
 * row, and it is null until bound and after unbinding.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.SeasonEpisodesData;

public class SeasonsTabRow extends Row {
    public Listener mListener;
    public SeasonEpisodesData mSeasonEpisodesData;

    public SeasonsTabRow() {
        super(null);
    }

    public interface Listener {
        void notifyItemsChanged(SeasonsTabRow tabRow);
        void notifySeasonAdded(LocalSeason season);
        void updateNotifyAction(BaseAction action);
        void seasonRowSelected();
    }
}
