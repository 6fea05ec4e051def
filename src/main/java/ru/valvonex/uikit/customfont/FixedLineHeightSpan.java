/*
 * Gives each line the span covers a height of mHeight pixels by rewriting the font metrics in
 * chooseHeight. The first branch whose test holds wins; the first four all leave bottom minus top
 * equal to mHeight, and the last pads the line out.
 */
package ru.valvonex.uikit.customfont;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import ru.valvonex.utils.MathUtils;

public class FixedLineHeightSpan implements LineHeightSpan {
    public final int mHeight;

    public FixedLineHeightSpan(final int height) {
        mHeight = height;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Descent alone is too tall, so the line keeps only 0..mHeight below the baseline; for
        // example, mHeight 10 and descent 12 give top 0 and bottom 10.
        if (fm.descent > mHeight) {
            fm.descent = fm.bottom = Math.min(mHeight, fm.descent);
            fm.top = fm.ascent = 0;
        }
        else {
            if (fm.descent - fm.ascent > mHeight) {
                fm.bottom = fm.descent;
                fm.top = fm.ascent = fm.descent - mHeight;
            }
            else if (fm.bottom - fm.ascent > mHeight) {
                fm.top = fm.ascent;
                fm.bottom = fm.ascent + mHeight;
            }
            else if (fm.bottom - fm.top > mHeight) {
                fm.top = fm.bottom - mHeight;
            }
            else {
                // недостающая высота делится поровну между верхом и низом
                int add = mHeight - (fm.bottom - fm.top);
                fm.top -= MathUtils.divideAndCeil(add, 2);
                fm.descent = fm.bottom += Math.floor(add / 2.0f);
                fm.ascent = fm.top;
            }
        }
    }
}
