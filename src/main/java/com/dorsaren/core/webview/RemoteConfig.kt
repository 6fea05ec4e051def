package com.dorsaren.core.webview

/**
 * Fields are volatile, so updates from one thread reach readers on others.
 */
internal class RemoteConfig {

    /** read data stream single timeout */
    @Volatile
    var readTimeout: Long = 0

    /**
     * Defines whether new segments may be requested.
     */
    @Volatile
    var canRequestSegments: Boolean = true

    companion object
}
