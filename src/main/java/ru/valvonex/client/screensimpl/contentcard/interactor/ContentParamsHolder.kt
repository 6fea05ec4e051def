package ru.valvonex.client.screensimpl.contentcard.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData

@BasePresenterScope
class ContentParamsHolder @Inject constructor() {
    /** Параметры просматриваемого контента.  */
    internal var mContentParams: ContentParams? = null
    internal var mContentContextParams: Array<ContentParams>? = null
    @Volatile
    internal var mCurrentPosition = 0

    @Volatile
    internal var mPreviewData: PreviewData? = null

    /**
     * The params of the content on screen; read only after setInitData has been called.
     */
    val contentParams: ContentParams
        get() = mContentParams!!

    /** The params of the neighbours in the swipe context, null at either end of it. */
    val nextContentParams: ContentParams?
        get() = mContentContextParams?.getOrNull(mCurrentPosition + 1)

    val prevContentParams: ContentParams?
        get() = mContentContextParams?.getOrNull(mCurrentPosition - 1)

    /**
     * The swipe context as rotated by setInitData, with the opened content first; empty before
     * setInitData or when the init data had no context.
     */
    fun load(): Array<ContentParams> = mContentContextParams ?: emptyArray()

    fun setInitData(initData: ContentCardScreenInitData) {
        mContentParams = initData.contentParams
        //сдвигаем список с учетом стартового элемента
        val startPos = initData.contentContext.indexOf(initData.contentParams)
        val len = initData.contentContext.size
        // Rotates the context so the opened content is first. Example: [A,B,C,D] opened at C gives
        // [C,D,A,B]. Adding size keeps the index non-negative when indexOf returns -1, giving
        // [D,A,B,C]. An empty context gives an empty array.
        mContentContextParams = Array(len) {
            val pos = (it + startPos + initData.contentContext.size) % initData.contentContext.size
            initData.contentContext[pos]
        }
        mPreviewData = initData.previewData
    }
}
