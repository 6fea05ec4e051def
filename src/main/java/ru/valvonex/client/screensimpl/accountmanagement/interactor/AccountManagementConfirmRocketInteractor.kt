package ru.valvonex.client.screensimpl.accountmanagement.interactor

import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.AccountManagementInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AccountManagementConfirmRocketInteractor @Inject constructor(
    @JvmField val strings: StringResourceWrapper,
    @JvmField val rocket: Rocket,
    @JvmField val userController: UserController,
) : BaseScreenRocketInteractor<AccountManagementInitData>(rocket) {

    /**
     * Read each time getSection runs, so set profile and isSuccess before sendSection.
     */
    @JvmField
    var profile: Profile? = null
    @JvmField
    var isSuccess: Boolean = false

    override fun getSection(): RocketUIElement {
        // A success state wins over the profile type. A child profile gives the delete_child
        // variant and anything else gives exclude_acceptor. That includes a null profile.
        val section = when {
            isSuccess && profile?.isChild() == true -> "delete_child_success"
            isSuccess -> "exclude_acceptor_success"
            else -> if (profile?.isChild() == true) "delete_child_account" else "exclude_acceptor_account"
        }
        return RocketUiFactory.manageAccountsSection(section)
    }

    override fun provideRocketPage() =
        RocketUiFactory.profilePage(RocketUiIds.MANAGE_ACCOUNTS_UI_ID.token)

    /**
     * Takes the profile the screen was opened for (none for an account) and starts in the
     * confirmation state, so the sections below describe this screen.
     */
    fun setData() {
        profile = initData.profileUid?.let { userController.currentUser?.getProfileById(it) }
        isSuccess = false
    }

    /**
     * Switches to the success section and reports it.
     */
    fun setSuccess() {
        isSuccess = true
        sendSection()
    }

    /**
     * Reports the section chosen from the current profile and isSuccess, with no child elements
     * and empty details.
     */
    fun sendSection() {
        rocket.sectionImpression(
            getSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getPage()
        )
    }

    /** Back and close report this screen's section under its page. */
    fun back() {
        rocket.back(getSection(), getPage())
    }

    /** The cancel button, titled as the screen shows it. */
    fun cancelButtonClick() = clickButton("cancel", strings.getString(R.string.cancel))

    /** The confirm button: "delete profile" for a child profile, "delete" otherwise, as on the screen. */
    fun confirmButtonClick() = clickButton(
        "confirm",
        strings.getString(if (profile?.isChild() == true) R.string.to_delete_profile else R.string.to_delete)
    )

    /** The button of the success state (reported under the success section). */
    fun successButtonClick() = clickButton("success", "")

    private fun clickButton(uiId: String, title: String) {
        rocket.click(RocketUiFactory.primaryButton(uiId, title), getSection(), getPage())
    }
}
