/*
 * Lists the three profile actions: create, delete and edit.
 */
package ru.valvonex.models.screen

enum class ProfileAction {
    CREATE,
    DELETE,
    EDIT,
}
