/*
 * Lists the block kinds a feed can contain, each tied to the wire token it maps from; default
 * returns null, so no constant is named as a fallback.
 */
package ru.valvonex.models.infinity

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
    /**
     * The token keeps a _block suffix that the constant name drops.
     */
    ACTIONS_BUTTON("actions_button_block");

    override val default: Enum<*>? get() = null
}
