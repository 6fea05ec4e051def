/*
 * Card with a collection id (default 0), an optional picture string and a non-null title that
 * starts empty.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityCloudCard : BaseValue() {

    @Value(jsonKey = "collection_id")
    var collectionId: Int = 0

    @Value()
    var picture: String? = null

    @Value()
    var title: String = ""

}
