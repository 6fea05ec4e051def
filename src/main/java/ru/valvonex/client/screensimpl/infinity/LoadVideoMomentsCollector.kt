/*
 * Merges a loaded batch of flow items into the presenter's blocks, then emits a rebuilt screen
 * state. For each requested id, the item whose mark_id matches the block's markId fills the block.
 * Vertical content blocks are converted to horizontal ones and handed to the blocks controller
 * through a HorizontalMomentFlow in two cases: when they get no match, or, for every vertical
 * block, when the batch is null. Blocks are mutated in place through blocksProvider before the
 * screen state is built from them.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.client.screensimpl.infinity.factory.FlowItemStateFactory
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.state.infinity.InfinityFlowSingleItemState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

class LoadVideoMomentsCollector(private val downstream: FlowCollector<InfinityScreenState>,
                                private val blockIds: Array<Int>,
                                private val presenter: InfinityScreenPresenter) : FlowCollector<Array<FlowResponseItem>?> {

    override suspend fun emit(value: Array<FlowResponseItem>?) {
        val screenState = presenter.run {
            val itemsArray = value

            itemsArray?.let { flows ->
                blockIds.forEach { blockId ->
                    val blockState = blocksProvider.getBlockById(blockId) ?: return@forEach

                    // Vertical content blocks get a state with a subscription badge and become
                    // single-item blocks. Other blocks only get flowItem, which stays null for
                    // highlight flows.
                    val isContentType = blockState.type == InfinityBlockType.FLOW_CONTENT_VERTICAL
                    val markId = blockState.flowSingleData?.flowData?.markId
                    // The first item with an equal mark_id wins, so later duplicates are ignored.
                    // A null markId matches an item whose mark_id is also null.
                    flows.firstOrNull { it.mark_id == markId }?.let { flowItem ->
                            val flowState = if (isContentType) {

                                val contentInfo = flowItem.content_info

                                val subscriptions = contentInfo?.subscription_names

                                FlowItemStateFactory.createFlowStateFromFlowItem(
                                    flowItem,
                                    subscriptions?.let {
                                        // The badge is built only when content_info lists
                                        // subscription names, and it is dropped entirely when
                                        // LanguageUtils.isTurkish is true.
                                        PaymentShieldUtils.createSubscriptionBadgeState(
                                            Content().also { content ->
                                                content.subscription_names = Array(it.size) { index ->
                                                    with(it[index]) {
                                                        SubscriptionName().also {
                                                            // A null entry still yields a SubscriptionName, with
                                                            // id -1 and null fields.
                                                            it.id = this?.id ?: -1
                                                            it.name = this?.name
                                                            it.brand = this?.brand
                                                            it.style = this?.style
                                                        }
                                                    }
                                                }
                                                content.content_paid_types = ContentPaidType.fromTokens(contentInfo?.content_paid_types)
                                            },
                                            subscriptionController
                                        )
                                    }.takeIf { !LanguageUtils.isTurkish },
                                    resourcesWrapper
                                )

                            } else if (flowItem.flow_data?.flow_type != FlowData.FlowType.FLOW_HIGHLIGHT) {
                                FlowItemStateFactory.createFlowStateFromFlowItem(flowItem, null, resourcesWrapper)
                            } else {
                                null
                            }


                            // Replacing the items and clearing isLoading marks the vertical block
                            // as filled with the matched item.
                            if (isContentType) {
                                blockState.items = arrayOf(InfinityFlowSingleItemState(flowState))
                                blockState.isLoading = false
                            }

                            blockState.flowItem = flowState
                            blockState.recomposeKey = "${blockState.id} ${flowItem.mark_id}}"
                        }
                        ?: {
                            if (isContentType) {
                                blockState.type = InfinityBlockType.FLOW_CONTENT_HORIZONTAL
                                blockState.isLoading = true
                                blockState.flowSingleData?.let { data ->
                                    val horizontalMoments = infinityFlowContentHorizontalBlockInteractor.doBusinessLogic(data)
                                    infinityBlocksController.loadBlock(
                                        HorizontalMomentFlow(horizontalMoments, blockState)
                                    )
                                }
                            }
                        }
                        .invoke()
                }
            }

            // A null batch gives nothing to match, so every vertical block among the ids is
            // converted the same way. Blocks of other types are left unchanged.
            itemsArray ?: blockIds.forEach { blockId ->
                blocksProvider.getBlockById(blockId)?.let { blockState ->
                    if (blockState.type != InfinityBlockType.FLOW_CONTENT_VERTICAL) return@forEach

                    blockState.type = InfinityBlockType.FLOW_CONTENT_HORIZONTAL
                    blockState.isLoading = true
                    blockState.flowSingleData?.let { data ->
                        val horizontalMoments = infinityFlowContentHorizontalBlockInteractor.doBusinessLogic(data)
                        infinityBlocksController.loadBlock(
                            HorizontalMomentFlow(horizontalMoments, blockState)
                        )
                    }
                }
            }

            // Built from all current blocks, passing true only when the controller's isFallback
            // reads false.
            blocksProvider.createScreenStateWithBlocksAndStubs(!infinityBlocksController.isFallback.get())
        }

        downstream.emit(screenState)
    }

}
