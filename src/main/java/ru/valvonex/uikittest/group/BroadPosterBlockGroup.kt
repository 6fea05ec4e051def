package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the BroadPosterBlock group by name and description; adds no tests here.
 */
class BroadPosterBlockGroup : BaseUiKitTestGroup("BroadPosterBlock", "Компонент Broad Poster Block")
