package ru.valvonex.tools;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The fragments of each navigation tab, one back stack per tab, with the tab shown now and the
 * order the tabs were shown in (route history, the latest last, each tab once). Going back pops
 * the current tab's stack; once a tab's stack is empty the previous tab in the history is shown.
 */
public final class FragmentStack {

    public final List<Stack<Fragment>> mFragments;
    public final List<Integer> mRouteHistory = new ArrayList<>();
    private int mCurrentStackIndex;

    public FragmentStack(int stackCount) {
        mFragments = new ArrayList<>(stackCount);
        for (int i = 0; i < stackCount; i++) {
            mFragments.add(new Stack<>());
        }
    }

    public int getCurrentStackIndex() {
        return mCurrentStackIndex;
    }

    /** Shows the tab: it becomes current and moves to the end of the route history. */
    public void setCurrentStackIndex(int stackIndex) {
        mCurrentStackIndex = stackIndex;
        mRouteHistory.remove(Integer.valueOf(stackIndex));
        mRouteHistory.add(stackIndex);
    }

    /** The top fragment of the current tab, or null when its stack is empty. */
    public Fragment getCurrent() {
        final Stack<Fragment> stack = mFragments.get(mCurrentStackIndex);
        return stack.isEmpty() ? null : stack.peek();
    }

    public int getStackSize(int stackIndex) {
        return mFragments.get(stackIndex).size();
    }

    /** The fragments of the tab, bottom first. */
    public Fragment[] getAllInStack(int stackIndex) {
        return mFragments.get(stackIndex).toArray(new Fragment[0]);
    }

    /** True while going back leaves a fragment to show. */
    public boolean canPopStack() {
        return getStackSize(mCurrentStackIndex) > 1 || mRouteHistory.size() > 1;
    }

    /**
     * Removes the top fragment of the current tab; when the tab is then empty, it leaves the
     * route history and the tab shown before it becomes current.
     */
    public void popStack() {
        final Stack<Fragment> stack = mFragments.get(mCurrentStackIndex);
        if (!stack.isEmpty()) {
            stack.pop();
        }
        if (stack.isEmpty() && mRouteHistory.size() > 1) {
            mRouteHistory.remove(Integer.valueOf(mCurrentStackIndex));
            mCurrentStackIndex = mRouteHistory.get(mRouteHistory.size() - 1);
        }
    }

    /** Forgets the tabs shown before: only the current one stays in the route history. */
    public void clearRouteHistory() {
        mRouteHistory.clear();
        mRouteHistory.add(mCurrentStackIndex);
    }
}
