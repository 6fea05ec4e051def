/*
 * Pairs optional catalogue data with an optional preview image, both exposed as plain Java fields
 * through @JvmField.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class MiniDramaData : BaseValue() {

    @Value(jsonKey = "catalogue_data")
    @JvmField
    var catalogueData: InfinityCatalogueData? = null

    @Value
    @JvmField
    var preview: InfinityBaseImage? = null

}
