package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the FixedSlimPosterBlock group by name and description; adds no tests here.
 */
class FixedSlimPosterBlockGroup : BaseUiKitTestGroup("FixedSlimPosterBlock", "Компонент Fixed Slim Poster Block")
