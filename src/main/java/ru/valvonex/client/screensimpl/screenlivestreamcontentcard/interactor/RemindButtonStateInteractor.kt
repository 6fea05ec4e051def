package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * One instance per presenter scope. It holds only the resources wrapper.
 */
@BasePresenterScope
class RemindButtonStateInteractor @Inject constructor(
    private val mResources: ResourcesWrapper,
)
