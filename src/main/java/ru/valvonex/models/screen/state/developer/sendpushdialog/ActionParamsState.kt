/*
 * Gathers the parameters attached to one control's action as @Value fields: flags, numeric ids and
 * periods, optional strings and billing enums. Nullable fields start null, numbers start at 0 and
 * flags start false. Only quality and ownershipType are non-null enums, defaulting to SD and
 * ETERNAL.
 */
package ru.valvonex.models.screen.state.developer.sendpushdialog

import androidx.compose.runtime.Immutable

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.processor.Value

@Immutable
class ActionParamsState : BaseValue() {
    @Value var buy = false
    @Value var certificateKey: String? = null
    @Value var id = 0
    @Value var isTrial = false
    @Value var play = false
    @Value var psKey: PsKey? = null
    @Value var purchaseOptions = false
    @Value var rate = false
    @Value var renewPeriod = 0
    @Value var resumeTime = 0
    @Value var scenarioKey: String? = null
    @Value var season = 0
    @Value var state: String? = null
    @Value var subscriptionId = 0
    @Value var trailer = false
    @Value var trailerId = 0
    @Value var url: String? = null
    @Value var urlOpenMethod: UrlOpenMethod? = null
    @Value var quality = Quality.SD
    @Value var ownershipType = OwnershipType.ETERNAL
}
