/*
 * Shows Game cards filled with thumbnail, name, vendor, formatted size, download count and a play
 * or download icon that depends on whether the game's package is installed. Tapping the card
 * passes the game id to the shared static listener. The play button opens a web game in
 * PlayHTMLActivity, launches an installed app, or downloads and installs the APK. From
 * construction until detach, the adapter also takes updated Game objects from RxBus, puts them
 * into the list and redraws it.
 */
package com.gt.playitclub.data.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.PackageInfoUtils;
import com.gt.playitclub.data.Utils.RxBus;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.downloadService.DownloadManagerHelper;
import com.gt.playitclub.data.downloadService.DownloadReceiverListener;
import com.gt.playitclub.data.model.Game;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GamesListRecyclerViewAdapter extends RecyclerView.Adapter<GamesListRecyclerViewAdapter.Holder> {

    /**
     * Static, so every adapter instance shares it and it stays set until replaced. While it is
     * null, card taps do nothing and downloads do not start.
     */
    public static GamesListAdapterListner listner;
    private Activity mActivity;
    private Utils utils;
    private List<Game> gamesList;
    private String filterFlage;
    private final PackageInfoUtils packageInfoUtils;
    /**
     * A snapshot of installed packages taken once at construction and used for the row icons; play
     * taps query the installed list again.
     */
    private final List<String> packages;
    private Disposable gameSubscription;

    public GamesListRecyclerViewAdapter(Activity context, List<Game> gamesList, String filterFlage) {
        this.gamesList = gamesList;
        this.mActivity = context;
        this.filterFlage = filterFlage;
        utils = new Utils();
        packageInfoUtils = new PackageInfoUtils();
        packages = packageInfoUtils.getInstalledPackages(context);
        receiveGameObjectWithNewDownloadCounter();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_games_list_card, null);
        return new Holder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        final Game currentObject = gamesList.get(position);
        if (gamesList.get(position).getGameThumb() != null)
            utils.setImage(holder.moreGameItemImage, currentObject.getGameThumb());
        holder.moreGameNameTitleTv.setText(currentObject.getGameName());
        holder.moreGameVendorNameTv.setText(currentObject.getGameVendor());

        // A null from getGameSize (unparsable, zero or negative size) shows the not-available text
        // instead.
        String size = utils.getGameSize(mActivity, currentObject.getGameSize());

        if (size != null) {
            holder.moreGamesSizeTv.setText(size);
        } else {
            holder.moreGamesSizeTv.setText(mActivity.getString(R.string.not_available_data));
        }


        String downloads = String.valueOf(currentObject.getDownloadCounter());

        if (downloads != "null") {
            holder.moreGamesDownloadTv.setText(downloads);
        } else {
            holder.moreGamesDownloadTv.setText(mActivity.getString(R.string.not_available_data));
        }

        // Only the type "andriod", as spelled and in any case, picks the icon by install state;
        // every other type shows the play icon.
        if (gamesList.get(position).getGameType().toLowerCase().equalsIgnoreCase("andriod")) {
            if (packages.contains(gamesList.get(position).getGamePackage())) {
                holder.playOrDownload.setImageResource(R.drawable.ic_play_final);
            } else {
                holder.playOrDownload.setImageResource(R.drawable.ic_download_final);
            }
        } else {
            holder.playOrDownload.setImageResource(R.drawable.ic_play_final);
        }
    }

    @Override
    public int getItemCount() {
        return gamesList != null ? gamesList.size() : 0;
    }


    /**
     * Receiving game object which sent by RxBus Subscriber
     * Then replacing the matching game in the list with the updated one
     */
    @SuppressLint("CheckResult")
    public void receiveGameObjectWithNewDownloadCounter() {
        // Matches by id and replaces only the first match. The list the caller passed in is
        // changed in place, and the whole list redraws even when no id matched. A game with a null
        // id throws inside the subscriber.
        gameSubscription = RxBus.getInstance().toObservable()
                .subscribe(game -> {
                    for (int i = 0; i < gamesList.size(); i++) {
                        if (game.getId().equals(gamesList.get(i).getId())) {
                            gamesList.set(i, game);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                });
    }

    /** A list drops its adapter when it takes a new one; the old adapter stops receiving games. */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The subscription is made only in the constructor, so attaching this adapter again does
        // not bring updates back.
        gameSubscription.dispose();
    }


    /**
     * An inner class, so its handlers can reach the adapter's gamesList, mActivity and utils.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.moreGameItemImage)
        ImageView moreGameItemImage;
        @BindView(R.id.moreGameNameTitleTv)
        TextView moreGameNameTitleTv;
        @BindView(R.id.moreGameVendorNameTv)
        TextView moreGameVendorNameTv;
        @BindView(R.id.moreGamesLikeTv)
        TextView moreGamesLikeTv;
        @BindView(R.id.gameSizeTv)
        TextView moreGamesSizeTv;
        @BindView(R.id.moreGamesDownloadTv)
        TextView moreGamesDownloadTv;
        @BindView(R.id.playOrDownload)
        ImageView playOrDownload;
        @BindView(R.id.sizeAndDownloadsLayout)
        LinearLayout sizeAndDownloadsLayout;
        @BindView(R.id.sizeAndDownloadsView)
        View sizeAndDownloadsView;
        @BindView(R.id.cardDetailsLi)
        LinearLayout cardDetailsLi;

        public Holder(View itemView) {
            super(itemView);
            // Binding runs the generated Holder_ViewBinding, which fills the fields above and
            // attaches the click handlers below.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.moreGameItemImage, R.id.cardDetailsLi})
        void onClickGameItemImage() {
            if (listner != null) {
                // Only the game's id is passed on, and the listener decides how to open it.
                listner.onMoreGamesAdapterOpenGameListner(gamesList.get(getAdapterPosition()).getId());
            }
        }

        @OnClick(R.id.playOrDownload)
        void onClickPlayOrDownload() {

            // Games of type "easy" open as web games, with the game folder as the URL and the
            // stored user id; every other type is handled as an installable package.
            if (gamesList.get(getAdapterPosition()).getGameType().toLowerCase().equalsIgnoreCase("easy")) {
                String userId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");

                utils.openOnlineGameInBrowser(mActivity,
                        gamesList.get(getAdapterPosition()).getGameFolder(),
                        gamesList.get(getAdapterPosition()).getId(), userId);
            } else {
                String gamePackage = gamesList.get(getAdapterPosition()).getGamePackage();

                List<String> packages = PackageInfoUtils.getInstance().getInstalledPackages(mActivity);
                // An installed app launches directly. Otherwise the download starts only when a
                // listener is set, even though the listener itself is never called here.
                if (packages.contains(gamePackage)) {
                    PackageInfoUtils.getInstance().launcherAppWithPackageName(mActivity, gamePackage);
                } else if (listner != null) {
                    // When the download succeeds, the file path goes to the install step; an error
                    // is only logged.
                    DownloadManagerHelper.getInstance().
                            download(mActivity, gamesList.get(getAdapterPosition()),
                                    new DownloadReceiverListener() {
                                        @Override
                                        public void onSuccessDownload(String downloadedFilePath) {
                                            // Install the downloaded file when its extension shows it is an APK
                                            if (downloadedFilePath.toLowerCase().endsWith(".apk")) {
                                                DownloadManagerHelper.
                                                        getInstance().
                                                        installApkOnFinishDownloading(downloadedFilePath, mActivity);
                                            }
                                        }

                                        @Override
                                        public void onErrorDownload(Throwable throwable) {
                                            Logger.logError(getClass().getSimpleName(), throwable.getMessage());
                                        }
                                    });
                }
            }
        }

    }


    /**
     * Callback that receives the id of a tapped game and is assigned through the static listner
     * field.
     */
    public interface GamesListAdapterListner {

        void onMoreGamesAdapterOpenGameListner(String gameId);

    }

}
