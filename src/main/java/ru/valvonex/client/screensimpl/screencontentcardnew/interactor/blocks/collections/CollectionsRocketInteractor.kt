/*
 * Groups the analytics sender and the string lookup that the collections block uses for
 * impressions and clicks.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections

import javax.inject.Inject

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.tools.StringResourceWrapper

class CollectionsRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
    val strings: StringResourceWrapper,
)
