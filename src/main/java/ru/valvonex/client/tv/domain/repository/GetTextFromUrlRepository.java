/*
 * Holds the cache manager it is given as a public final field, with no other behaviour.
 */
package ru.valvonex.client.tv.domain.repository;

import ru.valvonex.tools.cache.ICacheManager;

public final class GetTextFromUrlRepository {
    public final ICacheManager mICache;

    public GetTextFromUrlRepository(ICacheManager iCache) {
        mICache = iCache;
    }
}
