/*
 * Adds no fields, so all its state comes from ScreenInitData.
 */
package ru.valvonex.models.screen.initdata

class FamilyManagementInitData : ScreenInitData()
