package ru.valvonex.dskt.utils

import ru.valvonex.dskt.generated.raster.RasterTypedItem

// Rasters are ordered by their area, the largest one is taken
fun getRightDensityRaster(rasters: List<RasterTypedItem>): RasterTypedItem? =
    rasters.sortedBy { it.size.width * it.size.height }.lastOrNull()
