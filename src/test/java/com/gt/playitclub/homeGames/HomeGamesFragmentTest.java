/*
 * Reads the first tab's catalogue as text, one entry per category with its card names in order,
 * and compares it with CATALOGUE. One test stops the backend once the "easy" answer is in the Room
 * cache and expects the same catalogue. The other filters a category's cards by type and then
 * clears the filter.
 */
package com.gt.playitclub.homeGames;

import android.view.View;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.local.GamesDatabase;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.playOnline.PlayOnlineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/** Home's first tab shows the "easy" catalogue by category from the API, and from the Room cache once offline. */
public class HomeGamesFragmentTest extends HomeTestCase {

    /**
     * The LinkedHashMap.toString form, so category and card order both count.
     */
    private static final String CATALOGUE = "{Casual=[Bubble Pop, Fruit Slice], Arcade=[Pixel Blaster, Neon Runner],"
            + " Strategy=[Castle Siege], Brain=[Word Hunt, Quiz Minds], Sports=[Penalty Kick],"
            + " Puzzle=[Jigsaw Garden, Block Fit], Kids and education=[Alphabet Train]}";

    @Test
    public void catalogueFromTheApiIsCachedAndShownOffline() {
        HomeActivity home = openHome();
        assertEquals(CATALOGUE, catalogue(home));
        // getGames("easy") errors while nothing is cached, which becomes false, and emits once an
        // answer is stored. Running it on io with blockingGet keeps the Room query off the main
        // thread.
        waitFor("the cached answer", () -> GamesDatabase.getInstance(home).gameDao().getGames("easy")
                .map(cached -> true).onErrorReturnItem(false).subscribeOn(Schedulers.io()).blockingGet());

        stopBackend();
        // A freshly built Home with the backend down must rebuild the same catalogue from the
        // cache.
        assertEquals(CATALOGUE, catalogue(Robolectric.buildActivity(HomeActivity.class).setup().get()));
    }

    @Test
    public void clearedTypeFilterShowsTheCategoryAgain() {
        HomeActivity home = openHome();
        RecyclerView rows = page(home, PlayOnlineFragment.class).getView().findViewById(R.id.myRecyclerViewTopGamesFragment);
        rows(rows, R.id.itemTitle);
        RecyclerView cards = bind(rows, 0).findViewById(R.id.recycler_view_list);
        Filterable adapter = (Filterable) cards.getAdapter();
        // Filtering by "andriod" leaves no card in the first category; filtering by the empty
        // string must then restore both of its cards.
        adapter.getFilter().filter("andriod");
        waitFor("no Android game in the category", () -> cards.getAdapter().getItemCount() == 0);
        adapter.getFilter().filter("");
        assertEquals("[Bubble Pop, Fruit Slice]", rows(cards, R.id.StoreTitleTv).toString());
    }

    /** Category title -> the names of its game cards, as the first tab shows them. */
    private static String catalogue(HomeActivity home) {
        View tab = page(home, PlayOnlineFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.myRecyclerViewTopGamesFragment);
        Map<String, Object> shown = new LinkedHashMap<>();
        for (String title : rows(rows, R.id.itemTitle)) {
            // shown.size() is the index of the row whose title is being read; for example, the
            // third title reads row 2.
            RecyclerView cards = bind(rows, shown.size()).findViewById(R.id.recycler_view_list);
            shown.put(title, rows(cards, R.id.StoreTitleTv));
        }
        return shown.toString();
    }
}
