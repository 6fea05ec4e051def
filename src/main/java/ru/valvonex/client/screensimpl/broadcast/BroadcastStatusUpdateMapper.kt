/*
 * Applies each periodic status update to the presenter's init data, then rebuilds the updating
 * section of the stored screen state. When the status becomes COMPLETED, it fires that state,
 * stops the updating use case and registers a request for additional materials in its place, which
 * keeps only changed results. Before any screen state exists, the init data is still updated, but
 * an empty updating state is returned.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor.BroadcastScreenUpdatedModel
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState

/**
 * [Function] to map [BroadcastScreenUpdatedModel] to [BroadcastUpdatingScreenState]
 */
internal class BroadcastStatusUpdateMapper(private val presenter: BroadcastScreenPresenter) :
    Function<BroadcastScreenUpdatedModel, BroadcastUpdatingScreenState> {

    /**
     * Stream status, informer, broadcast status, videostream status and product options are copied
     * into the init data on every call, even when no screen state exists yet.
     */
    override fun apply(screenUpdatedModel: BroadcastScreenUpdatedModel): BroadcastUpdatingScreenState {
        (presenter.mInitData as BroadcastScreenInitData).broadcastStreamStatus = screenUpdatedModel.broadcastStreamStatus //обновляем статус стрима
        (presenter.mInitData as BroadcastScreenInitData).informerModel = screenUpdatedModel.landingInformerModel //обновляем информер
        (presenter.mInitData as BroadcastScreenInitData).broadcastInfo.status = screenUpdatedModel.broadcastStreamStatus.status
        (presenter.mInitData as BroadcastScreenInitData).broadcastInfo.videostream_status = screenUpdatedModel.broadcastStreamStatus.videostream_status //обновляем videostream status
        (presenter.mInitData as BroadcastScreenInitData).broadcastInfo.product_options = screenUpdatedModel.productOptions //обновляем опции прав

        val oldBroadcastState = presenter.mBroadcastScreenState
        var newState: BroadcastUpdatingScreenState? = null
        // A null screen state means the first load has not finished, and the method falls through
        // to return a new empty state.
        if (oldBroadcastState != null) {
            newState = presenter.transformToBroadcastUpdatingScreenState()
            oldBroadcastState.broadcastUpdatingScreenState = newState

            // The order matters: the last state is fired first, then the polling use case is
            // disposed, and only then is the materials request registered under the same class
            // key.
            if (screenUpdatedModel.broadcastStreamStatus.status === BroadcastStatus.COMPLETED) {
                //трансляция завершена - рефрешим
                presenter.fireState(newState) //фаершим последний state
                presenter.disposeUseCase(BroadcastUpdatingScreenState::class.java) //больше не переподгружаем state
                val broadcastInfoId = (presenter.mInitData as BroadcastScreenInitData).broadcastInfo.id
                val parameters = BroadcastAdditionalMaterialsInteractor.Parameters(broadcastInfoId,
                    60L, 60L)

                //запрашиваем vod дополнения
                // Only a changed additional-data array is stored and rebuilt into the updating state.
                val newAdditionalMaterialsObservable = presenter.mAdditionalMaterialsInteractor.doBusinessLogic(parameters)
                    .filter(AdditionalDataInfoChangedPredicate(presenter))
                    .map(AdditionalDataInfoUpdateFunction(presenter))

                // Registered under the same BroadcastUpdatingScreenState key just disposed, so
                // materials results now arrive where the polling updates did.
                presenter.fireUseCase(newAdditionalMaterialsObservable, BroadcastUpdatingScreenState::class.java)
            }

            if (oldBroadcastState.broadcastUpdatingScreenState != null) {
                newState = oldBroadcastState.broadcastUpdatingScreenState
            }
        }
        // Falls back to a new empty state when no screen state exists or the rebuilt state is
        // null.
        return newState ?: BroadcastUpdatingScreenState()
    }
}
