package ru.valvonex.client.screens

import androidx.fragment.app.Fragment

import ru.valvonex.client.arch.fragment.CoroutineScreenFragment

/**
 * Null for a null receiver or for any fragment that is neither of the two screen fragment types.
 */
val Fragment?.screenCls: Class<*>?
    get() = when (this) {
        is ScreenFragment<*> -> screenCls
        is CoroutineScreenFragment<*> -> screenCls
        else -> null
    }
