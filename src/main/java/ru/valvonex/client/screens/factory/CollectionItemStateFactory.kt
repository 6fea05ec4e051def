/*
 * Builds CollectionItemState models from content. The private create fills in the fields that all
 * variants share and sets the plain collection-item view type. The public builders then add a
 * poster footer on top of it. The onboarding builder also replaces the view type and sets the
 * checked flag. updateAlpha works on a copy and sets only its transparency.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.tools.StringResourceWrapper

/**
 * [CollectionItemState] factory for generate state model for collection items
 */
class CollectionItemStateFactory {
    companion object {
        @JvmStatic
        fun createForOnBoarding(content: IContent, stringResourceWrapper: StringResourceWrapper, isChecked: Boolean): CollectionItemState {
            // Reuses the one-genre footer variant, then overwrites the view type that create set.
            val collectionItemState =
                createWithOneGenreSubtitle(content, stringResourceWrapper)
            collectionItemState.viewType = RecyclerViewTypeImpl.ON_BOARDING_ITEM.viewType
            collectionItemState.isChecked = isChecked
            return collectionItemState
        }

        @JvmStatic
        fun createWithOneGenreSubtitle(content: IContent, stringResourceWrapper: StringResourceWrapper): CollectionItemState {
            return create(content).apply {
                // The footer text is the content's meta info reduced to a single genre.
                posterFooter = PosterFooter(
                    ContentUtils.getMetaInfoWithOneGenreString(stringResourceWrapper, content),
                    2132020101,
                    "default"
                )
            }
        }

        @JvmStatic
        fun createWithPaidFooter(
            content: IContent, hasUserActiveSubscription: Boolean,
            stringResourceWrapper: StringResourceWrapper,
        ): CollectionItemState {
            return create(content).apply {
                // The paid footer depends on whether the user has an active subscription.
                posterFooter =
                    BindingSlimPosterBlockUtils.getContentPaidFooter(content, hasUserActiveSubscription, stringResourceWrapper)
            }
        }

        @JvmStatic
        private fun create(content: IContent): CollectionItemState {
            val collectionItemState = CollectionItemState()
            collectionItemState.id = ContentUtils.uniqIdForContent(content)
            collectionItemState.viewType = RecyclerViewTypeImpl.COLLECTION_ITEM.viewType
            collectionItemState.title = content.getContentTitle()
            collectionItemState.imageUrl = PosterUtils.getContentPosterUrl(content)
            collectionItemState.ageRating = content.restrict
            // Only the first shield is used. A null or empty shield list passes null to
            // getTextBadge.
            collectionItemState.textBadge = TextBadgeUtils.getTextBadge(content.contentShields?.firstOrNull())
            return collectionItemState
        }

        @JvmStatic
        fun updateAlpha( collectionItemState: CollectionItemState, isInBadAdvice: Boolean): CollectionItemState {
            // Changes a copy, so the state passed in stays unchanged. A true flag gives 0.32 and a
            // false flag gives 1.0.
            return (collectionItemState.copy() as CollectionItemState).apply { alpha = if (isInBadAdvice) 0.32f else 1.0f }
        }
    }
}
