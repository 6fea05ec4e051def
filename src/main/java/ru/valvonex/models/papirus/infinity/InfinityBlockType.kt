/*
 * Lists the Infinity block kinds, each bound through TokenizedEnum to a token string; every token
 * is the name in lower case except ACTIONS_BUTTON, whose token is actions_button_block.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.TokenizedEnum

enum class InfinityBlockType(override val token: String) : TokenizedEnum<InfinityBlockType> {
    UNFINISHED("unfinished"),
    FLOW_CONTENT_HORIZONTAL("flow_content_horizontal"),
    FLOW_CONTENT_VERTICAL("flow_content_vertical"),
    FLOW_CONTENT_MULTI("flow_content_multi"),
    COLLECTION("collection"),
    PROMO("promo"),
    LANDING_BUTTONS("landing_buttons"),
    HYDRA_BLOCK("hydra_block"),
    ACTIONS_BUTTON("actions_button_block"),

    /** A cloud of collections the user opens one of. */
    CLOUD("cloud"),
}
