/*
 * Carries one isChild flag, false by default, exposed to Java as a public field.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

class EasyAuthSuccessInitData(isChild: Boolean = false) : ScreenInitData() {

    @Value
    @JvmField
    var isChild: Boolean = isChild
}
