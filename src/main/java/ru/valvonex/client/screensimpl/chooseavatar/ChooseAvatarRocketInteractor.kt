/*
 * Supplies the analytics page, section and nested parent elements for the choose-avatar screen,
 * built from its init data, to the base pages interactor. The page comes from the first entry of
 * rocketParents, the section from the rocketSection enum, and the nested parents from all later
 * entries. All three section kinds share the same page title string.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import javax.inject.Inject
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screenchooseavatar.R
import ru.valvonex.tools.StringResourceWrapper

class ChooseAvatarRocketInteractor @Inject constructor(
    rocket: Rocket,
    private val strings: StringResourceWrapper
) : BasePagesRocketInteractor<ChooseAvatarInitData>(rocket) {

    /**
     * Falls back to the edit profile page type when rocketParents is null or empty, or when its
     * first entry has a null or empty uiType; with parents [A(uiType "x"), B], the page is built
     * from A alone.
     */
    override fun provideRocketPage() = initData.rocketParents
        ?.firstOrNull()
        ?.takeIf { parent -> !parent.uiType.isNullOrEmpty() }
        ?.let { parent -> RocketUiFactory.create(parent.uiType, parent.uiId, parent.uiTitle) }
        ?: RocketUiFactory.justType(UIType.edit_profile_page)

    /**
     * An exhaustive when over the enum, so adding a section constant will not compile until it
     * gets a branch here.
     */
    override fun provideRocketSection() = when (initData.rocketSection) {
        ChooseAvatarRocketSection.CHOOSE_AVATAR -> {
            RocketUiFactory.chooseAvatarSection(strings.getString(R.string.rocket_page_title))
        }

        ChooseAvatarRocketSection.EDIT_PROFILE -> {
            RocketUiFactory.editProfileSection(strings.getString(R.string.rocket_page_title))
        }

        // Only the create-profile section takes an extra leading "avatar" argument before the
        // title.
        ChooseAvatarRocketSection.CREATE_PROFILE -> {
            RocketUiFactory.createProfileSection(
                "avatar",
                strings.getString(R.string.rocket_page_title)
            )
        }
    }

    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        // The first parent is the page itself; the remaining ones are nested parents.
        val nestedParents = initData.rocketParents?.takeIf { it.size >= 2 }
        // With parents [P, N1, N2], this returns [N1, N2]; with a single parent or none, it
        // returns null rather than an empty array.
        return nestedParents
            ?.drop(1)
            ?.map { RocketUiFactory.create(it.uiType, it.uiId, it.uiTitle) }
            ?.toTypedArray()
    }
}
