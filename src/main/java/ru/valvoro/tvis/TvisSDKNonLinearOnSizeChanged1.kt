/*
 * Divides each bound by 100 after converting it to Float, then passes all four to the container;
 * for example, a width of 50.0 becomes 0.5f.
 */
package ru.valvoro.tvis

internal fun TvisSDK.nonLinearOnSizeChanged(aLeft: Double, aTop: Double, aWidth: Double, aHeight: Double) {
    container.setPositions(
        aLeft.toFloat() / 100.0f,
        aTop.toFloat() / 100.0f,
        aWidth.toFloat() / 100.0f,
        aHeight.toFloat() / 100.0f
    )
}
