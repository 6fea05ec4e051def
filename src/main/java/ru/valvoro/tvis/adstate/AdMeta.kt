package ru.valvoro.tvis.adstate

/**
 * What a prepared ad reports about itself before it plays.
 */
interface AdMeta
