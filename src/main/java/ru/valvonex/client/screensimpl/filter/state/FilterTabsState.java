/*
 * Bundles the state of the filter tabs: a content count, the chosen country, genre and year texts,
 * a subscription flag, and one list state per tab.
 */
package ru.valvonex.client.screensimpl.filter.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class FilterTabsState extends ScreenState {

    @Value public final int contentCount;
    @Value public final FiltersListState[] filterModels;
    @Value public final String country;
    @Value public final String genre;
    @Value public final String year;
    /**
     * This is the only field that is not final, so it can change after construction.
     */
    @Value public boolean isSubscribe;

    /**
     * The list states come last as varargs, and the array is stored as given rather than copied.
     */
    public FilterTabsState(int contentCount, String country, String genre, String year, boolean isSubscribe, FiltersListState... filterModels) {
        this.contentCount = contentCount;
        this.filterModels = filterModels;
        this.country = country;
        this.genre = genre;
        this.year = year;
        this.isSubscribe = isSubscribe;
    }
}
