package ru.valvonex.tools.imagefetcher;

/**
 * The base of the image fetcher's callbacks: holds the url the callback loads (set by setUrl of
 * each callback kind, read through getUrl).
 */
public abstract class BaseCallback implements ImageFetcherCallback {

    public volatile String mUrl;
}
