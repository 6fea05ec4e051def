/*
 * Lists the live-search block kinds; each constant's token is the lowercase string passed to its
 * constructor.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class LiveSearchBlockType(private val mName: String) : TokenizedEnum<LiveSearchBlockType> {

    MAIN("main"), PERSON("person"), TV("tv"), TURKS("turks"), COLLECTIONS("collections");

    override val token: String get() = mName

}
