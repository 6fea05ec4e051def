/*
 * Declares an injectable, presenter-scoped class with no members or dependencies.
 */
package ru.valvonex.client.screensimpl.genres.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class GenreBannerAuditInteractor @Inject constructor()
