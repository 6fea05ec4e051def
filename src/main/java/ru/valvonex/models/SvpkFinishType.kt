/*
 * Two finish kinds, info and bgimg, each exposed as its token string.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class SvpkFinishType(private val type: String) : TokenizedEnum<SvpkFinishType> {

    INFO("info"),
    BGIMG("bgimg");

    override val token: String get() = type

}
