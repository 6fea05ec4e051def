/*
 * Converts each AboutSubscriptionFeatureClickEvent from an untyped flow into
 * ModalInformerScreenInitData for an ABOUT_PROFILE_HISTORY informer whose parent is the history UI
 * id token, then emits it downstream.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.screens.event.AboutSubscriptionFeatureClickEvent
import ru.valvonex.constants.ModalInformerTypes
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

internal class ModalInformerInitDataFlowCollector(
        private val downstream: FlowCollector<ModalInformerScreenInitData>,
        private val presenter: HistoryScreenPresenter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Type check only; null or any other value throws ClassCastException before anything is
        // built or emitted.
        value as AboutSubscriptionFeatureClickEvent
        ModalInformerTypes.ABOUT_PROFILE_HISTORY.let { informerType ->
            ModalInformerScreenInitData().let { initData ->
                initData.modalInformerType = informerType
                RocketUiIds.HISTORY_UI_ID.token.let { parentToken ->
                    presenter.mStrings.getString(R.string.profile_menu_favorite_item).let { parentTitle ->
                        initData.parentUiId = parentToken
                        // The parent title is the profile_menu_favorite_item string, resolved
                        // through presenter.mStrings on each event.
                        initData.parentUiTitle = parentTitle
                        downstream.emit(initData)
                    }
                }
            }
        }
    }
}
