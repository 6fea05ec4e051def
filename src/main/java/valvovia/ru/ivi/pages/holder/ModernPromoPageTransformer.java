/*
 * Animates ModernPromo pages in a ViewPager2 from their scroll position, where 0 is the centred
 * page and -1 or 1 a page fully off to one side. It shifts the image, slides the description block
 * on layouts without a button, and fades text and rating views.
 */
package valvovia.ru.ivi.pages.holder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.valvonex.pages.holder.ModernPromoBlockViewHolder;
import ru.valvonex.screen.databinding.PagesModernPromoItemBinding;

public final class ModernPromoPageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float f) {
        ModernPromoBlockViewHolder.Companion.getClass();
        DataBinderMapperImpl sMapper = DataBindingUtil.sMapper;
        // Pages whose view carries no PagesModernPromoItemBinding are left untransformed.
        PagesModernPromoItemBinding pagesModernPromoItemBinding = (PagesModernPromoItemBinding) ViewDataBinding.getBinding(view);
        if (pagesModernPromoItemBinding == null) {
            return;
        }
        View button = pagesModernPromoItemBinding.button;
        View ageRating = pagesModernPromoItemBinding.ageRating;
        // The image moves at half the page speed, giving a parallax effect
        float imageTranslation = -(view.getWidth() * f * 0.5f);
        // For a 1000px-wide page at position 0.4 the image moves -200px.
        pagesModernPromoItemBinding.image.setTranslationX(imageTranslation);
        // Whether the binding has a button selects between the two layouts for both the slide and
        // the fade below.
        boolean hasButton = button != null;
        if (!hasButton) {
            // The slide distance is three times a dimension resource; with a 10px dimension that
            // is 30px, so at position 0.5 the block moves -15px.
            int dimensionPixelSize = pagesModernPromoItemBinding.mRoot.getContext().getResources().getDimensionPixelSize(2131166946) * 3;
            View descBlock = pagesModernPromoItemBinding.descBlock;
            // Layouts without a descBlock simply skip the slide.
            if (descBlock != null) {
                descBlock.setTranslationX((-dimensionPixelSize) * f);
            }
        }
        // Text fades out three times faster than the page scrolls away
        float scaledPosition = f * 3;
        // Alpha is 1 at position 0 and falls linearly to 0 at a third of a page either way, e.g.
        // -0.2 and 0.2 both give 0.4.
        float alpha = f < 0.0f ? scaledPosition + 1.0f : 1.0f - scaledPosition;
        if (hasButton) {
            if (button != null) {
                button.setAlpha(alpha);
            }
            // ageRating is set without a null check, so every bound layout must provide it.
            ageRating.setAlpha(alpha);
        } else {
            // Without a button, all four title elements fade together with the rating.
            pagesModernPromoItemBinding.title.setAlpha(alpha);
            pagesModernPromoItemBinding.titleImage.setAlpha(alpha);
            pagesModernPromoItemBinding.shieldText.setAlpha(alpha);
            pagesModernPromoItemBinding.dateShieldText.setAlpha(alpha);
            ageRating.setAlpha(alpha);
        }
    }
}
