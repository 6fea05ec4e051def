package com.dorsaren.media3

import androidx.media3.datasource.DataSource

import com.dorsaren.core.TeleportApi

/**
 * A [DataSource.Factory] creating [TeleportDataSource] instances for a [TeleportApi]
 */
class TeleportDataSourceFactory internal constructor(
    internal val teleportApi: TeleportApi,
) : DataSource.Factory {
    /**
     * Each call returns a new source sharing the same teleportApi.
     */
    override fun createDataSource(): DataSource = TeleportDataSource(teleportApi)
}
