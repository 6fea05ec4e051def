/*
 * Dagger module supplying six download-related bindings. Four are objects handed to the
 * constructor and kept in final fields, so every injection through one module receives the same
 * instance for as long as the module lives; the quality resolver and error dispatcher come from
 * their classes' static instance fields.
 */
package ru.valvonex.client.appcore.download;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.error.DownloadErrorDispatcher;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.download.process.DownloadsQueue;
import ru.valvonex.download.process.FilesDownloadProcessHandler;
import ru.valvonex.download.quality.DownloadQualityResolver;

@Module
public class DownloadModule {

    public final FilesDownloadProcessHandler mFilesDownloadProcessHandler;
    public final ContentDownloader mContentDownloader;
    public final DownloadsQueue mDownloadsQueue;
    public final DownloadStorageHandler mDownloadStorageHandler;

    public DownloadModule(@NonNull FilesDownloadProcessHandler filesDownloadProcessHandler,
                          @NonNull ContentDownloader contentDownloader,
                          @NonNull DownloadsQueue downloadsQueue,
                          @NonNull DownloadStorageHandler downloadStorageHandler) {
        mFilesDownloadProcessHandler = filesDownloadProcessHandler;
        mContentDownloader = contentDownloader;
        mDownloadsQueue = downloadsQueue;
        mDownloadStorageHandler = downloadStorageHandler;
    }

    @Provides
    FilesDownloadProcessHandler provideDownloadManager() {
        return mFilesDownloadProcessHandler;
    }

    @Provides
    DownloadQualityResolver provideDownloadQualityResolver() {
        // Read at each call, so injection sees whatever the static field holds at that moment, and
        // a null there fails the factory's non-null check.
        return DownloadQualityResolver.instance;
    }

    @Provides
    ContentDownloader provideContentDownloader() {
        return mContentDownloader;
    }

    @Provides
    DownloadErrorDispatcher provideDownloadErrorDispathcer() {
        return DownloadErrorDispatcher.instance;
    }

    @Provides
    DownloadsQueue provideDownloadQueue() {
        return mDownloadsQueue;
    }

    @Provides
    DownloadStorageHandler provideDownloadStorageHandler() {
        return mDownloadStorageHandler;
    }
}
