/*
 * Sends context menu analytics through Rocket. The section element is a content choice popup built
 * for the unfinished content id, or for a LightContent made from the object id. Parents are
 * rebuilt from initData.rocketParents. Every click goes through the same parent chain: the
 * incoming parents followed by this section. Impression timing is deferred until data arrives, as
 * signalled to the base interactor.
 */
package ru.valvonex.client.screensimpl.contextmenu.interactor

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.RocketParent
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.ContextMenuInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.toRocketParent
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ContextMenuRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<ContextMenuInitData>(rocket) {

    /**
     * The page element is empty; the section carries the identity of this menu.
     */
    override fun provideRocketPage() = RocketUIElement.EMPTY

    public override fun provideRocketSection(): RocketUIElement {
        val unfinishedContent = initData.unfinishedContent
        // Built only when objectId is non-null. Kind is 1 when isVideoContentOrFromCompilation is
        // true and 2 otherwise.
        val content = initData.objectId()?.let {
            LightContent().apply {
                id = it
                kind = if (initData.isVideoContentOrFromCompilation()) {
                    1
                } else {
                    2
                }
            }
        }
        // Unfinished content takes priority over the object id. With neither, the section is
        // EMPTY.
        return when {
            unfinishedContent != null -> RocketUiFactory.contentChoicePopup(unfinishedContent.id)
            content != null -> RocketUiFactory.contentChoicePopup(content)
            else -> RocketUIElement.EMPTY
        }
    }

    override fun shouldWaitForDataBeforeImpression() = true

    /**
     * Returns null instead of an empty array when no incoming parents exist.
     */
    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>?{
        val parents = buildParents()
        return if (parents.isNotEmpty()) parents else null
    }

    /**
     * The next screen inherits this screen's incoming parents plus this section converted to a
     * RocketParent.
     */
    fun getParentsForNextScreen(): Array<RocketParent> =
        initData.rocketParents + provideRocketSection().toRocketParent()

    /**
     * Sends an impression with no child elements and empty details, spreading the parents as
     * varargs.
     */
    fun sectionImpression() {
        rocket.sectionImpression(
            provideRocketSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            *buildParents()
        )
    }

    fun similarClick() {
        val element = RocketUiFactory.similar(strings.getString(R.string.similar_videos))
        rocket.click(element, *(buildParents().toMutableList() + provideRocketSection()).toTypedArray())
    }

    fun unfinishedDeleteClick() {
        // Falls back to -1 when no unfinished content is present.
        val element = RocketUiFactory.otherButtonWithContentId(initData.unfinishedContent?.id ?: -1)
        rocket.click(element, *(buildParents().toMutableList() + provideRocketSection()).toTypedArray())
    }

    /** The CONTENT button, titled as the menu shows it for a compilation episode or other content. */
    fun infoButtonClick(isVideoFromCompilation: Boolean) {
        val title = strings.getString(if (isVideoFromCompilation) R.string.about_the_series else R.string.full_release_list)
        click(RocketUiFactory.additionalInfo(title))
    }

    /** isFavourite is the state the user switches to. */
    fun addToFavouriteClick(isFavourite: Boolean) {
        click(RocketUiFactory.addToFavoritesButton(strings.getString(R.string.watch_later), isFavourite))
    }

    /** isDisliked is the state the user switches to; the button carries the unfinished content id, -1 without it. */
    fun dislikeContentClick(isDisliked: Boolean) {
        // The ui id follows the target state: true sends "dislike" and false sends
        // "remove_dislike".
        val uiId = if (isDisliked) "dislike" else "remove_dislike"
        click(RocketUiFactory.otherButtonWithContentIdAndCompilationId(initData.unfinishedContent?.id ?: -1,
            initData.unfinishedContent?.compilationId ?: -1, uiId))
    }

    fun shareClick() {
        click(RocketUiFactory.share(strings.getString(R.string.share_options)))
    }

    fun seasonsAndSeriesButtonClick() {
        // Like the delete click, this carries the unfinished content id, or -1 without it, and
        // also carries the button title.
        click(RocketUiFactory.otherButtonWithContentId(initData.unfinishedContent?.id ?: -1,
            strings.getString(R.string.seasons_and_all_episodes)))
    }

    fun rateClick() {
        click(RocketUiFactory.rate(strings.getString(R.string.rate_the_video)))
    }

    /** The go-to-description plank of an unfinished content. */
    fun addDescriptionClick(contentId: Int, compilationId: Int) {
        click(RocketUiFactory.otherButtonWithContentIdAndCompilationId(contentId, compilationId, "description"))
    }

    /** Click parents as in similarClick: the incoming chain, then this section. */
    private fun click(element: RocketUIElement) {
        rocket.click(element, *(buildParents().toMutableList() + provideRocketSection()).toTypedArray())
    }

    /**
     * Maps each stored parent back to a UI element with the same type, id, title, content id,
     * compilation id and position, keeping their order. A null parent list yields an empty array.
     */
    internal fun buildParents(): Array<RocketUIElement> =
        initData.rocketParents?.map { parent ->
            RocketUiFactory.create(
                parent.uiType,
                parent.uiId,
                parent.uiTitle,
                parent.contentId,
                parent.compilationId,
                parent.uiPosition
            )
        }?.toTypedArray() ?: arrayOf()

}
