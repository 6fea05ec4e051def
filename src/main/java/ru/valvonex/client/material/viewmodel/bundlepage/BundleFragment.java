/*
 * Shows a bundle of films as a grid whose first cell is a header with the bundle's name,
 * description, colors, film count, prices and buy buttons. createFragment packs the collection
 * info, its position, a content context and a presenter factory into the arguments, and
 * getPresenter reads them back to build a BundlePresenter with this fragment as its listener.
 * beforeTransition sets up the grid and background color, and createCatalogCollectionAdapter
 * inflates the header and hands it to a BundleAdapter as position 0. The presenter then calls the
 * on…Loaded and on…Error methods, which fill the header and switch it between a bought and an
 * unbought layout. The background image is requested on start and its bitmap released on stop.
 */
package ru.valvonex.client.material.viewmodel.bundlepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialBundleHeaderItemBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardSeeAlsoLayoutBinding;
import ru.valvonex.client.material.listeners.OnBundleLoadListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.BundlePresenterFactory;
import ru.valvonex.client.material.presenter.bundlepage.BundlePresenter;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseCollectionFragment;
import ru.valvonex.client.material.viewmodel.bundlepage.adapters.BundleAdapter;
import ru.valvonex.client.utils.CustomMarginGridItemDecoration;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.GradientImageView;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class BundleFragment extends BaseCollectionFragment
        implements OnBundleLoadListener {

    /**
     * Header binding shared by all presenter callbacks; it stays null until
     * createCatalogCollectionAdapter runs, so every callback checks it and does nothing before
     * then.
     */
    private MaterialBundleHeaderItemBinding mLayoutHeaderBinding;

    /**
     * Assigned in beforeTransition and used unchecked in onBundleInfoLoaded, so that callback
     * needs beforeTransition to have run first.
     */
    private CoordinatorLayout mCoordinatorLayout;

    @Override
    protected ActivityPresenter getPresenter(Serializable serializable, Bundle args) {
        // The key must match the one written in createFragment; the assertion fails if the
        // argument is absent or unreadable.
        final CollectionInfo collectionInfo = PersistCache.readFromArgs(args, "collection_infos", CollectionInfo.class);
        Assert.assertNotNull(collectionInfo);

        // The cast throws if the object is not a BundlePresenterFactory; createFragment stores a
        // PresentersFactoryImpl under KEY_PRESENTER_FACTORY.
        final BundlePresenterFactory presenterFactory = (BundlePresenterFactory) serializable;
        // Bundle.getInt returns 0 when the key is missing.
        final int collectionPosition = args.getInt("collection_position");
        final GrootContentContext grootContext = PersistCache.readFromArgs(args, "key_groot_content_context", GrootContentContext.class);
        // Passing this as the listener is what routes the presenter's load results into the
        // callbacks below.
        return presenterFactory.getBundlePresenter(collectionInfo, collectionPosition, grootContext, this);
    }

    /**
     * Builds a fragment whose arguments carry everything getPresenter reads; the key strings here
     * and there must stay in sync.
     */
    public static BundleFragment createFragment(CollectionInfo collectionInfo, int collectionPosition, GrootContentContext grootContext) {
        final BundleFragment fragment = new BundleFragment();
        final Serializable presenterFactory = new PresentersFactoryImpl();
        final Bundle args = new Bundle();

        Assert.assertNotNull(collectionInfo);
        PersistCache.writeToArgs(collectionInfo, args, CollectionInfo.class, "collection_infos");
        args.putInt("collection_position", collectionPosition);
        PersistCache.writeToArgs(grootContext, args, GrootContentContext.class, "key_groot_content_context");
        args.putSerializable("KEY_PRESENTER_FACTORY", presenterFactory);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void beforeTransition(Context context, MaterialFilmSerialCardSeeAlsoLayoutBinding seeAlsoLayoutBinding, Bundle savedInstanceState) {
        super.beforeTransition(context, seeAlsoLayoutBinding, savedInstanceState);
        mCoordinatorLayout = seeAlsoLayoutBinding.layout;
        final Resources resources = getResources();
        ((BundlePresenter) mPresenter).setDefaultBackground(resources.getColor(R.color.material_filmcard_topbunch_title_background));
        seeAlsoLayoutBinding.toolBar.setTitle(resources.getString(R.string.bundle_material_title));
        final int backgroundColor = ((BundlePresenter) mPresenter).getBackgroundColor();
        seeAlsoLayoutBinding.layout.setBackgroundColor(backgroundColor);
        final RecyclerView seeAlsoRecyclerView = seeAlsoLayoutBinding.recyclerViewSeeAlso;

        final int countItems = resources.getInteger(R.integer.bundle_material_count_items);
        final int marginPixelSize = resources.getDimensionPixelSize(R.dimen.material_padding_vertical_16dp);

        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, countItems);

        // Passing null drops any pool set earlier, so the recycler creates its own and does not
        // share recycled views with other lists.
        seeAlsoRecyclerView.setRecycledViewPool(null);
        // The same pixel margin is used in both directions between cells.
        seeAlsoRecyclerView.addItemDecoration(new CustomMarginGridItemDecoration(marginPixelSize, marginPixelSize));
        seeAlsoRecyclerView.setPadding(0, 0, 0, 0);
        // Tag text identifying this layout manager as the one used for the bundle adapter.
        layoutManager.mTag = getClass().toString() + " BundleAdapter";
        // Position 0 is the header and spans the full row; every other item takes one span. With
        // countItems = 3, the header fills row one and films follow three per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? countItems : 1;
            }
        });
        seeAlsoRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator animator = seeAlsoRecyclerView.getItemAnimator();
        // Change animations are switched off only when the animator supports it, so items
        // refreshed in place are redrawn without a cross-fade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected RecyclerView.Adapter createCatalogCollectionAdapter(Context context) {
        // Inflated without a parent because the adapter places the root view itself; the binding
        // is kept so later callbacks can update it.
        mLayoutHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.material_bundle_header_item, null, false);
        // Default wiring: the main button buys HD and the second button buys SD;
        // onOnlySdOptionsLoadedNonPurchased rewires both.
        mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setOnClickListener(view -> ((BundlePresenter) mPresenter).onHdBuyClick());
        mLayoutHeaderBinding.unBoughtLayoutInclude.bundleSdBuyButton.setOnClickListener(view -> ((BundlePresenter) mPresenter).onSdBuyClick());

        View mRoot = mLayoutHeaderBinding.mRoot;

        final List<View> headerExtraViews = new ArrayList<>();
        // If the root view is null, no header is passed and the adapter gets an empty array.
        if (mRoot != null) {
            headerExtraViews.add(mRoot);
        }
        // No footers are used; an empty array is still passed to the adapter.
        final List<View> footerExtraViews = new ArrayList<>();
        return new BundleAdapter((BundlePresenter) mPresenter, headerExtraViews.toArray(new View[headerExtraViews.size()]), footerExtraViews.toArray(new View[footerExtraViews.size()]));
    }

    @Override
    public void onMultiOptionsLoaded() {
        ((BundlePresenter) mPresenter).checkAndFireMultiOptions(getResources());
    }

    @Override
    public void onBundleInfoLoaded(String aboutDescription, String bundleName, int bundleColor) {
        if (mLayoutHeaderBinding != null) {
            mLayoutHeaderBinding.innerLayout.setBackgroundColor(bundleColor);
            mCoordinatorLayout.setBackgroundColor(bundleColor);
            final int bgHeight = Math.round(getResources().getDimension(R.dimen.bundle_material_background_image_height));
            final int bgWidth = Math.round(getResources().getDimension(R.dimen.bundle_material_background_image_width));
            final GradientImageView bundleBackgroundImageView = mLayoutHeaderBinding.backgroundImage;
            final int screenWidth = bundleBackgroundImageView.getResources().getDisplayMetrics().widthPixels;
            // screenWidth / 2 is integer division, so Math.round has nothing left to round; the
            // result is the horizontal center in pixels.
            final int centerXScreen = Math.round(screenWidth / 2);
            // The radius is half the image width, capped at half the screen. With a 1080 px screen
            // and a 1200 px image, radius is 540, upperRadius is 540 + 27 = 567, and with a 600 px
            // image height yTo is 200.
            final int radius = bgWidth > screenWidth ? centerXScreen : bgWidth / 2;
            final int upperRadius = radius + radius / 20;
            final int yTo = bgHeight / 3;
            // Radial gradient centered at the top middle: transparent at the center, shading to
            // the bundle color at upperRadius and clamped beyond it.
            RadialGradient radialGradient = new RadialGradient(centerXScreen, 0, upperRadius, Color.TRANSPARENT, bundleColor, Shader.TileMode.CLAMP);
            // Vertical gradient from the bundle color at the image's bottom edge to transparent at
            // one third of its height, running upward.
            final LinearGradient linearGradient = new LinearGradient(0, bgHeight, 0, yTo, bundleColor, Color.TRANSPARENT, Shader.TileMode.CLAMP);
            bundleBackgroundImageView.mRadialGradientPaint.setShader(radialGradient);
            bundleBackgroundImageView.mLinearGradientPaint.setShader(linearGradient);

            // The image is fetched only when the view holds no drawable yet; otherwise it only
            // needs a redraw so the new shaders take effect.
            if (mLayoutHeaderBinding.backgroundImage.getDrawable() == null) {
                applyBackgroundImage();
                ViewUtils.setViewVisible(mLayoutHeaderBinding.backgroundImage, true, View.GONE);
            } else {
                mLayoutHeaderBinding.backgroundImage.invalidate();
            }
            mLayoutHeaderBinding.aboutText.setText(aboutDescription);
            mLayoutHeaderBinding.titleText.setText(bundleName);
        }
    }

    @Override
    public void onSdOptionsLoadedNonPurchased(String priceSd) {
        if (mLayoutHeaderBinding != null) {
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleSdBuyButton.setTitle(getString(R.string.filmcard_payoptions_buy_ru, priceSd));
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setIcon(R.drawable.material_hd_film_icon);
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setIconVisibility(View.VISIBLE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.boughtLayout, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.boughtCount, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleSdBuyButton, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.unBoughtLayout, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.unBoughtCount, true, View.GONE);
        }
    }

    @Override
    public void onHdOptionsLoadedNonPurchased(String priceHd) {
        if (mLayoutHeaderBinding != null) {
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setTitle(getString(R.string.filmcard_payoptions_buy_ru, priceHd));
            ViewUtils.setViewVisible(mLayoutHeaderBinding.boughtLayout, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.boughtCount, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.unBoughtLayout, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.unBoughtCount, true, View.GONE);
        }
    }

    @Override
    public void onOptionsLoadedNonPurchased() {
        ((BundlePresenter) mPresenter).checkAndFireOptions(getResources());
    }

    @Override
    public void onOnlySdOptionsLoadedNonPurchased(String priceSd) {
        if (mLayoutHeaderBinding != null) {
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setTitle(getString(R.string.filmcard_payoptions_buy_ru, priceSd));
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setIcon(null);
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setIconVisibility(View.GONE);
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton.setOnClickListener((view -> ((BundlePresenter) mPresenter).onSdBuyClick()));
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleSdBuyButton.setOnClickListener(null);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.boughtLayout, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.boughtCount, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyButton, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.unBoughtLayout, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.unBoughtCount, true, View.GONE);
        }
    }

    @Override
    public void onOptionsLoadedPurchased() {
        if (mLayoutHeaderBinding != null) {
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.unBoughtLayout, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.unBoughtCount, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.boughtLayout, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.countBundle.boughtCount, true, View.GONE);
        }
    }

    @Override
    public void onIdsLoaded(int idsCount) {
        if (mLayoutHeaderBinding != null) {
            // The plural form is chosen by idsCount, so the caption agrees with the number shown
            // next to it.
            String filmLocal = getResources().getQuantityString(R.plurals.films_language, idsCount);
            mLayoutHeaderBinding.countBundle.bundleCount.setText(String.valueOf(idsCount));
            mLayoutHeaderBinding.countBundle.bundleCountSubText.setText(filmLocal);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onMaximumProfitPercentLoaded(String maximumProfitPercent) {
        if (mLayoutHeaderBinding != null) {
            // The percent sign is appended after formatting rather than placed in the string
            // resource.
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitPercentText.setText(getString(R.string.filmcard_payoptions_profit_bundle_percent, maximumProfitPercent) + "%");
        }
    }

    @Override
    public void onSdProfitPriceLoaded(String profitPriceSd) {
        if (mLayoutHeaderBinding != null) {
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleSdBuyProfitText.setText(getString(R.string.filmcard_payoptions_profit_ru, profitPriceSd));
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleSdBuyProfitText, true, View.GONE);
        }
    }

    @Override
    public void onHdProfitPriceLoaded(String profitPriceHd) {
        if (mLayoutHeaderBinding != null) {
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitText.setText(getString(R.string.filmcard_payoptions_profit_ru, profitPriceHd));
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitText, true, View.GONE);
        }
    }

    @Override
    public void onOnlySdProfitPriceLoaded(String profitPriceHd) {
        if (mLayoutHeaderBinding != null) {
            mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitText.setText(getString(R.string.filmcard_payoptions_profit_ru, profitPriceHd));
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitText, true, View.GONE);
        }
    }

    @Override
    public void onMultiOptionsError() {
        if (mLayoutHeaderBinding != null) {
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitAdditionalText, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitPercentText, false, View.GONE);
        }
        onSdMultiOptionsError();
        onHdMultiOptionsError();
    }

    @Override
    public void onSdMultiOptionsError() {
        if (mLayoutHeaderBinding != null) {
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleSdBuyProfitText, false, View.GONE);
        }
    }

    @Override
    public void onHdMultiOptionsError() {
        if (mLayoutHeaderBinding != null) {
            ViewUtils.setViewVisible(mLayoutHeaderBinding.unBoughtLayoutInclude.bundleBuyProfitText, false, View.GONE);
        }
    }

    /**
     * The callback targets the header's background view; the presenter supplies the drawable,
     * which the callback then applies to that view.
     */
    private void applyBackgroundImage() {
        if (mLayoutHeaderBinding != null) {
            final ApplyImageToViewCallback applyImageToViewCallback = new ApplyImageToViewCallback(mLayoutHeaderBinding.backgroundImage);
            ((BundlePresenter) mPresenter).getBackgroundDrawable(applyImageToViewCallback);
        }
    }

    @Override
    protected void onStartInner(boolean first) {
        super.onStartInner(first);
        if (!isOnBackground()) {
            GrootHelper.setCurrentBlockId("collection");
            applyBackgroundImage();
        }
    }

    @Override
    protected void onStopInner(boolean last) {
        // The bitmap is freed before the base class stops, and onStartInner fetches the image
        // again on the next start.
        if (mLayoutHeaderBinding != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutHeaderBinding.backgroundImage);
        }
        super.onStopInner(last);
    }

}
