/*
 * Declares a memberless data object whose toString returns MeasurerInfo.
 */
package ru.valvonex.appcore.benchmark

data object MeasurerInfo
