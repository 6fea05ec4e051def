/*
 * Turns navigation inputs into screen transitions: a FAQ detail opens an HTML text screen built
 * from its header and description, and a downloads click event shows the downloads onboarding
 * alert.
 */
package ru.valvonex.client.screensimpl.faq.interactor

import ru.valvonex.client.R

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.downloadscatalog.event.GoFindDownloadsClickEvent
import ru.valvonex.models.faq.FaqInfoDetail
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.tools.StringResourceWrapper

class FaqInputHandler : BaseNavigationInteractor.InputHandler<Any?> {
    private val wrapper: StringResourceWrapper
    private val navigator: Navigator

    /**
     * Both constructors store the same two fields, and only the parameter order differs.
     */
    constructor(navigator: Navigator, wrapper: StringResourceWrapper) {
        this.wrapper = wrapper
        this.navigator = navigator
    }

    constructor(wrapper: StringResourceWrapper, navigator: Navigator) {
        this.wrapper = wrapper
        this.navigator = navigator
    }

    override fun handle(`object`: Any?) {
        // Any other input, including null, matches no branch and is ignored.
        when (`object`) {
            is FaqInfoDetail -> {
                `object`.let {
                    // The title and resource URL come from string resources, and the header and
                    // body come from the clicked detail.
                    val data = HtmlTextInitData.newInstance(
                        wrapper.getString(R.string.faq_screen_title),
                        it.header,
                        it.description,
                        wrapper.getString(R.string.url_resources)
                    )
                    navigator.showHtmlTextScreen(data)
                }
            }

            is GoFindDownloadsClickEvent -> navigator.showDownloadsOnboardingAlert(wrapper)
        }
    }
}
