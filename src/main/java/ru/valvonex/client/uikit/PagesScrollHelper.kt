package ru.valvonex.client.uikit

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**  Хранилище данных о том, какие профили пользователю нужно скроллить в начало. Данные не персистентные, они теряются при рестарте приложения */
object PagesScrollHelper {
    /**
     * Volatile so a write on one thread is seen by readers on other threads.
     */
    @Volatile
    var profileKey: String = ""
    val userChangeTimes = AtomicInteger(0)

    /**
     * Keys and values are untyped; readers must cast to whatever type the writer stored.
     */
    val savedKeys = ConcurrentHashMap<Any, Any>()

}
