/*
 * Pairs a measurement config with the label text shown for it.
 */
package ru.valvonex.appcore.benchmark

import ru.valvonex.appcore.benchmark.measurers.common.Config

class MeasurerDisplayItem(
    val config: Config,
    val text: String
) {

}
