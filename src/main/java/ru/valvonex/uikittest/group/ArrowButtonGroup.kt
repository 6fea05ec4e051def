/*
 * Declares the ArrowButton test group with a Russian description for BaseUiKitTestGroup.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class ArrowButtonGroup
    : BaseUiKitTestGroup("ArrowButton", "Кнопка со стрелкой")
