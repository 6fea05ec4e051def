/*
 * Holds a UI element's type, id and title plus three integers, each field marked @Value; the
 * integers start at -1, uiType empty, and id and title null.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RocketParent : BaseValue {

    @Value
    var uiType: String = ""

    @Value
    var contentId = -1

    @Value
    var compilationId = -1

    @Value
    var uiPosition = -1

    @Value
    var uiId: String? = null

    @Value
    var uiTitle: String? = null

    constructor()

    /**
     * Sets only the three string fields, so contentId, compilationId and uiPosition keep their -1
     * defaults.
     */
    constructor(uiType: String, uiId: String?, uiTitle: String?) {
        this.uiType = uiType
        this.uiId = uiId
        this.uiTitle = uiTitle
    }
}
