/*
 * Rx Function whose classId, fixed at construction, selects one of thirty conversions. Many
 * branches unwrap a RequestResult payload with get() or read a single field from an event or
 * result. Others build screen states, dedupe a content list by id, flatten person packs, or check
 * an email. Some map any input to a fixed value, such as CloseScreenAction or the empty
 * Observable. Each branch casts obj unchecked, so the classId must match the upstream item type or
 * a ClassCastException is thrown.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.text.TextUtils

import androidx.core.util.PatternsCompat

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor
import ru.valvonex.client.screensimpl.downloadchoose.event.LangPickEventEvent
import ru.valvonex.client.screensimpl.downloadchoose.event.QualityPickEventEvent
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenAction
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenEvent
import ru.valvonex.client.screensimpl.statementpopup.event.StatementEmailTextChangedEvent
import ru.valvonex.client.screensimpl.targetstorageselection.events.StorageItemClickEvent
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.LandingInformerModel
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData
import ru.valvonex.models.screen.state.LoadingButtonState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.client.screens.state.SelectedTabState
import ru.valvonex.client.screens.state.SendStatementState
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvCategoryItemState
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.models.tv.TvCategory
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.utils.StringUtils

class TvChannelPlayerScreenExternalSyntheticLambda26 public constructor(
    val classId: Int
) : Function<Any?, Any?> {
    /**
     * Any classId outside 0 to 28 falls through to the last branch, which unwraps a TvChannelCast
     * array.
     */
    override fun apply(obj: Any?): Any? = when (this.classId) {
        0 -> (obj as TvChannelProgramTabState).currentTabPos
        1 -> (obj as LangPickEventEvent).position
        2 -> (obj as QualityPickEventEvent).position
        // The input is only cast. The result is always a LoadingButtonState showing its loader.
        3 -> {
            val video = obj as Video
            LoadingButtonState().apply { isShowLoader = true }
        }
    
        4 -> (obj as DownloadChooseInteractor.Result).chooseData
        // The payload is cast to the nullable Video?, so a null payload comes back as null instead
        // of throwing.
        5 -> (obj as RequestResult<*>).get() as Video?
        6 -> SelectedTabState(obj as Int)
        7 -> {
            val seasons = obj as Array<Season>
            ScreenState()
        }
    
        8 -> ((obj as DownloadChooseInteractor.Result)).chooseData as DownloadChooseSerialScreenInitData
        9 -> {
            val data = obj as DownloadChooseSerialScreenInitData
            // Ids 9 and 10 both return RxJava's empty Observable, which completes at once without
            // emitting an item.
            ObservableEmpty.INSTANCE
        }
    
        10 -> {
            val result = obj as GetSerialEpisodesInteractor.Result
            ObservableEmpty.INSTANCE
        }
    
        11 -> (obj as OfflineFilesInteractor.Result).files
        12 -> (obj as RequestResult<*>).get() as IviPurchase?
        13 -> {
            val e = obj as Throwable
            // Every Throwable maps to a default-constructed TrailerData.
            ContentCardInteractor.TrailerData()
        }
    
        14 -> (obj as RequestResult<*>).get() as Video?
        15 -> {
            val contents = obj as Array<out CardlistContent>?
            var data: Array<CardlistContent>? = null
            // Null or empty input yields null. For ids [7, 3, 7, null, null], the first 7, the 3
            // and the first null are kept in that order, because the HashSet holds one null key.
            if (!contents.isNullOrEmpty()) {
                val tempSeenContents = HashSet<Int?>()
                val tempSeenContentsFiltered: MutableList<Content> = java.util.ArrayList()
                val length: Int = contents.size
                var i: Int = 0
                while (i < length) {
                    val content: CardlistContent = contents[i]
                    val id: Int? = content.id
    
                    // keep only the first item with each id
                    if (!tempSeenContents.contains(id)) {
                        tempSeenContents.add(id)
                        tempSeenContentsFiltered.add(content)
                    }
                    i++
                }
                if (!tempSeenContentsFiltered.isEmpty()) {
                    // the array takes the runtime class of the first item
                    val elements = java.lang.reflect.Array.newInstance(
                        tempSeenContentsFiltered[0].javaClass,
                        tempSeenContentsFiltered.size
                    ) as Array<Content?>
                    // Java arrays check their element type on every store, so a later item of a
                    // different runtime class than the first would throw ArrayStoreException.
                    for (index in elements.indices) {
                        elements[index] = tempSeenContentsFiltered[index]
                    }
                    data = elements as Array<CardlistContent>
                }
            }
            data
        }
    
        16 -> (obj as ContentWatchTimeInteractor.WatchTimeResult).mContentWatchTimeModel
        17 -> (obj as RequestResult<*>).get() as ProductOptions?
        18 -> {
            val model = obj as LandingInformerModel
            // A null text or color becomes an empty string before use, and the third argument is
            // always 0.
            ContentCardInteractor.InformerData(
                StringUtils.parseLandingText(model.text ?: ""),
                model.color ?: "", 0
            )
        }
    
        19 -> (obj as RequestResult<*>).get() as Array<PersonsPack>?
        20 -> {
            val packs = obj as Array<PersonsPack>
            // Persons are flattened in pack order, each paired with its pack's title and id. Packs
            // with null persons add nothing. For example, a pack with 2 persons and a pack with
            // null persons give an array of 2.
            val result: MutableList<CreatorsRequestInteractor.PersonModel> = java.util.ArrayList()
            val length = packs.size
            var index = 0
            while (index < length) {
                val pack = packs[index]
                val persons = pack.persons
                if (persons != null) {
                    for (person in persons) {
                        result.add(
                            CreatorsRequestInteractor.PersonModel(
                                pack.title,
                                person,
                                pack.id
                            )
                        )
                    }
                }
                index++
            }
            val creatorsArray: Array<CreatorsRequestInteractor.PersonModel> = result.toTypedArray()
            creatorsArray
        }
    
        21 -> {
            val event = obj as CloseScreenEvent
            // Ids 21 and 22 turn a close event and a back event into the same CloseScreenAction.
            CloseScreenAction()
        }

        22 -> {
            val event = obj as BackEvent
            CloseScreenAction()
        }
    
        23 -> {
            val event = obj as StatementEmailTextChangedEvent
            val email = event.email
            var z: Boolean
            // True only for a non-empty email that the autolink email pattern matches in full.
            // matches() must cover the whole string, so surrounding spaces or extra text give
            // false.
            if (!TextUtils.isEmpty(email) && PatternsCompat.AUTOLINK_EMAIL_ADDRESS.matcher(email)
                    .matches()
            ) {
                z = true
            } else {
                z = false
            }
            z
        }
    
        24 -> {
            val sent = obj as Boolean
            // Any Boolean maps to a default-constructed SendStatementState.
            SendStatementState()
        }

        25 -> (obj as StorageItemClickEvent).position
        26 -> {
            val categories = obj as Array<TvCategory>
            val tag = TvChannelPlayerScreenPresenter.VALVORO_TV_SIMPLE_LISTENER_TAG
            // One TvCategoryItemState is built per category, index for index. An empty category
            // array gives an empty state array.
            val itemStates = arrayOfNulls<TvCategoryItemState>(categories.size)
            var i = 0
            while (i < categories.size) {
                itemStates[i] = TvCategoryItemState(categories[i])
                i++
            }
            TvCategoriesState(-1, itemStates)
        }
    
        27 -> {
            val channel = obj as TvChannel
            val tag2 = TvChannelPlayerScreenPresenter.VALVORO_TV_SIMPLE_LISTENER_TAG
            // Only the channel's id and title are carried into TvChannelInfoState.
            TvChannelInfoState(channel.id, channel.title)
        }
    
        // The cast is to a nullable array type, so a null payload is returned as null.
        28 -> (obj as RequestResult<*>).get() as Array<TvCategory>?
        else -> (obj as RequestResult<*>).get() as Array<TvChannelCast>?
    }
}
