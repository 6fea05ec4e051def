package ru.valvonex.pages.interactor.state

import java.util.ArrayList

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.FunctionalSectionItemScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.utils.ArrayUtils

/**
 * Базовый класс для создания [BlockState] c элементами (коллекциями), имеющими [FunctionalSectionItemScreenState].
 *
 * @property mPerfSettingsController получение размеров страниц для блоков c пагинацией
 * @param resources получение ресурсов
 */
abstract class BaseCollectionStatePagesInteractor<Content,
        State : FunctionalSectionItemScreenState
        >(
        mBlock: Block,
        private val mPerfSettingsController: PerfSettingsController,
        viewType: RecyclerViewTypeImpl,
        loadingViewType: RecyclerViewTypeImpl,
        itemLoadingViewType: RecyclerViewTypeImpl,
        resources: ResourcesWrapper
) : BaseBlockHeaderStatePagesInteractor<Content>(
        mBlock,
        viewType,
        loadingViewType,
        itemLoadingViewType,
        mIsHeaderClickable = true,
        resources = resources
) {

    /**
     * Создание состояния для пейджера.
     *
     * Вызовет ошибку если тип вью переданного [content] не допускается в пейджере с текущим видом view.
     *
     * @param content данные контента
     * @return состояние элемента или null, если не удалось создать состояние для данного типа content
     */
    abstract fun createContentItemState(content: Any?): FunctionalSectionItemScreenState?

    /**
     * @return элемент-заглушка смотреть всё
     */
    abstract fun createWatchAllItemState(): FunctionalSectionItemScreenState


    /**
     * @return вью тайп для элемента смотреть всё
     */
    abstract fun getWatchAllViewType(): RecyclerViewTypeImpl


    // A trailing "watch all" item is added only when the content fills at least one page and the
    // block is not a hydra block. With a page size of 20, 20 items give 21 entries, the last being
    // watch-all, while 19 items give 19 entries.
    override fun setItems(content: Array<Content>, blockState: BlockState) {
        val pageSize = mPerfSettingsController.getPageSize(mBlock, DEFAULT_PAGE_SIZE, false)
        val watchAllIfCan = if (content.size >= pageSize && mBlock.type != BlockType.HYDRA_BLOCK) 1 else 0
        val size = content.size + watchAllIfCan
        val itemsList = ArrayList<FunctionalSectionItemScreenState>()
        for (i in 0 until size) {
            // Index content.size is reached only when watchAllIfCan is 1, so the watch-all item is
            // always in the last slot.
            val itemState: FunctionalSectionItemScreenState? = if (i == content.size) {
                createWatchAllItemState().apply {
                    this.viewType = getWatchAllViewType().viewType
                    isFunctional = true
                }
            } else {
                createContentItemState(content[i])
            }
            // Items the subclass cannot build are dropped, so items may end up shorter than
            // content.
            if (itemState != null) {
                itemsList += itemState
            }
        }
        // The array takes the items' own class (e.g. CollectionItemState[]), as the holders cast it.
        @Suppress("UNCHECKED_CAST")
        blockState.items = ArrayUtils.toArray(itemsList) as Array<SectionItemScreenState>?
    }

    companion object {
        /**
         * Fallback passed to getPageSize for the block's page size.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
