/*
 * Holds the data for a chat message item built from a required link part (a title and extra lines)
 * plus an optional promo part (meta text, title, extras and a right-side image). The properties
 * have private setters, so they change only through the constructors or `copy()`. The no-argument
 * constructor sets the view type and fills every property. The full constructor chains to it and
 * then overwrites them. `provideUniqueTag` exposes the otherwise private tag.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageRightImageParams

class ChatCertificateLinkPaymentMethodMessageState : ChatItemState {
    /**
     * The four promo properties stay null unless the caller supplies them.
     */
    @Value
    var promoMetaText: String?
        private set

    @Value
    var promoTitle: String?
        private set

    @Value
    var promoExtras: ImmutableArray<String>?
        private set

    @Value
    var promoRightImageParams: ChatMessageRightImageParams?
        private set

    /**
     * `linkTitle` and `linkExtras` have no defaults in the full constructor, so every instance
     * built through it has a link part.
     */
    @Value
    var linkTitle: String
        private set

    @Value
    var linkExtras: ImmutableArray<String>
        private set

    @Value
    var testTag: String
        private set

    /**
     * Private and readable only through `provideUniqueTag`.
     */
    @Value
    private var uniqueTag: String = ""

    /**
     * The non-null properties have no initializers, so each must be assigned here. An empty
     * `ImmutableArray` stands in for `linkExtras` until the full constructor replaces it.
     */
    constructor() : super(ChatRecyclerViewType.CERTIFICATE_LINK_PAYMENT_METHOD_MESSAGE) {
        promoMetaText = null
        promoTitle = null
        promoExtras = null
        promoRightImageParams = null
        linkTitle = ""
        linkExtras = ImmutableArray(emptyArray<String>())
        testTag = ""
    }

    constructor(
        linkTitle: String,
        linkExtras: ImmutableArray<String>,
        promoMetaText: String? = null,
        promoTitle: String? = null,
        promoExtras: ImmutableArray<String>? = null,
        promoRightImageParams: ChatMessageRightImageParams? = null,
        uniqueTag: String = "",
        testTag: String = ""
    ) : this() {
        this.promoMetaText = promoMetaText
        this.promoTitle = promoTitle
        this.promoExtras = promoExtras
        this.promoRightImageParams = promoRightImageParams
        this.linkTitle = linkTitle
        this.linkExtras = linkExtras
        this.uniqueTag = uniqueTag
        this.testTag = testTag
    }

    /**
     * Arrays and image params are assigned by reference, so the copy and the original share the
     * same objects.
     */
    override fun copy(): Any {
        val copy = super.copy() as ChatCertificateLinkPaymentMethodMessageState
        copy.promoMetaText = promoMetaText
        copy.promoTitle = promoTitle
        copy.promoExtras = promoExtras
        copy.promoRightImageParams = promoRightImageParams
        copy.linkTitle = linkTitle
        copy.linkExtras = linkExtras
        copy.uniqueTag = uniqueTag
        copy.testTag = testTag
        return copy
    }

    override fun provideUniqueTag(): String = uniqueTag
}
