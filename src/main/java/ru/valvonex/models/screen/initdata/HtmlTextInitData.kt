/*
 * Holds what an HTML text screen shows, and two factories fill it. newInstance sets the titles,
 * the inline description and the image base URL. createAgreement sets the screen title and a link.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value
import ru.valvonex.utils.Assert

class HtmlTextInitData : ScreenInitData() {
    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var htmlImageBaseUrl: String? = null

    @Value
    @JvmField
    var screenTitle = ""

    @Value
    @JvmField
    var title = ""

    @Value
    @JvmField
    var htmlLink = ""

    companion object {

        /** A text screen: its title, the text's title and its HTML body, images resolved against htmlImageBaseUrl. */
        @JvmStatic
        fun newInstance(screenTitle: String, title: String?, description: String?, htmlImageBaseUrl: String?): HtmlTextInitData {
            val initData = HtmlTextInitData()
            initData.screenTitle = screenTitle
            // A null title becomes an empty string because title is non-null; description and the
            // base URL stay nullable.
            initData.title = title ?: ""
            initData.description = description
            initData.htmlImageBaseUrl = htmlImageBaseUrl
            return initData
        }

        fun createAgreement(title: String?, htmlImageBaseUrl: String?): HtmlTextInitData {
            // The ?: fallbacks below still map a null argument to an empty string for the non-null
            // fields.
            Assert.assertNotNull(title)
            Assert.assertNotNull(htmlImageBaseUrl)

            val initData = HtmlTextInitData()
            initData.screenTitle = title ?: ""
            // The same URL fills both htmlLink and htmlImageBaseUrl, while description stays null
            // and title stays empty.
            initData.htmlLink = htmlImageBaseUrl ?: ""
            initData.htmlImageBaseUrl = htmlImageBaseUrl

            return initData
        }
    }
}
