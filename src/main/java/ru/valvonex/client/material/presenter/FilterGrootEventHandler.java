package ru.valvonex.client.material.presenter;

import ru.valvonex.framework.model.groot.GrootInfoProvider;
import ru.valvonex.models.VersionInfo;

/**
 * Declares callbacks for applying a filter, each given the app version, a VersionInfo and a
 * GrootInfoProvider. The app-bar variant is overloaded: one form takes a single genre id, the
 * other an array of genre ids.
 */
public interface FilterGrootEventHandler {

    void onFilterApply(final int appVersion, final VersionInfo versionInfo,
                              final GrootInfoProvider grootInfoProvider);

    void onFilterAppBarApply(final int appVersion, final VersionInfo versionInfo,
                             final int genreId, final GrootInfoProvider grootInfoProvider);

    void onFilterAppBarApply(final int appVersion, final VersionInfo versionInfo,
                             final int[] genres, final GrootInfoProvider grootInfoProvider);

}
