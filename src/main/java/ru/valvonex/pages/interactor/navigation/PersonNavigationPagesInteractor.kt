/*
 * Opens a person screen for the clicked Person, passing the id of the first person_types entry. A
 * null item at the position is ignored.
 */
package ru.valvonex.pages.interactor.navigation

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.content.Person
import ru.valvonex.pages.interactor.holder.ContentHolder

/**
 * Интерактор перехода на [ru.valvonex.models.screen.initdata.PersonScreenInitData].
 * По клику берется первая роль из списка person_types.
 */
open class PersonNavigationPagesInteractor(val mNavigator: Navigator) : BaseNavigationPagesInteractor<Person>()
{
	final override fun forItemClick(holder: ContentHolder<*>, position: Int)
	{
		val person = holder.get(position) as Person?
		if (person != null)
		{
			// Only index 0 is read, so the order of person_types decides which role opens.
			val personId = person.person_types[0].id
			mNavigator.showPersonScreen(person, personId)
		}
	}
}
