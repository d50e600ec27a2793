package com.gt.playitclub.storeFragment;

import androidx.fragment.app.Fragment;

import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;

import java.io.IOException;

import io.github.fragmentstack.FragmentStack;

import static com.gt.playitclub.playOnline.PlayOnlineFragmentTest.listed;
import static com.gt.playitclub.playOnline.PlayOnlineFragmentTest.served;
import static com.gt.playitclub.playOnline.PlayOnlineFragmentTest.tabPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The store, pushed on Home's stack, lists the Android games under 25 MB and the Subway ones in its tabs. */
public class StoreFragmentTest extends HomeTestCase {

    @Test
    public void smallGamesAndSubwayTabs() throws IOException {
        HomeActivity home = openHome();
        home.addFragmentStack(new StoreFragment());
        page(home, StoreFragment.class);
        assertEquals(served("andriod", "games_under_25m"), listed(home, R.id.storeTabLayout, R.id.storeViewPager, 5));
        assertEquals(served("andriod", "subway"), listed(home, R.id.storeTabLayout, R.id.storeViewPager, 6));

        // Back from the store takes its pages with it.
        Fragment subway = tabPage(home, R.id.storeTabLayout, R.id.storeViewPager, 6);
        FragmentStack.of(home).back();
        assertFalse(subway.isAdded());
    }
}
