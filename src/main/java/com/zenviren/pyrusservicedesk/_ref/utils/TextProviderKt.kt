/*
 * Resolves a TextProvider into a String, using the Context to look up resources and date patterns;
 * Combine resolves both sides recursively and joins left then right.
 */
package com.zenviren.pyrusservicedesk._ref.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date

internal fun TextProvider.text(context: Context): String = when (this) {
    is TextProvider.Simple -> text
    is TextProvider.Date -> SimpleDateFormat(context.getString(format)).format(Date(timestamp))
    is TextProvider.Res -> context.getString(res)
    is TextProvider.Format -> context.getString(res, *params.toTypedArray())
    is TextProvider.Combine -> leftText.text(context) + rightText.text(context)
}
