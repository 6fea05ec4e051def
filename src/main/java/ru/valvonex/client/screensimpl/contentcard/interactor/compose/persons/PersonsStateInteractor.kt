package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import javax.inject.Inject
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Binds the persons block state to PapirusBlockType.Persons. mStrings is public so the state
 * functions can resolve the tab name.
 */
class PersonsStateInteractor @Inject constructor(
    val mStrings: StringResourceWrapper, contentParamsHolder: ContentParamsHolder
) : BaseStateInteractor<PersonsBlockState>(PapirusBlockType.Persons, contentParamsHolder)
