package com.gt.playitclub;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gt.playitclub.gameDetails.GameDetailsFragment;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.playOnline.PlayOnlineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.github.fragmentstack.FragmentStack;

import static org.robolectric.Shadows.shadowOf;

/** The games tests begin on Home with the subscribed user signed in; helpers to read and tap its pages. */
public abstract class HomeTestCase extends AppTestCase {

    /** Home as the app opens it after login; the permission request of its start is passed over. */
    protected static HomeActivity openHome() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return home;
    }

    /** Waits for a page of the type on top of Home's stack, with its view. */
    protected static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(FragmentStack.of(home).getLastFragment())
                && FragmentStack.of(home).getLastFragment().getView() != null);
        return type.cast(FragmentStack.of(home).getLastFragment());
    }

    /** Waits until the list is shown with rows; the text of the view textId in each row, bound by the list's adapter. */
    protected static List<String> rows(RecyclerView list, int textId) {
        waitFor("rows", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(bind(list, i), textId));
        }
        return texts;
    }

    /** A detached row of the list bound to the position. */
    @SuppressWarnings("unchecked")
    protected static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the view viewId in the row laid out at the position. */
    protected static void tap(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** Taps a game card of a category row on Home's first tab; the details page's view once filled. */
    protected static View card(HomeActivity home, int row, int card) {
        RecyclerView rows = page(home, PlayOnlineFragment.class).getView().findViewById(R.id.myRecyclerViewTopGamesFragment);
        rows(rows, R.id.itemTitle);
        tap(rows, row, R.id.recycler_view_list);
        tap(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recycler_view_list), card, R.id.StoreItemImage);
        return details(home);
    }

    /** The details page's view once it shows a game. */
    protected static View details(HomeActivity home) {
        View details = page(home, GameDetailsFragment.class).getView();
        waitFor("the details", () -> text(details, R.id.tv_game_name).length() > 0);
        return details;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
