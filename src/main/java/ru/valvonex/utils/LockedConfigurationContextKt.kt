/*
 * Finds the nearest LockedConfigurationContext by unwrapping ContextWrapper bases. It gives null
 * at an Application or at a context that is not a wrapper.
 */
package ru.valvonex.utils

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

fun Context.getLockedConfigurationContext(): LockedConfigurationContext? {
    return when (this) {
        is LockedConfigurationContext -> this
        !is Application -> (this as? ContextWrapper)?.baseContext?.getLockedConfigurationContext()
        else -> null
    }
}
