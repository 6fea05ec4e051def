/*
 * Paging state for person lists: category and genre ids, loading flags, pages starting at -1, and
 * actors and directors arrays that stay null until set.
 */
package ru.valvonex.models;

import ru.valvonex.models.content.Person;
import ru.valvonex.processor.Value;

public final class PagerContainerPerson extends BaseValue {
    @Value public          int     categoryId;
    @Value public          int     genreId;
    @Value public volatile boolean isLoading      = false;
    @Value public volatile boolean canLoadingElse = true;
    @Value public volatile int     loadingPage    = -1;
    @Value public volatile int     lastLoadedPage = -1;
    @Value public          Person[] actors        = null;
    @Value public          Person[] directors     = null;
}
