/*
 * Dagger module binding VideoPreloader to the player's VideoPreloaderImpl, scoped @Singleton so a
 * single preloader instance is shared component-wide.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.VideoPreloader;
import ru.valvonex.client.player.preload.VideoPreloaderImpl;

@dagger.Module
public interface VideoPreloaderModule {

    @Singleton
    @Binds
    VideoPreloader provideVideoPreloader(VideoPreloaderImpl videoPreloader);
}
