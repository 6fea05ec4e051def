package ru.valvoro.interfaces.adstate

/**
 * The meta of a VAST ad: whether it is exclusive (from its Exclusive extension).
 */
class VastAdMeta(private val isExclusive: Boolean) : AdMeta {
    fun isExclusive(): Boolean = isExclusive
}
