/*
 * Publishes any GrootConversionData subtype, such as NonOrganicConversionData or
 * ConversionDataFail, under the GROOT_APPSFLYER_ATTRIBUTION state type.
 */
package ru.valvonex.appcore.events.groot

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent

class GrootAttributionEvent(conversionData: GrootConversionData) :
    SimpleDataEvent<GrootConversionData>(AppStatesGraph.Type.GROOT_APPSFLYER_ATTRIBUTION, conversionData)
