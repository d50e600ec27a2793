/*
 * Pushes a HomeFragment onto Home's stack directly and checks its two tabs. The first holds
 * PlayOnlineFragment as a child; selecting the second brings StoreFragment and moves the ViewPager
 * to page 1. Each child is waited for before the next step, because the pager adds it later.
 */
package com.gt.playitclub.homeFragment;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.playOnline.PlayOnlineFragment;
import com.gt.playitclub.storeFragment.StoreFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HomeFragment, which nothing opens, pushed on Home's stack: its tabs page between the online games and the store. */
public class HomeFragmentTest extends HomeTestCase {

    @Test
    public void tabsPageBetweenOnlineGamesAndStore() {
        HomeActivity home = openHome();
        home.addFragmentStack(new HomeFragment());
        HomeFragment page = page(home, HomeFragment.class);
        TabLayout tabs = page.getView().findViewById(R.id.homeTabsLayout);
        assertEquals(2, tabs.getTabCount());
        waitFor("the online games page", () -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlayOnlineFragment));
        // Selecting tab index 1 must both create the store page and make it the pager's current
        // item.
        tabs.getTabAt(1).select();
        waitFor("the store page", () -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof StoreFragment));
        assertTrue(page.mViewPagerContainer.getCurrentItem() == 1);
    }
}
