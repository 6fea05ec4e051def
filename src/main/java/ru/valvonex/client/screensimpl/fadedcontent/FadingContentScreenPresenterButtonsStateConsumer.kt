/*
 * Turns the action in the content screen's init data into one navigation event and records the
 * outcome in the actions interactor's ActionsModel. The incoming ButtonsState is ignored and only
 * triggers the check. If the model is already marked applied, the action is not replayed and the
 * model is reset. Otherwise the event is chosen by action type, and a new model with visibility,
 * enabled flag and season id is stored.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction
import ru.valvonex.actions.content.OpenRateContentPopupAction
import ru.valvonex.actions.content.PlayContentAction
import ru.valvonex.actions.content.PlayTrailerAction
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.screen.state.ButtonsState

/**
 * Один раз применяет action из init data экрана:
 * запуск просмотра, трейлера, экрана покупки или попапа оценки
 */
internal class FadingContentScreenPresenterButtonsStateConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<ButtonsState> {
  override fun accept(t: ButtonsState) {
    // A null action leaves the model untouched. The cast throws ClassCastException if the init
    // data is not a ContentScreenInitData.
    val actionOpenScreen = (presenter.mInitData as ContentScreenInitData).action
    if (actionOpenScreen != null) {
      val contentActionsInteractor = presenter.mContentActionsInteractor
      val content = presenter.content
      val seasons = presenter.seasons
      // Evaluated before any branch, so seasons must be null or non-empty here; a null seasons
      // gives a null currentSeason.
      val currentSeason = presenter.seasons?.last()
      if (contentActionsInteractor.mActionsModel.isApplied) {
        //если action уже применили, то при rebind повторно его не обрабатываем, а сбрасываем модель
        contentActionsInteractor.mActionsModel = ContentActionsInteractor.ActionsModel()
      } else {
        // The defaults give ActionsModel(false, false, -1). The navigation branches only set
        // isVisible, so a handled play, trailer, purchase or rating action stores (true, false,
        // -1).
        var isVisible = false
        var isEnabled = false
        var seasonId = -1
        if (actionOpenScreen is PlayContentAction) {
          // The resume time is written onto the content object before the watch event is built
          // from it.
          content.watchTime = actionOpenScreen.resumeTime
          if (actionOpenScreen.season == 0 && actionOpenScreen.seasonId == -1) {
            // если в action не указывали season / seasonId, используем последний из seasons
            if(content.hasAvod()) {
              // Ad-supported content gets WatchContentWithAdEvent and other content gets
              // WatchContentEvent; both receive the last season and null.
              contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(
                  ContentNavigationInteractor.WatchContentWithAdEvent(content, currentSeason, null))
            } else {
              contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(
                  ContentNavigationInteractor.WatchContentEvent(content, currentSeason, null))
            }
            isVisible = true
          } else {
            //season по season / seasonId
            val season = ContentActionsInteractor.findSeason(actionOpenScreen, seasons)
            // When no season matches, no event is sent and isVisible stays false.
            if (season != null) {
              if(content.hasAvod()) {
                contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(
                    ContentNavigationInteractor.WatchContentWithAdEvent(content, season))
              } else {
                contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(
                    ContentNavigationInteractor.WatchContentEvent(content, season))
              }
              isVisible = true
            }
          }
        } else if (actionOpenScreen is PlayTrailerAction) {
          // Two calls in this order: the trailer event with the action's trailer id, then Unit.
          contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(
              ContentNavigationInteractor.WatchTrailerEvent(content, actionOpenScreen.trailerId))
          contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(Unit)
          isVisible = true
        } else if (actionOpenScreen is OpenPurchaseOptionsScreenAction) {
          // Season choice matches playback, but this always sends WatchContentEvent with no ad
          // check and passes the action itself as the fourth argument.
          if (actionOpenScreen.season == 0 && actionOpenScreen.seasonId == -1) {
            contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(
                ContentNavigationInteractor.WatchContentEvent(
                    content, currentSeason, null, actionOpenScreen))
            isVisible = true
          } else {
            val season = ContentActionsInteractor.findSeason(actionOpenScreen, seasons)
            if (season != null) {
              contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(
                  ContentNavigationInteractor.WatchContentEvent(content, season, null, actionOpenScreen))
              isVisible = true
            }
          }
        } else if (actionOpenScreen is OpenRateContentPopupAction) {
          val contentId = content.id
          val contentIsVideo = content.isVideo
          val data = RateContentPopupScreenInitData()
          data.contentId = contentId
          data.isVideo = contentIsVideo
          contentActionsInteractor.mContentNavigationInteractor.doBusinessLogic(data)
          // повторной обработки при rebind скрина не будет из-за mActionsModel.isApplied
          isVisible = true
        } else {
          // Any other action type sends no navigation event and only resolves a season given by
          // number or id. For example, a match with id 7 stores (true, true, 7), no match stores
          // (false, true, -1), and no season given keeps (false, false, -1).
          if (actionOpenScreen.season != 0 || actionOpenScreen.seasonId != -1) {
            val season = ContentActionsInteractor.findSeason(actionOpenScreen, seasons)
            if (season != null) {
              seasonId = season.id
              isEnabled = true
            }
            isVisible = isEnabled
            isEnabled = true
          }
        }
        contentActionsInteractor.mActionsModel = ContentActionsInteractor.ActionsModel(
            isVisible, isEnabled, seasonId)
      }
    }
  }
}
