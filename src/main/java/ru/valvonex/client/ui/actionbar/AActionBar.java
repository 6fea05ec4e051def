/*
 * A custom action bar view inflated from the action_bar layout. It has a menu button, a logo with
 * an optional back image, a title, a row of image buttons built from items, and a search field.
 * setActionBarProvider pulls menu entries, the title and the back flag from IActionBarProvider,
 * and button items from IActionBarItemsProvider. Clicks on the menu entries, the buttons and the
 * logo go back to that provider, and search text goes to ISearchListener. In landscape the search
 * field stays visible. In portrait it is opened by the search button and closed by hideSearch.
 */
package ru.valvonex.client.ui.actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.UiContext;

/**
 * Acts as its own click, text and editor listener, so one onClick switch routes every button this
 * bar creates.
 */
public class AActionBar extends RelativeLayout implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Fills the empty list it is given; called again on each updateItems.
     */
    public static interface IActionBarItemsProvider {
        void onCreateItems(List<AActionBarItem> items);
    }

    /**
     * onCreateMenuItems and isBackSupport are read once per successful setActionBarProvider, while
     * getActionBarTitle is read again whenever the title is restored.
     */
    public static interface IActionBarProvider {
        void onCreateMenuItems(List<AActionBarMenuItem> items);
        void onItemClick(int itemId);
        void onHomeClicked();
        String getActionBarTitle();
        boolean isBackSupport();
    }

    public static interface ISearchListener {
        void onTextChanged(String txt);
        void onSearchFocusChanged(boolean focus);
    }

    /**
     * Built in init and handed to each new popup; null until a provider is set.
     */
    private List<AActionBarMenuItem> mMenuItems;
    private List<AActionBarItem> mItems;
    private IActionBarProvider mProvide;
    private IActionBarItemsProvider mItemsProvider;

    private ImageButton mMenuButton;
    private ImageView mLogoImg;
    private ImageView mBackImg;
    private View mLogoLayout;
    private ViewGroup mItemsLayout;
    private TextView mTitle;
    private ClearableEditText mSearchEdit;
    private ImageButton mSearchBtn;

    private ISearchListener mSearchListener;

    /**
     * Forwards the id of the chosen popup entry to the provider, the same path image buttons take
     * through onClick.
     */
    private MenuPopupWindow.IOnMenuItemClickListener mMenuClickListener = new MenuPopupWindow.IOnMenuItemClickListener() {

        @Override
        public void onClick(int itemId) {
            if (mProvide != null)
                mProvide.onItemClick(itemId);

        }
    };

    public AActionBar(Context context) {
        this(context, null);
    }

    /**
     * The layout must hold every id looked up here. The search controls are set once from the
     * orientation at construction.
     */
    public AActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.action_bar, this);
        mMenuButton = (ImageButton) findViewById(R.id.action_bar_menu_btn);
        mMenuButton.setOnClickListener(this);



        mBackImg = (ImageView) findViewById(R.id.action_bar_logo_back_btn);
        mLogoImg = (ImageView) findViewById(R.id.action_bar_logo_img);
        mLogoLayout = findViewById(R.id.action_bar_logo_layout);
        mItemsLayout = (ViewGroup) findViewById(R.id.action_bar_items_layout);
        mTitle = (TextView) findViewById(R.id.action_bar_title);
        mSearchEdit = (ClearableEditText) findViewById(R.id.action_bar_search_edit);
        mSearchEdit.addTextChangedListener(this);
        mSearchEdit.setOnEditorActionListener(this);

        mSearchBtn = (ImageButton) findViewById(R.id.action_bar_search_btn);
        mSearchBtn.setOnClickListener(this);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mSearchEdit.setVisibility(VISIBLE);
            mSearchBtn.setVisibility(GONE);
        } else {
            mSearchEdit.setVisibility(GONE);
            mSearchBtn.setVisibility(VISIBLE);
        }
    }

    public void setUiContext(UiContext uiContext) {

    }

    /**
     * Requires mProvide to be non-null; only setActionBarProvider calls this, right after
     * assigning it.
     */
    private void init() {
        mMenuItems = new ArrayList<AActionBarMenuItem>();

        mProvide.onCreateMenuItems(mMenuItems);

        // The button is hidden when there is no menu and shown otherwise.
        if (mMenuItems.size() == 0) { //hide if there is no menu
            mMenuButton.setVisibility(GONE);
        } else {
            mMenuButton.setVisibility(VISIBLE);
        }

        // Runs here because setActionBarProvider has already set a non-null items provider.
        updateItems();

        updateTitle();

        // With back support the back image is shown beside the small logo; without it the big logo
        // stands alone.
        if (mProvide.isBackSupport()) {
            mBackImg.setVisibility(VISIBLE);
            mLogoImg.setImageResource(R.drawable.action_bar_logo_small);
        } else {
            mBackImg.setVisibility(GONE);
            mLogoImg.setImageResource(R.drawable.action_bar_logo_big);
        }

        // Logo taps reach onClick and become onHomeClicked.
        mLogoLayout.setOnClickListener(this);
    }

    /**
     * Hides the title when it is null or empty. hideSearch also calls this to undo the INVISIBLE
     * title that showSearch set in portrait.
     */
    private void updateTitle() {
        String title = mProvide.getActionBarTitle();

        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mTitle.setVisibility(VISIBLE);
        } else {
            mTitle.setVisibility(GONE);
        }
    }

    /**
     * Can be called again to rebuild the buttons; removeAllViews first keeps old buttons from
     * piling up. It does nothing when no items provider is set.
     */
    public void updateItems() {

        if (mItemsProvider != null) {
            mItems = new ArrayList<AActionBarItem>();
            mItemsProvider.onCreateItems(mItems);

            int count = mItems.size();
            AActionBarItem item;

            mItemsLayout.removeAllViews();

            // One LayoutParams instance is shared by every added button.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;

            for (int i = 0; i < count; i++) {
                item = mItems.get(i);
                ImageButton imgBtn = new ImageButton(getContext());
                // The item id becomes the view id, so the default branch of onClick passes it to
                // the provider. Item ids must differ from the menu, search and logo ids, or clicks
                // land in those cases.
                imgBtn.setId(item.id);
                imgBtn.setBackgroundResource(R.drawable.action_bar_item_bg);
                imgBtn.setClickable(true);
                imgBtn.setFocusable(false);
                imgBtn.setImageResource(item.imgResource);
                imgBtn.setOnClickListener(this);

                mItemsLayout.addView(imgBtn, lp);
            }
            requestLayout();
        }
    }

    public void setActionBarProvider(IActionBarProvider proveder, IActionBarItemsProvider itemsProvider) {
        // Returns without change if either argument is null, or if either is the same object as
        // the current one. A new provider paired with the old items provider is therefore ignored,
        // and init does not run.
        if (proveder == null || proveder == mProvide ||
                itemsProvider == null || itemsProvider == mItemsProvider)
            return;

        mProvide = proveder;
        mItemsProvider = itemsProvider;

        init();
    }


    /**
     * In portrait the items, title and search button become INVISIBLE, keeping their space while
     * the field shows. In landscape the field is already visible, so only focus and the keyboard
     * change.
     */
    public void showSearch() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { //portrait
            mItemsLayout.setVisibility(INVISIBLE);
            mTitle.setVisibility(INVISIBLE);
            mSearchBtn.setVisibility(INVISIBLE);
        } //else show always

        mSearchEdit.setVisibility(VISIBLE);
        mSearchEdit.requestFocus();
        mSearchEdit.requestFocusFromTouch();

        InputMethodManager imm =(InputMethodManager)getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, and SHOW_FORCED asks for it to be shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (mSearchListener != null)
            mSearchListener.onSearchFocusChanged(true);
    }

    /**
     * Returns true when it closed or cleared the search, so the caller knows the action was used.
     * In portrait it acts only if the field is visible. In landscape it only clears non-empty
     * text, and the field stays shown.
     */
    public boolean hideSearch() {
        boolean hided = false;

        int orientation = getResources().getConfiguration().orientation;
        if (isSearchActive() && orientation == Configuration.ORIENTATION_PORTRAIT) { //portrait
            mItemsLayout.setVisibility(VISIBLE);
            mSearchEdit.setVisibility(GONE);
            mSearchBtn.setVisibility(VISIBLE);
            updateTitle();
            // Clearing the text fires afterTextChanged, so the listener gets "" before
            // onSearchFocusChanged(false).
            mSearchEdit.setText("");
            hided = true;
            if (mSearchListener != null)
                mSearchListener.onSearchFocusChanged(false);

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && mSearchEdit.getText().length() > 0) {
            updateTitle();
            mSearchEdit.setText("");
            hided = true;
            if (mSearchListener != null)
                mSearchListener.onSearchFocusChanged(false);
        }
        return hided;
    }

    /**
     * In landscape this is true whenever the field is visible, as the constructor leaves it, even
     * with empty text.
     */
    public boolean isSearchActive() {
        return mSearchEdit.getVisibility() == VISIBLE;
    }

    public void setSearchListener(ISearchListener listener) {
        mSearchListener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.action_bar_menu_btn:
                // Builds a new popup on each click from the current menu list.
                MenuPopupWindow menu = new MenuPopupWindow(v);
                menu.setItems(mMenuItems);
                menu.setOnItemClickListener(mMenuClickListener);
                menu.showLikePopDownMenu();
                break;
            case R.id.action_bar_search_btn:
                showSearch();
                break;
            case R.id.action_bar_logo_layout:
                if (mProvide != null)
                    mProvide.onHomeClicked();
                break;
            // Reached by the dynamically created image buttons, whose view ids are their item ids.
            default:
                if (mProvide != null)
                    mProvide.onItemClick(v.getId());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mSearchListener != null) {
            mSearchListener.onTextChanged(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
    }
}
