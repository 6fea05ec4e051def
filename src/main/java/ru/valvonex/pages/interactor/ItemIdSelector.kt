/*
 * Uses a collection's id as its identity key for the content holder.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.models.content.LightCollectionInfo

internal val ItemIdSelector: (LightCollectionInfo) -> Any = {
    it.id
}
