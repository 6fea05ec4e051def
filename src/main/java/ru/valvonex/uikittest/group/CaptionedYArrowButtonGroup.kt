package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CaptionedYArrowButton group by name and description; adds no tests here.
 */
class CaptionedYArrowButtonGroup : BaseUiKitTestGroup("CaptionedYArrowButton", "Компонент Captioned Y Arrow Button")
