/*
 * Provides state creation for the title block. It binds the shared base state interactor to the
 * Title block type and the shared params holder.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.title

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.TitleBlockState

/**
 * The class has no body of its own, so the visible, invisible and loading states come from the
 * base class. The block interactor reads mResources to resolve the title image URL.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class TitleStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    @JvmField
    val mAppBuildConfiguration: AppBuildConfiguration,
    @JvmField
    val mResources: ResourcesWrapper
) : BaseStateInteractor<TitleBlockState>(PapirusBlockType.Title, contentParamsHolder)
