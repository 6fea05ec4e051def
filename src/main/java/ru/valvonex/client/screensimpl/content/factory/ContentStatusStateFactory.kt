/*
 * Picks the status label of the content screen from two exclusive cases, checked in priority
 * order. A compilation that has seasons and is not a future fake gets the full upcoming title from
 * UpcomingStateBuilder and the new episodes type. Otherwise, when hasEditorsChoice is set, it gets
 * the additional materials text and type. Each case sets its own color. When neither applies, the
 * state is returned as newly constructed.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentStatusState
import ru.valvonex.screencontent.R as ScreenContentR
import ru.valvonex.uikit.R as UiKitR

class ContentStatusStateFactory {

    companion object {
        @JvmStatic
        fun create(
            content: IContent,
            resourcesWrapper: ResourcesWrapper,
            hasEditorsChoice: Boolean,
        ): ContentStatusState {
            val state = ContentStatusState()

            // This case wins even when hasEditorsChoice is also true.
            if (content.isCompilation && content.hasSeasons() && !content.isFutureFake) {
                state.text = UpcomingStateBuilder(
                    content,
                    resourcesWrapper,
                    true, true
                )
                    .buildUpcomingState()
                    .mUpcomingTitleFull

                state.type = ContentStatusState.Type.NEW_EPISODES_COMING
                state.color = resourcesWrapper.getColor(UiKitR.color.beirut)

            } else if (hasEditorsChoice) {
                state.text = resourcesWrapper.getString(ScreenContentR.string.with_additional_materials)
                state.type = ContentStatusState.Type.ADDITIONAL_MATERIALS
                state.color = resourcesWrapper.getColor(UiKitR.color.sofia)
            }

            return state
        }
    }
}
