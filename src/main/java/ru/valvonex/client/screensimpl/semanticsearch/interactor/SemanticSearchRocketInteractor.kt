/*
 * Keeps a Rocket and a settable, nullable mSemanticName together in one presenter-scoped object.
 */
package ru.valvonex.client.screensimpl.semanticsearch.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket

@BasePresenterScope
class SemanticSearchRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
) {
    var mSemanticName: String? = null
}
