/*
 * Holds two insertion-ordered sets, hiddenItems and loadingItems, with one injected instance
 * shared per presenter scope.
 */
package ru.valvonex.pages.interactor

import java.util.LinkedHashSet
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class BlocksCarouselStoreInteractor @Inject constructor() {
    val hiddenItems = LinkedHashSet<Any>()
    val loadingItems = LinkedHashSet<Any>()
}
