/*
 * Fills a leaderboard list from a LeaderBoard's users. Each row shows the user's name, the rank
 * prefixed with "#", the points, a red background for the current user, and a Picasso-loaded photo
 * or a placeholder. The user list is taken once in the constructor.
 */
package com.gt.playitclub.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.myPoints.LeaderBoard;
import com.gt.playitclub.data.model.myPoints.User;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyPointsAdapter extends RecyclerView.Adapter<MyPointsAdapter.LeaderBoardAViewHolder> {

    private List<User> items;
    private Utils utils;

    public MyPointsAdapter(LeaderBoard items, Context mContext) {
        // Keeps the list returned by getUsers, and getItemCount treats a null list as zero rows.
        this.items = items.getUsers();
    }

    @Override
    public LeaderBoardAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params without
        // adding the row to parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_points, parent, false);
        return new LeaderBoardAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderBoardAViewHolder holder, int position) {
        User user = items.get(position);

        String name = user.getUserName();
        String rank = user.getUserRank();
        String point = user.getUserPoints();


        holder.nameTV.setText(name);
        // For example, rank "3" is shown as "#3".
        holder.rankTV.setText("#" + rank);
        holder.scoreTV.setText(String.valueOf(point));

        // Both branches set a background because holders are reused, and a row that once showed
        // the current user would otherwise stay red.
        if (user.getCurrentuser()) {
            holder.rootView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.item_red_bg));
        } else holder.rootView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.item_bg));

        // Picasso rejects an empty path, so an empty photo string shows the placeholder instead.
        if (!user.getPhoto().isEmpty()) {
            Picasso.get().load(user.getPhoto()).into(holder.userIV);

        } else {
            // Cancels any load still pending for this reused view so that it cannot replace the
            // placeholder after it is set.
            Picasso.get().cancelRequest(holder.userIV);
            holder.userIV.setImageResource(R.drawable.img_placeholder);
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class LeaderBoardAViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_image)
        CircleImageView userIV;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;
        @BindView(R.id.rankTV)
        TextView rankTV;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.scoreTV)
        TextView scoreTV;

        public LeaderBoardAViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
