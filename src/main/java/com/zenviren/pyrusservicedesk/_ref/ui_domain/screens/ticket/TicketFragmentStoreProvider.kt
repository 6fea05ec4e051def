/*
 * Creates the ticket screen's store. It takes the shared dependencies from the service desk
 * injector's ticket feature factory and adds the per-screen values: the user, the ticket id and
 * the optional initial comment text. Each call builds a new store.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk.ZenvirenServiceDesk
import com.zenviren.pyrusservicedesk._ref.whitetea.core.Store
import com.zenviren.pyrusservicedesk.audiocontroller.src.main.java.com.zenviren.audiocontroller.record.AudioRecordController
import com.zenviren.pyrusservicedesk.core.StaticRepository
import com.zenviren.pyrusservicedesk.sdk.repositories.UserInternal

import java.io.File
import java.util.concurrent.Executors

class TicketFragmentStoreProvider(
    private val user: UserInternal,
    private val ticketId: Long,
    private val commentText: String?
) : () -> Store<TicketContract.State, TicketContract.Msg, TicketContract.Effect> {

    /**
     * The factory is fetched from the injector on every invoke, and each store gets its own
     * AudioRecordController with a new single-thread executor.
     */
    override fun invoke(): Store<TicketContract.State, TicketContract.Msg, TicketContract.Effect> = ZenvirenServiceDesk
        .injector()
        .ticketFeatureFactory
        .run {
            // Recordings go to a Recordings folder inside the factory's cache directory, so a
            // cacheDir of /tmp gives /tmp/Recordings. The welcome text is read from the static
            // configuration when the store is created, so later configuration changes don't reach
            // an existing store.
            create(
                accountStore = accountStore,
				repository = repository,
                router = router,
                draftRepository = draftRepository,
                fileManager = fileManager,
                preferencesManager = preferencesManager,
                recordController = AudioRecordController(
                    File(audioRecordControllerFactory.cacheDir.toString() + File.separator + "Recordings"),
                    Executors.newSingleThreadExecutor()
                ),
                audioWrapper = audioWrapper,
                localTicketsStore = localTicketsStore,
                localCommandStore = commandsStore,
                systemMessageStore = systemMessageStore,
                idStore = idStore,
                ticketId = ticketId,
                user = user,
                welcomeText = StaticRepository.CONFIGURATION.welcomeMessage,
                commentText = commentText,
            )
        }
}
