/*
 * Gives the presenter scope a one-value Flow telling whether registration motivation should be
 * shown, based on UserController's current user flag; the Unit overload only delegates.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class UserlistMotivationInteractor @Inject constructor(
    private val mUserController: UserController,
) : FlowInteractor<Unit, UserlistMotivationInteractor.MotivationBlock> {

    /**
     * Registration is asked for when isCurrentUserIvi is false; the flag is read anew on each
     * call.
     */
    private fun getRegistrationMotivationBlock(): MotivationBlock = MotivationBlock().apply {
        needShowRegistration = !mUserController.isCurrentUserIvi
    }

    /**
     * Отдает блок мотивации в зависимости от авторизованности пользователя.
     */
    override fun doBusinessLogic(params: Unit): Flow<MotivationBlock> = doBusinessLogic()

    fun doBusinessLogic(): Flow<MotivationBlock> {
        // The block is built when doBusinessLogic is called, not when the Flow is collected, so
        // late collectors see that earlier value.
        return flowOf(
            value = getRegistrationMotivationBlock(),
        )
    }

    class MotivationBlock(
        var needShowRegistration: Boolean = false,
    )
}
