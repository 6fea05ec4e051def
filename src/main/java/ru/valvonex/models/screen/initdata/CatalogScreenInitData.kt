/*
 * Catalog screen data: a TV-plus flag and a category id that defaults to -1.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class CatalogScreenInitData : ScreenInitData() {

    @JvmField
    @Value
    var isTvPlus = false

    @JvmField
    @Value
    var categoryId = -1
}
