/*
 * Declares the AvatarPillar test group with a mixed Russian and English description for
 * BaseUiKitTestGroup.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class AvatarPillarGroup
    : BaseUiKitTestGroup("AvatarPillar", "Avatar с текстом и с возможностью выделения")
