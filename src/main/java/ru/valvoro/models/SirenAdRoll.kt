/*
 * Holds one ad roll's parameters together with its list of ad items.
 */
package ru.valvoro.models

class SirenAdRoll(
        val params: SirenAdRollParams,
        val items: List<SirenAdItem>
)
