/*
 * Dagger module binding LiveStatistics to LiveStatisticsImpl without a scope, so instance sharing
 * is decided by LiveStatisticsImpl's own binding.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.LiveStatisticsImpl;

@dagger.Module
public interface LiveStatisticsModule {

    @Binds
    LiveStatistics provideLiveStatistic(LiveStatisticsImpl channelsStatistics);
}
