// Replacement of the FragmentStack library's page manager for this build.
package io.github.fragmentstack;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import io.github.fragmentstack.listeners.FragmentPagerTransitionInterceptor;

/** One back-stack entry per page: a push adds the page and hides the one below it. */
public class PageManager {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Fragment> pages = new ArrayList<>();

    PageManager(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void add(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragmentPagerTransitionInterceptor transitionInterceptor = FragmentStack.interceptor;
        if (transitionInterceptor != null) {
            transitionInterceptor.onTransaction(this, transaction);
        }
        Fragment top = getLastFragment();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(containerId, fragment).addToBackStack(null).commit();
        pages.add(fragment);
    }

    /** Pops the top page at once. */
    public void back() {
        if (fragmentManager.popBackStackImmediate() && !pages.isEmpty()) {
            pages.remove(pages.size() - 1);
        }
    }

    /** Pops every entry at once, the root's too, leaving the container empty for the next add. */
    public void clear() {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        pages.clear();
    }

    /** The top page, or null when the stack is empty. */
    public Fragment getLastFragment() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }
}
