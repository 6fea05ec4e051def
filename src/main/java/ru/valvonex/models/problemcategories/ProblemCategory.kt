/*
 * Holds one problem category. Each nullable field is tied by its Value annotation to the JSON key
 * named in jsonKey.
 */
package ru.valvonex.models.problemcategories

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProblemCategory : BaseValue() {
    @Value(jsonKey = "id") var id: Int? = null
    @Value(jsonKey = "title") var title: String? = null
    @Value(jsonKey = "icon") var icon: String? = null
}
