/*
 * Updates single fields of the cached user config entity, each on a worker thread: it reads the
 * current entity, copies it with one field changed and saves it under the class name key.
 */
package ru.valvonex.storage.cache

import ru.valvonex.models.UserConfigsEntity
import ru.valvonex.tools.ICache
import ru.valvonex.utils.ThreadUtils

class ConfigurationsDao(cache: ICache) : Dao<UserConfigsEntity>(cache) {
    override fun newObject() = UserConfigsEntity()

    fun insertNotificationPermissionWasAsked() {
        ThreadUtils.runOnWorker({
            val entity = getEntity().copy(
                notificationPermissionWasAsked = true
            )
            saveObject(entity, UserConfigsEntity::class.java, UserConfigsEntity::class.java.name)
        }, true)
    }

    fun insertAsOriginalCountryCode(code: String?) {
        ThreadUtils.runOnWorker({
            val current = getEntity()
            val entity = current.copy(
                originalCountryCode = current.originalCountryCode ?: code
            )
            saveObject(entity, UserConfigsEntity::class.java, UserConfigsEntity::class.java.name)
        }, true)
    }

    fun insertLastCountryCode(code: String?) {
        ThreadUtils.runOnWorker ({
            val entity = getEntity().copy(
                lastCountryCode = code
            )
            saveObject(entity, UserConfigsEntity::class.java, UserConfigsEntity::class.java.name)
        }, true)
    }
}
