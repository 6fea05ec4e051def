/*
 * Describes display text as parcelable data that is resolved later with a Context: literal text, a
 * string resource, a resource formatted with string arguments, a timestamp with a resource date
 * pattern, or two joined providers.
 */
package com.zenviren.pyrusservicedesk._ref.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

internal sealed interface TextProvider : Parcelable {

    @Parcelize
    data class Simple(val text: String) : TextProvider

    @Parcelize
    data class Res(@StringRes val res: Int) : TextProvider

    @Parcelize
    data class Format(
        @StringRes val res: Int,
        val params: List<String>,
    ) : TextProvider

    @Parcelize
    data class Date(
        val timestamp: Long,
        @StringRes val format: Int,
    ) : TextProvider

    @Parcelize
    data class Combine(
        val leftText: TextProvider,
        val rightText: TextProvider,
    ): TextProvider
}
