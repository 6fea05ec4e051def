/*
 * Popup init data for a Yandex login result. Its two mutable @Value properties default to
 * ResultType.UNKNOWN and NavigationContext.FROM_SOMEWHERE when they are not passed.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.processor.Value

class YandexLoginResultInitData(
    @Value var type: ResultType = ResultType.UNKNOWN,
    @Value var navigationContext: NavigationContext = NavigationContext.FROM_SOMEWHERE
): PopupScreenInitData()
