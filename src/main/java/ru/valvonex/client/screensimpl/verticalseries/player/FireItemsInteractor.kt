/*
 * Builds the episode data request from the vertical-series config and the player's codec info,
 * then passes the resulting item flow to the presenter, wrapped so that each emitted batch becomes
 * screen state. It reads getVersionInfo() and player from the receiver scope. It casts
 * presenter.initData to VerticalSeriesPlayerInitData, so any other init data type throws here.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesPlayerDataInteractor
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData

/**
 * Вызывает внутренний интерактор для получения данных по элементам и запускает их обработку.
 */
internal suspend fun VerticalSeriesPlayerScreenPresenter.PlayerScope.fireItemsInteractor(
    presenter: VerticalSeriesPlayerScreenPresenter,
    goToEpisodeId: Int?,
    currentEpisodeId: Int?,
    shouldClearCache: Boolean,
    onCurrentIndexSet: ((Int) -> Unit)?
) {
    val versionInfo = getVersionInfo()
    val codecsInfo = player.codecsInfoData
    val useMtkLogic = versionInfo?.parameters?.vert_config?.useMtkCodecsLogic
    // True only when the config enables MTK logic and the device reports either kind of MTK codec.
    // A missing config yields false.
    val isMTKCodecs = useMtkLogic == true && (codecsInfo.hasMtkCodecs || codecsInfo.hasSecureMtkCodecs)

    val dataFlow = presenter.dataInteractor.doBusinessLogic(
        VerticalSeriesPlayerDataInteractor.Parameters(
            compilationId = (presenter.initData as VerticalSeriesPlayerInitData).compilationId,
            goToEpisodeId = goToEpisodeId,
            verticalSeriesConfig = versionInfo?.parameters?.vert_config,
            currentEpisodeId = currentEpisodeId,
            shouldReload = shouldClearCache,
            deviceHasDrmRestrictions = isMTKCodecs,
        )
    )

    // The data flow is not collected here. FireItemsInteractorFlow runs the per-batch presenter
    // updates when it is collected.
    presenter.tryFireUseCase(
        FireItemsInteractorFlow(
            flow = dataFlow,
            presenter = presenter,
            goToEpisodeId = goToEpisodeId,
            versionInfo = versionInfo,
            onCurrentIndexSet = onCurrentIndexSet,
        ),
        "fireItemsInteractor",
        null
    )
}
