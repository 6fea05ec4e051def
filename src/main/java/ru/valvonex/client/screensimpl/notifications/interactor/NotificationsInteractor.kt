/*
 * Loads pulled notification blocks for the current user and stores each result in two fields as it
 * passes through the flow. On every emission, content takes the whole block array. contents is
 * rebuilt as one flat list: SYSTEM items, then STORIES items, then OTHERS items. After that,
 * emissions whose array is null or empty are filtered out, so collectors receive only non-empty
 * block lists. Both fields keep the last emission that was seen, and they stay empty until the
 * first one arrives.
 */
package ru.valvonex.client.screensimpl.notifications.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.appcore.entity.UserDonorController
import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.rx.NotificationsRepository
import ru.valvonex.models.puller.PullBlock
import ru.valvonex.models.puller.PullNotificationItem
import ru.valvonex.models.puller.SuperPullNotificationBlockTypeEnum

@BasePresenterScope
class NotificationsInteractor @Inject constructor(
    val repository: NotificationsRepository,
    val userDonorController: UserDonorController,
    val userController: UserController,
    val userAccountsController: UserAccountsController,
    val subscriptionController: SubscriptionController,
) {
    @Volatile
    var content: Array<PullBlock> = emptyArray()
    /**
     * Each emission assigns a new list instead of clearing this one, so a list handed out earlier
     * keeps its old items.
     */
    @Volatile
    var contents: ArrayList<PullNotificationItem> = ArrayList()

    fun loadPulls(): Flow<List<PullBlock>> {
        // The count is the number of accounts, plus one when the current-user flag on
        // userController is set. For example, three accounts with the flag set give 4.
        val userProfilesCount: Long = userAccountsController.accounts.size.toLong() + if (userController.isCurrentUserIvi) 1 else 0
        return repository.getPullNotifications(userDonorController.donorUid, userProfilesCount, subscriptionController.activeSubscriptionsWithoutOverdueIds)
            .onEach {
                content = it ?: emptyArray()
                contents = ArrayList<PullNotificationItem>()
                // find returns only the first block of each type. A missing block type or null
                // block_items adds nothing.
                it?.find { block -> block.block_type == SuperPullNotificationBlockTypeEnum.SYSTEM }?.block_items?.let { contents.addAll(it) }
                it?.find { block -> block.block_type == SuperPullNotificationBlockTypeEnum.STORIES }?.block_items?.let { contents.addAll(it) }
                it?.find { block -> block.block_type == SuperPullNotificationBlockTypeEnum.OTHERS }?.block_items?.let { contents.addAll(it) }

                if (it.isNullOrEmpty()) {
                    flowOf<List<PullBlock>>(emptyList())
                }
            }
            .filter { content.isNotEmpty() }
            .map { it.orEmpty().toList() }
    }
}
