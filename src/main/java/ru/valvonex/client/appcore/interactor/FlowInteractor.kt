package ru.valvonex.client.appcore.interactor

/**
 * Declares no members, so TParam and TResult constrain nothing yet.
 */
interface FlowInteractor <TParam,TResult> {
}
