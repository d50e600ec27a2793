/*
 * Opens Home and reaches SearchFragment through the app bar's search button. The first test
 * submits a query, reads the result names from a two-column grid and taps the first image, then
 * waits for the details page to name that game. The second test checks the snackbar for a blank
 * query and for a query without match.
 */
package com.gt.playitclub.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.gameDetails.GameDetailsFragment;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Search by name from the app bar; an empty query and a query without match each say so. */
public class SearchFragmentTest extends HomeTestCase {

    @Test
    public void nameFindsItsGamesInTheGrid() {
        HomeActivity home = openHome();
        home.findViewById(R.id.ib_search).performClick();
        View search = page(home, SearchFragment.class).getView();
        ((SearchView) search.findViewById(R.id.gamesSearchView)).setQuery("ra", true);

        RecyclerView grid = search.findViewById(R.id.rv_search_result_list);
        // The query "ra" must give exactly these two names, in this order.
        assertEquals(Arrays.asList("Alphabet Train", "Desert Rally"), rows(grid, R.id.StoreTitleTv));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Tapping the first item's image must open GameDetailsFragment, whose name fills in once
        // its data arrives.
        tap(grid, 0, R.id.StoreItemImage);
        TextView name = page(home, GameDetailsFragment.class).getView().findViewById(R.id.tv_game_name);
        waitFor("the tapped game's details", () -> "Alphabet Train".equals(name.getText().toString()));
    }

    @Test
    public void emptyAndUnmatchedQueriesAreReported() {
        HomeActivity home = openHome();
        home.findViewById(R.id.ib_search).performClick();
        SearchFragment search = page(home, SearchFragment.class);
        // SearchView hands on no blank query of its own; its listener is called as it would be
        search.onQueryTextSubmit("   ");
        // The blank query's answer is a snackbar on Home, awaited until its text is the
        // empty-search message.
        waitFor("the empty-search message", () -> home.getString(R.string.search_empty).equals(snackbarText(home)));

        ((SearchView) search.getView().findViewById(R.id.gamesSearchView)).setQuery("zzz", true);
        // A query with no match must show the no-result message in Home's snackbar.
        waitFor("the no-result message", () -> home.getString(R.string.no_search_result).equals(snackbarText(home)));
    }
}
