/*
 * Looks up the object map for a class through the shared ObjectMapProvider, writing into that
 * provider's cache by class name. Null, Any and primitive wrapper classes get null, and each null
 * result logs a warning.
 */
package ru.valvonex.mapping.value

import android.util.Log
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.ValueHelper

object ValueMapHolder {

    lateinit var provider: ObjectMapProvider

    @JvmStatic
    fun getObjectMap(ptClazz: Class<*>?): ObjectMap<*>? {
        val objectMapProvider = provider
        val map = if (ptClazz != null && ptClazz != Any::class.java && !ValueHelper.isPrimitiveWrapperClass(ptClazz))
            // computeIfAbsent stores nothing when the lookup returns null, so a missing class is
            // searched again on every call.
            objectMapProvider.values.computeIfAbsent(ptClazz.name) { clazzName ->
                objectMapProvider.findObjectMap(clazzName)
            } else null
        if (map == null) {
            Log.w("ValueMapHolder", "Warning: Attempted to access ObjectMap for ${ptClazz?.name} before it's available.")
        }
        return map
    }
}
