package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.LightCollectionInfo

//Если произошла ошибка, то никакой ошибки не будет.
internal val EmptyCollectionsOnError: io.reactivex.rxjava3.functions.Function<Throwable, Array<LightCollectionInfo>> = Function {
    // The Throwable is neither rethrown nor logged, so downstream receives an ordinary empty
    // array.
    return@Function emptyArray()
}
