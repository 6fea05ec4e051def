/*
 * Exposes a bound reference to the SDK's container property, which callers can read through get().
 */
package ru.valvoro.tvis

import kotlin.reflect.KProperty0
import ru.valvoro.tvis.views.TvisContainerView

internal val TvisSDK.fetchNonLinearAdSettings1: KProperty0<TvisContainerView>
    get() = this::container
