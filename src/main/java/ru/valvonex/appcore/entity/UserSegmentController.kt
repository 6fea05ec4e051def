/*
 * Keeps the current user's segment available for plain reads. On construction it starts a
 * coroutine that follows user-update events and copies every value of the repository's segment
 * flow into segment, which stays null until the first value arrives.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.auth.UserController
import ru.valvonex.auth.events.UserUpdatedEvent
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.flow.UserRepository
import ru.valvonex.models.Segment

@Singleton
class UserSegmentController @Inject constructor(
    private val userRepository: UserRepository,
    userController: UserController,
    aliveRunner: AliveRunner
) {
    /**
     * Volatile because the IO coroutine writes this value and other threads read it.
     */
    @Volatile
    var segment: Segment? = null
        private set

    init {
        aliveRunner
            .newAliveIOCoroutineScope()
            .launch {
                userController
                    .userEvents
                    .filterIsInstance<UserUpdatedEvent>()
                    .map { it.user }
                    .distinctUntilChanged { old, new -> old?.id == new?.id }
                    .debounce(200L)
                    .onEach(FlowUtils.logFlow())
                    .flatMapMerge {
                        userRepository
                            .getMultipleSegment("pin_setup_needed", "pin_test_group")
                            .onEach { segment = it }
                    }.collect()
            }
    }
}
