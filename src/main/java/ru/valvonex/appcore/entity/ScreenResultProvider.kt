package ru.valvonex.appcore.entity

import ru.valvonex.constants.ScreenResultKeys

interface ScreenResultProvider {

    fun setScreenResult(screenResultKeys: ScreenResultKeys, data: Any?)

    fun consumeScreenResult(screenResultKeys: ScreenResultKeys): Any?

    fun clear()
}
