/*
 * Shows one category's games as cards with a name and thumbnail, and lets them be narrowed by game
 * type. itemsList is what the cards show. allGames stays at the list passed to the constructor, so
 * every filter query starts from the full set. Tapping a card's image sends that game's id to the
 * context, which must implement AdapterListner.
 */
package com.gt.playitclub.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.Game;

import java.util.ArrayList;
import java.util.List;

public class HomeGamesSectionListDataAdapter extends RecyclerView.Adapter<HomeGamesSectionListDataAdapter.SingleItemRowHolder> implements Filterable {
    private final String TAG = HomeGamesSectionListDataAdapter.class.getName();
    private final String filterFlage;
    AdapterListner listner;
    private List<Game> itemsList;
    /**
     * Starts as the very same list object as itemsList; filtering only ever reassigns itemsList,
     * so this reference keeps the full set.
     */
    private final List<Game> allGames;
    private List<Game> gamesFiltered;
    private Context mContext;

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.StoreTitleTv)
        protected TextView tvTitle;
        @BindView(R.id.StoreItemImage)
        protected ImageView itemImage;

        public SingleItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
        @OnClick(R.id.StoreItemImage)
        void onGameViewClicked(View view) {
            // Skips clicks while the holder has no adapter position, which would otherwise be used
            // as a list index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Reads itemsList, so after filtering the id comes from the filtered list the user
            // sees.
            listner.onTopGamesSectionAdapterListner(itemsList.get(getAdapterPosition()).getId());
        }


    }

    public HomeGamesSectionListDataAdapter(Context context, List<Game> itemsList, String filterFlage) {
        this.itemsList = itemsList;
        this.allGames = itemsList;
        this.mContext = context;
        this.filterFlage = filterFlage;
        // A context not implementing this AdapterListner throws ClassCastException here.
        listner = (AdapterListner) context;
    }

    @Override
    public HomeGamesSectionListDataAdapter.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_store_list_single_card, null);
        return new HomeGamesSectionListDataAdapter.SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeGamesSectionListDataAdapter.SingleItemRowHolder holder, int i) {

        holder.tvTitle.setText(itemsList.get(i).getGameName());

        Utils.getInstance().setImage(holder.itemImage, itemsList.get(i).getGameThumb());

    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so only publishResults swaps the list the adapter displays.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null, since toString() is called on it. Each query runs
                // over all the games; an empty one shows them all again.
                String query = constraint.toString();
                if (query.isEmpty()) {
                    gamesFiltered = allGames;
                } else {

                    List<Game> filteredList = new ArrayList<>();
                    for (Game row : allGames) {
                        // The whole type must match, ignoring case: the query "arcade" keeps a
                        // game typed "Arcade" but not one typed "Arcade Racing". A game whose type
                        // is null throws here.
                        if (row.getGameType().equalsIgnoreCase(query)) {
                            filteredList.add(row);
                        }
                    }
                    gamesFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = gamesFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list; allGames keeps every game for the next filter.
                itemsList = (List<Game>) results.values;
                // Refreshes every card, since the filtered list can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };
    }

    public interface AdapterListner {
        void onTopGamesSectionAdapterListner(String gameId);
    }
}
