/*
 * Resolves a nullable fragment's screen class: ScreenFragment supplies its own,
 * CoroutineScreenFragment goes through getScreenCls, anything else yields null.
 */
package ru.valvonex.client.screens

import androidx.fragment.app.Fragment

import ru.valvonex.client.arch.fragment.CoroutineScreenFragment
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.getScreenCls

val Fragment?.screenCls: Class<*>?
    get() = when (this) {
        is ScreenFragment -> screenCls
        is CoroutineScreenFragment -> getScreenCls(this)
        else -> null
    }
