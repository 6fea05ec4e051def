/*
 * Holds one persons row: an id, an optional title and its CreatorModel entries, which the block
 * interactor reads by index.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PersonsData : BaseValue() {

    @Suppress("unused")
    @Value
    var id: Int = 0

    @Value
    var title: String? = null

    @Value
    var persons: Array<CreatorModel> = emptyArray()

}
