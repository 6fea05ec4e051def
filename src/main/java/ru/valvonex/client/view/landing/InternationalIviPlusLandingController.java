/*
 * Shows the international variant of the landing screen. It keeps the base controller's
 * construction and binding, and it supplies its own layout resource. After the base binding it
 * restyles the title and, when a non-trial purchase option exists, writes a subtitle that contains
 * that option's price. Both views are looked up inside the translucent layer that is passed to
 * bindLayout.
 */
package ru.valvonex.client.view.landing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.tools.customfont.CustomFontSpan;
import ru.valvonex.utils.ViewUtils;

public final class InternationalIviPlusLandingController extends BaseIviPlusLandingController {

	protected InternationalIviPlusLandingController(@NonNull final ProductOptions productOptions,
													final boolean isFullscreen,
													final boolean isCloseButtonVisible,
													@Nullable final View.OnClickListener buyClickListener,
													@Nullable final View.OnClickListener promoClickListener,
													@Nullable final View.OnClickListener freeTrialClickListener,
													@Nullable final BaseDialogController.OnDismissListener onDismissListener) {
		super(productOptions,
				isFullscreen,
				isCloseButtonVisible,
				buyClickListener,
				promoClickListener,
				freeTrialClickListener,
				onDismissListener);
	}

	@Override
	protected void bindLayout(@NonNull final View translucentLayer,
							  final Context context,
							  final LayoutInflater inflater) {
		// The base binding runs first, so the title and subtitle texts set below are applied on
		// top of whatever it sets up.
		super.bindLayout(translucentLayer, context, inflater);
		TextView iviPlusLandingTitle = ViewUtils.findView(translucentLayer, R.id.ivi_plus_landing_title);
		SpannableString spannableString = new SpannableString(context.getString(R.string.onboarding_international_main_title));
		// The last three characters of the localized title get a medium font and a pink colour.
		// For example, a 20-character title gets both spans over indices 17 to 20. The title
		// resource must therefore be at least three characters long.
		spannableString.setSpan(new CustomFontSpan(R.font.roboto_medium),
				spannableString.length() - 3,
				spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.corporate_pink)),
				spannableString.length() - 3,
				spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		iviPlusLandingTitle.setText(spannableString);

		TextView subtitleTextView = ViewUtils.findView(translucentLayer, R.id.ivi_plus_landing_subtitle);
		// The subtitle is filled only when a non-trial option exists; otherwise this method leaves
		// it untouched.
		PurchaseOption option = mProductOptions.getNotTrialPurchaseOption();
		if (option != null) {
			String price = option.getReadablePrice();
			String currencySymbol = option.currency;
			// CurrencyUtils combines the readable price with the option's currency field, and the
			// result is inserted into the description format string.
			subtitleTextView.setText(context.getString(R.string.onboarding_international_main_desc, CurrencyUtils.getCurrencyPrice(context.getResources(), price, currencySymbol)));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fullscreen_ivi_plus_landing_international_layout;
	}
}
