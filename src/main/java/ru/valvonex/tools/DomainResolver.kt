/*
 * Holds two domain-substitution pairs, old and new, with the current pair starting at the first.
 */
package ru.valvonex.tools

/**
 * Хранит пары доменов для подмены
 */
public object DomainResolver {

    val mDomains = arrayOf(
        Pair("valvonex.ru/", "tivision.ru/"),
        Pair("ivicdn.tv/", "tivision.tv/")
    )

    @Volatile
    var mCurrDomainPair = mDomains.first()

    @Volatile
    private var mCurrDomainPos = 0

}
