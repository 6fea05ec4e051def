/*
 * Drives the download button view: it shows an icon and progress for each download state, forwards
 * taps to its presenter, and shows the popup menus and dialogs the presenter asks for. The state
 * is stored on the calling thread but drawn on the UI thread. Popups are tracked in the shared
 * DialogManagerImpl, and a new menu is shown only when the popup held there is not showing.
 * release() drops the view binding and, when the feature is enabled, releases the presenter.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.SimpleAdapter;

import com.facebook.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.utils.OfflineUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.utils.ArrayUtils;

public abstract class BaseDownloadController<Presenter extends DownloadControlPresenter> implements View.OnClickListener {
    /**
     * Computed once when the class loads. When false, the control stays hidden and takes no
     * clicks.
     */
    protected static final boolean ENABLED = OfflineUtils.isFeatureSupported();
    protected Presenter mPresenter;
    protected ViewState mCurrentState;
    protected DownloadControlViewBinding mViewBinding;

    protected BaseDownloadController() {

    }

    public final void setView(DownloadControlViewBinding viewBinding) {
        mViewBinding = viewBinding;
        // The click listener is attached only when the feature is on, so a hidden control never
        // reaches the presenter.
        mViewBinding.mRoot.setVisibility(ENABLED ? View.VISIBLE : View.GONE);
        if (ENABLED) {
            mViewBinding.mRoot.setOnClickListener(this);
        }
    }

    public final void updateViewState(final ViewState state) {
        // Stored before the UI update so getCurrentState, and the presenter through it, see the
        // new state at once, even before it is drawn.
        mCurrentState = state;
        if (mViewBinding != null) {
            BaseUtils.runOnUiThread(() -> {
                // Checked again inside the runnable because release() may clear the binding before
                // the runnable runs.
                if (mViewBinding != null) {
                    switch (state) {
                        case CAN_DOWNLOAD:
                            mViewBinding.mRoot.setVisibility(View.VISIBLE);
                            mViewBinding.stateImage.setImageResource(2131231060);
                            mViewBinding.stateImage.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE keeps the layout size unchanged while the
                            // icons swap.
                            mViewBinding.progressStateImage.setVisibility(View.INVISIBLE);
                            mViewBinding.downloadProgress.setVisibility(View.INVISIBLE);
                            break;
                        case ALREADY_DOWNLOADED:
                            mViewBinding.mRoot.setVisibility(View.VISIBLE);
                            mViewBinding.stateImage.setImageResource(2131231064);
                            mViewBinding.stateImage.setVisibility(View.VISIBLE);
                            mViewBinding.progressStateImage.setVisibility(View.INVISIBLE);
                            mViewBinding.downloadProgress.setVisibility(View.INVISIBLE);
                            break;
                        case ERROR:
                            mViewBinding.mRoot.setVisibility(View.VISIBLE);
                            mViewBinding.stateImage.setImageResource(2131231066);
                            mViewBinding.stateImage.setVisibility(View.VISIBLE);
                            mViewBinding.progressStateImage.setVisibility(View.INVISIBLE);
                            mViewBinding.downloadProgress.setVisibility(View.INVISIBLE);
                            break;
                        case PAUSE:
                            mViewBinding.mRoot.setVisibility(View.VISIBLE);
                            mViewBinding.stateImage.setVisibility(View.INVISIBLE);
                            mViewBinding.progressStateImage.setImageResource(2131231069);
                            mViewBinding.progressStateImage.setVisibility(View.VISIBLE);
                            // Progress is read from the presenter at draw time; with no presenter
                            // the bar shows 0.
                            mViewBinding.downloadProgress.setProgress(mPresenter == null ? 0 : mPresenter.getProgress());
                            mViewBinding.downloadProgress.setVisibility(View.VISIBLE);
                            break;
                        case DOWNLOADING:
                            mViewBinding.mRoot.setVisibility(View.VISIBLE);
                            mViewBinding.stateImage.setVisibility(View.INVISIBLE);
                            mViewBinding.progressStateImage.setImageResource(2131231061);
                            mViewBinding.progressStateImage.setVisibility(View.VISIBLE);
                            mViewBinding.downloadProgress.setProgress(mPresenter == null ? 0 : mPresenter.getProgress());
                            mViewBinding.downloadProgress.setVisibility(View.VISIBLE);
                            break;
                        default:
                            // Any state without its own case hides the control but keeps its space
                            // in the layout.
                            mViewBinding.mRoot.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (mPresenter != null) {
            mPresenter.onClickDownloadControl();
        }
    }

    public final ViewState getCurrentState() {
        return mCurrentState;
    }

    /**
     * The positive listener goes to the first button and the negative listener to the second. The
     * title and button texts are fixed resources.
     */
    public final void showDialog(int message,
                                 DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {

        DialogManagerImpl.getInstance().showDialog(mViewBinding.mRoot.getContext(),
                                                   2131821076,
                                                   message,
                                                   2131821075,
                                                   positiveListener,
                                                   2131821074,
                                                   negativeListener);
    }

    protected final void showPopupMenu(final int[] menuTextItems, final BaseDownloadControlPresenterImpl.PopupClick[] popupClicks) {
        // Requires a bound view. Empty or null arrays show nothing.
        if (ArrayUtils.isEmpty(menuTextItems) || ArrayUtils.isEmpty(popupClicks)) {
            return;
        }
        Resources res = mViewBinding.mRoot.getResources();
        List<Map<String, String>> groupData = new ArrayList<>();
        // Exactly two rows are built, so both arrays must hold at least two entries; any further
        // entries are not shown.
        for (int i = 0, size = 2; i < size; i++) {
            // Each row is a one-entry map whose key matches the adapter's from-array, which binds
            // the text into the row's text view.
            groupData.add(Collections.singletonMap("key_menu_text", res.getString(menuTextItems[i])));
        }

        final ListPopupWindow menu = new ListPopupWindow(mViewBinding.mRoot.getContext());
        menu.setAnchorView(mViewBinding.mRoot);
        menu.setContentWidth((int) res.getDimension(2131165603));
        // Modal, so a tap outside closes the popup instead of reaching the views beneath it.
        menu.setModal(true);
        menu.setAdapter(new SimpleAdapter(mViewBinding.mRoot.getContext(),
                groupData,
                2131558673,
                new String[]{"key_menu_text"},
                new int[]{R.id.text}));
        menu.setOnItemClickListener((parent, view, position, id) -> onPopupItemClick(popupClicks, position));

        // show only if no other popup is currently visible
        DialogManagerImpl dialogManager = DialogManagerImpl.getInstance();
        // If another popup is already showing, the new menu is dropped and never displayed.
        if (dialogManager.mPopupWindow == null || !dialogManager.mPopupWindow.isShowing()) {
            dialogManager.mPopupWindow = menu;
            dialogManager.mPopupWindow.show();
        }
    }

    final void onPopupItemClick(final BaseDownloadControlPresenterImpl.PopupClick[] popupClicks, final int position) {
        if (mPresenter != null) {
            // position indexes the action array, so the actions must be in the same order as the
            // texts.
            mPresenter.onPopupMenuItemSelected(popupClicks[position]);
        }
        // Dismissed only after the presenter has handled the choice.
        DialogManagerImpl.getInstance().dismissPopup();
    }

    /**
     * Static, so it closes whatever popup and dialog the shared manager holds, whichever
     * controller opened them.
     */
    public static void detach() {
        DialogManagerImpl.getInstance().dismissPopup();
        DialogManagerImpl.getInstance().dismissDialog();
    }

    public final void release() {
        // Cleared first so that state updates already posted to the UI thread do nothing.
        mViewBinding = null;
        // With the feature off, the presenter is not released and the reference is kept.
        if (ENABLED && mPresenter != null) {
            mPresenter.release();
            mPresenter = null;
        }
    }
}
