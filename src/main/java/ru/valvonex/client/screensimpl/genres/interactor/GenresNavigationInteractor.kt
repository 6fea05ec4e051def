/*
 * Registers per-class navigation handlers. A GenreInfo input opens its first branding entry's link
 * through openLinkWithAudit, and long-click init data is passed to the navigator on the UI thread.
 */
package ru.valvonex.client.screensimpl.genres.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.GenreInfo
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.utils.ThreadUtils

@BasePresenterScope
class GenresNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator)
{
    init {
        registerInputHandler(GenreInfo::class.java) { input ->
            val genre = input as GenreInfo
            // first() throws on an empty branding list, so any genre sent here needs at least one
            // branding entry.
            mNavigator.openLinkWithAudit(genre.branding.first().link, true)
        }

        registerInputHandler(LongClickContentScreenInitData::class.java) { input ->
            val initData = input as LongClickContentScreenInitData
            ThreadUtils.runOnUiThread {
                mNavigator.showLongClickContent(initData)
            }
        }
    }

}
