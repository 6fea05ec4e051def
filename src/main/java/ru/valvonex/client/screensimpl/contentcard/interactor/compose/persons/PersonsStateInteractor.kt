package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import io.reactivex.rxjava3.core.Observable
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
) : BaseStateInteractor<PersonsBlockState>(PapirusBlockType.Persons, contentParamsHolder) {

    /** The loading block only names its tab. */
    fun createLoadingBlockState(): PersonsBlockState = createLoadingState(CreateLoadingBlockStateFunction(this))

    /** The persons, group by group, in a visible block. */
    fun createBlockState(persons: List<PersonsData>): PersonsBlockState =
        createVisibleState(CreateBlockStateFunction(persons, this))

    /** The hidden block, as a stream of one state. */
    fun createInvisibleObservable(): Observable<PersonsBlockState> = Observable.just(createInvisibleState())
}
