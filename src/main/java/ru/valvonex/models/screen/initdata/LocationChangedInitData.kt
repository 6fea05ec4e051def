/*
 * Popup data holding a region and a country code, both @Value strings defaulting to empty.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

class LocationChangedInitData(
        @field:Value
        @JvmField
        var region: String = "",

        @field:Value
        @JvmField
        var countryCode: String = ""
    ) : PopupScreenInitData()
