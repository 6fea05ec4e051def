/*
 * Sends one backend service's user-list calls (favourites, release notifications, watch-history
 * deletion, purchases and unfinished items), with most calls offered both as a Flow and as an
 * RxJava stream. Every method first asks the header factory for the header set belonging to
 * headersId. It then builds a request body and wraps the chosen endpoint call in
 * PiviRetrofitPostRequest together with the response class. The Flow side runs it through the
 * injected flow wrapper and the Rx side through IviHttpRequester. Two global developer flags
 * choose the body format: JSON through Jsoner, or protobuf through ProtoParser with either the
 * shared protobuf media type or one that names the message class. Apart from the injected
 * providers, the only state is the retrofit service created at construction.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.ChangeFavouritesRequest
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.CheckFavouritesRequest
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.GetFavouritesRequest
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.CheckFavouritesResponse
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.GetFavouritesResponse
import ru.valvonex.models.kotlinmodels.sheldon.notifications.request.NotificationsRequest
import ru.valvonex.models.kotlinmodels.sheldon.notifications.response.CheckNotificationsResponse
import ru.valvonex.models.kotlinmodels.sheldon.purchases.request.GetPurchasesRequest
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.GetPurchasesResponse
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.DeleteWatchHistoryRequest
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.GetUnfinishedRequest
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.GetUnfinishedResponse
import ru.valvonex.pivi.utils.PiviUtils

/**
 * API of the Sheldon service
 */
class SheldonPiviRequesterImpl @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    val flowRequestWrapper: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) : SheldonPiviRequester {

    /**
     * Created once, while the instance is constructed, from the injected client, and reused by
     * every request method below. No method creates another service, so all endpoints share this
     * one instance for the object's lifetime.
     */
    private val sheldonApi: SheldonPiviApi = piviRetrofitClient.createRetrofitService(SheldonPiviApi::class.java)

    /**
     * Resolves the header factory through the Provider on every call, so which factory instance
     * answers follows the injector's binding scope. Each header set emitted by the returned flow
     * is fed into a flatMapConcat by the callers, so this flow decides how many requests a Flow
     * method sends.
     */
    private fun createDefaultFlow(headersId: Int): Flow<HttpRequestHeaders> {
        return headersFactory.get().createDefaultFlow(headersId)
    }

    /**
     * Rx counterpart of createDefaultFlow. The returned Single yields one header set, so each Rx
     * method issues at most one request per subscription. If the Single fails, flatMapObservable
     * never calls the mapper: no body is built and the error reaches the subscriber directly.
     */
    private fun createDefaultRx(headersId: Int): Single<HttpRequestHeaders> {
        return headersFactory.get().createDefaultRx(headersId)
    }

    /**
     * Добавление в избранное или удаление из него
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun changeFavourite(
        headersId: Int,
        isAdd: Boolean,
        contentId: Int?,
        compilationId: Int?,
    ): Flow<RequestResult<EmptyResponse>> {
        // flatMapConcat collects the request flow for one header set to completion before taking
        // the next. If the header flow emits twice, two requests go out in order; if it emits
        // nothing, no request is sent. The body is built inside the lambda, so the developer flags
        // are read when the flow is collected, not when changeFavourite is called.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        (if (isAdd) sheldonApi.addFavourites(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                // isAdd selects the endpoint, addFavourites when true and
                                // deleteFavourites otherwise, and both branches build the same
                                // body. With sIsProtobuffToJsonEnabled set, the request object is
                                // turned into JSON text and sent with PiviUtils.mediaType;
                                // otherwise the protobuf branch below is taken.
                                Jsoner.toString(
                                    ChangeFavouritesRequest().apply {
                                        // contentId takes precedence over compilationId. With
                                        // contentId 5 and compilationId 9, only contentId 5 is
                                        // set; with null and 9, only compilationId 9 is set. When
                                        // both are null, neither field is assigned and the request
                                        // carries whatever defaults ChangeFavouritesRequest starts
                                        // with.
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                // Protobuf branch: ProtoParser.encode receives the object and its
                                // class explicitly, and the encoded result is wrapped by
                                // toRequestBody. The same single-id rule as the JSON branch
                                // applies, so both formats describe the same item.
                                ProtoParser.encode(
                                    ChangeFavouritesRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                    },
                                    ChangeFavouritesRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        // With sIsProtobuffHeaderRewriteEnabled off, the shared
                                        // protobuf media type is used. With it on, the
                                        // Content-Type instead carries a messageType parameter
                                        // naming ChangeFavouritesRequest. That string names the
                                        // class passed to encode above, so renaming the model
                                        // means editing the literal as well.
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".ChangeFavouritesRequest\"".toMediaType()
                                    }
                                )
                            })
                        ) else sheldonApi.deleteFavourites(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                // The delete branch repeats the add branch's body construction.
                                // This method holds four copies of the ChangeFavouritesRequest
                                // setup and changeFavouriteRx holds four more, so a change to the
                                // favourite body has to be made in all eight to keep add and
                                // delete and both stream styles consistent.
                                Jsoner.toString(
                                    ChangeFavouritesRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    ChangeFavouritesRequest().apply {
                                        if (contentId != null) {
                                            // As in the add branch, a non-null contentId
                                            // suppresses compilationId entirely, even when
                                            // compilationId is also non-null.
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                    },
                                    ChangeFavouritesRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".ChangeFavouritesRequest\"".toMediaType()
                                    }
                                )
                            })
                        )),
                        EmptyResponse::class.java,
                        activateCache = true
                    ),
                    true
                )
            }
    }

    /**
     * Добавление в избранное или удаление из него
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun changeFavouriteRx(
        headersId: Int,
        isAdd: Boolean,
        contentId: Int?,
        compilationId: Int?,
    ) = createDefaultRx(headersId)
        .flatMapObservable { headers: HttpRequestHeaders? ->
            IviHttpRequester.getWithRxNoCache(
                PiviRetrofitPostRequest(
                    (if (isAdd) sheldonApi.addFavourites(
                        headers!!,
                        (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                            // RxJava 3 does not let a Single emit null, so the !! on headers above
                            // only satisfies the nullable lambda parameter. The request goes
                            // through the static IviHttpRequester.getWithRxNoCache rather than an
                            // injected wrapper, and it uses the same trailing true as
                            // changeFavourite.
                            Jsoner.toString(
                                ChangeFavouritesRequest().apply {
                                    if (contentId != null) {
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                }
                            ).toRequestBody(PiviUtils.mediaType)
                        } else {
                            ProtoParser.encode(
                                ChangeFavouritesRequest().apply {
                                    if (contentId != null) {
                                        // The body is built when the header Single succeeds. An
                                        // exception thrown here by Jsoner or ProtoParser is caught
                                        // by flatMapObservable and delivered as onError of the
                                        // returned Observable.
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                },
                                ChangeFavouritesRequest::class.java
                            ).toRequestBody(
                                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                    PiviUtils.protobufMediaType
                                } else {
                                    "application/x-protobuf; messageType=\".ChangeFavouritesRequest\"".toMediaType()
                                }
                            )
                        })
                    ) else sheldonApi.deleteFavourites(
                        headers!!,
                        (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                            Jsoner.toString(
                                ChangeFavouritesRequest().apply {
                                    if (contentId != null) {
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                }
                            ).toRequestBody(PiviUtils.mediaType)
                        } else {
                            ProtoParser.encode(
                                ChangeFavouritesRequest().apply {
                                    if (contentId != null) {
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                },
                                ChangeFavouritesRequest::class.java
                            ).toRequestBody(
                                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                    // Both developer flags are read each time the header Single
                                    // delivers, so flipping them between subscriptions changes the
                                    // format of the next request only.
                                    PiviUtils.protobufMediaType
                                } else {
                                    "application/x-protobuf; messageType=\".ChangeFavouritesRequest\"".toMediaType()
                                }
                            )
                        })
                    )),
                    EmptyResponse::class.java,
                    activateCache = true
                ),
                true
            )
        }

    /**
     * Добавить или удалить уведомление о выходе
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun changeNotification(
        headersId: Int,
        isAdd: Boolean,
        type: SystemListType,
        contentId: Int?,
        compilationId: Int?,
    ): Flow<RequestResult<EmptyResponse>> {
        // Same pipeline as changeFavourite, but isAdd picks addNotifications or
        // deleteNotifications and the body is a NotificationsRequest that also carries the list
        // type. flowRequestWrapper is resolved through its Provider inside the lambda, once per
        // emitted header set.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        (if (isAdd) sheldonApi.addNotifications(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        // type is set after the id choice and independently of it.
                                        // Even when contentId and compilationId are both null, the
                                        // request still names the SystemListType that was passed
                                        // in.
                                        this.type = type

                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                // The protobuf model here is NotificationsRequest, so the
                                // rewritten media type in the else branch below names that message
                                // instead of the favourites one.
                                ProtoParser.encode(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        this.type = type
                                    },
                                    NotificationsRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".NotificationsRequest\"".toMediaType()
                                    }
                                )
                            })
                        ) else sheldonApi.deleteNotifications(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                // The delete body is identical to the add body, so only the
                                // endpoint chosen by isAdd decides whether the notification is
                                // added or removed.
                                Jsoner.toString(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        this.type = type
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        this.type = type
                                    },
                                    NotificationsRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        // Uses the same media-type rule as the add branch; the two
                                        // literals must stay identical for add and delete to be
                                        // labelled alike.
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".NotificationsRequest\"".toMediaType()
                                    }
                                )
                            })
                        )),
                        EmptyResponse::class.java,
                        activateCache = true
                    ),
                    true
                )
            }
    }

    /**
     * Добавить или удалить уведомление о выходе
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun changeNotificationRx(
        headersId: Int,
        isAdd: Boolean,
        type: SystemListType,
        contentId: Int?,
        compilationId: Int?,
    ) = createDefaultRx(headersId)
        .flatMapObservable { headers: HttpRequestHeaders? ->
            IviHttpRequester.getWithRxNoCache(
                PiviRetrofitPostRequest(
                    (if (isAdd) sheldonApi.addNotifications(
                        headers!!,
                        (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                            // Rx mirror of changeNotification. The id precedence and the
                            // unconditional type assignment are the same, and isAdd again chooses
                            // only the endpoint, not the body.
                            Jsoner.toString(
                                NotificationsRequest().apply {
                                    if (contentId != null) {
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                    this.type = type
                                }
                            ).toRequestBody(PiviUtils.mediaType)
                        } else {
                            ProtoParser.encode(
                                NotificationsRequest().apply {
                                    if (contentId != null) {
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                    // Every NotificationsRequest in this method assigns type last,
                                    // after the contentId-or-compilationId choice, matching the
                                    // Flow variant field for field.
                                    this.type = type
                                },
                                NotificationsRequest::class.java
                            ).toRequestBody(
                                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                    PiviUtils.protobufMediaType
                                } else {
                                    "application/x-protobuf; messageType=\".NotificationsRequest\"".toMediaType()
                                }
                            )
                        })
                    ) else sheldonApi.deleteNotifications(
                        headers!!,
                        (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                            Jsoner.toString(
                                NotificationsRequest().apply {
                                    if (contentId != null) {
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                    this.type = type
                                }
                            ).toRequestBody(PiviUtils.mediaType)
                        } else {
                            ProtoParser.encode(
                                NotificationsRequest().apply {
                                    if (contentId != null) {
                                        this.contentId = contentId
                                    } else if (compilationId != null) {
                                        this.compilationId = compilationId
                                    }
                                    this.type = type
                                },
                                NotificationsRequest::class.java
                            ).toRequestBody(
                                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                    PiviUtils.protobufMediaType
                                } else {
                                    "application/x-protobuf; messageType=\".NotificationsRequest\"".toMediaType()
                                }
                            )
                        })
                    )),
                    EmptyResponse::class.java,
                    activateCache = true
                ),
                true
            )
        }

    /**
     * Проверить что контент добавлен в избранное.
     * [contentIds] - Идентификаторы контента
     * [compilationIds] - Идентификаторы коллекций
     */
    override fun checkFavourites(
        contentIds: IntArray,
        compilationIds: IntArray,
        headersId: Int,
    ): Flow<RequestResult<CheckFavouritesResponse>> {
        // checkFavourites sends both id arrays in one request and passes false as the last
        // argument to getWithFlowNoCache, where most other calls here pass true. Keep that
        // difference when editing or merging this method with the others.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.checkFavourites(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(
                                    CheckFavouritesRequest().apply {
                                        // Both arrays are assigned exactly as given, with no
                                        // check: empty arrays are sent unchanged, and a pair of
                                        // empty arrays still produces a request.
                                        this.contentIds = contentIds
                                        this.compilationIds = compilationIds
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    CheckFavouritesRequest().apply {
                                        this.contentIds = contentIds
                                        this.compilationIds = compilationIds
                                    },
                                    CheckFavouritesRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        // The rewritten media type names CheckFavouritesRequest,
                                        // matching the class handed to ProtoParser.encode just
                                        // above.
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".CheckFavouritesRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        CheckFavouritesResponse::class.java,
                        activateCache = true
                    ),
                    false
                )
            }
    }

    /**
     * Проверить что контент добавлен в избранное.
     * [contentIds] - Идентификаторы контента
     * [compilationIds] - Идентификаторы коллекций
     */
    override fun checkFavouritesRx(
        contentIds: IntArray,
        compilationIds: IntArray,
        headersId: Int,
    ) =
        createDefaultRx(headersId)
            .flatMapObservable { headers: HttpRequestHeaders? ->
                IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.checkFavourites(
                            headers!!,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                // Rx version of checkFavourites. It keeps the false trailing
                                // argument and, like the other Rx methods, builds the body only
                                // after the header Single succeeds.
                                Jsoner.toString(
                                    CheckFavouritesRequest().apply {
                                        this.contentIds = contentIds
                                        this.compilationIds = compilationIds
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    CheckFavouritesRequest().apply {
                                        this.contentIds = contentIds
                                        this.compilationIds = compilationIds
                                    },
                                    CheckFavouritesRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".CheckFavouritesRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        CheckFavouritesResponse::class.java,
                        activateCache = true
                    ), false
                )
            }

    /**
     * Проверить что есть уведомление о выходе контента
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun checkNotification(
        headersId: Int,
        type: SystemListType,
        contentId: Int?,
        compilationId: Int?,
    ): Flow<RequestResult<CheckNotificationsResponse>> {
        // Builds the same NotificationsRequest as changeNotification but posts it to
        // checkNotifications and decodes the answer as CheckNotificationsResponse. Unlike
        // checkFavourites, it passes true as the last argument.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.checkNotifications(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        // type is always sent, so a check made with both ids null
                                        // still identifies the list it refers to.
                                        this.type = type
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        this.type = type
                                    },
                                    NotificationsRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".NotificationsRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        CheckNotificationsResponse::class.java,
                        activateCache = true
                    ),
                    true
                )
            }
    }

    /**
     * Rx counterpart of checkNotification. The header Single's value is mapped to the
     * IviHttpRequester observable, and the same contentId-over-compilationId rule decides which id
     * goes into the NotificationsRequest. The trailing argument is true, as in the Flow form.
     */
    override fun checkNotificationRx(
        headersId: Int,
        type: SystemListType,
        contentId: Int?,
        compilationId: Int?,
    ) =
        createDefaultRx(headersId)
            .flatMapObservable { headers: HttpRequestHeaders? ->
                IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.checkNotifications(
                            headers!!,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        this.type = type
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    NotificationsRequest().apply {
                                        if (contentId != null) {
                                            this.contentId = contentId
                                        } else if (compilationId != null) {
                                            this.compilationId = compilationId
                                        }
                                        // The body here matches checkNotification field for field,
                                        // so the two variants can be compared line by line when
                                        // one of them changes.
                                        this.type = type
                                    },
                                    NotificationsRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".NotificationsRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        CheckNotificationsResponse::class.java,
                        activateCache = true
                    ), true
                )
            }

    /**
     * Удаление из истории
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     * [force] - значение флага force в запросе
     * [contentId] - Идентификатор контента, передаётся только если не [isCompilation]
     * [compilationId] - Идентификатор коллекции, передаётся только при [isCompilation]
     */
    override fun deleteWatchHistory(
        headersId: Int,
        force: Boolean,
        contentId: Int?,
        compilationId: Int?,
        isCompilation: Boolean,
    ): Flow<RequestResult<Boolean>> {
        // The reply is decoded as EmptyResponse and then mapped below into a
        // RequestResult<Boolean>, so callers of this method never receive the empty payload
        // itself.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.delete(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(
                                    DeleteWatchHistoryRequest().apply {
                                        // contentId is sent only when it is positive and the item
                                        // is not a compilation. contentId 12 with isCompilation
                                        // false gives 12. A null contentId becomes 0 through the
                                        // elvis operator and fails the > 0 test, as do 0 and
                                        // negative values, giving null. isCompilation true always
                                        // gives null.
                                        this.contentId =
                                            if ((contentId ?: 0) > 0 && !isCompilation) {
                                                contentId
                                            } else {
                                                null
                                            }
                                        // compilationId follows the same rule with isCompilation
                                        // inverted: compilationId 3 with isCompilation true gives
                                        // 3, and anything else gives null. At most one id is
                                        // therefore non-null; when the matching id is missing or
                                        // not positive, both are null and only force is sent.
                                        this.compilationId =
                                            if ((compilationId ?: 0) > 0 && isCompilation) {
                                                compilationId
                                            } else {
                                                null
                                            }
                                        // force is copied unconditionally, so it is assigned even
                                        // when both ids were dropped by the checks above.
                                        this.force = force
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    DeleteWatchHistoryRequest().apply {
                                        // The protobuf branch repeats the JSON branch's id
                                        // filtering exactly, so which ids are sent never depends
                                        // on the body format.
                                        this.contentId =
                                            if ((contentId ?: 0) > 0 && !isCompilation) {
                                                contentId
                                            } else {
                                                null
                                            }
                                        this.compilationId =
                                            if ((compilationId ?: 0) > 0 && isCompilation) {
                                                compilationId
                                            } else {
                                                null
                                            }
                                        this.force = force
                                    },
                                    DeleteWatchHistoryRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".DeleteWatchHistoryRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        EmptyResponse::class.java,
                        activateCache = true
                    ),
                    true
                ).map {
                    // Converts each RequestResult from the request flow one-to-one.
                    // getSameTypeRequestResult receives the original result and a flag that is
                    // true only when it is a SuccessResult, producing the RequestResult<Boolean>
                    // this method declares. The map sits inside flatMapConcat, so it applies to
                    // every header set's request separately.
                    Requester.getSameTypeRequestResult(
                        it,
                        it is SuccessResult
                    )
                }
            }
    }

    /**
     * Удаление из истории
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     * [force] - значение флага force в запросе
     * [contentId] - Идентификатор контента, передаётся только если не [isCompilation]
     * [compilationId] - Идентификатор коллекции, передаётся только при [isCompilation]
     */
    override fun deleteWatchHistoryRx(
        headersId: Int,
        force: Boolean,
        contentId: Int?,
        compilationId: Int?,
        isCompilation: Boolean,
    ) =
        createDefaultRx(headersId)
            .flatMapObservable { headers: HttpRequestHeaders? ->
                IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.delete(
                            headers!!,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                // Same id filtering as deleteWatchHistory. For example,
                                // isCompilation true with contentId 8 and compilationId null sends
                                // neither id: contentId is dropped for compilations, and the elvis
                                // default 0 fails the positivity test for compilationId.
                                Jsoner.toString(
                                    DeleteWatchHistoryRequest().apply {
                                        this.contentId =
                                            if ((contentId ?: 0) > 0 && !isCompilation) {
                                                contentId
                                            } else {
                                                null
                                            }
                                        this.compilationId =
                                            if ((compilationId ?: 0) > 0 && isCompilation) {
                                                compilationId
                                            } else {
                                                null
                                            }
                                        this.force = force
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    DeleteWatchHistoryRequest().apply {
                                        this.contentId =
                                            if ((contentId ?: 0) > 0 && !isCompilation) {
                                                contentId
                                            } else {
                                                null
                                            }
                                        this.compilationId =
                                            if ((compilationId ?: 0) > 0 && isCompilation) {
                                                compilationId
                                            } else {
                                                null
                                            }
                                        this.force = force
                                    },
                                    DeleteWatchHistoryRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".DeleteWatchHistoryRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        EmptyResponse::class.java,
                        activateCache = true
                    ), true
                )
                    .map {
                        // Rx side of the same conversion: each RequestResult<EmptyResponse> value
                        // becomes a RequestResult<Boolean>, with the flag true only for
                        // SuccessResult instances.
                        Requester.getSameTypeRequestResult(
                            it,
                            it is SuccessResult
                        )
                    }
            }

    /**
     * Получить список избранного
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun getFavourites(
        headersId: Int,
        limit: Int,
        pageToken: String?,
        withFinished: Boolean,
    ): Flow<RequestResult<GetFavouritesResponse>> {
        // Paginated listing. limit and pageToken go into a fresh Pagination object on every
        // request, and withFinished is passed straight through to the request.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.getFavourites(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(
                                    GetFavouritesRequest().apply {
                                        // Pagination is nested inside the request object rather
                                        // than sent as top-level fields; a null pageToken is
                                        // assigned as null, not replaced by a default.
                                        pagination = Pagination().apply {
                                            this.limit = limit
                                            this.pageToken = pageToken
                                        }
                                        this.withFinished = withFinished
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    GetFavouritesRequest().apply {
                                        pagination = Pagination().apply {
                                            this.limit = limit
                                            this.pageToken = pageToken
                                        }
                                        this.withFinished = withFinished
                                    },
                                    GetFavouritesRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        // The rewritten media type names GetFavouritesRequest, the
                                        // class encoded just above, and must change with it.
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".GetFavouritesRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        GetFavouritesResponse::class.java,
                        activateCache = true
                    ),
                    true
                )
            }
    }

    /**
     * Получить список избранного
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun getFavouritesRx(
        headersId: Int,
        limit: Int,
        pageToken: String?,
        withFinished: Boolean,
    ) = createDefaultRx(headersId)
        .flatMapObservable { headers: HttpRequestHeaders? ->
            IviHttpRequester.getWithRxNoCache(
                PiviRetrofitPostRequest(
                    sheldonApi.getFavourites(
                        headers!!,
                        (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                            Jsoner.toString(
                                GetFavouritesRequest().apply {
                                    // Same nested Pagination as getFavourites, built inside the
                                    // mapper, so the body is created only after the header Single
                                    // succeeds.
                                    pagination = Pagination().apply {
                                        this.limit = limit
                                        this.pageToken = pageToken
                                    }
                                    this.withFinished = withFinished
                                }
                            ).toRequestBody(PiviUtils.mediaType)
                        } else {
                            ProtoParser.encode(
                                GetFavouritesRequest().apply {
                                    pagination = Pagination().apply {
                                        this.limit = limit
                                        this.pageToken = pageToken
                                    }
                                    this.withFinished = withFinished
                                },
                                GetFavouritesRequest::class.java
                            ).toRequestBody(
                                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                    PiviUtils.protobufMediaType
                                } else {
                                    "application/x-protobuf; messageType=\".GetFavouritesRequest\"".toMediaType()
                                }
                            )
                        })
                    ),
                    GetFavouritesResponse::class.java,
                    activateCache = true
                ),
                true
            )
        }

    /**
     * Получить историю покупок
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     * @param pageToken Токен страницы
     * @param title Название объекта
     * @param collapseSeasons Свернуть сезоны
     * @param limit Лимит записей
     */
    override fun getPurchases(
        pageToken: String?,
        headersId: Int,
        title: String?,
        collapseSeasons: Boolean,
        limit: Int,
    ): Flow<RequestResult<GetPurchasesResponse>> {
        // Here pageToken comes first and headersId second, unlike most methods in this class where
        // headersId leads. Named arguments at call sites avoid mixing up the two parameters.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.getPurchases(
                            headers,
                            (if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                                Jsoner.toString(
                                    GetPurchasesRequest().apply {
                                        pagination = Pagination().apply {
                                            this.limit = limit
                                            this.pageToken = pageToken
                                        }
                                        // collapseSeasons and title are copied as given; a null
                                        // title is assigned as null rather than being filtered
                                        // out.
                                        this.collapseSeasons = collapseSeasons
                                        this.title = title
                                    }
                                ).toRequestBody(PiviUtils.mediaType)
                            } else {
                                ProtoParser.encode(
                                    GetPurchasesRequest().apply {
                                        pagination = Pagination().apply {
                                            this.limit = limit
                                            this.pageToken = pageToken
                                        }
                                        this.collapseSeasons = collapseSeasons
                                        this.title = title
                                    },
                                    GetPurchasesRequest::class.java
                                ).toRequestBody(
                                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                                        // Same flag-driven media-type choice as elsewhere, with
                                        // the messageType naming GetPurchasesRequest.
                                        PiviUtils.protobufMediaType
                                    } else {
                                        "application/x-protobuf; messageType=\".GetPurchasesRequest\"".toMediaType()
                                    }
                                )
                            })
                        ),
                        GetPurchasesResponse::class.java,
                        activateCache = true
                    ), true
                )
            }
    }

    /**
     * Получить список недосмотренного
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun getUnfinished(
        headersId: Int,
        limit: Int,
        showUpcomingEpisode: Boolean,
        filtersInclude: UnfinishedFilters?,
        filtersExclude: UnfinishedFilters?,
        showNewEpisodesCount: Boolean,
    ): Flow<RequestResult<GetUnfinishedResponse>> {
        // Unlike the other Flow methods, the body is built eagerly when getUnfinished is called.
        // Both developer flags are therefore read at call time, and the same RequestBody object is
        // handed to the request for every header set the flow emits.
        val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(
                GetUnfinishedRequest().apply {
                    pagination = Pagination().apply {
                        this.limit = limit
                        // The method takes no page token, so every call sends the same fixed
                        // token, and callers can vary only the limit, the flags and the filters.
                        this.pageToken = ""
                    }
                    this.showUpcomingEpisode = showUpcomingEpisode
                    // Filters may be null and are assigned as null; showUpcomingEpisode and
                    // showNewEpisodesCount come straight from the caller.
                    this.filtersInclude = filtersInclude
                    this.filtersExclude = filtersExclude
                    this.showNewEpisodesCount = showNewEpisodesCount
                }
            ).toRequestBody(PiviUtils.mediaType)
        } else {
            ProtoParser.encode(
                GetUnfinishedRequest().apply {
                    pagination = Pagination().apply {
                        this.limit = limit
                        this.pageToken = ""
                    }
                    this.showUpcomingEpisode = showUpcomingEpisode
                    this.filtersInclude = filtersInclude
                    this.filtersExclude = filtersExclude
                    this.showNewEpisodesCount = showNewEpisodesCount
                },
                GetUnfinishedRequest::class.java
            ).toRequestBody(
                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                    // With header rewriting on, the messageType names GetUnfinishedRequest,
                    // matching the class passed to encode.
                    PiviUtils.protobufMediaType
                } else {
                    "application/x-protobuf; messageType=\".GetUnfinishedRequest\"".toMediaType()
                }
            )
        }
        // Only the headers are resolved when the flow is collected; each emitted header set leads
        // to one request built from the prebuilt body, with true as the trailing argument.
        return createDefaultFlow(headersId)
            .flatMapConcat { headers: HttpRequestHeaders ->
                flowRequestWrapper.get().getWithFlowNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.getUnfinished(headers, body),
                        GetUnfinishedResponse::class.java,
                        activateCache = true
                    ),
                    true
                )
            }
    }

    /**
     * Получить список недосмотренного без предстоящих эпизодов
     * [headersId] - идентификатор набора заголовков для [BaseRequestHeadersFactory]
     */
    override fun getUnfinishedRx(
        headersId: Int,
        limit: Int,
        filtersInclude: UnfinishedFilters?,
        filtersExclude: UnfinishedFilters?,
        showNewEpisodesCount: Boolean,
    ): Observable<RequestResult<GetUnfinishedResponse>> {
        // Rx counterpart built the same eager way, so the flags are read when getUnfinishedRx is
        // called rather than at subscription. The trailing argument to getWithRxNoCache is false,
        // where the Flow version passes true.
        val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(
                GetUnfinishedRequest().apply {
                    pagination = Pagination().apply {
                        this.limit = limit
                        this.pageToken = ""
                    }
                    // Hard-coded false: callers of this variant cannot turn upcoming episodes on,
                    // whatever value the Flow variant's caller would pass for the same field.
                    showUpcomingEpisode = false
                    this.filtersInclude = filtersInclude
                    this.filtersExclude = filtersExclude
                    this.showNewEpisodesCount = showNewEpisodesCount
                }
            ).toRequestBody(PiviUtils.mediaType)
        } else {
            ProtoParser.encode(
                GetUnfinishedRequest().apply {
                    pagination = Pagination().apply {
                        this.limit = limit
                        this.pageToken = ""
                    }
                    showUpcomingEpisode = false
                    this.filtersInclude = filtersInclude
                    this.filtersExclude = filtersExclude
                    this.showNewEpisodesCount = showNewEpisodesCount
                },
                GetUnfinishedRequest::class.java
            ).toRequestBody(
                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                    // Same protobuf media-type rule as the Flow variant, naming the same message
                    // class.
                    PiviUtils.protobufMediaType
                } else {
                    "application/x-protobuf; messageType=\".GetUnfinishedRequest\"".toMediaType()
                }
            )
        }

        // Here the lambda parameter is declared non-null, so no !! is needed. The prebuilt body is
        // sent once the header Single succeeds, and a failed Single skips the request and surfaces
        // its error on the returned Observable.
        return createDefaultRx(headersId)
            .flatMapObservable { headers: HttpRequestHeaders ->
                IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(
                        sheldonApi.getUnfinished(headers, body),
                        GetUnfinishedResponse::class.java,
                        activateCache = true
                    ), false
                )
            }
    }
}
