package ru.valvonex.client.arch.screen

import java.io.Serializable

/**
 * Serializable, so it can travel with serialized state; builds a presenter per class key.
 */
interface CoroutinePresenterFactory : Serializable {
    /** The presenter of class key; null when none can be built for it. */
    fun create(key: Class<*>): BaseCoroutineScreenPresenter<*>?
}
