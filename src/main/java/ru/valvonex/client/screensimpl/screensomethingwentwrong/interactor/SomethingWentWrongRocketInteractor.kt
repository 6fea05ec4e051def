/*
 * Describes the something-went-wrong screen for Rocket, building its error, page and section
 * elements from the screen's init data. Every provider dereferences initData with !!, so init data
 * must be set before any of them is called.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor

import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SomethingWentWrongRocketInteractor @Inject constructor(val rocket: Rocket,
                                                             val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<SomethingWentWrongInitData>(rocket) {

    public override fun provideRocketError(): RocketEvent.Error = RocketEvent.Error().apply {

        mCode = initData!!.errorCode
        // The type name and description are joined with no separator, e.g. DEFAULT and "x" give
        // "DEFAULTx"; a null type adds nothing.
        mMessage = (initData!!.errorType?.name ?: "") + initData!!.errorDescription
        mStacktrace = initData!!.errorStackTrace
    }

    /**
     * The page element is always empty; only the error and the section carry screen data.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    public override fun provideRocketSection(): RocketUIElement {
        // Any type other than DEFAULT or CUSTOM falls through to an empty id and an empty title.
        val sectionId = when(initData!!.type) {
            SomethingWentWrongInitData.Type.DEFAULT -> "general_error"
            SomethingWentWrongInitData.Type.CUSTOM -> initData!!.uiId
            else -> ""
        }
        val title = when(initData!!.type) {
            // A non-null errorType other than DEFAULT gets the API title; a null or DEFAULT
            // errorType gets the internet-problem title.
            SomethingWentWrongInitData.Type.DEFAULT -> strings.getString(if (initData!!.errorType != null && initData!!.errorType != ErrorObject.ErrorType.DEFAULT) {
                R.string.error_window_api_default_title
            } else {
                R.string.error_window_internet_problem_title
            })
            SomethingWentWrongInitData.Type.CUSTOM -> initData!!.title
            else -> ""
        }
        return RocketUiFactory.generalPopup(sectionId, title)
    }

}
