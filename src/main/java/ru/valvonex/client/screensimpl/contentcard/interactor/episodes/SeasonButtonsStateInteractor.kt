/*
 * Holds a ResourcesWrapper for the presenter scope, which EpisodesSubscribeStateUpdater reaches
 * through EpisodesStateInteractor to read strings.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class SeasonButtonsStateInteractor @Inject constructor(
    val mResources: ResourcesWrapper
)
