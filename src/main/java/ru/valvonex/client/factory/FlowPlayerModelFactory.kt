package ru.valvonex.client.factory

import ru.valvonex.models.kotlinmodels.flow.response.FlowFile
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem

class FlowPlayerModelFactory {

    companion object {
        /**
         * The stream a flow item plays: the first file of the first quality of its first
         * localization, as the flow and infinity screens read it. Null when any level is missing.
         */
        @JvmStatic
        fun getFlowUrl(item: FlowResponseItem?): FlowFile? =
            item?.video?.localizations?.getOrNull(0)?.qualities?.getOrNull(0)?.files?.getOrNull(0)

        /**
         * The forced subtitles of that localization, which play without a choice (the player's
         * settings take the first forced ones too); null when it has none.
         */
        @JvmStatic
        fun getFlowSubtitles(item: FlowResponseItem?): String? =
            item?.video?.localizations?.getOrNull(0)?.subtitles?.firstOrNull { it?.force == true }?.url
    }

}
