package ru.valvonex.client.appcore.interactor.person

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

/**
 * Maps version data to the person info request for the given person.
 */
internal class PersonInfoMapper(private val interactor: PersonInfoInteractor, private val personId: Int) :
    Function<VersionData, Any> {

    /**
     * Passes the first component of the version data. The repository result is typed as Any, so
     * callers must cast it.
     */
    override fun apply(data: VersionData): Any {
        return interactor.mPersonRepository.getPersonInfo(data.first, personId)
    }
}
