/*
 * Binds a list of LeaderBoardItem to RecyclerView rows. Each new holder is filled by Butter Knife,
 * then onBindViewHolder writes the item at that position into its views. The list is held by
 * reference, not copied, so later changes to it appear once the RecyclerView rebinds.
 */
package com.gt.playitclub.data.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.data.model.LeaderBoardItem;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Top players rows: rank with a "#" prefix, name, score and photo, in the my-points row layout.
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<LeaderBoardItem> items;

    public LeaderBoardAdapter(List<LeaderBoardItem> items, Context mContext) {
        this.items = items;
    }

    @Override
    public LeaderBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_points, parent, false);
        return new LeaderBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderBoardViewHolder holder, int position) {
        LeaderBoardItem item = items.get(position);

        holder.nameTV.setText(item.getUserName());
        // A rank of 3 shows as #3.
        holder.rankTV.setText("#" + item.getRank());
        // Whole scores show without a decimal part.
        holder.scoreTV.setText(new DecimalFormat("#.##").format(item.getScore()));

        // Picasso rejects an empty path, so rows without a photo keep the layout's image.
        if (!TextUtils.isEmpty(item.getUserPhoto())) {
            // Picasso loads asynchronously and sets the image into the view when the load
            // finishes.
            Picasso.get().load(item.getUserPhoto()).into(holder.userIV);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills them in the constructor.
     */
    class LeaderBoardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_image)
        CircleImageView userIV;
        @BindView(R.id.rankTV)
        TextView rankTV;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.scoreTV)
        TextView scoreTV;

        public LeaderBoardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
