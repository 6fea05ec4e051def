/*
 * A persistent task that holds one statistics event and its URL so the event can be sent later.
 * The event constructor defers serialization: onBeforeAddToDatabase fills json, and
 * onAddedToDatabase then marks the task as stored. execute sends only tasks marked this way and
 * returns false otherwise.
 */
package ru.valvonex.modelrepository

import kotlin.jvm.JvmField
import ru.valvonex.logging.L
import ru.valvonex.mapi.Requester
import ru.valvonex.processor.Value
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.tools.persisttask.PersistTask
import java.io.IOException
import javax.inject.Provider

/**
 * Действие отправки статистики из кэша
 */
class RocketCacheAction : PersistTask {
    @JvmField
    @Value
    var wasAddedToStorage: Boolean = false
    @JvmField
    @Value
    var json: String? = null
    @JvmField
    @Value
    var url: String? = null
    /**
     * Null for instances built by the no-argument constructor, so neither storage hook changes
     * their restored json or flag.
     */
    private val jsonProvider: Provider<String>?

    constructor() {
        this.jsonProvider = null
    }

    constructor(event: RocketBaseEvent, url: String) {
        this.jsonProvider = Provider {
            event.json.toString()
        }
        this.url = url
    }


    override fun onAddedToDatabase() {
        if (!wasAddedToStorage) {
            jsonProvider?.let {
                wasAddedToStorage = true
            }
        }
    }

    override fun onBeforeAddToDatabase() {
        if (!wasAddedToStorage) {
            jsonProvider?.let {
                json = it.get()
            }
        }
    }

    override fun getKey(): String {
        return url ?: ""
    }

    /**
     * An IOException while sending is logged and yields false.
     */
    override fun execute(): Boolean {
        if (wasAddedToStorage) {
            try {
                Requester.sendRocket(json, url)
                return true
            } catch (e: IOException) {
                L.e("Error on restoring from cache events", e)
            }
        }
        return false
    }
}
