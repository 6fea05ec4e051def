/*
 * Three orientations; UNKNOWN is the default used by MarkIdToOrientationModel.
 */
package ru.valvonex.models.kotlinmodels.flow

enum class OrientationType {
    VERTICAL_TYPE,
    HORIZONTAL_TYPE,
    UNKNOWN
}
