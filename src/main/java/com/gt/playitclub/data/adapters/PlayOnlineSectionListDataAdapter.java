/*
 * Shows a list of items, each as a card with its name, in a RecyclerView. The hosting context
 * doubles as the click listener. Each row holder binds its views and, on an image tap, calls that
 * listener without saying which item was tapped. The list passed in is used as given, and a null
 * list shows no rows.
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
import com.gt.playitclub.playOnline.models.SingleItemModel;

import java.util.ArrayList;

public class PlayOnlineSectionListDataAdapter extends RecyclerView.Adapter<PlayOnlineSectionListDataAdapter.SingleItemRowHolder> {

    private ArrayList<SingleItemModel> itemsList;
    private Context mContext;
    /**
     * Taken from the context in the constructor, so every row's image tap reaches the same
     * receiver.
     */
    public AdapterListner listner;

    public PlayOnlineSectionListDataAdapter(Context context, ArrayList<SingleItemModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
        // The context must implement AdapterListner; any other context fails this cast with a
        // ClassCastException when the adapter is built.
        listner = (AdapterListner) context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the card is inflated without the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_play_online_list_single_card, null);
        return new SingleItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        SingleItemModel singleItem = itemsList.get(i);
        // Only the title is filled per position; the image view is left as inflated.
        holder.tvTitle.setText(singleItem.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind call indexes into it.
        return itemsList != null ? itemsList.size() : 0;
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.StoreTitleTv)
        protected TextView tvTitle;

        @BindView(R.id.StoreItemImage)
        protected ImageView itemImage;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.StoreTitleTv);
            this.itemImage = view.findViewById(R.id.StoreItemImage);
            // Binding looks the same ids up again and installs the debounced click listener that
            // calls onImageViewClicked.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.StoreItemImage)
        void onImageViewClicked() {
            // The callback carries no position or item, so the receiver cannot tell which card was
            // tapped.
            listner.onPlayOnlineAdapterListnerClicked();
        }

    }

    public interface AdapterListner {
        void onPlayOnlineAdapterListnerClicked();
    }
}
