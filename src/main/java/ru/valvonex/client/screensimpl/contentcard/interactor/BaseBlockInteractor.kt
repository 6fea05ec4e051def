/*
 * Base lifecycle for one content card block loader. onEnter attaches a controller and may send a
 * loading state once, requestData starts use cases, and onLeave or resetDataForReuse cancel them.
 * Use cases start, and states are sent, only while a controller is attached, so onEnter must come
 * before requestData. Each started use case tag is remembered so all of them can be cancelled
 * together.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 1)
abstract class BaseBlockInteractor<State : PapirusBlockState>(
    internal val mContentParamsHolder: ContentParamsHolder,
) {

    /**
     * Used as the main use case tag and as the prefix of the stub tags.
     */
    internal val tag: String
        get() = javaClass.simpleName

    internal var mContentCardInteractorsController: ContentCardInteractorsController? = null

    /**
     * A set, so a tag started twice is stored and cancelled once.
     */
    private val mUseCaseTagsToDispose = mutableSetOf<Serializable>()

    /**
     * Keeps the loading state to one per reuse cycle. onLeave does not clear it; only
     * resetDataForReuse does.
     */
    @Volatile
    private var mWasLoadingStateSent: Boolean = false

    protected abstract fun clearData()

    open fun clearRocket() {}

    protected abstract fun requestState(contentParams: ContentParams): Observable<*>?

    open fun getScreenEvents(
        flows: SharedFlowsHolder.Collector,
    ): Array<out Flow<*>> = emptyArray()

    open fun onEnter(controller: ContentCardInteractorsController) {
        mContentCardInteractorsController = controller
        clearData()
        if (isNeedLoadingState() && !mWasLoadingStateSent) {
            mWasLoadingStateSent = true
            fireState(createLoadingState())
        }
    }

    open fun onLeave() {
        disposeUseCases()
        clearData()
        mContentCardInteractorsController = null
    }

    /**
     * By default only DetailsBlockInteractor instances send a loading state.
     */
    open fun isNeedLoadingState() = this is DetailsBlockInteractor
    protected open fun createLoadingState(): ScreenState = PapirusBlockState()

    /**
     * Removing the tag means a later disposeUseCases will not cancel it again.
     */
    protected fun disposeUseCase(tag: Serializable) {
        if (mContentCardInteractorsController == null) return
        mUseCaseTagsToDispose.remove(tag)
        mContentCardInteractorsController?.mPresenter?.cancelUseCase(tag)
    }

    protected fun disposeUseCases() {
        // Each tracked tag is cancelled through the presenter, then tracking is emptied.
        Assert.assertNotNull(mContentCardInteractorsController)
        for (tag in mUseCaseTagsToDispose) {
            mContentCardInteractorsController?.mPresenter?.cancelUseCase(tag)
        }
        mUseCaseTagsToDispose.clear()
    }

    internal fun runOnUiThread(function: () -> Unit) {
        val controller = mContentCardInteractorsController ?: return
        // Controller and presenter are checked when this is called, not when the posted function
        // runs.
        if (controller.mPresenter != null) {
            ThreadUtils.runOnUiThread { function() }
        }
    }

    internal fun fireUseCase(
        obs: Observable<*>?, tag: Serializable,
    ) {
        if (mContentCardInteractorsController == null) return
        // The tag is tracked before the start so that a later disposal covers it.
        mUseCaseTagsToDispose.add(tag)
        mContentCardInteractorsController?.fireUseCase(obs, tag)
    }

    protected fun fireState(state: ScreenState) {
        if (mContentCardInteractorsController == null) return
        mContentCardInteractorsController?.let { controller ->
            controller.mPresenter?.let { presenter ->
                var eventToSend: ScreenState = state
                if (state is PapirusTabBlockState) {
                    // Tab blocks are sent as the whole set of visible tabs
                    eventToSend = controller.transformToBlocks(state)
                }
                presenter.fireState(eventToSend)
            }
        }
    }

    protected open fun requestStubData(contentParams: ContentParams): Observable<*>? = null

    /**
     * The main request uses the class-name tag. Neighbour pages use suffixed tags such as
     * "FooInteractor_stub_next", so they never replace the main use case. Each stub event is cast
     * to PapirusBlockState and tagged with the hash code of its neighbour params as pageId.
     */
    fun requestData() {
        fireUseCase(requestState(mContentParamsHolder.contentParams), tag)
        val nextContentParams = mContentParamsHolder.nextContentParams
        val nextStubTag = "${tag}_stub_next"
        nextContentParams?.let {
            requestStubData(it)?.let { observable ->
                fireUseCase(observable.doOnNext { event ->
                    (event as PapirusBlockState).pageId = it.hashCode()
                }, nextStubTag)
            }
        }
        val prevContentParams = mContentParamsHolder.prevContentParams
        val prevStubTag = "${tag}_stub_prev"
        prevContentParams?.let {
            requestStubData(it)?.let { observable ->
                fireUseCase(observable.doOnNext { event ->
                    (event as PapirusBlockState).pageId = it.hashCode()
                }, prevStubTag)
            }
        }
    }

    /**
     * Unlike onLeave, this keeps the controller and allows the loading state to be sent again on
     * the next onEnter.
     */
    open fun resetDataForReuse() {
        disposeUseCases()
        clearData()
        mWasLoadingStateSent = false
    }
}
