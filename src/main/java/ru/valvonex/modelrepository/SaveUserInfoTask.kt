/*
 * A persistent task holding the app version, push device id and token. execute sends them to the
 * user-info request with no gender and blocks until the first reply. Both storage hooks are empty,
 * so the stored fields are exactly the constructor values.
 */
package ru.valvonex.modelrepository

import kotlin.jvm.JvmField
import ru.valvonex.constants.Constants
import ru.valvonex.logging.L
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.processor.Value
import ru.valvonex.tools.persisttask.PersistTask

/**
 * Задание на сохранение версии приложения и данных для пушей
 */
class SaveUserInfoTask : PersistTask {
    /**
     * Defaults to the creation time in nanoseconds, so tasks created at different moments get
     * different storage keys.
     */
    @JvmField
    @Value
    var mKey: String = System.nanoTime().toString()

    @JvmField
    @Value
    var appVersion: Int = 0
    @JvmField
    @Value
    var deviceIdForPush: String? = null
    @JvmField
    @Value
    var token: String? = null

    constructor()

    constructor(appVersion: Int, deviceIdForPush: String, token: String) {
        this.appVersion = appVersion
        this.deviceIdForPush = deviceIdForPush
        this.token = token
    }

    override fun getKey(): String {
        return mKey
    }

    override fun onAddedToDatabase() {
    }

    override fun onBeforeAddToDatabase() {
    }

    /**
     * A null reply value or any exception yields false.
     */
    override fun execute(): Boolean {
        try {
            return RequesterUser.saveUserInfo(
                appVersion,
                Constants.GENDER.WITHOUT_GENDER.value,
                deviceIdForPush,
                token
            )
                .blockingFirst().get() ?: false
        } catch (e: Exception) {
            L.e(e)
        }
        return false
    }
}
