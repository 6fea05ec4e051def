/*
 * Builds a new Dagger ScreenPresenterComponent on top of the app's main component on every create
 * call. It then asks ReflectUtils.invokeMethodWithReturnType to get a presenter of presenterCls
 * from that component. If no presenter comes back, it reports the component class and its methods
 * through Assert.fail.
 */
package ru.valvonex.client.screens.di

import java.lang.reflect.Method

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.CoroutinePresenterFactory
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils

class CoroutinePresenterFactoryImpl : CoroutinePresenterFactory {
    override fun create(presenterCls: Class<*>): BaseCoroutineScreenPresenter<*>? {
        val builder = DaggerScreenPresenterComponent.builder()
        builder.mainComponent(AppComponentHolder.getInstance().mMainComponent)
        val component = builder.build()
        val presenter =
            ReflectUtils.invokeMethodWithReturnType(presenterCls, component) as BaseCoroutineScreenPresenter<*>?

        if (presenter == null) {
            val cls: Class<out ScreenPresenterComponent?> = component!!.javaClass
            val methods: Array<Method> = component.javaClass.methods
            // This message points to the usual cause: ScreenPresenterComponent has no method for
            // this presenter class.
            Assert.fail("No presenter, presenter class: " + presenterCls + ", don't forget to create method in interface " + ScreenPresenterComponent::class.java.toString() + " cls=" + cls + " cls.methods=" + methods)
        }

        // Returns null after the failure if Assert.fail does not throw.
        return presenter
    }
}
