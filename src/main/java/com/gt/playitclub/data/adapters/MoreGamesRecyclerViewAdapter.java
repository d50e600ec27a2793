/*
 * Shows a list of Game records as cards with thumbnail, name, vendor, download count, size and a
 * play-or-download icon, and turns taps into actions. Binding reads each Game by position. Taps on
 * the image, name or vendor send the game's id to the static listener. A tap on the icon either
 * opens an online game in the browser or launches or downloads an Android package. Installed
 * packages are read once in the constructor to pick icons and read again at tap time before
 * launching or downloading. Because the listener is static, whichever caller set it last receives
 * open-game events from every instance.
 */
package com.gt.playitclub.data.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.PackageInfoUtils;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.downloadService.DownloadManagerHelper;
import com.gt.playitclub.data.downloadService.DownloadReceiverListener;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class MoreGamesRecyclerViewAdapter extends RecyclerView.Adapter<MoreGamesRecyclerViewAdapter.Holder> {
    private List<Game> dataGameList;
    private Activity mActivity;
    private Utils utils;
    /**
     * Null until a caller assigns it, and while null, image, name and vendor taps do nothing.
     */
    public static MoreGamesAdapterListener listner;
    private final String gameTypeFlag;
    /**
     * Snapshot taken at construction and used only to choose icons, so a game installed after this
     * adapter was built keeps the download icon until a new adapter is created.
     */
    private final List<String> packages;

    public MoreGamesRecyclerViewAdapter(Activity mActivity, List<Game> dataGameList, String gameTypeFlag) {
        super();
        this.dataGameList = dataGameList;
        this.mActivity = mActivity;
        this.gameTypeFlag = gameTypeFlag;
        utils = new Utils();
        packages = PackageInfoUtils.getInstance().getInstalledPackages(mActivity);

    }

    public interface MoreGamesAdapterListener {
        void onMoreGamesAdapterOpenGameListener(String gameId);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more_games_list_card, null);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A thumbnail is only requested when getGameThumb is non-null, and any exception from
        // setImage is printed while binding goes on with the text fields.
        if (dataGameList.get(position).getGameThumb() != null) {
            try {
                this.utils.setImage(holder.moreGameItemImage, dataGameList.get(position).getGameThumb());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        holder.moreGameNameTitleTv.setText(dataGameList.get(position).getGameName());
        holder.moreGameVendorNameTv.setText(dataGameList.get(position).getGameVendor());

        String downloadCounter = String.valueOf(dataGameList.get(position).getDownloadCounter());
        if (downloadCounter != "null") {
            holder.moreGamesDownloadTv.setText(downloadCounter);
        } else {
            holder.moreGamesDownloadTv.setText(mActivity.getString(R.string.not_available_data));
        }

        // A null from getGameSize hides the size view. VISIBLE is set again in the other branch
        // because a recycled holder may arrive with the view hidden by an earlier row.
        String gameSize = utils.getGameSize(mActivity, String.valueOf(dataGameList.get(position).getGameSize()));
        if (gameSize == null) {
            holder.moreGamesSizeTv.setVisibility(View.GONE);
        } else {
            holder.moreGamesSizeTv.setVisibility(View.VISIBLE);
            holder.moreGamesSizeTv.setText(gameSize);
        }
        // Any type other than "andriod" (case-insensitive) gets the play icon. That type, or a
        // null type, gets play only if the package is in the snapshot, and download otherwise. For
        // example, type "ANDRIOD" with an uninstalled package shows download, while any other type
        // string shows play whatever is installed.
        String gameType = dataGameList.get(position).getGameType();
        if (gameType != null) {
            if (!gameType.equalsIgnoreCase("andriod")) {
                holder.playOrDownload.setImageResource(R.drawable.ic_play_final);
            } else {
                if (packages.contains(dataGameList.get(position).getGamePackage())) {
                    holder.playOrDownload.setImageResource(R.drawable.ic_play_final);
                } else {
                    holder.playOrDownload.setImageResource(R.drawable.ic_download_final);
                }
            }
        } else {
            if (packages.contains(dataGameList.get(position).getGamePackage())) {
                holder.playOrDownload.setImageResource(R.drawable.ic_play_final);
            } else {
                holder.playOrDownload.setImageResource(R.drawable.ic_download_final);
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != dataGameList ? dataGameList.size() : 0);
    }

    /**
     * Inner, non-static class so its handlers can read the adapter's list, activity and utils.
     * ButterKnife.bind in the constructor fills the fields, so they must not be read before it
     * runs.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.moreGameItemImage)
        ImageView moreGameItemImage;
        @BindView(R.id.moreGameNameTitleTv)
        TextView moreGameNameTitleTv;
        @BindView(R.id.moreGamesDownloadTv)
        TextView moreGamesDownloadTv;
        @BindView(R.id.moreGamesLikeTv)
        TextView moreGamesLikeTv;
        @BindView(R.id.gameSizeTv)
        TextView moreGamesSizeTv;
        @BindView(R.id.playOrDownload)
        ImageView playOrDownload;
        @BindView(R.id.moreGameVendorNameTv)
        TextView moreGameVendorNameTv;
        @BindView(R.id.sizeAndDownloadsLayout)
        LinearLayout sizeAndDownloadsLayout;
        @BindView(R.id.sizeAndDownloadsView)
        View sizeAndDownloadsView;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.moreGameItemImage, R.id.moreGameNameTitleTv, R.id.moreGameVendorNameTv})
        void onClickGameItemImage() {
            // getAdapterPosition returns NO_POSITION while the row is being removed or re-laid
            // out, and using that as an index would throw, so such taps are dropped.
            if (listner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listner.onMoreGamesAdapterOpenGameListener(dataGameList.get(getAdapterPosition()).getId());
            }
        }

        @OnClick(R.id.moreGamesLikeTv)
        void onClickGameLike() {

        }

        @OnClick(R.id.moreGamesDownloadTv)
        void onClickDownload() {

        }

        /**
         * Mirrors the icon rule in onBindViewHolder, so the action matches the icon shown: online
         * types open the browser, and Android or null types go to downloadGameAction. An exception
         * while reading the type is printed and treated like a null type.
         */
        @OnClick(R.id.playOrDownload)
        void onClickPlayOrDownload() {
            String gameType;
            try {
                gameType = dataGameList.get(getAdapterPosition()).getGameType();
            } catch (Exception e) {
                e.printStackTrace();
                gameType = null;
            }
            if (gameType != null) {
                if (!gameType.equalsIgnoreCase("andriod")) {
                    // Passes the game folder, the game id and the current user id stored under
                    // PREF_KEY_CURRENT_USER_ID to the browser helper.
                    utils.openOnlineGameInBrowser(mActivity, dataGameList.get(getAdapterPosition()).getGameFolder(), dataGameList.get(getAdapterPosition()).getId(), SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID"));
                } else {
                    downloadGameAction();
                }
            } else {
                downloadGameAction();
            }
        }

        private void showConfirmDownloadActionDialog() {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.logout_dialog);

            TextView message = dialog.findViewById(R.id.tv_dialog_message);
            message.setText(mActivity.getString(R.string.confirm_download_dialog));

            Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadGameAction();
                    dialog.dismiss();
                }
            });

            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Checks installed packages again at tap time, so a game installed since binding is
         * launched rather than downloaded. Otherwise the whole Game is handed to
         * DownloadManagerHelper together with a completion callback.
         */
        private void downloadGameAction() {
            final String packageName = dataGameList.get(getAdapterPosition()).getGamePackage();
            if (PackageInfoUtils.getInstance().getInstalledPackages(mActivity).contains(packageName)) {
                PackageInfoUtils.getInstance().launcherAppWithPackageName(mActivity, packageName);
            } else {
                DownloadManagerHelper.getInstance().download(mActivity, dataGameList.get(getAdapterPosition()), new DownloadReceiverListener() {
                    @Override
                    public void onSuccessDownload(String downloadedFilePath) {
                        // Only paths ending in .apk after lower-casing are passed to the
                        // installer, so "game.APK" matches, and other downloaded files are left as
                        // they are.
                        if (downloadedFilePath.toLowerCase().endsWith(".apk")) {
                            DownloadManagerHelper.getInstance().installApkOnFinishDownloading(downloadedFilePath, mActivity);
                        }
                    }

                    @Override
                    public void onErrorDownload(Throwable throwable) {
                        // Failures are only logged, and the row's icon and state stay unchanged.
                        Logger.logError(getClass().getSimpleName(), throwable.getMessage());
                    }
                });
            }
        }
    }

}
