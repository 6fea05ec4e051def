package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the BlankBroadPosterBlock group by name and description; adds no tests here.
 */
class BlankBroadPosterBlockGroup : BaseUiKitTestGroup("BlankBroadPosterBlock", "Компонент Blank Broad Poster Block")
