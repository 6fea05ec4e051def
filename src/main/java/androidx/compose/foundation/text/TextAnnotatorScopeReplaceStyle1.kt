package androidx.compose.foundation.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.Ref

/**
 * Replaces the style range that directly follows the link range and covers the same text.
 */
private class TextAnnotatorScopeReplaceStyle1(
      val linkFound: Ref.BooleanRef,
      val linkRange: AnnotatedString.Range<LinkAnnotation>,
      val newStyle: SpanStyle?,
    ) : Function1<AnnotatedString.Range<*>, AnnotatedString.Range<*>> {
      override fun invoke(it: AnnotatedString.Range<*>): AnnotatedString.Range<*> {
        // Only a SpanStyle directly after the link range qualifies, since linkFound is overwritten
        // on every call.
        val expectedTag = if (!linkFound.element || it.item !is SpanStyle) {
          // This item does not match the pattern we're looking for. Return it
          // unchanged
          it
        } else {
          val start = linkRange.start
          val end = linkRange.end

          // Must cover exactly the link's text; a null newStyle replaces it with an empty
          // SpanStyle.
          if (it.start == start && it.end == end) {
            // Style this range
            AnnotatedString.Range(newStyle ?: SpanStyle(), start, end)
          } else {
            it
          }
        }

        // Remember whether this range is the link range, so the next range can be replaced
        linkFound.element = linkRange == it

        return expectedTag
      }
    }
