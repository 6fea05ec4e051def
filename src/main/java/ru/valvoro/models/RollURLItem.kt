/*
 * One ad url together with its item type within a roll.
 */
package ru.valvoro.models

class RollURLItem(
    var url: String,
    val type: RollItemType
)
