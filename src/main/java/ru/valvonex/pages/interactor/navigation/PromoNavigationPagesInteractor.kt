package ru.valvonex.pages.interactor.navigation

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.Action
import ru.valvonex.models.content.Content
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.utils.Assert

/**
 * Интерактор обработки промо баннера и переходом на карточку контента по его нажатию.
 *
 * Для отправки эвента навигации используется [appStatesGraph].
 *
 * @property appStatesGraph самый верхнеуровневый проводник
 * @property navigator навигатор для перехода на контенток карточку
 */
open class PromoNavigationPagesInteractor(val appStatesGraph: AppStatesGraph, val navigator: Navigator)
	: BaseNavigationPagesInteractor<LightPromo>()
{
	final override fun forItemClick(holder: ContentHolder<*>, position: Int)
	{
		// Null values are passed through unchanged, and forPromoClick decides what to do with
		// them.
		forPromoClick(holder.get(position) as LightPromo?, holder.getAll() as Array<LightPromo>?)
	}

	/**
	 * Логика перехода, выбирается исходя из [LightPromo.main_action].
	 *
	 * Если [LightPromo.main_action] не фильм или сериал, то дергается [appStatesGraph].
	 *
	 * Если [LightPromo.main_action] это фильм или сериал, то в названии идет переход на [ru.valvonex.models.screen.initdata.ContentCardScreenInitData].
	 *
	 * @param promo - баннер, по которому кликнул пользователь
	 * @param promos - массив баннеров, участвующих в листании
	 */
	fun forPromoClick(promo: LightPromo?, promos: Array<LightPromo>?)
	{
		Assert.assertNotNull(promo)
		Assert.assertNotNull(promos)
		// After the Assert calls, a null promo or a null list still ends here with no navigation.
		if (promo == null) return
		if (promos == null) return
		// A promo without main_action is ignored on both paths.
		if (promo.main_action == null) return
		if (isContent(promo))
		{
			if (promo.object_info == null) return
			// The swipe context keeps only content promos, so banners that trigger app events
			// never appear in the card pager.
			val promoesContext: Array<LightPromo> = promos
				.filter(PromoNavigationPagesInteractor.Companion::isContent)
				.toTypedArray()
			val initData = ContentCardScreenInitData()
			val info = promo.object_info
			val content = Content()
			content.id = info.id
			content.restrict = info.restrict
			content.genres = info.genres
			content.kind = info.kind
			content.fake = info.fake
			content.extra_properties = info.extra_properties
			content.shields = info.shields
			content.ivi_release_info = info.ivi_release_info
			content.seasons = info.seasons
			content.short_description = info.short_description
			// The action's id replaces the id copied from object_info above, and kind is replaced
			// next. The card therefore opens the action's target, not the object_info item.
			content.id = promo.main_action.action_params.id
			// 1 для фильмов, 2 для подборок
			content.kind = if (promo.main_action.action == Action.MOVIE_OPEN
					|| promo.main_action.action == Action.MOVIE_FAVOURITE) 1
				else 2

			initData.content = content
			initData.contentParams = ContentCardScreenInitDataFactory.toContentParams(promo)
			// Promos with fading_series set are left out of the swipe context. A missing
			// extra_properties keeps the promo.
			initData.contentContext = promoesContext
				.filter { it.object_info.extra_properties == null || !it.object_info.extra_properties.fading_series }
				.map(ContentCardScreenInitDataFactory::toContentParams)
				.toTypedArray()
			navigator.showContentScreen(initData)
		} else
		{
			// Any action that is not content is sent as a MapiActionEvent through appStatesGraph,
			// and nothing is shown here.
			val action = promo.main_action
			val event = MapiActionEvent(MapiActionEventData(action.action, action.action_params))
			appStatesGraph.notifyEvent(event)
		}
	}

	companion object
	{
		@JvmStatic
		fun isContent(promo: LightPromo): Boolean
		{
			// Returns true only for the movie and compilation open or favourite actions, and only
			// when object_info is present. A missing main_action gives false.
			val action = promo.main_action?.action
			return (action == Action.MOVIE_FAVOURITE ||
				action == Action.COMPILATION_FAVOURITE ||
				action == Action.MOVIE_OPEN ||
				action == Action.COMPILATION_OPEN) &&
				promo.object_info != null
		}
	}
}
