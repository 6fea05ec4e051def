package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableSharedFlow

interface TabBarContainerController {
    fun showIfNeeded()
    fun dismiss(animated: Boolean)
    /**
     * Returns the subscriptions it made, and the caller owns them and must dispose them.
     */
    fun subscribeToContainerEvents(events: MutableSharedFlow<Any>): ArrayList<Disposable>
}
