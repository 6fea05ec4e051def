/*
 * Binds ImageFetcher as a singleton to whatever ImageFetcher.getInstance() returns at the first
 * request.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.tools.imagefetcher.ImageFetcher;

@Module
public class ImageFetcherModule {
    @Provides
    @Singleton
    public ImageFetcher provideImageFetcher() {
        return ImageFetcher.getInstance();
    }
}
