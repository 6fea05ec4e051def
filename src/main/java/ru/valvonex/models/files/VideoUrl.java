package ru.valvonex.models.files;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public final class VideoUrl extends BaseValue implements Serializable {
    @Value
    public String url;

    @Value
    public String contentFormat;

    @Value
    public int offset;

    @Value
    public String contentLanguage;

    @Value
    public int subtitlesId;

    @Value
    public int localizationId;

    @Value
    public String cachePath;

    /**
     * Volatile so a write from the resolve Runnable, here and in isExpired, is seen by other
     * threads.
     */
    public volatile boolean mIsValid;

    @Value
    public volatile boolean isExpired;

    /**
     * true = ссылка будет добавлена в базу данных для скачивания
     * false = ссылка не будет добавлена в базу данных скачанного контента
     */
    @Value
    public boolean useDownloadsDb;

    /**
     * @param url             the video url.
     * @param format          the format.
     * @param offset          the offset, -1 for remote urls.
     * @param contentLanguage the language of the content, or null to use default.
     * @param cachePath       the local cache path, or null.
     * @return the video url, or null if the url is empty.
     */
    public static VideoUrl newPath(String url,
                                   String format,
                                   int offset,
                                   String contentLanguage,
                                   String cachePath,
                                   boolean useDownloadsDb) {
        // An empty or null url trips Assert.fail and yields null, so callers must handle a null
        // result.
        if (TextUtils.isEmpty(url)) {
            Assert.fail("Url must not be null! " + url + " format: " +
                    format + " offset: " + offset + " lang:" + contentLanguage + " cache:" + cachePath);
            return null;
        }
        VideoUrl videoUrl = new VideoUrl();
        // The path must exist on disk. useDownloadsDb is only taken together with a cache path;
        // without one it stays false.
        if (cachePath != null) {
            Assert.assertTrue("cache path must be exists:\n" + cachePath, new File(cachePath).exists());
            videoUrl.cachePath = cachePath;
            videoUrl.useDownloadsDb = useDownloadsDb;
        }
        videoUrl.url = url;
        videoUrl.contentFormat = format;
        videoUrl.offset = offset;
        videoUrl.contentLanguage = contentLanguage;
        return videoUrl;
    }

    /**
     * Offset -1 marks a remote url; 0 or more means a local path, as makeVideoUrl passes 0 for
     * local files.
     */
    public final boolean isLocal() {
        return offset > -1;
    }

    /**
     * Formats compare by the ContentFormat they map to, not by the raw name; offset and cachePath
     * do not count.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof VideoUrl) {
            VideoUrl that = (VideoUrl) obj;
            return TextUtils.equals(this.url, that.url) &&
                    ContentFormat.fromName(contentFormat) == ContentFormat.fromName(that.contentFormat) &&
                    TextUtils.equals(this.contentLanguage, that.contentLanguage);
        }
        return false;
    }
    
    public interface VideoUrlExpiredCheckListener {
        void onVideoUrlExpired();

        void onVideoUrlValid(String url);

        void onHttpErrorCode(int httpCode);
    }

    @Override
    public final String toString() {
        return (isLocal() ? "Path: " : "Url: ") + url
                + (contentFormat != null ? (" of type " + contentFormat) : " of unknown type")
                + " language: " + ((contentLanguage == null) ? "default" : contentLanguage)
                + ((cachePath == null) ? "" : (" cachePath=" + cachePath));
    }
}
