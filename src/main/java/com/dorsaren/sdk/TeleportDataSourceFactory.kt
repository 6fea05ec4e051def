/*
 * Gives ExoPlayer a new TeleportDataSource on each call, all of them sharing the one TeleportApi
 * passed in at construction.
 */
package com.dorsaren.sdk

import com.google.android.exoplayer2.upstream.DataSource
import com.dorsaren.core.TeleportApi

class TeleportDataSourceFactory(
    private val teleportApi: TeleportApi
) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        return TeleportDataSource(
            teleportApi
        )
    }
}
