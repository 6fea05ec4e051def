/*
 * Builds analytics elements for the profile create and edit chat scenarios and sends click and
 * impression events for them through the injected Rocket. Pages come from PageUiId, either through
 * the companion's edit-page helpers or through the getCreateProfilePage overloads, and sections
 * come from lowercased enum names or UiId ids. The create-profile reporting methods read the
 * mutable mCreationUiId and mSuccessUiId, so callers set these before reporting. The edit-profile
 * methods take isChild or a ScenarioType instead and keep no state.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import java.util.Locale
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.EditProfile
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.EditProfileAvatar
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.EditProfileSettings
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class RocketProfilesInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper,
) {
    /**
     * Edit pages pass the enum name unchanged, for example "KID_PROFILE", while create pages pass
     * it lowercased, for example "kid_only".
     */
    enum class PageUiId {
        ADULT_ONLY, KID_ONLY, ADULT_AND_KID,
        ADULT_PROFILE, KID_PROFILE
    }
    /**
     * Chooses the create page and, once lowercased, names the cards section: KID_ONLY_CREATION
     * gives the KID_ONLY page and the section "kid_only_creation".
     */
    enum class CreationUiId {
        ADULT_AND_KID_CREATION, ADULT_ONLY_CREATION, KID_ONLY_CREATION
    }
    /**
     * Once lowercased, names the success section, for example ADULT_SUCCESS gives "adult_success".
     */
    enum class SuccessUiId {
        ADULT_SUCCESS, KID_SUCCESS
    }
    enum class FailUiId {
        ADULT_FAIL, KID_FAIL
    }
    /**
     * id is the string passed to RocketUiFactory as the element id.
     */
    enum class UiId(val id: String) {
        EDIT_NAME("edit_name"),
        CONFIRM("confirm"),
        EDIT_NAME_SUCCESS("edit_name_success"),
        EDIT_NAME_ERROR("edit_name_error"),
        CREATE_PROFILE("create_profile"),
        CONTINUE("continue"),
        TRY_AGAIN("try_again"),

        KID_PROFILE("kid_profile"),
        AVATAR("avatar"),
        KID_GENDER("kid_gender"),
        KID_AGE("kid_age"),
        BIRTH_MONTH("birth_month"),
        KID_INTERESTS("kid_interests"),
        COLLECTION("collection"),
        SETTINGS_SAVED("settings_saved")
    }

    /**
     * Read by every create-profile report and by getProfilePage for non-edit scenarios; when it is
     * null, the page falls back to ADULT_AND_KID.
     */
    var mCreationUiId: CreationUiId? = null
    /**
     * Names the section used by createProfileSuccessSection and sendContinueClick; when it is
     * null, those calls pass a null section id.
     */
    var mSuccessUiId: SuccessUiId? = null
    var mFailUiId: FailUiId? = null

    companion object {
        @JvmStatic
        fun getEditProfilePage(isChild: Boolean): RocketUIElement? {
            val pageId = if (isChild) PageUiId.KID_PROFILE else PageUiId.ADULT_PROFILE
            return RocketUiFactory.editProfilePage(pageId.name)
        }

        @JvmStatic
        fun getProfileSection(
            scenarioType: ScenarioType,
            sectionId: String,
        ): RocketUIElement {
            // The three edit scenario types get an edit-profile section, and every other scenario
            // type gets a create-profile section with the same id.
            return if (scenarioType is EditProfileAvatar
                || scenarioType is EditProfile
                || scenarioType is EditProfileSettings
            ) {
                RocketUiFactory.editProfileSection(sectionId)
            } else {
                RocketUiFactory.createProfileSection(sectionId)
            }
        }
    }

    /**
     * The first argument is a string resource, and the page id is the lowercased name, so
     * ADULT_AND_KID gives "adult_and_kid".
     */
    fun getCreateProfilePage(pageUiId: PageUiId): RocketUIElement? = RocketUiFactory.createProfilePage(
        mStringResourceWrapper.getString(2131954237),
        pageUiId.name.lowercase(Locale.ROOT),
    )

    /**
     * true maps to KID_ONLY, false maps to ADULT_ONLY, and null maps to ADULT_AND_KID.
     */
    fun getCreateProfilePage(isChild: Boolean?): RocketUIElement? {
        return if (isChild == true) {
            getCreateProfilePage(PageUiId.KID_ONLY)
        } else if (isChild == false) {
            getCreateProfilePage(PageUiId.ADULT_ONLY)
        } else {
            getCreateProfilePage(PageUiId.ADULT_AND_KID)
        }
    }

    /**
     * Both ADULT_AND_KID_CREATION and null fall to the else branch and give ADULT_AND_KID.
     */
    fun getCreateProfilePage(creationUiId: CreationUiId?): RocketUIElement? {
        return when (creationUiId) {
            CreationUiId.KID_ONLY_CREATION -> getCreateProfilePage(PageUiId.KID_ONLY)
            CreationUiId.ADULT_ONLY_CREATION -> getCreateProfilePage(PageUiId.ADULT_ONLY)
            else -> getCreateProfilePage(PageUiId.ADULT_AND_KID)
        }
    }

    /**
     * Reports a click on the create-profile button, placed inside the page and cards section
     * derived from mCreationUiId.
     */
    fun createProfileButtonClick() {
        Assert.assertNotNull(mCreationUiId)
        val button = RocketUiFactory.primaryButton(UiId.CREATE_PROFILE.id)
        val page = getCreateProfilePage(mCreationUiId)
        // The ?. chain hands a null id onward if mCreationUiId is still null after the assert.
        val cardsSection = RocketUiFactory.createProfileSection(mCreationUiId?.name?.lowercase(Locale.ROOT))
        mRocket.click(button, page, cardsSection)
    }

    /**
     * Reports the create-profile button as a section impression with no child elements and empty
     * details, in the same page and cards section as the click.
     */
    fun createProfileButtonEnableSection() {
        Assert.assertNotNull(mCreationUiId)
        val section = RocketUiFactory.primaryButton(UiId.CREATE_PROFILE.id)
        val page = getCreateProfilePage(mCreationUiId)
        val cardsSection = RocketUiFactory.createProfileSection(mCreationUiId?.name?.lowercase(Locale.ROOT))
        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page, cardsSection)
    }

    fun createProfileCheckbox(isSelected: Boolean) {
        Assert.assertNotNull(mCreationUiId)
        val kidsCheckBox = RocketUiFactory.checkBox(UiId.KID_PROFILE.id)
        val details = RocketBaseEvent.Details().also {
            // Stores the checkbox state as the string "true" or "false" together with
            // "checkbox_state".
            it.put(if (isSelected) "true" else "false", "checkbox_state")
        }
        val page = getCreateProfilePage(mCreationUiId)
        val cardsSection = RocketUiFactory.createProfileSection(mCreationUiId?.name?.lowercase(Locale.ROOT))
        mRocket.click(kidsCheckBox, details, page, cardsSection)
    }

    fun createProfileSuccessSection() {
        Assert.assertNotNull(mSuccessUiId)
        val sectionId = RocketUiFactory.createProfileSection(mSuccessUiId?.name?.lowercase(Locale.ROOT))
        // The page still comes from mCreationUiId, so the success impression is attached to the
        // create page that was chosen; no cards section is sent.
        mRocket.sectionImpression(sectionId, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, getCreateProfilePage(mCreationUiId))
    }

    /**
     * Reports the continue button of the create-profile success section, which closes the chat.
     */
    fun sendContinueClick() {
        // Unlike the other create reports, this one has no assert, so a null mSuccessUiId reaches
        // createProfileSection as null.
        val sectionId = RocketUiFactory.createProfileSection(mSuccessUiId?.name?.lowercase(Locale.ROOT))
        mRocket.click(RocketUiFactory.primaryButton(UiId.CONTINUE.id), getCreateProfilePage(mCreationUiId), sectionId)
    }

    /**
     * Reports the "later" button, which closes the chat, on the create-profile page.
     */
    fun createProfilePageLaterClicked() {
        // Only the page is sent, with no section.
        mRocket.click(RocketUiFactory.otherButton("later"), getCreateProfilePage(mCreationUiId))
    }

    /**
     * Reports the edit_name_success section on the kid or adult edit page that isChild selects.
     */
    fun editNameSuccessSection(isChild: Boolean) {
        val section = RocketUiFactory.editProfileSection(UiId.EDIT_NAME_SUCCESS.id)
        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, getEditProfilePage(isChild))
    }

    /**
     * Reports the continue button of an edit-profile tab, on the edited profile's page.
     */
    fun sendEditProfileContinueClick(isChild: Boolean, targetTabId: UiId) {
        // targetTabId.id names the section, so UiId.AVATAR gives the section "avatar".
        mRocket.click(
            RocketUiFactory.primaryButton(UiId.CONTINUE.id),
            getEditProfilePage(isChild),
            RocketUiFactory.editProfileSection(targetTabId.id)
        )
    }

    /**
     * Reports that the edited profile's settings were saved.
     */
    fun sendSettingsSavedAction(isChild: Boolean) {
        val section = RocketUiFactory.editProfileSection(UiId.SETTINGS_SAVED.id)
        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, getEditProfilePage(isChild))
    }

    /**
     * Each edit scenario branch reads profile.isChild after its own type check; any other scenario
     * resolves to the create page of the current mCreationUiId.
     */
    fun getProfilePage(scenarioType: ScenarioType): RocketUIElement? {
        return if (scenarioType is EditProfileAvatar) {
            getEditProfilePage(scenarioType.profile.isChild)
        } else if (scenarioType is EditProfile) {
            getEditProfilePage(scenarioType.profile.isChild)
        } else if (scenarioType is EditProfileSettings) {
            getEditProfilePage(scenarioType.profile.isChild)
        } else {
            getCreateProfilePage(mCreationUiId)
        }
    }
}
