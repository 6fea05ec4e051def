package ru.valvonex.client.arch.screen

import java.io.Serializable

/**
 * Serializable, so it can travel with serialized state; builds a presenter per class key.
 */
interface CoroutinePresenterFactory : Serializable {
    fun create(key: Class<*>): BaseCoroutineScreenPresenter<*>
}
