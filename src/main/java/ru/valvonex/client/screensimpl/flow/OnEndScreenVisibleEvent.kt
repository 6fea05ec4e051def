package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.event.EndScreenVisibleEvent

internal suspend fun FlowScreenPresenter.onEndScreenVisibleEvent(
    event: EndScreenVisibleEvent,
) {
    // Falls back to the current item when the event carries no valid page index
    val flowItem = mFlowInteractor.mContents.getOrNull(
        event.pageIndex ?: -1,
    ) ?: mFlowInteractor.mContents.getOrNull(mCurrentIndex)

    // If neither index has an item, the impression is still sent, with no homer and null button
    // params.
    mRocketInteractor.endScreenSectionImpression(
        flowItem?.hasHomer() == true,
        flowItem?.homer?.getMainFirstButtonGrootParams(),
        event.title,
    )
}
