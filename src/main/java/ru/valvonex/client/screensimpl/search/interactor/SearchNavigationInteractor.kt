/*
 * Registers navigation handlers for the search screen, each keyed by a content class: generic
 * content, collections, persons and semantic search results. Each handler casts the object it
 * receives to its class and opens the matching screen through the navigator.
 */
package ru.valvonex.client.screensimpl.search.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery

@BasePresenterScope
class SearchNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(IContent::class.java, object : InputHandler {
            override fun handle(`object`: Any) {
                // A value that is not an IContent throws ClassCastException here rather than being
                // skipped.
                val content = `object` as IContent
                // Opens the content screen through the forced variant, passing null as its second
                // argument.
                mNavigator.showContentScreenForced(content, null)
            }
        })
        registerInputHandler(CollectionInfo::class.java, object : InputHandler {
            override fun handle(`object`: Any) {
                val content = `object` as CollectionInfo
                mNavigator.showCollectionScreen(content)
            }
        })
        registerInputHandler(Person::class.java, object : InputHandler {
            override fun handle(`object`: Any) {
                val person = `object` as Person
                mNavigator.showPersonScreen(person)
            }
        })
        registerInputHandler(SearchResultSemanticQuery::class.java, object : InputHandler {
            override fun handle(`object`: Any) {
                val semanticSearch = `object` as SearchResultSemanticQuery
                mNavigator.showSemanticSearch(semanticSearch)
            }
        })
    }
}
