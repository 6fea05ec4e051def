/*
 * Loads a collection's CollectionInfo for the current version and hands the caller an invoker that
 * opens the collection screen. The version comes from VersionInfoProvider, and the request goes by
 * hru when it is non-empty and by collection id otherwise, both through the cache. Server error
 * answers turn into stream errors that show the something-went-wrong screen. mSubscription holds
 * the latest request, so that a new call first removes the previous one from the alive container.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.tools.cache.ICacheManager

@Singleton
class CollectionInfoInteractor @Inject constructor(
    private val mAliveRunner: AliveRunner,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager,
    private val mResultRetrier: ConnectionAwareResultRetrier,
    private val mNavigator: Navigator
) {

    /**
     * Null until the first call, then replaced on each call.
     */
    private var mSubscription: Disposable? = null

    fun doBusinessLogic(parameters: Parameters, ready: Navigator.OnNavigationReady) {
        mSubscription?.let { mAliveRunner.mAliveDisposable.remove(it) }

        // Only the first element of the version pair is used.
        val disposable = mVersionInfoProvider.fromVersion()
            .map { it.first }
            .flatMap { version: Int ->
                mResultRetrier.tryOrRetryAwaitConnection(
                    RetryStrategy.no(), if (parameters.hru.isNullOrEmpty()) {
                        Requester.getCollectionInfoRx(
                            version,
                            parameters.collectionId, mCache
                        )
                    } else {
                        IviHttpRequester.getWithRx(
                            MapiRetrofitRequest(
                                Requester.GENERAL_API.getCollectionInfo(
                                    parameters.hru,
                                    JacksonJsoner.getFieldsParameter(CollectionInfo::class.java),
                                    DefaultParams(version)
                                ),
                                mCache,
                                CollectionInfo::class.java
                            )
                        )
                    }
                )
            }
            .doOnNext { ApiException.throwIfAnswerError(it) }
            .filter { it.notEmpty() }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info ->
                    // The collection page opens only when the caller runs the invoker.
                    ready.onReady(Navigator.NavigatorInvoker { mNavigator.showCollection(info.get()) })
                }, { mNavigator.showSomethingWentWrong(it) })

        mSubscription = disposable
        mAliveRunner.mAliveDisposable.add(disposable)
    }

    /**
     * hru wins over collectionId whenever it is neither null nor empty.
     */
    class Parameters(val collectionId: Int, val hru: String?)
}
