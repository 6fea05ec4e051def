package ru.valvonex.modelrepository.rx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import javax.inject.Inject

class GetTextFromUrlRepositoryImpl @Inject constructor() : GetTextFromUrlRepository {
    /** The text of the file at url, as the requester's string request gives it (it keeps no cache). */
    fun loadTextAsFlow(url: String): Flow<RequestResult<String>> = Requester.getTextFromUrl(url, null).asFlow()
}
