package ru.valvonex.mapi

/**
 *  Маркер запроса, который необходимо подписать.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class SignedRequest(
    /** Сортировать ли параметры по имени ключа при вычислении подписи. */
    val sortParams: Boolean = false
)
