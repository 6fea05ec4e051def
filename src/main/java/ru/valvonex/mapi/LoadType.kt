package ru.valvonex.mapi

/**
 * Describes which source should be used to load data
 */
enum class LoadType {

    /**
     * Load data from cache and then from server.
     */
    FROM_CACHE_AND_SERVER,

    /**
     * Load data only from server.
     */
    ONLY_FROM_SERVER,

    /**
     * Load data only from cache.
     */
    ONLY_FROM_CACHE
}
