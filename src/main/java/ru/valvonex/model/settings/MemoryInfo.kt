package ru.valvonex.model.settings

import java.io.Serializable

/**
 * Size of a download storage in bytes: total, free and taken by the app's folder; storage is 1
 * for the internal (or external) storage, 2 for the SD card, 0 when unknown.
 */
class MemoryInfo(
    @JvmField val totalBytes: Long,
    @JvmField val freeBytes: Long,
    @JvmField val usedBytes: Long,
    @JvmField val storage: Int,
) : Serializable
