/*
 * Provides a base for lightweight fragments whose lifecycle FragmentHelper drives by hand, rather
 * than the platform fragment manager. Each instance holds an argument Bundle, its owning
 * GrandActivity, its root View and a flag saying whether state may already be saved. Resource and
 * string helpers go through the activity when one is attached and otherwise fall back to the
 * application context from Presenter. As a list scroll listener it pauses the shared ImageFetcher
 * during flings. The nesting level lives in the args, and child fragments are opened one level
 * deeper.
 */
package ru.valvonex.framework.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import ru.valvonex.framework.model.Presenter;

import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.logging.L;

public abstract class BaseFragment implements AbsListView.OnScrollListener {

    /**
     * Args key for the nesting level: getLevel reads it with a default of 0, and
     * showFragmentTwo/replaceFragmentTwo pass it plus one to the activity.
     */
    public static final String KEY_FRAG_LEVEL = "frag_level";
    public static final String KEY_REQUEST_CODE = "request_code";

    private Bundle mArgs;
    private GrandActivity mActivity;
    private View mView;
    /**
     * Becomes true after onStop, onDestroyView or onDestroy and false after onStart, onResume or
     * onPause; isStateSaved reports it.
     */
    private boolean mStateSaved;
    protected ImageFetcher mImageFetcher;

    public abstract int getType();

    protected ProgressDialog mSpinner;
    /**
     * When true, the default, onCreate clears any collection id held by GrootHelper. A subclass
     * must set it to false before onCreate runs to keep the id.
     */
    protected boolean mGrootCollectionIdResetNeeded = true;
    
    public BaseFragment() {
        mArgs = null;
        mActivity = null;
        mView = null;
        mStateSaved = false;
    }
    
    /**
     * FragmentHelper.createFragment calls setActivity before this, so getActivity() is already
     * non-null when the spinner is built from it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        mSpinner = new ProgressDialog(getActivity());
        mSpinner.setMessage("Подождите...");
        mImageFetcher = ImageFetcher.getInstance();

        if (GrootHelper.getCollectionId() != null && mGrootCollectionIdResetNeeded) GrootHelper.setCollectionId(null);
    }
    
    protected void onActivityCreated(Bundle savedInstanceState) {
    }
    
    /**
     * The base returns null. A fragment that supplies no view makes FragmentHelper's id-based
     * addFragment call the activity's onBackPressed instead of attaching it. Resetting exit-tasks
     * early lets the shared fetcher load images for the new view.
     */
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImageFetcher.setExitTasksEarly(false);
        return null;
    }

    protected void onStart() {
        mStateSaved = false;
    }

    protected void onResume() {
        mStateSaved = false;
    }

    protected void onPause() {
        mStateSaved = false;
    }

    protected void onStop() {
        mStateSaved = true;
    }

    protected void onDestroyView() {
        mStateSaved = true;
    }

    /**
     * Writes the current block id into the args before teardown, creating the args if needed. It
     * also unpauses the fetcher so a pause left by a fling does not outlive this fragment.
     */
    protected void onDestroy() {
        appendGrootBlockIdToArgs();
        mStateSaved = true;
        mImageFetcher.setPauseWork(false);

    }
    
    protected void onConfigurationChanged(Configuration newConfig) {
    }
    
    public void onBackPressed() {
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    
    public void onFragmentResult(Bundle args) {
    }

    public void onSizeChanged() {
    }

    public Bundle getArgs() {
        return mArgs;
    }

    public void setArgs(Bundle args) {
        this.mArgs = args;
    }
    
    public GrandActivity getActivity() {
        return mActivity;
    }

    public void setActivity(GrandActivity activity) {
        this.mActivity = activity;
    }
    
    /**
     * Falls back to the application context when no activity is attached, so the string and
     * resource helpers below keep working before setActivity is called.
     */
    public Context getContext() {
        return (mActivity != null) ? mActivity : Presenter.getInst().getApplicationContext();
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        this.mView = view;
    }

    /**
     * Precondition: setActivity must already have been called, because there is no fallback here
     * as there is in getContext.
     */
    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getString(int resId, Object ... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public int getColor(final int resId) {
        return getContext().getResources().getColor(resId);
    }

    public ColorStateList getColorStateList(final int resId) {
        return getContext().getResources().getColorStateList(resId);
    }

    public Drawable getDrawable(int resId) {
        //noinspection deprecation
        return getContext().getResources().getDrawable(resId);
    }

    public float getDimension(final int resId) {
        return getContext().getResources().getDimension(resId);
    }

    public int getDimensionPixelSize(final int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public int getDimensionPixelOffset(final int resId) {
        return getContext().getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Returns 0 when there are no args or the key is absent. For example, a root fragment with
     * empty args reports level 0.
     */
    public int getLevel() {
        Bundle args = getArgs();
        return (args != null) ? args.getInt(KEY_FRAG_LEVEL, 0) : 0;
    }

    public LayoutInflater getLayoutInflater() {
        return (mActivity != null)
            ? mActivity.getLayoutInflater()
            : (LayoutInflater) Presenter.getInst().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Do nothing.
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Image work pauses only while the list is flinging. An idle or touch-scroll state resumes
        // it, so images load once the list slows down.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            mImageFetcher.setPauseWork(true);
        } else {
            mImageFetcher.setPauseWork(false);
        }
    }

    /**
     * Stores the block id under a fixed key and overwrites any earlier value, so args saved at
     * destroy carry the latest id.
     */
    private void appendGrootBlockIdToArgs() {
        if (mArgs == null)
          mArgs = new Bundle();

        mArgs.putString("PREF_GROOT_BLOCK_ID", GrootHelper.getCurrentBlockId());
    }

    public ImageFetcher getImageFetcher() {
        return mImageFetcher;
    }


    /**
     * Precondition: mArgs is non-null. The child level is the current level plus one, so a level 2
     * fragment opens its child at level 3, and a missing key gives level 0 and a child at level 1.
     */
    public void replaceFragmentTwo(Bundle args, int type) {
        getActivity().replaceFragTwo(args, type, mArgs.getInt(KEY_FRAG_LEVEL) + 1);
    }

    public void showFragmentTwo(Bundle args, int type) {
       showFragmentTwo(args, type, true);

    }
    /**
     * With no args, the activity's overload without a level is used. Any exception is caught here
     * and handed to L.e, so the caller continues either way.
     */
    public void showFragmentTwo(Bundle args, int type, boolean addToBackStack) {
        try{
            if (mArgs == null)
                getActivity().showFragTwo(args, type, addToBackStack);
            else
                getActivity().showFragTwo(args, type, mArgs.getInt(KEY_FRAG_LEVEL) + 1, addToBackStack);
        }catch(Exception e){
            L.e(e);
        }
    }

    /**
     * The null check covers calls made before onCreate has built the spinner.
     */
    protected void showSpinner() {
        if(mSpinner != null) mSpinner.show();
    }

    protected void dismissSpinner() {
        if(mSpinner != null) mSpinner.dismiss();
    }

    /**
     * Returns false when there are no args or the flag is absent.
     */
    public boolean isResumedFromBackStack() {
        return mArgs != null && mArgs.getBoolean("is_fragment_resumed_from_back_stack");
    }

    public boolean isStateSaved() {
        return mStateSaved;
    }
}
