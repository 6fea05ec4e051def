package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.interactor.audit.BaseAuditPagesInteractor
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor

/**
 * One block of a page: loads its items through the repository into the content holder, builds
 * its BlockState through the state interactor, and hands clicks, focus and visibility on to the
 * navigation, rocket, prefetch and audit interactors. Every part but the state interactor is
 * optional; a block without a repository has no items and shows its state without data.
 */
abstract class BasePagesBlockInteractor<Content>(
    block: Block,
    stateInteractor: BaseStatePagesInteractor<Content>,
    contentHolder: ContentHolder<Content>? = null,
    repository: BasePagesBlockRepository<Content>? = null,
    navigationInteractor: BaseNavigationPagesInteractor<Content>? = null,
    rocketInteractor: BaseRocketPagesBlockInteractor<Content>? = null,
    prefetchInteractor: BasePrefetchPagesInteractor<Content>? = null,
    auditInteractor: BaseAuditPagesInteractor<Content>? = null,
) {
    @JvmField
    val mBlock: Block = block

    @JvmField
    var mRequestParams: Map<String, String> = block.request_params ?: emptyMap()

    @JvmField
    val mStateInteractor: BaseStatePagesInteractor<Content> = stateInteractor

    @JvmField
    val mContentHolder: ContentHolder<Content>? = contentHolder

    @JvmField
    val mRepository: BasePagesBlockRepository<Content>? = repository

    @JvmField
    val mNavigationInteractor: BaseNavigationPagesInteractor<Content>? = navigationInteractor

    @JvmField
    val mRocketInteractor: BaseRocketPagesBlockInteractor<Content>? = rocketInteractor

    @JvmField
    val mPrefetchInteractor: BasePrefetchPagesInteractor<Content>? = prefetchInteractor

    @JvmField
    val mAuditPagesInteractor: BaseAuditPagesInteractor<Content>? = auditInteractor

    /**
     * Loads the block's current page. isCheckServer is passed by the callers for the rocket
     * section; the load itself is the same either way.
     */
    open fun load(loadType: LoadType, isCheckServer: Boolean): Observable<BlockState> =
        request(false, loadType)

    /**
     * Loads the page after the ones already held, when the block scrolled to its end.
     */
    open fun loadContinues(): Observable<BlockState> = request(true, LoadType.ONLY_FROM_SERVER)

    private fun request(fromCurrentPage: Boolean, loadType: LoadType): Observable<BlockState> {
        val repository = mRepository ?: return Observable.fromCallable { mStateInteractor.setWithoutData() }
        val holder = mContentHolder
        val from = holder?.getFromPosition(fromCurrentPage) ?: 0
        val to = holder?.getToPosition(fromCurrentPage) ?: 0
        return repository.request(from, to, mRequestParams, loadType)
            .map { result -> onResult(result) }
            .onErrorReturn { onError() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onResult(result: Any?): BlockState {
        val data = (if (result is RequestResult<*>) result.get() else result) as Array<Content>?
        val holder = mContentHolder
        if (data != null && holder != null) {
            onNewData(data, holder)
        }
        val all = holder?.getAll()
        val state = when {
            all != null && all.isNotEmpty() -> mStateInteractor.setWithData(all)
            holder == null && data != null && data.isNotEmpty() -> mStateInteractor.setWithData(data)
            else -> mStateInteractor.setEmpty()
        }
        prefetch()
        return state
    }

    /**
     * A failed load leaves the items already held on screen; a block that has none shows empty.
     */
    private fun onError(): BlockState {
        val all = mContentHolder?.getAll()
        return if (all != null && all.isNotEmpty()) mStateInteractor.setWithData(all) else mStateInteractor.setEmpty()
    }

    /**
     * Stores a freshly loaded page in the holder. Blocks that filter or cut their items override it.
     */
    open fun onNewData(data: Array<Content>, contentHolder: ContentHolder<Content>) {
        contentHolder.add(data)
    }

    private fun prefetch() {
        val prefetchInteractor = mPrefetchInteractor ?: return
        val holder = mContentHolder ?: return
        for (i in 0 until holder.size()) {
            prefetchInteractor.getLink(i, holder[i])?.let { prefetchInteractor.mPrefetcher.enque(it) }
        }
    }

    /**
     * Whether focusing an item of this block redraws the block.
     */
    open fun needUpdateBlockOnItemFocused(): Boolean = false

    open fun onItemFocused(position: Int) {
    }

    open fun onClick(position: Int) {
        val holder = mContentHolder ?: return
        mNavigationInteractor?.forItemClick(holder, position)
        mRocketInteractor?.sendRocketClick(holder, position)
        mAuditPagesInteractor?.let { AuditHelper.sendAudit(it.getItemClickAudit(holder[position])) }
    }

    open fun onLongClick(position: Int) {
        onItemLongClick(position, null, "")
    }

    open fun onItemLongClick(position: Int, viewProperties: ViewProperties?, rocketUiId: String) {
        val holder = mContentHolder ?: return
        val navigationInteractor = mNavigationInteractor ?: return
        if (viewProperties != null && navigationInteractor.hasLongClickNavigation()) {
            // The block's own section is the parent that the long-click screen reports under.
            val parents = mRocketInteractor?.let { rocket ->
                arrayOf(
                    RocketParent(
                        rocket.getRocketSectionInitiatorUiType(),
                        rocket.getRocketSectionUiId(),
                        rocket.getRocketSectionTitle()
                    )
                )
            } ?: emptyArray()
            navigationInteractor.forItemLongClick(holder, position, viewProperties, parents)
        }
    }

    open fun onAdditionalActionClick(position: Int) {
        val holder = mContentHolder ?: return
        mRocketInteractor?.sendRocketActionClick(holder, position)
    }

    open fun onItemActionClick(
        blockPosition: Int,
        position: Int,
        actionType: BaseNavigationPagesInteractor.ActionType?
    ): Observable<*> {
        val holder = mContentHolder ?: return Observable.empty<Any>()
        mRocketInteractor?.sendRocketActionClick(holder, position)
        return mNavigationInteractor?.forItemActionClick(holder, blockPosition, position, actionType)
            ?: Observable.empty<Any>()
    }

    open fun onBlockClick() {
        mNavigationInteractor?.forBlock()
        mAuditPagesInteractor?.let { AuditHelper.sendAudit(it.getBlockClickAudit()) }
    }

    /**
     * The page's visible blocks changed: this block is visible when its position is in the range.
     */
    open fun onItemsVisible(event: ItemsVisibleScreenEvent) {
        val position = mRocketInteractor?.mBlockPosition ?: return
        val isVisible = position in event.fromPosition..event.toPosition
        mRocketInteractor.setIsBlockVisible(isVisible, mContentHolder)
        mAuditPagesInteractor?.setIsBlockVisible(isVisible, mContentHolder)
    }

    /**
     * The visible items of this block changed.
     */
    open fun onBlockItemsVisible(event: BlockItemsVisibleScreenEvent) {
        setVisibleItemsRange(IntRange(event.fromPosition, event.toPosition))
    }

    fun setVisibleItemsRange(range: IntRange) {
        val holder = mContentHolder ?: return
        mRocketInteractor?.setVisibleItemsRange(range, holder)
        mAuditPagesInteractor?.setVisibleItemsRange(range, holder)
    }
}
