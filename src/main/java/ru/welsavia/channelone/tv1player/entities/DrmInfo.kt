package ru.welsavia.channelone.tv1player.entities

/**
 * DRM of a protected stream: the scheme name (see DrmUtils.DrmScheme), the licence server and the
 * key request properties as name, value, name, value...
 */
data class DrmInfo(
    val drmScheme: String?,
    val drmLicenseUrl: String?,
    val drmKeyRequestProperties: Array<String>?,
    val drmMultiSession: Boolean,
)
