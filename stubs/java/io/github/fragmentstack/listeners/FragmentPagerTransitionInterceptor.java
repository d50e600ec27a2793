// Replacement of the FragmentStack library's transition interceptor for this build.
package io.github.fragmentstack.listeners;

import androidx.fragment.app.FragmentTransaction;

import io.github.fragmentstack.PageManager;

/** Called with each stack transaction before its operations are added (e.g. to set animations). */
public interface FragmentPagerTransitionInterceptor {
    void onTransaction(PageManager pageManager, FragmentTransaction fragmentTransaction);
}
