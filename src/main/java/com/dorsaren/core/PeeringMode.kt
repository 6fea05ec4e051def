/*
 * Lists the peering modes, from OFF to FULL, as enum constants.
 */
package com.dorsaren.core

@Suppress("unused")
enum class PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL;
}
