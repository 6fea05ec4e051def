/*
 * Creates a new instance of screenCls reflectively on each create call. A null result from
 * ReflectUtils is passed through.
 */
package ru.valvonex.client.screens.di

import ru.valvonex.client.arch.screen.ScreenFactory
import ru.valvonex.utils.ReflectUtils

class ScreenFactoryImpl<Screen : Any>(override val screenCls: Class<Screen>) : ScreenFactory<Screen> {
    override fun create(): Screen? {
        return ReflectUtils.createReflect(this.screenCls)
    }
}
