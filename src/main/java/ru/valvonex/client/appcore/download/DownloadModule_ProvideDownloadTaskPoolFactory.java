/*
 * Dagger factory that yields a DownloadTaskPool by asking the held DownloadModule for one on every
 * get call, with no caching of its own.
 */
package ru.valvonex.client.appcore.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.download.task.DownloadTaskPool;

@DaggerGenerated
public final class DownloadModule_ProvideDownloadTaskPoolFactory implements Factory<DownloadTaskPool> {
    public final DownloadModule module;

    public DownloadModule_ProvideDownloadTaskPoolFactory(DownloadModule module) {
        this.module = module;
    }

    @Override
    public DownloadTaskPool get() {
        return provideDownloadTaskPool(module);
    }

    public static DownloadModule_ProvideDownloadTaskPoolFactory create(DownloadModule module) {
        return new DownloadModule_ProvideDownloadTaskPoolFactory(module);
    }

    /**
     * Static, so the module call can be made without a factory instance; checkNotNullFromProvides
     * throws if the module returns null instead of passing the null on.
     */
    public static DownloadTaskPool provideDownloadTaskPool(DownloadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDownloadTaskPool());
    }

}
