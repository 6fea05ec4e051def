/*
 * Carries one optional uuid string, seeded from the constructor and null by default.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class EasyAuthFromMobileInitData(uuid: String? = null) : ScreenInitData() {

    @Value
    var uuid: String? = uuid
}
