/*
 * Builds the pages block that shows one button for the card selected in the modern unfinished
 * block, passing a state, repository, navigation and rocket part to the base block interactor.
 * These parts share ModernUnfinishedItemsProvider: its content array and selectedPosition pick the
 * current item, and its contentSubject decides whether the block is returned at all. The state,
 * navigation and rocket parts set nothing, do nothing or return null when selectedPosition falls
 * outside content.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.extensions.content.toVideo
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.models.GrootParams
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.UnfinishedButtonState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Интерактор блока с кнопкой для выбранной карточки modern unfinished блока
 */
class UnfinishedButtonPagesBlockInteractor(
    val unfinishedItemsProvider: ModernUnfinishedItemsProvider,
    block: Block,
    perfSettingsController: PerfSettingsController,
    resources: ResourcesWrapper,
    navigator: Navigator,
    rocketParents: RocketParents,
    rocket: Rocket,
) : BasePagesBlockInteractor<Block>(
    block,
    StateInteractor(block, resources, unfinishedItemsProvider),
    SimpleContentHolder(block, perfSettingsController) {},
    Repository(block, unfinishedItemsProvider),
    NavigationInteractor(navigator, unfinishedItemsProvider),
    RocketInteractor(unfinishedItemsProvider, rocket, block, rocketParents)
) {

    /** Блок перерисовывается только при выбранной карточке modern unfinished блока
     * (selectedPosition >= 0).
     * */
    override fun needUpdateBlockOnItemFocused(): Boolean {
        // Any non-negative position counts as selected, even one past the end of content; in that
        // case the lookups below find no item.
        return unfinishedItemsProvider.selectedPosition >= 0
    }


    class StateInteractor(
        block: Block,
        private val resources: ResourcesWrapper,
        private val unfinishedItemsProvider: ModernUnfinishedItemsProvider,
    ) : BaseStatePagesInteractor<Block>(
        block,
        RecyclerViewTypeImpl.PAGES_UNFINISHED_BUTTON_BLOCK,
        RecyclerViewTypeImpl.EMPTY,
        null,
        RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK
    ) {
        override fun setItems(blocks: Array<Block>, blockState: BlockState) {
            // getOrNull turns a negative or too large selectedPosition into null, and then
            // setItems leaves blockState untouched.
            val unfinishedContent = unfinishedItemsProvider.content
                .getOrNull(unfinishedItemsProvider.selectedPosition) ?: return

            val buttonState = UnfinishedButtonState().apply {
                // A positive compilationId picks the stop watching string, while zero or a
                // negative value picks the delete string; for example, compilationId 0 gives the
                // delete title.
                title = if (unfinishedContent.compilationId > 0) {
                    resources.getString(R.string.unfinished_stop_watching)
                } else {
                    resources.getString(R.string.unfinished_delete)
                }
                // The title doubles as the recompose key, so the key changes whenever the title
                // switches between the two strings.
                recomposeKey = title
            }

            // When an item is found, the block holds exactly one button state.
            blockState::items.set(arrayOf(buttonState))
        }
    }


    class Repository(
        private val block: Block,
        private val unfinishedItemsProvider: ModernUnfinishedItemsProvider,
    ) : BasePagesBlockRepository<Block> {
        override fun request(start: Int, count: Int, requestParams: Map<String, String>, loadType: LoadType): Observable<*> {
            // Start, count, params and load type play no part here: only the first value of the
            // subject is taken, either its current value or the next one, and it is cast to an
            // array of UnfinishedContent.
            return unfinishedItemsProvider.contentSubject
                .take(1)
                .map { content ->
                    if ((content as Array<UnfinishedContent>).isEmpty()) {
                        CachedResult(emptyArray<Block>())
                    } else {
                        CachedResult(arrayOf(block))
                    }
                }
        }
    }


    class NavigationInteractor(
        private val navigator: Navigator,
        private val unfinishedItemsProvider: ModernUnfinishedItemsProvider,
    ) : BaseNavigationPagesInteractor<Block>() {
        override fun forItemClick(holder: ContentHolder<*>, itemPosition: Int) {
            // The target comes from selectedPosition, not from itemPosition; if that position is
            // out of range, the click does nothing.
            val compilation = unfinishedItemsProvider.content
                .getOrNull(unfinishedItemsProvider.selectedPosition) ?: return

            navigator.showContent(
                ContentCardScreenInitDataFactory.from(compilation.toVideo()).apply {
                    // The init data is built from the content turned into a video, and it asks to
                    // scroll to a tab before it is shown.
                    needScrollToTab = true
                }
            )
        }
    }


    class RocketInteractor(
        private val unfinishedItemsProvider: ModernUnfinishedItemsProvider,
        rocket: Rocket,
        block: Block,
        rocketParents: RocketParents,
    ) : BaseRocketPagesBlockInteractor<Block>(block, rocket, rocketParents) {
        override fun getRocketItemInitiator(position: Int, item: Any?): RocketUIElement? {
            // The rocket element needs both the selected content and the block's groot params; if
            // either is missing, the result is null.
            val content = unfinishedItemsProvider.content
                .getOrNull(unfinishedItemsProvider.selectedPosition)

            // A null item gives null params, because the cast is to a nullable Block.
            val grootParams: GrootParams? = (item as Block?)?.groot_params

            return if (content != null && grootParams != null) {
                // The element combines the content id with the ui type and ui id from the groot
                // params.
                RocketUiFactory.createUnfinishedButtonItem(
                    content.id,
                    grootParams.ui_type,
                    grootParams.ui_id
                )
            } else {
                null
            }
        }
    }
}
