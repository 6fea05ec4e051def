/*
 * Consumes content-card init data from a stream and hands it to the presenter's navigator, which
 * shows the content screen.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.initdata.ContentCardScreenInitData

internal class ContentScreenOpener(
    private val presenter: FadingContentScreenPresenter
) : Consumer<ContentCardScreenInitData> {
    override fun accept(initData: ContentCardScreenInitData) {
        presenter.mNavigator.showContentScreen(initData)
    }
}
