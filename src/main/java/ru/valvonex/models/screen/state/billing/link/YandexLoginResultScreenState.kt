/*
 * Screen state that pairs a ResultType, UNKNOWN by default, with nullable title, subtitle and
 * button caption texts, each marked @Value.
 */
package ru.valvonex.models.screen.state.billing.link

import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class YandexLoginResultScreenState(

    @Value
    var type: ResultType = ResultType.UNKNOWN,

    @Value
    var title: String? = null,

    @Value
    var subtitle: String? = null,

    @Value
    var buttonCaption: String? = null,

    ) : ScreenState()
