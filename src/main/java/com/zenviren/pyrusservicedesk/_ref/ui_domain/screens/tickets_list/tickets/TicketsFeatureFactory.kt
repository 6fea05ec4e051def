/*
 * Holds, as public read-only properties, seven collaborators that the tickets list code needs, so
 * they travel as one object. It only stores them and does no work of its own.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets

import com.github.terrakok.cicerone.Router
import com.zenviren.pyrusservicedesk._ref.utils.AddUserEventBus
import com.zenviren.pyrusservicedesk._ref.utils.AudioWrapper
import com.zenviren.pyrusservicedesk._ref.whitetea.core.StoreFactory
import com.zenviren.pyrusservicedesk.sdk.repositories.AccountStore
import com.zenviren.pyrusservicedesk.sdk.repositories.LocalCommandsStore
import com.zenviren.pyrusservicedesk.sdk.repositories.SdRepository

class TicketsFeatureFactory(
    val storeFactory: StoreFactory,
    val repository: SdRepository,
    val router: Router,
    val commandsStore: LocalCommandsStore,
    val addUserEventBus: AddUserEventBus,
    val audioWrapper: AudioWrapper,
    val accountStore: AccountStore,
)
