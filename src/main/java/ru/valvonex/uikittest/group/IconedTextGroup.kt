package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the IconedText group by name and description; adds no tests here.
 */
class IconedTextGroup : BaseUiKitTestGroup("IconedText", "Компонент Iconed Text")
