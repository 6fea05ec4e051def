/*
 * Renders text as HTML after turning BB-style bold and italic tags into HTML tags and line feeds
 * into HTML line breaks, and shows inline images that load in the background. Each non-empty
 * setText builds a fresh DrawableImageGetter, which Html.fromHtml calls once per image. The getter
 * returns an empty placeholder at once and starts the real fetch on the next pre-draw. When a
 * bitmap arrives, the placeholder is scaled to the view width and the current spans are set again
 * so layout uses the new bounds. clearAndRecycleBitmaps releases the bitmaps held by the current
 * getter's placeholders.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import java.util.HashSet;

import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BBCodeUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public class UiKitHtmlTextView extends UiKitTextView {

    public DrawableImageGetter mDrawableImageGetter = new DrawableImageGetter();

    public UiKitHtmlTextView(Context context) {
        super(context);
    }

    public UiKitHtmlTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitHtmlTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UiKitHtmlTextView(Context context, @StyleRes int defStyleRes) {
        super(context, defStyleRes);
    }

    /**
     * Releases the bitmap of every wrapper the current getter has recorded, then empties its set.
     * Wrappers are recorded only when their fetch starts at pre-draw, so placeholders whose fetch
     * has not started are not in the set.
     */
    public final void clearAndRecycleBitmaps() {
        if (mDrawableImageGetter != null) {
            for (DrawableWrapper wrapper : mDrawableImageGetter.mDrawableWrappers) {
                JustLoadCallback.clearBitmap(wrapper.mDrawable);
            }
            mDrawableImageGetter.mDrawableWrappers.clear();
        }
    }

    @Override
    public final void initWithAttributes(TypedArray typedArray) {
        super.initWithAttributes(typedArray);

        setLinksClickable(true);
        setLinkTextColor(getResources().getColor(R.color.ui_kit_html_text_view_link_color));

        //не использовать базовую отрисовку с межстрочным интервалом для html-текста
        mLineHeight = 0;
    }

    /**
     * Prefix joined as-is to image URLs that do not start with "https:", so it must carry any
     * separator itself.
     */
    public CharSequence mImageBaseUrl;

    public void setImageBaseUrl(CharSequence imageBaseUrl) {
        mImageBaseUrl = imageBaseUrl;
    }

    /**
     * Null or empty text skips all HTML handling. Otherwise a new getter is made for each call, so
     * the wrappers it records belong to the latest text only.
     */
    @Override
    public final void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            mDrawableImageGetter = new DrawableImageGetter();
            String originalText = text.toString();
            String html = originalText;
            // If either regex throws, the failure is reported and html keeps the replacements
            // already done. For example, if only the italic pass fails, the bold tags stay
            // converted.
            try {
                html = BBCodeUtils.PATTERN_TAG_B.matcher(html).replaceAll("<b>$1</b>");
                html = BBCodeUtils.PATTERN_TAG_I.matcher(html).replaceAll("<i>$1</i>");
            } catch (Exception e) {
                Assert.fail("BB code regex match failed: " + e.getMessage());
            }
            Spanned span = Html.fromHtml(StringUtils.linefeedToHtml(html).replaceAll("http:", "https:"), mDrawableImageGetter, null);
            // The check uses the original text, so link navigation is turned on when either scheme
            // appears anywhere in it, and removed otherwise.
            if (originalText.contains("https:") || originalText.contains("http:")) {
                setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                setMovementMethod(null);
            }
            super.setText(span, type);
        } else {
            super.setText(text, type);
        }
    }

    public class DrawableImageGetter implements Html.ImageGetter {

        public final HashSet<DrawableWrapper> mDrawableWrappers = new HashSet<>();

        /**
         * Html.fromHtml needs a drawable at once, so an empty wrapper is returned now and filled
         * later. It draws nothing until its bitmap is set.
         */
        @Override
        public final Drawable getDrawable(final String url) {
            final DrawableWrapper wrapper = new DrawableWrapper(UiKitHtmlTextView.this.getResources());
            UiKitHtmlTextView.this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so each image is fetched once even though
                    // pre-draw fires on every frame.
                    UiKitHtmlTextView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                    ImageFetcher.getInstance().loadImage(modifyUrl(url), new JustLoadCallback((url1, bm) -> {
                        if (bm != null) {
                            ThreadUtils.runOnUiThread(() -> {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
                                // The image is fitted to the view width, keeping its aspect ratio.
                                // For example, a view 600 px wide and a 300x200 bitmap give scale
                                // 2.0 and bounds 600x400; a view of width 0 gives 0x0.
                                float scale = (float) UiKitHtmlTextView.this.getWidth() / (float) drawable.getIntrinsicWidth();
                                int width = (int) (drawable.getIntrinsicWidth() * scale);
                                int height = (int) (drawable.getIntrinsicHeight() * scale);

                                wrapper.setBounds(0, 0, width, height);
                                drawable.setBounds(0, 0, width, height);
                                wrapper.mDrawable = drawable;

                                // This goes through super to skip the override above, which would
                                // turn the spans into a plain string and rebuild them with a new
                                // getter. It lays out the same spans again so the changed wrapper
                                // bounds take effect.
                                UiKitHtmlTextView.super.setText(UiKitHtmlTextView.this.getText(), TextView.BufferType.NORMAL);
                            });
                        }
                    }));
                    mDrawableWrappers.add(wrapper);
                    return true;
                }
            });
            return wrapper;
        }

        private String modifyUrl(final String url) {
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("https:")) {
                    return mImageBaseUrl + url;
                }
                return url;
            }
            return null;
        }
    }

    /**
     * Placeholder that Html embeds in the text. Its bounds are set when the image loads, and it
     * delegates drawing to the loaded drawable, which has the same bounds.
     */
    public static class DrawableWrapper extends BitmapDrawable {

        public BitmapDrawable mDrawable;

        public DrawableWrapper(Resources resources) {
            super(resources, (Bitmap) null);
        }

        @Override
        public final void draw(Canvas canvas) {
            if (mDrawable != null)
                mDrawable.draw(canvas);
        }
    }
}
