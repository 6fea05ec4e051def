/*
 * Sets a slim poster block's subtitle either from a poster footer or from a paid type, which is
 * first turned into a footer.
 */
package ru.valvonex.client.screens.bindingutils;

import androidx.databinding.BindingAdapter;

import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class UiKitSlimPosterBlockBindings
{

    @BindingAdapter("android:paidTypeSubtitle")
    public static void setPaidTypeSubtitle(UiKitSlimPosterBlock posterBlock, final PosterFooter footer)
    {
        // A footer with style -1 sets only the title and keeps the block's current subtitle style;
        // a null footer clears the text but keeps the style.
        if (footer != null) {
            posterBlock.setSubtitle(footer.title);
            if (footer.style != -1) {
                posterBlock.setSubtitleStyle(footer.style);
            }
        }
        else {
            posterBlock.setSubtitle(null);
        }
    }

    /** The paid type's shield text in its slim poster status style; null clears the text. */
    @BindingAdapter("android:paidTypeSubtitle")
    public static void setPaidTypeSubtitle(UiKitSlimPosterBlock posterBlock, final BindingSlimPosterBlockUtils.PaidType paidType)
    {
        // humanName is a string resource id, resolved with the block's resources; the footer's
        // third argument stays null.
        setPaidTypeSubtitle(posterBlock, paidType == null ? null
                : new PosterFooter(posterBlock.getResources().getString(paidType.humanName), paidType.style_2, null));
    }
}
