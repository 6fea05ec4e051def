package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the BlankSlimPosterBlock group by name and description; adds no tests here.
 */
class BlankSlimPosterBlockGroup : BaseUiKitTestGroup("BlankSlimPosterBlock", "Компонент Blank Slim Poster Block")
