/*
 * Supplies the state factory for the explanation block.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.threereasons

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.ThreeReasonsBlockState

/**
 * It adds no members of its own and only ties the base state logic to the ThreeReasons block type.
 */
@BasePresenterScope
class ThreeReasonsStateInteractor @Inject constructor(contentParamsHolder: ContentParamsHolder) : BaseStateInteractor<ThreeReasonsBlockState>(PapirusBlockType.ThreeReasons, contentParamsHolder)
