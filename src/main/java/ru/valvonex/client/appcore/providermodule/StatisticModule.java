/*
 * Dagger module binding ChannelsStatistics to ChannelsStatisticsImpl as a @Singleton, so the
 * component keeps one channels statistics instance for all consumers.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.client.tvchannels.ChannelsStatisticsImpl;

@dagger.Module
public interface StatisticModule {

    @Singleton
    @Binds
    ChannelsStatistics provideChannelStatistic(ChannelsStatisticsImpl channelsStatistics);
}
