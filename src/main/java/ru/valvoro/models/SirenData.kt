/*
 * Top-level Siren payload pairing the ad configuration with its playlist.
 */
package ru.valvoro.models

class SirenData(
        val config: SirenConfig,
        val playlist: SirenPlaylist
)
