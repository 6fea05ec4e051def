/*
 * Declares the "VolumeControl" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class VolumeControlGroup : BaseUiKitTestGroup("VolumeControl", "Управление уровнем громкости") {}
