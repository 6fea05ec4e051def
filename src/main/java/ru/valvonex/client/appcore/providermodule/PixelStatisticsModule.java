/*
 * Unscoped Dagger binding of PixelStatistics to PixelStatisticsImpl; whether instances are shared
 * depends on how PixelStatisticsImpl itself is provided.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.live.PixelStatisticsImpl;

@dagger.Module
public interface PixelStatisticsModule {

    @Binds
    PixelStatistics providePixelStatistic(PixelStatisticsImpl pixelStatistics);
}
