package ru.valvoro.models

/**
 * The config part of a Siren answer: its ad rolls.
 */
class SirenConfig(
    val ad: SirenAd?,
)
