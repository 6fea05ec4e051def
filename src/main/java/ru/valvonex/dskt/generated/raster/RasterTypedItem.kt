package ru.valvonex.dskt.generated.raster

import androidx.compose.ui.geometry.Size

/**
 * A raster image of the design kit, named by its class id within its group. Its intrinsic size
 * comes from the group's size table (such as [LogoIviLLambda]) for that id.
 */
open class RasterTypedItem(
    val classId: Int,
    sizeTable: (Int) -> () -> Any,
) {
    val size: Size by lazy { sizeTable(classId)() as Size }
}
