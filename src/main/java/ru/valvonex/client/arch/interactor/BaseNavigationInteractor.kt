package ru.valvonex.client.arch.interactor

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.initdata.ScreenInitData

/**
 * Routes screen events to the navigation handlers that subclasses register per event class; the
 * toolbar's back (ToolBarBackClickEvent) closes the screen and a popup's init data opens the popup,
 * unless a subclass registers its own.
 */
open class BaseNavigationInteractor(@JvmField val mNavigator: Navigator) {

    fun interface InputHandler<in T> {
        fun handle(`object`: T)
    }

    private val mInputHandlers = LinkedHashMap<Class<*>, InputHandler<*>>()

    init {
        registerInputHandler(ToolBarBackClickEvent::class.java) { close() }
        registerInputHandler(PopupConstructorInitData::class.java) { mNavigator.showPopup(it) }
    }

    fun <T> registerInputHandler(eventClass: Class<T>, handler: InputHandler<T>) {
        mInputHandlers[eventClass] = handler
    }

    /**
     * Init data of type T that reaches this interactor opens its screen (Navigator.showNavigationScreen).
     */
    inline fun <reified T : ScreenInitData> registerNavigationScreenInputHandler() {
        registerInputHandler(T::class.java) { mNavigator.showNavigationScreen(it) }
    }

    /**
     * Runs the handler registered for the event's class, else the first one registered for a
     * superclass or interface it implements.
     */
    open fun doBusinessLogic(event: Any?) {
        if (event == null) return
        val handler = mInputHandlers[event.javaClass]
            ?: mInputHandlers.entries.firstOrNull { it.key.isInstance(event) }?.value
            ?: return
        @Suppress("UNCHECKED_CAST")
        (handler as InputHandler<Any>).handle(event)
    }

    open fun close() {
        mNavigator.closeCurrentFragment()
    }
}
