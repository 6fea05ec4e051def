/*
 * Presenter-scoped holder of a StringResourceWrapper; the class declares no members of its own.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class TrailerTechShieldsStateInteractor @Inject constructor(internal val mStrings: StringResourceWrapper)
