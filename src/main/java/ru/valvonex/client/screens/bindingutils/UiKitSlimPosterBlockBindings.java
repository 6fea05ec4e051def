package ru.valvonex.client.screens.bindingutils;

import androidx.databinding.BindingAdapter;

import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class UiKitSlimPosterBlockBindings
{

    @BindingAdapter("android:paidTypeSubtitle")
    public static void setPaidTypeSubtitle(UiKitSlimPosterBlock posterBlock, final PosterFooter footer)
    {
        if (footer != null) {
            posterBlock.setSubtitle(footer.title);
            // A style of -1 keeps the current subtitle style. A null footer clears only the text
            // and leaves the style unchanged.
            if (footer.style != -1) {
                posterBlock.setSubtitleStyle(footer.style);
            }
        }
        else {
            posterBlock.setSubtitle(null);
        }
    }
}
