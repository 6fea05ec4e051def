/*
 * Presenter-scoped holder for the change-card flow's object id, object type and tile text; each
 * starts null until a caller sets it.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType

@BasePresenterScope
class RocketChangeCardInteractor @Inject constructor() {
    var mObjectId: Int? = null
    var mObjectType: ObjectType? = null
    var mUiTile: String? = null
}
