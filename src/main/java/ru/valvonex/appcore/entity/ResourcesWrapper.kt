/*
 * Joins the string, drawable, integer, color, display-metrics, boolean, configuration and raw
 * resource wrappers with the screen configuration provider and Cleanable, so one object can fill
 * all of those roles.
 */
package ru.valvonex.appcore.entity

import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.ConfigurationResourceWrapper
import ru.valvonex.tools.DisplayMetricsResourceWrapper
import ru.valvonex.tools.DrawableResourceWrapper
import ru.valvonex.tools.IntegerResourceWrapper
import ru.valvonex.tools.RawResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ScreenUtils

interface ResourcesWrapper : StringResourceWrapper, DrawableResourceWrapper, IntegerResourceWrapper,
    ColorResourceWrapper, DisplayMetricsResourceWrapper, BooleanResourceWrapper, ConfigurationResourceWrapper,
    RawResourceWrapper, ScreenUtils.ConfigurationProvider, Cleanable {
    companion object
}
