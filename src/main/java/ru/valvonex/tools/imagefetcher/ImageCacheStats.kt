package ru.valvonex.tools.imagefetcher

import java.util.concurrent.atomic.AtomicLong

/**
 * Holds six process-wide atomic counters for memory, disk and network image outcomes. ImageStats
 * is a data class whose six fields mirror them as plain Long values.
 */
internal object ImageCacheStats {
    private val cacheHitMemory = AtomicLong()
    private val cacheMissMemory = AtomicLong()
    private val cacheHitDisk = AtomicLong()
    private val cacheMissDisk = AtomicLong()
    private val cacheSuccessNetwork = AtomicLong()
    private val cacheFailNetwork = AtomicLong()

    data class ImageStats(
        val memHit: Long,
        val memMiss: Long,
        val diskHit: Long,
        val diskMiss: Long,
        val netSuccess: Long,
        val netFail: Long
    )
}
