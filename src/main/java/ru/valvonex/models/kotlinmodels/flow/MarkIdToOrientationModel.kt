/*
 * Pairs a mark id with an orientation, defaulting to -1 and UNKNOWN.
 */
package ru.valvonex.models.kotlinmodels.flow

data class MarkIdToOrientationModel(
    val markId: Int = -1,
    val orientation: OrientationType = OrientationType.UNKNOWN,
)
