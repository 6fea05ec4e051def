/*
 * Empty marker type that completion callbacks receive to identify the reporting measurer.
 */
package ru.valvonex.appcore.benchmark.measurers.common

interface FpsMeasurerInfo
