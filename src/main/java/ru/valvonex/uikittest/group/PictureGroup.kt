package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Picture group by name and description; adds no tests here.
 */
class PictureGroup : BaseUiKitTestGroup("Picture", "Компонент Picture")
