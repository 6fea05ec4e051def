package ru.valvonex.client.tv.domain.usecase.base

import ru.valvonex.client.tv.domain.executor.PostExecutionThread

abstract class PagingUseCase<T, P : PagingUseCase.Params?, I>() : UseCase<T, P>() {
    constructor(postExecutionThread: PostExecutionThread?) : this()

    /**
     * The Java paging use cases read these fields as mIsLoading, mLastLoadedPage and mCanLoadElse;
     * Kotlin callers use the properties isLoading, lastLoadedPage and canLoadElse below.
     */
    @JvmField
    @Volatile
    var mIsLoading: Boolean = false
    var isLoading: Boolean
        get() = mIsLoading
        set(value) {
            mIsLoading = value
        }
    @JvmField
    @Volatile
    var mLastLoadedPage: Int = 0
    var lastLoadedPage: Int
        get() = mLastLoadedPage
        set(value) {
            mLastLoadedPage = value
        }

    @JvmField
    var mLastParams: P? = null

    @JvmField
    @Volatile
    var mCanLoadElse: Boolean = true
    var canLoadElse: Boolean
        get() = mCanLoadElse
        set(value) {
            mCanLoadElse = value
        }

    /**
     * The items of every page loaded so far, in order.
     */
    @JvmField
    val mItems: ArrayList<I> = ArrayList<I>()

    fun addItems(list: List<I>): ArrayList<I> {
        // A page number of 0 marks a fresh first load, so items kept from earlier pages are
        // dropped first.
        if (lastLoadedPage == 0) {
            mItems.clear()
        }
        if (list.isEmpty()) {
            return mItems
        }
        for (o in list) {
            // Items already present by equals are skipped, so a repeated page adds nothing.
            if (!mItems.contains(o)) {
                mItems.add(o)
            }
        }
        return mItems
    }

    /**
     * Drops the loaded items and starts paging over from the first page.
     */
    fun clear() {
        mItems.clear()
        isLoading = false
        lastLoadedPage = 0
        canLoadElse = true
    }

    fun canLoad(params: Params): Boolean {
        // A plain load only waits for the running one; a load-more also needs canLoadElse.
        return !isLoading && (!params.loadMore || canLoadElse)
    }

    /**
     * Keeps the params, so that a later load-more can repeat them, and runs the use case.
     */
    @JvmName("executePaging")
    fun execute(observer: DefaultObserver<in T>, parameters: P & Any) {
        mLastParams = parameters
        super.execute(observer, parameters)
    }

    @JvmName("executePaging")
    fun execute(observer: RetryObserver<in T>, parameters: P & Any) {
        mLastParams = parameters
        super.execute(observer, parameters)
    }

    open class Params {
        @JvmField
        var loadMore: Boolean = false
        constructor()
        constructor(loadMore: Boolean) {
            this.loadMore = loadMore
        }
    }


}
