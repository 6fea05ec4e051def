/*
 * Declares the internal singleton AdditionalMaterialsConstants, which has no members.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

internal object AdditionalMaterialsConstants {


}
