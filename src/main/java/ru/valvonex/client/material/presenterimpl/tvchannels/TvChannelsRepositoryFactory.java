/*
 * Creates a TvChannelsRepositoryImpl over the given cache manager through a static method. The
 * class has no fields and is Serializable, so an instance can be stored in a fragment's argument
 * Bundle.
 */
package ru.valvonex.client.material.presenterimpl.tvchannels;

import android.support.annotation.NonNull;

import java.io.Serializable;

import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

public final class TvChannelsRepositoryFactory implements Serializable {

    @NonNull
    public static TvChannelsRepository create(@NonNull ICacheManager cacheManager) {
        return new TvChannelsRepositoryImpl(cacheManager);
    }
}
