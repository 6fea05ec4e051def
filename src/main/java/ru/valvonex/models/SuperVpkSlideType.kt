package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class SuperVpkSlideType(private val type: String) : TokenizedEnum<SuperVpkSlideType> {

    START("start"),
    SWITCH("switch"),
    CHECKBOX("checkbox"),
    INPUT_TEXT("input_text"),
    EMODGI_SCALE("emodgi_scale"),
    NUMBER_SCALE("number_scale"),
    ANSWER_OPTIONS("answer_options"),
    FINISH("finish"),
    FINISH_ENRICHED("finish_enriched"),

    /** The quiz's slides: a free answer, a scale, five stars, one or several options, an order. */
    OPEN("open"),
    SCALE("scale"),
    FIVESTARS("fivestars"),
    SELECT_ONE("select_one"),
    SELECT_MULTI("select_multi"),
    POSITIONING("positioning");

    /**
     * Tokens are the wire strings; changing one breaks matching of incoming slide types.
     */
    override val token: String get() = type
}
