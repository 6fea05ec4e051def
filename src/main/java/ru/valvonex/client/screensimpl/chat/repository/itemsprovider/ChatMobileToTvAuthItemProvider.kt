/*
 * Builds the chat items for a flow that pairs the phone with a TV: bot and user messages, a
 * code-input field, a plank listing found TVs, a switch-TV link and action buttons. Each constant
 * of the nested Default enum is a ChatItemProvider, and its create turns string resources plus an
 * optional data value into a new ChatItemState on every call. Five constants read data
 * (CODE_INPUT, TV_FOUND_PLANK, TV_CONNECTED, TV_CODE_ENTERED_MESSAGE, TV_CONNECTED_AND_FINISHED),
 * each through a safe cast with an empty fallback, so a null or mistyped value gives an empty item
 * instead of an exception. Every left or right message built here is switched to compact after
 * construction; buttons carry a ButtonNewAction that identifies the tap instead of a callback.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.uid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonNewState.ButtonNewAction
import ru.valvonex.client.screensimpl.chat.state.ChatButtonNewState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatTextWithIconState
import ru.valvonex.client.screensimpl.chat.state.mobiletotv.ChatFoundTvPlankState
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.cast.CastDeviceData
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageIconedTextParams
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Has no members of its own and, being abstract, cannot be instantiated; it only groups the
 * providers under one name.
 */
abstract class ChatMobileToTvAuthItemProvider {

    /**
     * An empty companion still gives a receiver for companion extension functions, so helpers can
     * be called as ChatMobileToTvAuthItemProvider.something without an instance.
     */
    companion object;

    /**
     * Constants are singletons, so providers hold no per-chat state; all input arrives through
     * create's parameters and each call builds a fresh state object with its own uid tag.
     */
    enum class Default : ChatItemProvider {
        INITIAL_MESSAGE {
            override fun create(
                resources: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // The only message here with isBot = true, and its image URL goes through
                // PosterUtils.addImageCompressionLevel before it is stored, as with every imageUrl
                // in this enum.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "LoadingTvsMessage",
                    style = DsChatMessage.Style.Light,
                    title = resources.getString(2131952470),
                    extras = ImmutableArray(arrayOf(resources.getString(2131952469))),
                    imageUrl = PosterUtils.addImageCompressionLevel("https://api.streaming.example/louvre/crossapp_search"),
                    isBot = true,
                ).apply { isCompact = true }
            }
        },

        NEED_HELP_MESSAGE {
            override fun create(
                resources: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // A right-side message is used here, unlike the help replies, so it renders on the
                // opposite side from the bot messages; the text comes only from resources and data
                // is ignored.
                return ChatRightMessageNewState(
                    uniqueTag = uid,
                    text = resources.getString(2131952450),
                ).apply { isCompact = true }
            }
        },

        WIFI_DISCONNECTED_MESSAGE {
            override fun create(
                resources: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Error style plus the Trial origin; the same pair is used by CODE_SCREEN_LEFT,
                // while SOMETHING_WENT_WRONG_MESSAGE uses Error style without an origin.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "WifiDisconnectedMessage",
                    style = DsChatMessage.Style.Error,
                    origin = DsChatMessage.Origin.Trial,
                    title = resources.getString(2131952685),
                    extras = ImmutableArray(arrayOf(resources.getString(2131952684))),
                ).apply { isCompact = true }
            }
        },

        SOMETHING_WENT_WRONG_MESSAGE {
            override fun create(
                resources: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Generic failure message with error styling; it takes no data, so the same text
                // is shown whatever caused the failure.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "WifiDisconnectedMessage",
                    style = DsChatMessage.Style.Error,
                    title = resources.getString(2131952320),
                    extras = ImmutableArray(arrayOf(resources.getString(2131952319))),
                ).apply { isCompact = true }
            }
        },

        HELP_MESSAGE {
            override fun create(
                resources: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Carries two body paragraphs and two tappable links; the order of the extras and
                // of textButtonInfo arrays is the display order.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "HelpOpenTvAppMessage",
                    style = DsChatMessage.Style.Light,
                    title = resources.getString(2131952453),
                    extras = ImmutableArray(
                        arrayOf(
                            resources.getString(2131952448),
                            resources.getString(2131952451),
                        )
                    ),
                    textButtonInfo = ImmutableArray(
                        arrayOf(
                            ChatLeftMessageNewState.ChatIconedText(
                                iconedText = ChatMessageIconedTextParams(
                                    text = resources.getString(2131952449),
                                    icon = SoleaItem(
                                        item = SoleaTypedItem.link_16,
                                        tintColor = SoleaColors.axum,
                                    ),
                                ),
                                type = ChatLeftMessageNewState.Type.HOW_TO_GET_WIFI_NAME,
                            ),
                            ChatLeftMessageNewState.ChatIconedText(
                                iconedText = ChatMessageIconedTextParams(
                                    text = resources.getString(2131952452),
                                    icon = SoleaItem(
                                        item = SoleaTypedItem.link_16,
                                        tintColor = SoleaColors.axum,
                                    ),
                                ),
                                type = ChatLeftMessageNewState.Type.FREQUENTLY_ASKED,
                            )
                        )
                    )
                ).apply { isCompact = true }
            }
        },

        ENTER_CODE_MESSAGE {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Title only, with no extras, image or links; it precedes the CODE_INPUT item when
                // both are shown.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "HelpOpenTvAppMessage",
                    style = DsChatMessage.Style.Light,
                    title = resources.getString(2131952442),
                ).apply { isCompact = true }
            }
        },

        CODE_INPUT {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Constructor arguments are positional: tag, initial text, then 2 and false, whose
                // meaning is defined by ChatCodeInputState. data prefills the field only when it
                // is a String; null or any other type leaves it empty.
                return ChatCodeInputState(
                    uid,
                    data as? String ?: "",
                    2,
                    false,
                ).apply { isScrollToBottomEnabled = false }
            }
        },

        SWITCH_TV {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // A text row with an icon rather than a message bubble; it is not set compact and
                // takes no data.
                return ChatTextWithIconState(
                    uniqueTag = uid,
                    text = resources.getString(2131952640),
                    icon = SoleaItem(
                        item = SoleaTypedItem.tvPlus_16,
                        tintColor = SoleaColors.axum,
                    ),
                    onClick = lazy { ChatEvents.TvSearchConnectAnotherTvEvent() }
                )
            }
        },

        TRY_OPEN_TV_APP {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Same layout as INITIAL_MESSAGE but with isBot = false set explicitly.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "TryOpenTvAppMessage",
                    style = DsChatMessage.Style.Light,
                    title = resources.getString(2131952665),
                    extras = ImmutableArray(arrayOf(resources.getString(2131952664))),
                    imageUrl = PosterUtils.addImageCompressionLevel("https://api.streaming.example/louvre/crossapp_login"),
                    isBot = false,
                ).apply { isCompact = true }
            }
        },

        TRY_SCAN_QR_VIA_CAMERA {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Has no title, only one body string and an image, and shares the Trial origin
                // with the error messages while keeping the Light style.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "TryScanQRMessage",
                    style = DsChatMessage.Style.Light,
                    origin = DsChatMessage.Origin.Trial,
                    extras = ImmutableArray(arrayOf(resources.getString(2131952666))),
                    imageUrl = PosterUtils.addImageCompressionLevel("https://api.streaming.example/louvre/crossapp_qr_code"),
                    isBot = false,
                ).apply { isCompact = true }
            }
        },

        TRY_UPDATE_APP {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Three links in fixed order; the third reuses the text resource of HELP_MESSAGE's
                // second link but carries FREQUENTLY_ASKED_UPDATE, so a handler can tell the two
                // apart by type.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "TryUpdateApp",
                    style = DsChatMessage.Style.Light,
                    title = resources.getString(2131952662),
                    extras = ImmutableArray(arrayOf(resources.getString(2131952661))),
                    textButtonInfo = ImmutableArray(
                        arrayOf(
                            ChatLeftMessageNewState.ChatIconedText(
                                iconedText = ChatMessageIconedTextParams(
                                    text = resources.getString(2131952674),
                                    icon = SoleaItem(
                                        item = SoleaTypedItem.agreement_16,
                                        tintColor = SoleaColors.axum,
                                    ),
                                ),
                                type = ChatLeftMessageNewState.Type.HOW_TO_DOWNLOAD_APP,
                            ),
                            ChatLeftMessageNewState.ChatIconedText(
                                iconedText = ChatMessageIconedTextParams(
                                    text = resources.getString(2131952675),
                                    icon = SoleaItem(
                                        item = SoleaTypedItem.agreement_16,
                                        tintColor = SoleaColors.axum,
                                    ),
                                ),
                                type = ChatLeftMessageNewState.Type.HOW_TO_UPDATE_APP,
                            ),
                            ChatLeftMessageNewState.ChatIconedText(
                                iconedText = ChatMessageIconedTextParams(
                                    text = resources.getString(2131952452),
                                    icon = SoleaItem(
                                        item = SoleaTypedItem.link_16,
                                        tintColor = SoleaColors.axum,
                                    ),
                                ),
                                type = ChatLeftMessageNewState.Type.FREQUENTLY_ASKED_UPDATE,
                            )
                        )
                    ),
                    isBot = false,
                ).apply { isCompact = true }
            }
        },

        GO_TO_CODE_ENTER {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // One of only two buttons here given a title; the others leave title to
                // ChatButtonNewState's default. Colors are passed as name strings, not color
                // objects.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_GO_TO_CODE,
                    title = resources.getString(2131952663),
                    pressedColor = "sybre",
                    uniqueTag = uid,
                    normalColor = "kioshi",
                )
            }
        },

        TV_NOT_CONNECTED_THROUGH_QR {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Titled button whose action shares its name with this constant; the color names
                // differ from GO_TO_CODE_ENTER's.
                return ChatButtonNewState(
                    action = ButtonNewAction.TV_NOT_CONNECTED_THROUGH_QR,
                    title = resources.getString(2131952676),
                    pressedColor = "kabal",
                    uniqueTag = uid,
                    normalColor = "makoto",
                )
            }
        },

        TV_FOUND_PLANK {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // data must be an array of CastDeviceData; null or any other type yields an empty
                // array, so the plank is built with no TVs rather than failing.
                return ChatFoundTvPlankState(
                    uniqueTag = uid,
                    displayName = resources.getString(2131952369),
                    foundTvs = data as? Array<CastDeviceData> ?: emptyArray(),
                )
            }
        },

        TV_CONNECTED {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Shows the caller-supplied text (empty when data is not a String) with a green
                // success icon at the end of the bubble.
                return ChatRightMessageNewState(
                    uniqueTag = uid,
                    text = data as? String ?: "",
                    addressEnd = SoleaItem(SoleaTypedItem.successFill_20, SoleaColors.green),
                ).apply { isCompact = true }
            }
        },

        TV_CONNECTED_AND_IVI_OPENED {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Same success icon as TV_CONNECTED, but the text comes from resources and data is
                // ignored.
                return ChatRightMessageNewState(
                    uniqueTag = uid,
                    addressEnd = SoleaItem(SoleaTypedItem.successFill_20, SoleaColors.green),
                    text = resources.getString(2131952458),
                ).apply { isCompact = true }
            }
        },

        TV_CODE_ENTERED_MESSAGE {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Echoes the entered code as a right-side message; data should be the String the
                // user typed, and anything else gives an empty bubble.
                return ChatRightMessageNewState(
                    uniqueTag = uid,
                    text = data as? String ?: "",
                ).apply { isCompact = true }
            }
        },

        TV_CODE_ENTERED_MESSAGE_ERROR_EXPIRED {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Error message with one body paragraph; no retry button is attached here, so
                // callers add one of the button constants separately.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "TvCodeEnteredErrorMessage",
                    style = DsChatMessage.Style.Error,
                    title = resources.getString(2131952667),
                    extras = ImmutableArray(
                        arrayOf(
                            resources.getString(2131952668)
                        )
                    ),
                ).apply { isCompact = true }
            }
        },

        CODE_SCREEN_LEFT {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Same Error style and Trial origin as WIFI_DISCONNECTED_MESSAGE, with its own
                // title and body resources.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "CodeScreenLeftMessage",
                    style = DsChatMessage.Style.Error,
                    origin = DsChatMessage.Origin.Trial,
                    title = resources.getString(2131952670),
                    extras = ImmutableArray(
                        arrayOf(resources.getString(2131952669))
                    )
                ).apply { isCompact = true }
            }
        },

        RELOAD_CODE {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Untitled button; its label, like other untitled buttons', relies on
                // ChatButtonNewState's default for title.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_RELOAD,
                    uniqueTag = uid,
                    normalColor = "kioshi",
                    pressedColor = "kabal",
                )
            }
        },

        TV_CONNECTED_AND_FINISHED {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // data is passed as the format argument of the body string, e.g. a TV name "Living
                // room" is substituted into that string; a null or non-String value substitutes an
                // empty string instead of throwing.
                return ChatLeftMessageNewState(
                    uniqueTag = uid,
                    testTag = "TvConnectedAndFlowFinished",
                    style = DsChatMessage.Style.Success,
                    title = resources.getString(2131952672),
                    extras = ImmutableArray(
                        arrayOf(
                            resources.getString(2131952671, data as? String ?: "")
                        )
                    ),
                ).apply { isCompact = true }
            }
        },

        SEARCH_DEVICES_HELP_BUTTON {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // This and SEARCH_DEVICES_HELP_CODE_ENTER_BUTTON use the same colors and differ
                // only in the action they report.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_HELP,
                    uniqueTag = uid,
                    normalColor = "makoto",
                    pressedColor = "kabal",
                )
            }
        },

        SEARCH_DEVICES_HELP_CODE_ENTER_BUTTON {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_HELP_CODE_ENTER,
                    uniqueTag = uid,
                    normalColor = "makoto",
                    pressedColor = "kabal",
                )
            }
        },

        ENTER_CODE_AGAIN {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Action SEARCH_DEVICES_RETRY_CODE; it shares "kioshi"/"sybre" colors with
                // GO_TO_CODE_ENTER.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_RETRY_CODE,
                    uniqueTag = uid,
                    normalColor = "kioshi",
                    pressedColor = "sybre",
                )
            }
        },

        SEARCH_DEVICES_RETRY_OTHER {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // SEARCH_DEVICES_RETRY_OTHER and SEARCH_DEVICES_RETRY_ACCENT carry different
                // actions, SEARCH_DEVICES_RETRY and SEARCH_DEVICES_RETRY_ERROR, as well as
                // different normal colors.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_RETRY,
                    uniqueTag = uid,
                    normalColor = "makoto",
                    pressedColor = "kabal",
                )
            }
        },

        SEARCH_DEVICES_RETRY_ACCENT {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_RETRY_ERROR,
                    uniqueTag = uid,
                    normalColor = "kioshi",
                    pressedColor = "kabal",
                )
            }
        },

        DOWNLOADED_SEARCH_DEVICES_RETRY {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Reports APP_DOWNLOADED_RETRY, so a tap from this button is distinguishable from
                // the other retries even though it also sits among the search-device buttons.
                return ChatButtonNewState(
                    action = ButtonNewAction.APP_DOWNLOADED_RETRY,
                    uniqueTag = uid,
                    normalColor = "makoto",
                    pressedColor = "sybre",
                )
            }
        },

        SEARCH_DEVICES_ANOTHER_METHOD {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // SEARCH_DEVICES_ANOTHER_METHOD_NOT_RED emits the same action as this constant;
                // only the normal color differs ("kioshi" here, "makoto" there), so handlers
                // cannot tell which of the two was tapped.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_ANOTHER_METHOD,
                    uniqueTag = uid,
                    normalColor = "kioshi",
                    pressedColor = "sybre",
                )
            }
        },

        SEARCH_DEVICES_ANOTHER_METHOD_HELP {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Distinct action from SEARCH_DEVICES_ANOTHER_METHOD, so the tap can be routed
                // differently despite identical colors.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_ANOTHER_METHOD_HELP,
                    uniqueTag = uid,
                    normalColor = "kioshi",
                    pressedColor = "sybre",
                )
            }
        },

        SEARCH_DEVICES_ANOTHER_METHOD_NOT_RED {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Same action as SEARCH_DEVICES_ANOTHER_METHOD; changing the action here would
                // split handling that the two constants currently share.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_ANOTHER_METHOD,
                    uniqueTag = uid,
                    normalColor = "makoto",
                    pressedColor = "sybre",
                )
            }
        },

        SEARCH_DEVICES_ANOTHER_METHOD_FROM_ERROR {
            override fun create(resources: ResourcesWrapper, data: Any?): ChatItemState {
                // Reports its own FROM_ERROR action while keeping the colors of
                // SEARCH_DEVICES_ANOTHER_METHOD_NOT_RED; the semicolon after this constant ends
                // the enum's constant list.
                return ChatButtonNewState(
                    action = ButtonNewAction.SEARCH_DEVICES_ANOTHER_METHOD_FROM_ERROR,
                    uniqueTag = uid,
                    normalColor = "makoto",
                    pressedColor = "sybre",
                )
            }
        };
    }
}
