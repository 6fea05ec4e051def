/*
 * Pairs a content item with optional shields and tones, which default to null.
 */
package ru.valvonex.pages.interactor.data

import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent

data class CollectionContent(val content: LightContent, val shieldsAndTones: ShieldsAndTones? = null)
