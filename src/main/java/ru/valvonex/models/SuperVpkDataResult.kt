/*
 * Holds a name, icon, title and text, each a nullable string mapped from the JSON key of the same
 * name.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SuperVpkDataResult : BaseValue() {

    @Value(jsonKey = "name")
    var name: String? = null

    @Value(jsonKey = "icon")
    var icon: String? = null

    @Value(jsonKey = "title")
    var title: String? = null

    @Value(jsonKey = "text")
    var text: String? = null

}
