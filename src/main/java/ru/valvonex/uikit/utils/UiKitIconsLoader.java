/*
 * Resolves a design-system icon or picture by name and color into a Drawable, preferring a bundled
 * resource and otherwise fetching a PNG from a URL built by getIconDsUrl. loadDrawableByName
 * normalizes the name, takes a two-digit size suffix out of it or defaults icons to size 16, then
 * checks UiKitLocalIcons before falling back to ImageFetcher. prefetchIcon only queues the same
 * kind of URL with the Prefetcher.
 */
package ru.valvonex.uikit.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Pattern;

import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.uikit.generated.UiKitColorSet;
import ru.valvonex.uikit.generated.UiKitLocalIcons;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Утилита для загрузки иконкам от Дизайн-системы бэкенда.
 */
public class UiKitIconsLoader {
    /**
     * Matches names ending in an underscore and exactly two digits: "arrow_24" matches, while
     * "arrow_5" and "arrow_124" do not, so their digits stay part of the name.
     */
    public static final Pattern ICON_NAME_WITH_SIZE_PATTERN = Pattern.compile(".*[_]\\d{2}");

    public interface UiKitIconLoadListener {
        void onIconReady(Drawable drawable);
    }

    /**
     * key becomes the first path segment of the icon URL, and only ICON gets a size suffix there.
     */
    public enum Type {
        ICON("icon"),
        PICTURE("picture");
        public String key;

        Type(String key) {
            this.key = key;
        }
    }

    /**
     * Предзагрузка иконки.
     *
     * @param iconName - название иконки (пример - "connection_busy")
     */
    public static void prefetchIcon(Context context, String iconName, String colorName, Type type) {
        // Unlike loadDrawableByName there is no "bypass" fallback, so colorName must resolve to a
        // non-blank string to pass getIconDsUrl's check; the empty size yields a URL without a
        // size suffix.
        final String colorString = UiKitColorSet.getColorString(colorName);
        final String iconUrl = getIconDsUrl(context, iconName, "", colorString, type);
        Prefetcher.INSTANCE.enque(iconUrl);
    }

    /**
     * Алиас для метода {@link #loadDrawableByName(Context, String, String, String, Type, UiKitIconLoadListener)}
     */
    public static void loadDrawableByName(Context context, String iconName, String iconColor, Type type, UiKitIconLoadListener iconLoadListener) {
        loadDrawableByName(context, iconName, null, iconColor, type, iconLoadListener);
    }

    /**
     * Функция для загрузки иконки от Дизайн-системы бэкенда
     * Если иконка найдена локально, то будет взята она.
     * Иначе иконка загружается через ImageFetcher по сформированной Url
     *
     * @param context     - контекст
     * @param iconName    - название иконки (пример - "connection_busy")
     * @param size        - размер строкой. Пример - если размер 16dp, то чисто пишем "16"
     * @param iconColor   - цвет иконки (пример - "icon_second")
     * @param listener    - Callback, когда иконка готова
     */
    public static void loadDrawableByName(Context context, String iconName, @Nullable String size, String iconColor, Type type, final UiKitIconLoadListener listener) {
        String colorString = UiKitColorSet.getColorString(iconColor);
        // replace drops every occurrence of "ui_kit_", not only the leading one.
        if (iconName.startsWith("ui_kit_")) {
            iconName = iconName.replace("ui_kit_", "");
        }
        if (!StringUtils.nonBlank(colorString)) {
            colorString = "bypass";
        }
        // Example: "ui_kit_arrow_24" becomes "arrow_24", which matches, giving size "24" and name
        // "arrow"; a size passed by the caller is then overridden by the name's suffix.
        if (ICON_NAME_WITH_SIZE_PATTERN.matcher(iconName).matches()) {
            int iconSizeInName = iconName.lastIndexOf("_");
            size = iconName.substring(iconSizeInName + 1);
            iconName = iconName.substring(0, iconSizeInName);
        } else if (StringUtils.isBlank(size) && type == Type.ICON) {
            size = "16";
        }
        // The local key uses the raw color name passed in, not the resolved colorString, and the
        // resource looked up below adds the "ui_kit_" prefix back.
        String localIconName = StringUtils.concat("_", iconName, size, iconColor);
        if (UiKitLocalIcons.isIconLocal(localIconName)) {
            final Drawable iconDrawableLocal = ResourceUtils.getDrawableByName(context, "ui_kit_" + localIconName);
            // The local drawable is delivered through ThreadUtils.runOnUiThread, and the method
            // returns without any network request.
            ThreadUtils.runOnUiThread(() -> listener.onIconReady(iconDrawableLocal));
            return;
        }
        JustLoadCallback callback = new JustLoadCallback((url, bitmap) -> listener.onIconReady(new BitmapDrawable(context.getResources(), bitmap)));
        String iconUrl = getIconDsUrl(context, iconName, size, colorString, type);
        ImageFetcher.getInstance().loadImage(iconUrl, callback);
    }

    public static String getIconDsUrl(Context context, String iconName, String size, String iconColorString, Type type) {
        Assert.assertNotNull(context);
        Assert.assertTrue("iconName is empty", StringUtils.nonBlank(iconName));
        Assert.assertTrue("iconColorString is empty", StringUtils.nonBlank(iconColorString));

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int displayDensity = Math.round(metrics.density);
        displayDensity = Math.min(displayDensity, 3);
        return String
                .format(
                        Locale.getDefault(),
                        "https://icons.iconhost.example/%s/%s/%s%s%s.png",
                        type.key,
                        iconColorString,
                        iconName,
                        StringUtils.nonBlank(size) && type == Type.ICON ? "_".concat(size) : "",
                        displayDensity > 1 ? "@".concat(displayDensity + "x") : ""
                );
    }
}
