/*
 * Builds the Rocket page and section elements for the profile action result popup from its init
 * data, choosing each by the profile action: create, edit or delete. trackError and trackClick
 * rebuild the page and section on every call and pass them to Rocket with the error or the clicked
 * button, so initData must be set before either is called. Titles are read through
 * StringResourceWrapper each time.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.ProfileAction
import ru.valvonex.models.screen.initdata.PopupProfileActionResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Интерактор Ракеты для экрана результата действий с профилем
 *
 */
@BasePresenterScope
class PopupProfileActionResultRocketInteractor @Inject constructor(
    private val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<PopupProfileActionResultInitData>(
    mRocket = rocket,
) {

    override fun provideRocketPage(): RocketUIElement {
        return when (initData.profileAction) {
            ProfileAction.CREATE -> {
                // For CREATE the page copies the type, id and title of the first rocketParents
                // entry. With a null or empty list, Assert.fail is called and, if it returns, a
                // profile page built from two empty strings is used instead.
                initData.rocketParents?.firstOrNull()?.let {
                    RocketUiFactory.create(
                        it.uiType,
                        it.uiId,
                        it.uiTitle,
                    )
                } ?: run {
                    Assert.fail("The collection \"initData.rocketParents\" is null or empty")
                    RocketUiFactory.createProfilePage("", "")
                }
            }
            ProfileAction.EDIT -> RocketUiFactory.editProfilePage(
                strings.getString(R.string.edit_profile_title)
            )
            ProfileAction.DELETE -> RocketUiFactory.deleteProfilePage(
                strings.getString(R.string.delete_profile),
            )
        }
    }

    override fun provideRocketSection(): RocketUIElement {
        return when (initData.profileAction) {
            // The CREATE token depends on isChildProfile. For example, true gives kid_fail and
            // false gives adult_fail, and both carry the create-error title.
            ProfileAction.CREATE ->
                RocketUiFactory.createProfileSection(
                    if (initData.isChildProfile)
                        "kid_fail"
                    else
                        "adult_fail",
                    strings.getString(R.string.error_create_title),
                )
            ProfileAction.EDIT ->
                RocketUiFactory.editProfileSection("edit_name_error")
            ProfileAction.DELETE ->
                RocketUiFactory.create(UIType.profile_delete_error)
        }
    }

    /**
     * The failure is reported with the message from the init data, under the action's section.
     */
    fun trackError(errorMessage: String?) {
        // A null errorMessage goes into the event unchanged. rocket.error takes the section before
        // the page, while trackClick passes the page first.
        val error = RocketEvent.Error().apply { mMessage = errorMessage }
        rocket.error(provideRocketSection(), error, provideRocketPage())
    }

    /**
     * The button is reported under the page and section of the current profile action.
     */
    fun trackClick(button: RocketUIElement) {
        rocket.click(button, provideRocketPage(), provideRocketSection())
    }
}
