package ru.valvonex.client.utils

object PlatformUtils {
    lateinit var delegate: PlatformUtilsDelegateImpl

    // Обращение к delegate требует его предварительной инициализации
    @JvmStatic
    val isTv: Boolean
        get() {
            // Reading delegate throws UninitializedPropertyAccessException if it was never
            // assigned.
            delegate
            return false
        }

    interface Delegate
}
