/*
 * Base class for the app's fragments. It logs lifecycle callbacks under the tag "fragment". In
 * onActivityCreated it takes the shared DataLoader from the application, and the UiContext and its
 * image loader from the host activity. These fields stay null until that call, so subclasses must
 * not load data or call manageTask earlier. manageTask passes async tasks to the UiContext's task
 * manager.
 */
package ru.valvonex.client.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.IviApplication;
import ru.valvonex.client.data.impl.DataLoader;
import ru.valvonex.client.ui.BaseFragmentActivity;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.UpdatedUi;
import ru.valvonex.client.utils.ListenedTask;

public class BaseFragment extends Fragment implements UpdatedUi {

    public String title;

    protected DataLoader mDataLoader;
    protected ImageLoader mImageLoader;
    protected UiContext mUiContext;
    private String mTag;

    protected boolean isActivityCreated;

    private static final String TAG = "fragment";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate " + this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated " + this);
        // The casts require the application to be an IviApplication and the host activity a
        // BaseFragmentActivity; otherwise a ClassCastException is thrown.
        mDataLoader = ((IviApplication) getActivity().getApplication()).getDataLoader();
        mUiContext = ((BaseFragmentActivity) getActivity()).mUiContext;
        mImageLoader = mUiContext.imageLoader;

        // Set only here; this class never resets it.
        isActivityCreated = true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView " + this);
        // Fragment's default returns null, so a subclass with a visible UI must supply its own
        // view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(final Activity activity) {
        Log.i(TAG, "onAttach " + this);
        super.onAttach(activity);

    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause " + this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume " + this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart " + this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop " + this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState " + this);
    }

    @Override
    public void updateUi() {
    }

    /**
     * This tag is separate from the framework tag given to show or add, and only tag() reads it
     * back.
     */
    public void setTag(final String tag) {
        mTag = tag;
    }

    public String tag() {
        return mTag;
    }

    /**
     * Throws NullPointerException if called before onActivityCreated, because mUiContext is still
     * null.
     */
    protected void manageTask(ListenedTask<?, ?, ?> task) {
        mUiContext.taskManager.manage(task);
    }
}
