// Replacement of the FragmentStack library for this build: one fragment stack per registered activity.
package io.github.fragmentstack;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import io.github.fragmentstack.listeners.FragmentPagerTransitionInterceptor;

public final class FragmentStack {

    private static final Map<Activity, PageManager> STACKS = new HashMap<>();
    static FragmentPagerTransitionInterceptor interceptor;

    private FragmentStack() {
    }

    /** A stack in the activity's container on its support FragmentManager, with root pushed as its first entry. */
    public static PageManager register(FragmentActivity activity, int containerId, Fragment root) {
        PageManager pageManager = new PageManager(activity.getSupportFragmentManager(), containerId);
        STACKS.put(activity, pageManager);
        pageManager.add(root);
        return pageManager;
    }

    public static void unregister(Activity activity) {
        STACKS.remove(activity);
    }

    /** The activity's stack; one not registered yet is empty (Home may log out before it registers). */
    public static PageManager of(Activity activity) {
        PageManager pageManager = STACKS.get(activity);
        return pageManager != null ? pageManager : new PageManager(((FragmentActivity) activity).getSupportFragmentManager(), 0);
    }

    public static Config globalConfig() {
        return new Config();
    }

    /** Settings for every stack, registered or not yet; setup() makes them current. */
    public static final class Config {
        private FragmentPagerTransitionInterceptor transitionInterceptor;

        private Config() {
        }

        public Config transitionInterceptor(FragmentPagerTransitionInterceptor transitionInterceptor) {
            this.transitionInterceptor = transitionInterceptor;
            return this;
        }

        public void setup() {
            interceptor = transitionInterceptor;
        }
    }
}
