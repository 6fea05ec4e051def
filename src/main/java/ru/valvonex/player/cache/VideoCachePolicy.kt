package ru.valvonex.player.cache

/** Video content cache policy.  */
enum class VideoCachePolicy {
    /**
     * Read the data from the network and write it into the cache
     * if it is not already there.
     */
    CACHE_READ_WRITE,

    /** Read the data only from the cache, but do not write anything to the cache.  */
    CACHE_READ,

    /** Don't use the cache in any way and get the data only from the network.  */
    NO_CACHE
}
