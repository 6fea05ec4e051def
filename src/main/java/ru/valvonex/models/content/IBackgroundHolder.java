/*
 * Declares what an object must provide to supply background, poster and thumbnail imagery, and
 * adds shared logic on top. That logic picks the promo image of one fixed format and resolves an
 * image URL from an array by type. The static helpers work on any Image array, so an
 * implementation can pass in its poster or thumb originals.
 */
package ru.valvonex.models.content;

import android.text.TextUtils;

import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.utils.ArrayUtils;

public interface IBackgroundHolder {
    String getPreviewUrl(String type);

    String getHorizontalPosterUrl(String extension);

    String getThumbUrl(String extension);

    Image[] getPosterOriginals();

    Image[] getThumbOriginals();

    /**
     * Returns the url of the first non-null promo image whose content_format contains
     * "BackgroundImage-1280x720". Returns null when there are no promo images or none matches.
     * getPromoImages is called twice, once for the check and once for the loop.
     */
    default String getPromoImageUrl() {
        final String imageType = "BackgroundImage-" + "1280x720";
        if (!ArrayUtils.isEmpty(getPromoImages())) {
            for (PromoImage promoImage : getPromoImages()) {
                if (promoImage != null
                        && promoImage.content_format != null
                        && promoImage.content_format.contains(imageType)) {
                    return promoImage.url;
                }
            }
        }
        return null;
    }

    PromoImage[] getPromoImages();

    boolean isBroadcast();

    boolean isVideoFromCompilation();

    /**
     * Appends extension straight onto the chosen image's URL, so a URL /a/b with extension .jpg
     * gives /a/b.jpg; a null extension returns the URL unchanged. Returns null when no image is
     * chosen or its URL is empty.
     */
    static String getImageUrl(final Image[] images, final String extension, final ImageType imageType) {
        Image bgImage = getImage(images, imageType);
        if (bgImage != null && !TextUtils.isEmpty(bgImage.getUrl())) {
            if (extension != null) {
                return bgImage.getUrl() + extension;
            } else {
                return bgImage.getUrl();
            }
        }
        return null;
    }

    static Image getImage(final Image[] imageArray, final ImageType imageType) {
        if (ArrayUtils.isEmpty(imageArray)) {
            return null;
        } else {
            // Searches by type only when a type is requested and the first image has one; types
            // are compared with ==. Otherwise the first image is returned whatever its type, so a
            // null imageType always yields the first element.
            if (imageType != null && imageArray[0].type != null) {
                return ArrayUtils.find(imageArray, (image) -> image.type == imageType);
            } else {
                return imageArray[0];
            }
        }
    }
}
