/*
 * Lists search results as cards, each showing a game's name and thumbnail. A tapped card reports
 * that game's id to a static listener. Row holders are bound by annotation. On a tap, the holder
 * reads its current adapter position and looks the game up in the adapter's list at that moment.
 * The listener is static, so the most recently assigned receiver gets taps from every instance of
 * this adapter.
 */
package com.gt.playitclub.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.CategoryGameItem;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SingleItemRowHolder> {

    private List<CategoryGameItem> itemsList;
    private Context mContext;
    private final String TAG = SearchAdapter.class.getName();
    /**
     * Static and never set in this class, so it must be assigned before any tap; otherwise the
     * click call fails on null.
     */
    public static SearchAdapterListner listner;

    public SearchAdapter(Context context, List<CategoryGameItem> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_list_card, null);
        return new SingleItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder gameItemHolder, int i) {

        gameItemHolder.tvTitle.setText(itemsList.get(i).getGameName());
        // The thumbnail is loaded through the app's Utils singleton from the game's thumb value.
        Utils
                .getInstance()
                .setImage(gameItemHolder.itemImage, itemsList.get(i).getGameThumb());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is created.
        return itemsList != null ? itemsList.size() : 0;
    }


    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.StoreTitleTv)
        protected TextView tvTitle;

        @BindView(R.id.StoreItemImage)
        protected ImageView itemImage;

        public SingleItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.StoreItemImage)
        void onGameViewClicked(View view) {
            // The game is read at tap time by the holder's current adapter position, so the list
            // must still hold that index when the user taps.
            listner.onTopGamesSectionAdapterListner(itemsList.get(getAdapterPosition()).getGameId());
        }

    }

    /**
     * Add this interface in Activity or Fragment where this adapter set
     */
    public interface SearchAdapterListner {
        public void onTopGamesSectionAdapterListner(String gameId);
    }
}
