package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.ViewUtils;

/**
 * Базовый класс страницы {@link UiKitTabPage} для случаев, когда она содержит {@link RecyclerView}.
 * @param <VB> вьюбиндер страницы таба.
 */
public abstract class BaseRecyclerTabPage<VB extends ViewDataBinding> extends BaseTabPage<VB> {

    /**
     * The adapter is kept here so that onStart() and reinflate() can attach it again after it has
     * been cleared from the list.
     */
    public RecyclerView.Adapter mAdapter;
    public String mTitle;
    public Parcelable mSavedScroll;

    /**
     * @param context контекст.
     * @param title   заголовок страницы.
     * @param adapter адаптер страницы (см. {@link RecyclerView}).
     */
    public BaseRecyclerTabPage(final Context context, final String title, final RecyclerView.Adapter adapter) {
        super(context);
        mTitle = title;
        mAdapter = adapter;
        // super(context) has already inflated the binding, so provideRecyclerView() can find the
        // list in the layout here.
        ViewUtils.applyAdapter(provideRecyclerView(), adapter);
    }

    @CallSuper
    @Override
    public void detachView() {
        // Scroll state is saved before super.detachView(), which may run onDetach() and clear the
        // adapter.
        mSavedScroll = provideRecyclerView().getLayoutManager().onSaveInstanceState();
        super.detachView();
        // Clears the adapter even when the view had no parent, because super.detachView() then
        // skips onDetach().
        ViewUtils.applyAdapter(provideRecyclerView(), null);
    }

    @Override
    public final String getTitle() {
        return provideTitle();
    }

    @CallSuper
    @Override
    public void onStart() {
        // The adapter is attached before the scroll state is restored, so that the layout manager
        // has items to position.
        ViewUtils.applyAdapter(provideRecyclerView(), mAdapter);
        provideRecyclerView().getLayoutManager().onRestoreInstanceState(mSavedScroll);
    }

    @CallSuper
    @Override
    public void onStop() {
        // Saved before the adapter is cleared, so the state still reflects the shown items.
        mSavedScroll = provideRecyclerView().getLayoutManager().onSaveInstanceState();
        ViewUtils.applyAdapter(provideRecyclerView(), null);
    }
    @CallSuper
    @Override
    public final void onDetach() {
        ViewUtils.applyAdapter(provideRecyclerView(), null);
    }

    /**
     * @return {@link RecyclerView} из разметки страницы.
     */
    public abstract UiKitRecyclerView provideRecyclerView();

    /**
     * Динамическое получение тайтла страницы. Изначально передается в конструкторе.
     *
     * @return заголовок страницы.
     */
    public String provideTitle() {
        return mTitle;
    }

    @Override
    public final void reinflate() {
        super.reinflate();
        ViewUtils.applyAdapter(provideRecyclerView(), mAdapter);
        // The binding is now a fresh one, so the adapter and the saved scroll state are applied to
        // the new list.
        provideRecyclerView().getLayoutManager().onRestoreInstanceState(mSavedScroll);
    }
}
