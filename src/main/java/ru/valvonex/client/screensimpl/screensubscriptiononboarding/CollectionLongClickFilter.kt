/*
 * Lets long-click events on collection items through only when the active profile is not a child
 * profile and the build is not a beta release.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent

class CollectionLongClickFilter(
    private val presenter: SubscriptionOnboardingScreenPresenter
) : Predicate<CollectionItemLongClickEvent> {
    override fun test(event: CollectionItemLongClickEvent): Boolean =
        presenter.mUserController.isActiveProfileChild.not()
            && presenter.mAppBuildConfiguration.isBetaRelease.not()
}
