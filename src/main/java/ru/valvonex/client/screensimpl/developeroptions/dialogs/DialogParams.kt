/*
 * Shared title size and text colours for the fonts of developer-mode dialogs.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object DialogParams {

    object Font {

        val TITLE_SIZE = 22.sp
        val TITLE_COLOR = Color.Black

        /**
         * This is an alias, so changing TITLE_COLOR also recolours labels and text-field text.
         */
        val LABEL_COLOR = TITLE_COLOR

        val TEXT_FIELD_TEXT_COLOR = LABEL_COLOR
    }
}
