package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action;

import java.util.Comparator;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;

public final class MovieDetailActionsCreatorComparator1 implements Comparator {
    public static final Comparator INSTANCE = new MovieDetailActionsCreatorComparator1();

    private MovieDetailActionsCreatorComparator1() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Sorts ascending by mType. The long cast keeps the subtraction from overflowing
        // int, and signum maps the result to -1, 0 or 1.
        return Long.signum((long) (((BaseAction) first).mType - 1) - (((BaseAction) second).mType - 1));
    }
}
