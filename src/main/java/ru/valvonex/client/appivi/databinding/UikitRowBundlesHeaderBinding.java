/*
 * Base binding for a bundle header row, giving direct access to its views through 17 public final
 * fields. These cover a badge, text views, a background container and image, button blocks and
 * buttons, a discount block, and two plain views. The constructor sets each field once after base
 * class setup.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitDiscountBlock;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitAmountBadge;

public abstract class UikitRowBundlesHeaderBinding extends ViewDataBinding {

    public final UiKitAmountBadge amountBadge;

    public final UiKitTextView amountBadgeTitle;

    public final RelativeLayout backgroundContainer;

    public final ImageView backgroundImage;

    /**
     * buttonsContainer, hdButtonBlock and sdButtonBlock are all LinearLayout, so their order in
     * the constructor matters as much as the text views' order.
     */
    public final LinearLayout buttonsContainer;

    public final UiKitTextView description;

    /**
     * Declared as a plain View, so only View methods are available without a cast; spaceView is
     * the same.
     */
    public final View gradientView;

    public final UiKitButton hdButton;

    public final LinearLayout hdButtonBlock;

    public final UiKitTextView hdProfitText;

    public final UiKitDiscountBlock percentProfitBlock;

    public final UiKitTextView purchasedTitle;

    public final UiKitButton sdButton;

    public final LinearLayout sdButtonBlock;

    public final UiKitTextView sdProfitText;

    public final View spaceView;

    public final UiKitTextView title;

    /**
     * Parameters are positional and six of them share the UiKitTextView type, so a caller that
     * swaps two text views still compiles and silently assigns the wrong view to a field.
     */
    public UikitRowBundlesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitAmountBadge amountBadge,
                                           UiKitTextView amountBadgeTitle, RelativeLayout backgroundContainer, ImageView backgroundImage, LinearLayout buttonsContainer,
                                           UiKitTextView description, View gradientView, UiKitButton hdButton, LinearLayout hdButtonBlock, UiKitTextView hdProfitText,
                                           UiKitDiscountBlock percentProfitBlock, UiKitTextView purchasedTitle, UiKitButton sdButton, LinearLayout sdButtonBlock,
                                           UiKitTextView sdProfitText, View spaceView, UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountBadge = amountBadge;
        this.amountBadgeTitle = amountBadgeTitle;
        this.backgroundContainer = backgroundContainer;
        this.backgroundImage = backgroundImage;
        this.buttonsContainer = buttonsContainer;
        this.description = description;
        this.gradientView = gradientView;
        this.hdButton = hdButton;
        this.hdButtonBlock = hdButtonBlock;
        this.hdProfitText = hdProfitText;
        this.percentProfitBlock = percentProfitBlock;
        this.purchasedTitle = purchasedTitle;
        this.sdButton = sdButton;
        this.sdButtonBlock = sdButtonBlock;
        this.sdProfitText = sdProfitText;
        this.spaceView = spaceView;
        this.title = title;
    }
}
