/*
 * Single-method contract for saving a UserlistContent into local history.
 */
package ru.valvonex.models

import ru.valvonex.models.content.UserlistContent

interface PlayerDatabase {

    fun saveLocalHistory(content: UserlistContent)
}
