/*
 * Holds one creator entry: a person plus their type id and role.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators

import ru.valvonex.models.content.Person

data class CreatorModel(
    val personTypeId: Int,
    val personRole: String,
    val person: Person,
)
