/*
 * Lists games in notification rows showing title, vendor and thumbnail, and reports a tapped row's
 * game id to the listener supplied at construction. Binding reads each Game by position, loads the
 * thumbnail with Picasso and sets a fresh click listener on the row view each time.
 */
package com.gt.playitclub.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.data.model.Game;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    List<Game> data;
    /**
     * Shared adapter callback type, of which only onTopGamesSectionAdapterListner is called here.
     */
    public HomeGamesSectionListDataAdapter.AdapterListner listener;
    public NotificationAdapter(List<Game> data, HomeGamesSectionListDataAdapter.AdapterListner listener) {
        this.data=data;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_single_item, null);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.gameTitle.setText(data.get(position).getGameName());
        holder.gameVendorTV.setText(data.get(position).getGameVendor());
        Picasso.get().load(data.get(position).getGameThumb()).into(holder.gameIV);
        // The listener is replaced on each bind, so a recycled row reports the game it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string turns the id into the String the callback
                // takes, and position is the one captured when this row was bound.
                listener.onTopGamesSectionAdapterListner(""+data.get(position).getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != data ? data.size() : 0);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.gameTitle)
        TextView gameTitle;
        @BindView(R.id.gameTypeTV)
        TextView gameTypeTV;
        @BindView(R.id.gameVendorTV)
        TextView gameVendorTV;
        @BindView(R.id.gameSizeTv)
        TextView gameSizeTv;
        @BindView(R.id.gameIV)
        ImageView gameIV;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
