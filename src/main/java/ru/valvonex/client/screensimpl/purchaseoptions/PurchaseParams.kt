/*
 * Loads content for the purchase options screen and turns it into navigation parameters. These
 * hold the purchase option, the content, a toolbar title and a content title. A CONTENT item is
 * requested by id as a video, and any other item type is looked up as season info with the same
 * id. Each loaded item becomes a NavigatorPurchaseParams. When the content belongs to a
 * compilation or a season, the content title combines the compilation name with the season title.
 */
package ru.valvonex.client.screensimpl.purchaseoptions

import ru.valvonex.client.R

import android.text.TextUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screens.interactor.ContentRequestInteractor
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsScreenNavigationInteractor
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData
import ru.valvonex.utils.StringUtils

class PurchaseParams @Inject constructor(
        private val mContentRequestInteractor: ContentRequestInteractor,
        private val mSeasonInfoInteractor: SeasonInfoInteractor,
        private val mResourceWrapper: ResourcesWrapper) {

    fun getPurchaseParams(type: PurchaseOptionsScreenInitData.ItemType, option: PurchaseOption, contentId: Int): Observable<*> {
        val contentType = if (type == PurchaseOptionsScreenInitData.ItemType.CONTENT) ContentRequestInteractor.Parameters.ContentType.VIDEO else ContentRequestInteractor.Parameters.ContentType.COMPILATION
        val isVideo = type == PurchaseOptionsScreenInitData.ItemType.CONTENT
        val observable: Observable<*>
        // CONTENT uses the content request; every other item type goes to the season info lookup.
        if (isVideo) {
            val parameters = ContentRequestInteractor.Parameters(contentId, contentType)
            observable = mContentRequestInteractor.doBusinessLogic(parameters)
        } else {
            observable = mSeasonInfoInteractor.doBusinessLogic(contentId)
        }
        return observable
                .map<PurchaseOptionsScreenNavigationInteractor.NavigatorPurchaseParams>(Function<Any, PurchaseOptionsScreenNavigationInteractor.NavigatorPurchaseParams> { contentObj ->
                    val content = (contentObj as IContent?)
                    val toolbarTitle = BillingUtils.getContentToolbarTitle(mResourceWrapper, option, content)

                    var contentTitle: String? = null
                    // Videos from a compilation, virtual seasons and content with seasons get a
                    // combined title. Everything else gets its plain title, or null when there is
                    // no content.
                    if (content != null && (content.isVideoFromCompilation || content.isVirtualSeason || content.hasSeasons())) {
                        val itemTitle = content.getSeasonTitle()
                        // An empty season title falls back to a string resource formatted with
                        // content.season.
                        val videoTitle = if (StringUtils.isEmpty(itemTitle)) {
                            mResourceWrapper.getString(R.string.purchase_season_title_for_empty, content.season)
                        } else itemTitle

                        val itemCompilationName: String
                        // The compilation title is preferred. If it is null or empty, the
                        // content's own title is used instead.
                        itemCompilationName = if (TextUtils.isEmpty(content.compilationTitle)) {
                            content.title
                        } else {
                            content.compilationTitle
                        }
                        // The compilation name fills the first format argument and the season
                        // title the second. For example, an empty compilation title, title X and
                        // season title S give the resource formatted with X and S.
                        contentTitle = mResourceWrapper.getString(R.string.purchase_choice_dialog_title, itemCompilationName, videoTitle)
                    } else {
                        contentTitle = content?.title
                    }
                    PurchaseOptionsScreenNavigationInteractor.NavigatorPurchaseParams(option, content, toolbarTitle, contentTitle)
                })
    }
}
