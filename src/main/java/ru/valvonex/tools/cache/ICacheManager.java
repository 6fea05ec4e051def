package ru.valvonex.tools.cache;

public interface ICacheManager {
    void saveArray(Class clazz, String url, Object[] objects);

    void saveObject(Object object, Class clazz, String url);

    Object[] getCachedArray(Class clazz, String requestString);

    Object[] getMemCachedArray(String requestString);

    Object getCachedObject(Class clazz, String requestString);

    Object getMemCachedObject(Class clazz, String requestString);

    /**
     * Takes a url, not a class, so expiry is tracked per url.
     */
    boolean isCacheNotExpired(String url);

    String getETag(String url);

    void clearCacheExcludeWhoAmI();

    /**
     * The lifetime arrives as the raw header string.
     */
    void setCacheInfo(String url, String eTag, final String session, String lifeTimeHeader);

    void clearSessionCache(String url);

    /**
     * Removes the cached answer of the child profile's main page (PageId.MainChild), so that a
     * signed-out user is not shown it.
     */
    void removeChildAccountPageIfExists();
}
