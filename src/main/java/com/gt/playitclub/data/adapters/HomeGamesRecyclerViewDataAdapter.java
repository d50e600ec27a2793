/*
 * Shows the home screen as a list of game categories, each row holding a title, an icon, a "more"
 * button and a nested horizontal list of that category's games. For each position,
 * onBindViewHolder takes the GamesList entry and builds a fresh HomeGamesSectionListDataAdapter
 * for its games. It then passes the category name to setCategoryName, which picks the localized
 * title and icon. The hosting Activity must implement AdapterListner, since the constructor casts
 * it. The "more" button reports the row's category name, the fixed type "2" and the filter flag
 * through that listener.
 */
package com.gt.playitclub.data.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.GamesList;

import java.util.List;

public class HomeGamesRecyclerViewDataAdapter extends RecyclerView.Adapter<HomeGamesRecyclerViewDataAdapter.ItemRowHolder> {
    private List<GamesList> dataGameList;
    private Activity mContext;
    /**
     * Passed unchanged to every nested adapter and to each "more" callback.
     */
    private final String filterFlage;
    public AdapterListner listner;
    private Utils utils;


    public class ItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemTitle)
       protected TextView itemTitle;
        @BindView(R.id.recycler_view_list)
        protected RecyclerView recycler_view_list;
        @BindView(R.id.btnMore)
        protected Button btnMore;
        @BindView(R.id.storeListItemImage)
        protected ImageView storeListItemImage;

        public ItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
        @OnClick(R.id.btnMore)
        void onViewMoreButtonClicked() {
            // Reads the category at the holder's current adapter position, so the callback names
            // whichever row is showing now, not the one first bound.
            listner.onHomeGamesDataAdapterListner(dataGameList.get(getAdapterPosition()).getCatName(), "2", filterFlage);

        }

    }


    public HomeGamesRecyclerViewDataAdapter(Activity context, List<GamesList> dataList, String filterFlage) {
        this.dataGameList = dataList;
        this.mContext = context;
        this.filterFlage = filterFlage;
        utils = new Utils();
        // An Activity that does not implement AdapterListner makes this cast throw
        // ClassCastException when the adapter is created.
        listner = (AdapterListner) context;
    }

    @Override
    public HomeGamesRecyclerViewDataAdapter.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_list_item, null);
        return new HomeGamesRecyclerViewDataAdapter.ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeGamesRecyclerViewDataAdapter.ItemRowHolder itemRowHolder, int i) {

        final String catName = dataGameList.get(i).getCatName();

        itemRowHolder.btnMore.setText(mContext.getString(R.string.more));


        List<Game> dataList = dataGameList.get(i).getGames();

        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous category's games.
        HomeGamesSectionListDataAdapter itemListDataAdapter = new HomeGamesSectionListDataAdapter(mContext, dataList, filterFlage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        itemRowHolder.recycler_view_list.setLayoutManager(layoutManager);
        itemRowHolder.recycler_view_list.setAdapter(itemListDataAdapter);
        // Keeps the inner horizontal list from taking part in nested scrolling with its parent.
        itemRowHolder.recycler_view_list.setNestedScrollingEnabled(false);
        setCategoryName(mContext, catName, itemRowHolder);

    }

    private void setCategoryName(Context mContext, String catName, HomeGamesRecyclerViewDataAdapter.ItemRowHolder itemRowHolder) {

        final Drawable ItemImage;
        String itemTitle;

        // Matching is exact and case-sensitive, so "Casual" matches but "casual" falls to the
        // default. Three keys are lowercase ("sports", "puzzle", "action"). A null name throws
        // NullPointerException at the switch.
        switch (catName) {

            case "Casual": {
                itemTitle = mContext.getString(R.string.Casual);
                ItemImage = mContext.getDrawable(R.drawable.ic_casual);
                break;
            }
            case "Arcade": {
                itemTitle = mContext.getString(R.string.Arcade);
                ItemImage = mContext.getDrawable(R.drawable.ic_arcade);
                break;
            }
            case "Strategy": {
                itemTitle = mContext.getString(R.string.strategy);
                ItemImage = mContext.getDrawable(R.drawable.ic_strategy);
                break;
            }
            case "Adventure": {
                itemTitle = mContext.getString(R.string.Adventure);
                ItemImage = mContext.getDrawable(R.drawable.ic_adventure);
                break;
            }
            case "Kids and Education": {
                itemTitle = mContext.getString(R.string.Kids_and_Education);
                ItemImage = mContext.getDrawable(R.drawable.ic_education);
                break;
            }
            case "Brain": {
                itemTitle = mContext.getString(R.string.Brain);
                ItemImage = mContext.getDrawable(R.drawable.ic_brain);
                break;
            }
            case "sports": {
                itemTitle = mContext.getString(R.string.sports);
                ItemImage = mContext.getDrawable(R.drawable.ic_sports);
                break;
            }
            case "puzzle": {
                itemTitle = mContext.getString(R.string.puzzle);
                ItemImage = mContext.getDrawable(R.drawable.ic_puzzle);
                break;
            }
            case "action": {
                itemTitle = mContext.getString(R.string.action);
                ItemImage = mContext.getDrawable(R.drawable.ic_action);
                break;
            }

            case "Racing": {
                itemTitle = mContext.getString(R.string.Racing);
                ItemImage = mContext.getDrawable(R.drawable.ic_racing);
                break;
            }
            case "Multiplayer": {
                itemTitle = mContext.getString(R.string.Multiplayer);
                ItemImage = mContext.getDrawable(R.drawable.ic_multiplayer);
                break;
            }
            // Any unlisted category is shown with the action title and icon.
            default: {
                itemTitle = mContext.getString(R.string.action);
                ItemImage = mContext.getDrawable(R.drawable.ic_action);
                break;
            }
        }
        // Upper-cases only the first character, so "strategy" becomes "Strategy" and the rest is
        // left as is. The title must have at least one character for substring(0, 1).
        itemTitle = itemTitle.substring(0, 1).toUpperCase() + itemTitle.substring(1);
        itemRowHolder.itemTitle.setText(itemTitle);
        itemRowHolder.storeListItemImage.setImageDrawable(ItemImage);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null != dataGameList ? dataGameList.size() : 0);
    }


    /**
     * Implemented by the Activity given to the constructor.
     */
    public interface AdapterListner {
        void onHomeGamesDataAdapterListner(String categoryName, String gamesType, String filterFlage);
    }
}
