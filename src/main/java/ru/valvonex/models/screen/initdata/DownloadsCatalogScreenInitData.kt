/*
 * Carries one optional rocketUiType string, exposed to Java as a plain field.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

class DownloadsCatalogScreenInitData : ScreenInitData() {

    @JvmField
    @Value
    var rocketUiType: String? = null

}
