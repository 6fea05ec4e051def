package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CastController group by name and description; adds no tests here.
 */
class CastControllerGroup : BaseUiKitTestGroup("CastController", "Компонент Cast Controller")
