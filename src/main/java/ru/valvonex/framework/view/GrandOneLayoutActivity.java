/*
 * Implements the fragment API of GrandActivity with one container and a Stack of BackStackElement
 * entries whose top is the fragment currently shown. showFragTwo hides the soft keyboard, writes
 * the level into the arguments and runs hooks; addElementToLayout then pushes the entry and
 * replaces the container content through the FragmentHelper. onBackPressed pops entries and
 * re-shows an earlier one, which pushes it again. saveBackStackToBundle writes the stack
 * bottom-first, and onPostCreate rebuilds it from that format.
 */
package ru.valvonex.framework.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Stack;

public abstract class GrandOneLayoutActivity extends GrandActivity {
    private final Stack<BackStackElement> mBackStack = new Stack<>();

    protected abstract void setMenuSelection(final Bundle args, final int type);

    protected abstract int getFragmentContainerId();

    @Override
    public void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Entries 0 to size-2 are pushed as they are, and the last one is shown through
        // showFragTwo, which pushes it itself; with size 3, entries 0 and 1 are pushed and entry 2
        // is shown at level 2. The shown entry is rebuilt with InBackStack true whatever was
        // saved, and a Bundle without KEY_SIZE reads 0 and restores nothing.
        if (savedInstanceState != null) {
            final int size = savedInstanceState.getInt(KEY_SIZE);
            for (int i = 0; i < size; ++i) {
                final BackStackElement e = new BackStackElement(KEY + "_" + i, savedInstanceState);
                if (i == size - 1) {
                    showFragTwo(e.Args, e.Type, size - 1);
                } else {
                    mBackStack.push(e);
                }
            }
        }
    }

    /**
     * Закрывает фрагмент, если это последний фрагмент в бэкстэке
     * - то есть, фрагмент, который добавлялся через {@link #showFragTwo}
     * Проверяет по аргументам
     *
     * @param element описание удаляемого фрагмента
     */
    @Override
    protected void closeFragment(final BackStackElement element) {
        // Goes back only when the element equals the top entry, which under
        // BackStackElement.equals means the same type and the same Args instance.
        if (!mBackStack.isEmpty()) {
            final BackStackElement top = mBackStack.peek();
            if (element.equals(top)) {
                onBackPressed();
            }
        }
    }

    @Override
    public void removeFragment(final int level) {
        // The level is ignored: the top entry is popped, if there is one.
        if (!mBackStack.isEmpty()) {
            mBackStack.pop();
        }
    }

    public boolean isBackStackEmpty() {
        return mBackStack.isEmpty();
    }

    public int getBackStackSize() {
        return mBackStack.size();
    }

    public BackStackElement popFromBackStack() {
        return mBackStack.isEmpty() ? null : mBackStack.pop();
    }

    public void pushToBackStack(final BackStackElement element) {
        if (element != null) {
            mBackStack.push(element);
        }
    }

    public BackStackElement getBackStackBottom() {
        return mBackStack.isEmpty() ? null : mBackStack.firstElement();
    }

    public BackStackElement getBackStackTop() {
        return mBackStack.isEmpty() ? null : mBackStack.lastElement();
    }

    protected void onStatistics(final Bundle args, final int type) {
    }

    @Override
    public void showFragTwo(final Bundle args, final int type) {
        // Without a level, the new fragment gets the current stack size, which is the index it
        // takes once pushed.
        showFragTwo(args, type, mBackStack.size(), true);
    }

    @Override
    public void showFragTwo(final Bundle args, final int type, final boolean aniNext) {
        showFragTwo(args, type, mBackStack.size(), aniNext);
    }

    @Override
    public void showFragTwo(final Bundle args, final int type, final int level) {
        showFragTwo(args, type, level, true);
    }

    /**
     * Функция показа фрагмента
     *
     * @param args    - параметры показываемого фрагмента
     * @param type    - тип показываемого фрагмента
     * @param level   - level в бэкстэке
     * @param aniNext - учитывать ли элемент при возврате назад по бэкстэку
     */
    @Override
    public void showFragTwo(final Bundle args, final int type, final int level, final boolean aniNext) {
        onStatistics(args, type);

        beforeFragmentShowing(type, level);
        // Данный код необходим, чтобы скрывать клавиатуру, когда на главном
        // экране какоето меню выпавшее по нажатию меню
        final InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        final View view = getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // A caller's Bundle is changed in place and then stored in the entry, so re-showing an
        // entry from the stack rewrites frag_level in that same stored Bundle.
        final Bundle bundle = (args != null) ? args : new Bundle();
        bundle.putInt("frag_level", level);

        setMenuSelection(bundle, type);

        final BackStackElement element = new BackStackElement(bundle, type, aniNext);

        addElementToLayout(element, level);
    }

    public void pushNewStackElement(final Bundle args, final int type, final int level) {
        addNewStackElement(args, type, level, mBackStack.size());
    }

    /**
     * Inserts without showing anything. position must lie between 0 and the stack size, or
     * Stack.add throws. The entry gets InBackStack false, so onBackPressed skips it while more
     * than one entry remains below it.
     */
    public void addNewStackElement(final Bundle args, final int type, final int level, final int position) {
        final Bundle bundle = (args != null) ? args : new Bundle();
        bundle.putInt("frag_level", level);
        mBackStack.add(position, new BackStackElement(bundle, type));
    }


    /**
     * The level argument is not used here: the entry always goes on top.
     */
    protected void addElementToLayout(final BackStackElement element, final int level) {
        mBackStack.push(element);

        final BaseFragment f = createFragment(element.Type);
        f.setArgs(element.Args);
        getFragmentHelper().replaceFragment(f, getFragmentContainerId());
        afterFragmentShowing(f);
    }

    protected void beforeFragmentShowing(final int type, final int level) {
    }

    protected void afterFragmentShowing(final BaseFragment f) {
    }

    @Override
    public void onBackPressed() {
        // Pops the current entry, then keeps popping until an entry with InBackStack true is found
        // or one entry is left; the last one popped is shown even if its flag is false. With [A,
        // B(false), C(true), D] and D on screen, D and C are popped and C is shown at level 2.
        // Only when at most one entry remains does GrandActivity's onBackPressed run, which also
        // notifies the FragmentHelper.
        BackStackElement next = null;
        // останавливаем если остался один, потому что он живой
        if (mBackStack.size() > 1) {
            mBackStack.pop();
            do {
                next = mBackStack.pop();
            } while (!next.InBackStack && mBackStack.size() > 1);
        }

        if (next != null) {
            showFragTwo(next.Args, next.Type, mBackStack.size());
        } else {
            super.onBackPressed();
        }
    }

    public void clearBackStack() {
        mBackStack.clear();
    }

    /**
     * Writes entries with index 0 as the bottom, in the layout that onPostCreate reads back.
     */
    protected void saveBackStackToBundle(final Bundle outState) {
        outState.putInt(KEY_SIZE, mBackStack.size());
        for (int i = 0; i < mBackStack.size(); ++i) {
            mBackStack.get(i).saveToBundle(KEY + "_" + i, outState);
        }
    }

    protected void restoreBackStackFromBundle(final Bundle savedInstanceState) {
        //TODO: или убрать, или заюзать
        final int size = savedInstanceState.getInt(KEY_SIZE);
        for (int i = 0; i < size; ++i) {
            new BackStackElement(KEY + "_" + i, savedInstanceState);
        }
    }
}
