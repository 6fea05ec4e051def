/*
 * Builds states for the about block of the content card. It extends BaseStateBlockInteractor with
 * a factory for empty AboutBlockState objects and a helper that turns a title resource and a text
 * into a text attribute. It also offers a lookup of a creator's name inside loaded persons packs.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.screen.state.newcontentcard.about.AboutBlockState
import ru.valvonex.models.screen.state.newcontentcard.attribute.TextAttributeItemState

@BasePresenterScope
class AboutStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val resources: ResourcesWrapper,
) : BaseStateBlockInteractor<AboutBlockState>(
    contentParamsHolder = contentParamsHolder,
) {

    companion object {

        private const val EMPTY_STRING = ""

        /**
         * Takes the first pack whose id matches and the name of its first person. With no such
         * pack, a null or empty persons list, or a null name, the result is the empty string,
         * never null.
         */
        fun Array<PersonsPack>.getCreatorNameById(id: Int): String {
            return find { it.id == id }?.let { pack ->
                pack.persons?.getOrNull(0)?.name
            } ?: EMPTY_STRING
        }

        object Tags {

        }
    }

    fun createAttribute(
        titleRes: Int,
        text: String?,
        tipGuideText: String? = null,
        testTag: String,
    ): TextAttributeItemState {
        // The title is resolved from the resource right away. A null text becomes empty, which
        // hides the attribute; tipGuideText may stay null.
        return TextAttributeItemState().apply {
            title = resources.getString(titleRes)
            this.text = text.orEmpty()
            this.tipGuideText = tipGuideText
            this.testTag = testTag
        }
    }

    /**
     * Returns a new empty state on every call.
     */
    override fun stateFactory(): AboutBlockState = AboutBlockState()

}
