/*
 * Popup init data for a simple loader, holding a delay in seconds that defaults to zero.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

class SimpleLoaderInitData(
    @Value @JvmField var delayInSeconds: Long = 0L
) : PopupScreenInitData()
