package ru.welsavia.channelone.tv1player.di

object DIManager {

    val components = mutableMapOf<Class<*>, Any>()

    /**
     * Внедрение внешнего компонента зависимостей при необходимости
     */
    fun <T : Any> registerComponent(clazz: Class<T>, component: T) {
        components[clazz] = component
    }

    /**
     * Внедрение любого внешнего компонента зависимостей при необходимости
     */
    fun<T: Any> registerComponent(component: T) {
        // Always stored under the Any key, so each call replaces the previous component whatever
        // its type.
        components[Any::class.java] = component
    }

    /**
     * Получение любого внешнего или внутреннего компонента зависимостей вендора
     */
    fun <T> getComponent(): T {
        // Reads only the Any key; the unchecked cast lets a wrong T fail later, at the caller.
        @Suppress("UNCHECKED_CAST")
        return (components[Any::class.java]
            ?: error("Component ${Any::class.java.name} not initialized")) as T
    }
}
