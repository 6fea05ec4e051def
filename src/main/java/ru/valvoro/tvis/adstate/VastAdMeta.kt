package ru.valvoro.tvis.adstate

/**
 * The meta of a VAST ad: whether it is exclusive (from its Exclusive extension).
 */
class VastAdMeta(val isExclusive: Boolean) : AdMeta
