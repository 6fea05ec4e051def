package ru.valvonex.appcore.entity

import ru.valvonex.constants.ScreenResultKeys

interface ScreenResultProvider {

    fun setScreenResult(screenResultKeys: ScreenResultKeys, data: Any?)

    fun consumeScreenResult(screenResultKeys: ScreenResultKeys): Any?

    /**
     * The typed form the screens call (consumeScreenResult<Boolean>(key)): the same result, cast to
     * the type named. The empty vararg only tells it apart from the untyped form above, which an
     * untyped call still selects.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> consumeScreenResult(screenResultKeys: ScreenResultKeys, vararg noArguments: Unit): T? =
        consumeScreenResult(screenResultKeys) as T?

    fun clear()
}
