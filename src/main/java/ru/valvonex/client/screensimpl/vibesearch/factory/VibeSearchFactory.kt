/*
 * Turns a vibe search poll response into the ordered list of UI items the screen draws, and also
 * builds fixed states for a just-submitted query and for a failed or empty search. createState
 * always puts the user's query item first. It then maps each agent block, by type, to message,
 * suggestions, actions or content-card items, and adds a loading item while the task is still
 * processing. Content blocks go through mapContent, which caps the cards and reports whether it
 * cut any, so createState can insert an expand item. Every method is stateless, takes its string
 * and resource wrappers per call, and may be called in any order.
 */
package ru.valvonex.client.screensimpl.vibesearch.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.utils.AudioPosterType
import ru.valvonex.client.utils.BeerkaShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.getAudioPoster
import ru.valvonex.client.utils.getAudioPosterUrl
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.beerka.response.PictureDSType
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.screen.state.vibesearch.VibeActions
import ru.valvonex.models.screen.state.vibesearch.VibeActionsButton
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeExpandContent
import ru.valvonex.models.screen.state.vibesearch.VibeInputQuery
import ru.valvonex.models.screen.state.vibesearch.VibeLoadingMessage
import ru.valvonex.models.screen.state.vibesearch.VibeMessage
import ru.valvonex.models.screen.state.vibesearch.VibeResultItemState
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestionButtonType
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestions
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestionsButton
import ru.valvonex.models.vibesearch.AgentBlockTypeEnum
import ru.valvonex.models.vibesearch.CheckSearchResultResponse
import ru.valvonex.models.vibesearch.ContentItem
import ru.valvonex.models.vibesearch.ContentTypeEnum
import ru.valvonex.models.vibesearch.TaskStatusEnum
import ru.valvonex.models.vibesearch.VibeSearchBlock
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.compose.custom.mapToWordsMatrixImmutableArray
import ru.valvonex.utils.Assert

object VibeSearchFactory {

    @JvmStatic
    fun createEmptyResultMessageState(
        query: String,
        stringResourceWrapper: StringResourceWrapper,
    ): VibeResultState {
        // The state is COMPLETED with no content: the query is echoed back, followed by one
        // suggestions item with the error title, the description and three buttons in the order
        // live search, catalog, retry. The query id comes from query.hashCode(), as in the other
        // builders, so the query item keeps the same id as the state changes.
        return VibeResultState(
            hasContent = false,
            taskStatus = TaskStatusEnum.COMPLETED,
            items = arrayOf(
                VibeInputQuery(
                    id = query.hashCode().toLong(),
                    title = query,
                ),
                VibeSuggestions(
                    id = -9999,
                    title = stringResourceWrapper.getString(R.string.vibe_search_error_title),
                    text = stringResourceWrapper.getString(R.string.vibe_search_error_description),
                    suggestions = arrayOf(
                        VibeSuggestionsButton(
                            title = stringResourceWrapper.getString(R.string.vibe_search_error_go_to_livesearch_button),
                            buttonType = VibeSuggestionButtonType.GO_TO_LIVESEARCH
                        ),
                        VibeSuggestionsButton(
                            title = stringResourceWrapper.getString(R.string.vibe_search_error_go_to_catalog_button),
                            buttonType = VibeSuggestionButtonType.GO_TO_CATALOG
                        ),
                        VibeSuggestionsButton(
                            title = stringResourceWrapper.getString(R.string.vibe_search_error_retry_button),
                            buttonType = VibeSuggestionButtonType.RETRY
                        ),
                    )
                )
            )
        )
    }

    @JvmStatic
    fun createQueryMessageState(
        query: String,
    ): VibeResultState {
        // A just-submitted query gets status CREATED and holds only the query item, whose id
        // matches the one the other builders derive from the same text.
        return VibeResultState(
            hasContent = false,
            taskStatus = TaskStatusEnum.CREATED,
            items = arrayOf(
                VibeInputQuery(
                    id = query.hashCode().toLong(),
                    title = query,
                )
            )
        )
    }

    /**
     * maxItems applies only to CONTENT_BT blocks;
     * if a block has more items, an expand item with the show-more text is put before the truncated cards
     */
    @JvmStatic
    fun createState(
        data: CheckSearchResultResponse,
        query: String,
        resourcesWrapper: ResourcesWrapper,
        stringResourceWrapper: StringResourceWrapper,
        maxItems: Int,
    ): VibeResultState {
        // FAILED returns before blocks are read, so any partial blocks in a failed response are
        // dropped.
        if (data.taskStatus == TaskStatusEnum.FAILED) {
            return createEmptyResultMessageState(
                query = query,
                stringResourceWrapper = stringResourceWrapper
            )
        }

        // Null blocks count as empty. A COMPLETED task with no blocks shows the error state, while
        // a CREATED or PROCESSING task with none falls through to the loading path below.
        val blocks: Array<VibeSearchBlock> = data.blocks ?: emptyArray()
        if (data.taskStatus == TaskStatusEnum.COMPLETED && blocks.isEmpty()) {
            return createEmptyResultMessageState(
                query = query,
                stringResourceWrapper = stringResourceWrapper
            )
        }
        val mutableListOf = mutableListOf<VibeResultItemState>()
        mutableListOf += VibeInputQuery(
            id = query.hashCode().toLong(),
            title = query,
        )

        // flatMap keeps the blocks' order, and each block yields zero or one item, except that a
        // truncated content block yields an expand item plus its cards. Block types not handled
        // here yield nothing.
        val contentBlocksState: MutableList<VibeResultItemState> = blocks.flatMap { block ->
            when (block.type) {
                AgentBlockTypeEnum.MESSAGE_BT -> {
                    // The text is trimmed, and the block is dropped only when that text is empty
                    // and the title is blank, so a title-only block still gives a message with
                    // empty text. Without a block id, the id falls back to the title's hash, or 0
                    // when the title is null too.
                    val text = block.text?.trim()?.toString().orEmpty()
                    val title = block.title
                    val message = if (text.isEmpty() && title.isNullOrBlank()) {
                        null
                    } else {
                        VibeMessage(
                            id = block.id ?: (title?.hashCode() ?: 0).toLong(),
                            title = title?.takeUnless { it.isBlank() },
                            text = text,
                        )
                    }
                    listOfNotNull(message)
                }

                AgentBlockTypeEnum.SUGGESTIONS_BT -> {
                    // Suggestions are shown only once the status is not PROCESSING; while
                    // processing, this block yields nothing even if it has items.
                    val suggestions = if (data.taskStatus != TaskStatusEnum.PROCESSING) {
                        val buttons: MutableList<VibeSuggestionsButton> =
                            (block.suggestions ?: emptyArray()).mapNotNull { item ->
                                val text = item.text ?: return@mapNotNull null
                                // Items with null text are skipped, and the kept text is trimmed.
                                VibeSuggestionsButton(title = text.trim().toString())
                            }.toMutableList()
                        // The block is dropped only when it has no buttons and no non-blank text,
                        // so a text-only block is kept with an empty button array. The fallback id
                        // adds the text's hash (0 if null) to the hash of the button list.
                        if (buttons.isEmpty() && block.text.isNullOrBlank()) {
                            null
                        } else {
                            VibeSuggestions(
                                id = block.id ?: ((block.text?.hashCode()
                                    ?: 0).toLong() + buttons.hashCode()),
                                title = block.title?.takeUnless { it.isBlank() },
                                text = block.text?.takeUnless { it.isBlank() },
                                suggestions = buttons.toTypedArray()
                            )
                        }
                    } else {
                        null
                    }
                    listOfNotNull(suggestions)
                }

                AgentBlockTypeEnum.ACTIONS_BT -> {
                    val buttons = if (data.taskStatus != TaskStatusEnum.PROCESSING) {
                        // An action is kept only when its caption is non-null and is either
                        // non-empty or comes with an image, so an empty caption survives only next
                        // to an image. Actions follow the same PROCESSING rule as suggestions.
                        val buttons: MutableList<VibeActionsButton> =
                            (block.actions ?: emptyArray()).mapNotNull { item ->
                                item.caption
                                    ?.takeIf { it.isNotEmpty() || item.image != null }
                                    ?.let { caption ->
                                        val imagePath = item.image?.pictureDs?.let {
                                            // PICTURE uses pictureDs unchanged and ICON appends a
                                            // suffix, e.g. "star" becomes "star_16". Any other or
                                            // null type gives no icon even when pictureDs is set.
                                            when (item.image?.pictureDsType) {
                                                PictureDSType.PICTURE -> it
                                                PictureDSType.ICON -> "${it}_16"
                                                else -> null
                                            }
                                        }
                                        VibeActionsButton(
                                            title = caption,
                                            action = item.action,
                                            style = item.image?.styleDs.orEmpty(),
                                            icon = imagePath
                                        )
                                    }
                            }.toMutableList()
                        // This uses the same keep-or-drop rule and fallback id as the suggestions
                        // block.
                        if (buttons.isEmpty() && block.text.isNullOrBlank()) {
                            null
                        } else {
                            VibeActions(
                                id = block.id ?: ((block.text?.hashCode()
                                    ?: 0).toLong() + buttons.hashCode()),
                                title = block.title?.takeUnless { it.isBlank() },
                                text = block.text?.takeUnless { it.isBlank() },
                                actions = buttons.toTypedArray()
                            )
                        }
                    } else {
                        null
                    }
                    listOfNotNull(buttons)
                }

                AgentBlockTypeEnum.CONTENT_BT -> {
                    // Result entries with null content are discarded before mapping.
                    val items = block.result
                        ?.mapNotNull { it.content }
                        ?.toTypedArray()
                    if (items.isNullOrEmpty()) {
                        emptyList()
                    } else {
                        // For example, 5 items with maxItems 3 give 3 cards and truncated = true.
                        // cards can be null when mapping leaves nothing, hence orEmpty and the
                        // elvis below.
                        val (cards, truncated) = mapContent(items, resourcesWrapper, maxItems)
                        if (truncated) {
                            val text =
                                stringResourceWrapper.getString(R.string.vibe_search_show_more_button)
                            // The expand id is the hash of the localized text, so every truncated
                            // block in one state carries the same expand id.
                            listOf(
                                VibeExpandContent(
                                    id = text.hashCode().toLong(),
                                    title = text,
                                )
                            ) + cards.orEmpty()
                        } else {
                            cards ?: emptyList()
                        }
                    }
                }

                else -> emptyList()
            }
        }.toMutableList()
        mutableListOf.addAll(contentBlocksState)

        when {
            // While PROCESSING with no blocks at all, only the loading message follows the query.
            data.taskStatus == TaskStatusEnum.PROCESSING && blocks.isEmpty() -> {
                mutableListOf += VibeMessage(isLoading = true)
            }
            // With blocks present, the loader stays only until a CONTENT_BT or SUGGESTIONS_BT
            // block arrives; MESSAGE_BT or ACTIONS_BT blocks alone keep it showing.
            data.taskStatus == TaskStatusEnum.PROCESSING -> {
                val hasStartedStreaming = blocks.any {
                    it.type == AgentBlockTypeEnum.CONTENT_BT ||
                            it.type == AgentBlockTypeEnum.SUGGESTIONS_BT
                }
                if (!hasStartedStreaming) {
                    // The phrases are reshuffled on every call, so each poll may show them in a
                    // different order, and the first shuffled phrase becomes the title. The string
                    // array must be non-empty, because first() throws on an empty array.
                    val wordsArray = stringResourceWrapper.getStringArray(R.array.vibeSearchLoadingText)
                        .toList()
                        .shuffled()
                        .toTypedArray()
                    // isVideoEnabled reads the restriction flag each time a state is built.
                    mutableListOf += VibeLoadingMessage(
                        id = -10000,
                        titles = wordsArray.mapToWordsMatrixImmutableArray(),
                        title = wordsArray.first(),
                        loaderUrl = "https://api.streaming.example/louvre/vibe_static_loader",
                        isVideo = true,
                        isVideoEnabled = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.VIDEO_ANIMATION.isOn
                    )
                }
            }
        }
        // hasContent checks the raw result lists, so a content block whose entries all have null
        // content still counts as content even though it adds no cards. taskStatus is passed
        // through from the response.
        return VibeResultState(
            hasContent = blocks.any {
                it.type == AgentBlockTypeEnum.CONTENT_BT && it.result.isNullOrEmpty().not()
            },
            taskStatus = data.taskStatus,
            items = mutableListOf.toTypedArray()
        )
    }

    /**
     * Returns the mapped cards, or null when none remain, paired with a flag telling whether the
     * input was longer than maximumItems.
     */
    @JvmStatic
    fun mapContent(
        items: Array<ContentItem>,
        resourcesWrapper: ResourcesWrapper,
        maximumItems: Int,
    ): Pair<List<VibeContentCard>?, Boolean> {
        // The flag comes from the raw size and copyOf keeps the first maximumItems entries: 10
        // items with a maximum of 6 keep the first 6 and give true, while 6 items give false.
        val contentTruncated = items.size > maximumItems
        val itemsList =
            if (items.size > maximumItems) items.copyOf(maximumItems) else items
        val listContent = itemsList.mapNotNull { content ->
            if (content == null) return@mapNotNull null
            val contentIsAudio = content.isAudio
            // Only non-audio content gets a rating caption, and it feeds both the shield and the
            // fallback rating.
            val ratingCaption = if (contentIsAudio.not()) {
                BeerkaShieldUtils.getRatingCaption(content.iviRating10)
            } else {
                null
            }

            // Audio content takes its vertical poster through getAudioPoster; other content takes
            // the first poster of type VERTICAL, or none.
            val poster = if (contentIsAudio) {
                getAudioPoster(content.posters, AudioPosterType.VERTICAL)
            } else {
                content.posters?.find { it.type == ImageType.VERTICAL }
            }
            // The card id adds the content id (0 if null) to the hash of the title, kind and
            // description text joined as one string. Null parts join as "null", so cards without
            // ids still differ when their text differs.
            val contentId = ((content.id ?: 0).toLong()) + (content.title +
                    content.kind +
                    (content.shortDescription ?: content.synopsis)).hashCode()

            VibeContentCard(
                id = contentId,
                contentId = content.id,
                title = content.title ?: "",
                kind = content.kind,
                posterUrl = with(poster) {
                    // Non-audio posters need a URL starting with "http". The URL is extended with
                    // a fixed 315x485 size segment and a compression suffix. Any other URL is
                    // passed to Assert.fail, and the card gets a null poster URL.
                    if (contentIsAudio) getAudioPosterUrl(poster) else {
                        val url = this?.url
                        when {
                            url == null -> null
                            url.startsWith("http").not() -> {
                                Assert.fail("url must start with http, url=$url, poster=$this")
                                null
                            }
                            else -> "$url/315x485/" + PosterUtils.getImageCompressionLevel(true)
                        }
                    }
                },
                posterId = poster?.id,
                isFavourite = content.isFavourite,
                description = content.shortDescription
                    ?.takeUnless { it.isEmpty() }
                    ?: content.synopsis
                    ?: "",
                beerkaShieldState = content.beerkaData?.shields?.firstOrNull()
                    ?.let {
                        // Only the first shield is used, and it receives the rating caption.
                        BeerkaShieldUtils.createBeerkaShield(
                            shield = it,
                            resourcesWrapper = resourcesWrapper,
                            rating = ratingCaption,
                        )
                    },
                tones = content.beerkaData?.tones
                    ?.mapNotNull { it?.title }
                    ?.toTypedArray() ?: emptyArray(),
                duration = if (content.kind == ContentTypeEnum.COMPILATION_CT) {
                    // Duration is filled only for COMPILATION_CT. Audio items format
                    // content.duration; other items describe the seasons count. Every other kind,
                    // or a null result, becomes an empty string.
                    if (contentIsAudio) {
                        MetaInfoUtils.getDurationForVideo(
                            content.duration,
                            resourcesWrapper
                        )
                    } else {
                        DateShieldFactory.getReadableDurationForCompilation(
                            content.seasonsCount,
                            resourcesWrapper
                        )
                    }
                } else {
                    null
                } ?: "",
                isAudio = contentIsAudio
            ).apply { if (beerkaShieldState == null) rating = ratingCaption ?: "" }
        }
        // An empty card list comes back as null, but the truncation flag is still reported.
        return listContent.takeIf { it.isNotEmpty() } to contentTruncated
    }
}
