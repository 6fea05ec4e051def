package ru.valvonex.pages.interactor.navigation

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.pages.interactor.holder.ContentHolder

/**
 * Интерактор, определяющий алгоритм перехода при клике по контенту в слоты/блоки.
 *
 * Если логика навигации достаточно специфична, следует указывать дополнительную логику
 * в наследниках [BaseNavigationPagesInteractor].
 */
abstract class BaseNavigationPagesInteractor<Content>
{
	/**
	 * Переход при клике по слоту (рекомендации/персоны).
	 *
	 * @param holder данные, на основании которых формируется список recyclerview в слоте
	 * @param position позиция кликнутого элемента
	 */
	abstract fun forItemClick(holder: ContentHolder<*>, position: Int)

	/**
	 * Переход при клике по операции с блоком.
	 *
	 * @param holder данные, на основании которых формируется список recyclerview в слоте
	 * @param sectionPosition позиция блока на странице
	 * @param position позиция кликнутого элемента
	 * @param actionType тип операции с блоком (левая или правая кнопка)
	 */
	open fun forItemActionClick(holder: ContentHolder<*>, sectionPosition: Int, position: Int, actionType: ActionType?): Observable<*> = Observable.empty<Any>()

	/**
	 * Переход, когда клик по слоту не определен.
	 */
	open fun forBlock() {

	}

	/**
	 * Переход при долгом клике по слоту (рекомендации/персоны).
	 *
	 * @param holder данные, на основании которых формируется список recyclerview в слоте
	 * @param position позиция кликнутого элемента
	 * @param properties данные по view, на которой был совершен клик
	 */
	open fun forItemLongClick(holder: ContentHolder<*>, position: Int, properties: ViewProperties, parentRocketData: Array<RocketParent>) {

	}

	/**
	 * Returns true by default only for UnfinishedNavigationInteractor, which does not override it.
	 * ContentNavigationPagesInteractor overrides it to return true for itself and all its
	 * subclasses. Every other interactor here returns false and keeps the empty forItemLongClick.
	 */
	open fun hasLongClickNavigation(): Boolean = this is UnfinishedNavigationInteractor

	/**
	 * Тип операции с блоком.
	 * Необходим для определения, какой тип операции произошел, нажатие на левую кнопку или правую кнопку.
	 */
	enum class ActionType {
		/**
		 * Нажатие на левую кнопку в блоке
		 */
		LEFT_BUTTON,
		/**
		 * Нажатие на правую кнопку в блоке
		 */
		EXTRA_BUTTON
	}
}
