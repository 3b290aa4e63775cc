/*
 * Shows one Archive record, received as the serializable extra "BUNDLE_ARCHIVES", filling the
 * bound text views and loading its picture. Tapping the navigate button opens a bottom action
 * sheet. The sheet lists only the map apps that the presenter reports as installed. Each entry
 * gets a listener built with this activity and the dialog. navigateTo asks the presenter for a
 * navigation intent built from the address and the chosen map type, then starts it. The view
 * fields are filled by ArchivesDetailActivity_ViewBinding, which also sends navigate clicks to
 * onViewClicked.
 */
package com.telvozo.police.archives.view.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.db.bean.Archive;

import app.util.StatusBarUtils;
import app.util.GlideImageUtils;
import app.archive.contract.MapNavigationView;
import app.archive.presenter.MapNavigationPresenterImpl;
import archives.ui.ArchivesDialogDismissClickListener;
import archives.ui.ArchivesBaiduMapClickListener;
import archives.ui.ArchivesAmapClickListener;
import archives.ui.ArchivesTencentMapClickListener;

/**
 * @desc : 档案信息界面
 */
public class ArchivesDetailActivity extends BaseAppActivity<MapNavigationPresenterImpl> implements MapNavigationView {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_neigh_no)
    public TextView mTvNeighNo;
    @BindView(R.id.tv_neigh_name)
    public TextView mTvNeighName;
    @BindView(R.id.tv_addr)
    public TextView mTvAddr;
    @BindView(R.id.tv_neigh_code)
    public TextView mTvNeighCode;
    @BindView(R.id.tv_police)
    public TextView mTvPolice;
    @BindView(R.id.tv_grid_name)
    public TextView mTvGridName;
    @BindView(R.id.tv_grid_code)
    public TextView mTvGridCode;
    @BindView(R.id.view_title_top_bar)
    public View mViewTitleTopBar;
    @BindView(R.id.img_picture)
    public ImageView mImgPicture;
    /**
     * Read from the intent in initViews. onViewClicked and the click listeners use it, so it must
     * be set before any click can arrive.
     */
    public Archive archive;

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.archives_activity_construction_detail;
    }

    @Override
    public MapNavigationPresenterImpl createPresenter() {
        return new MapNavigationPresenterImpl();
    }

    /**
     * Reads the bound view fields, so it needs them to be bound already, which is why onCreate
     * calls it only after super.onCreate. The top bar view is sized to the status bar height, so
     * the title content starts below the status bar.
     */
    public void initViews() {
        //重置顶部栏高度
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        archive = (Archive) getIntent().getSerializableExtra("BUNDLE_ARCHIVES");
        mTvTitle.setText(R.string.archive_activity_construction_detail_title);
        // The number is turned into a String first; passing an int to setText would make it look
        // up a string resource with that id.
        mTvNeighNo.setText(String.valueOf(archive.getNeighNo()));
        mTvNeighName.setText(archive.getNeighName());
        mTvAddr.setText(archive.getAddress());
        mTvNeighCode.setText(archive.getNeighCode());
        mTvPolice.setText(archive.getPolice());
        mTvGridName.setText(archive.getGridName());
        mTvGridCode.setText(archive.getGridCode());

        // The picture URL and the community icon drawable are handed to GlideImageUtils together,
        // with mImgPicture as the target.
        GlideImageUtils.load(context, archive.getNeighPic(), R.drawable.icon_community_big, mImgPicture);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an archive with no address shows a toast
     * instead of a map sheet that would have nothing to navigate to.
     */
    @OnClick(R.id.img_navigate_button)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(archive.getAddress())) {
            showActionDialog();
        } else {
            showToast(R.string.toast_address_empty);
        }
    }

    /**
     * Builds a new dialog on every tap. If no supported map app is installed, all three entries
     * are hidden and the sheet shows only the cancel button.
     */
    public final void showActionDialog() {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_map_choice, null);
        LinearLayout mLayoutBaidu = (LinearLayout) inflate.findViewById(R.id.layout_baidu);
        LinearLayout mLayoutGaode = (LinearLayout) inflate.findViewById(R.id.layout_gaode);
        LinearLayout mLayoutTengxun = (LinearLayout) inflate.findViewById(R.id.layout_tengxun);
        Button mBtnCancel = (Button) inflate.findViewById(R.id.btn_cancel);

        mLayoutBaidu.setOnClickListener(new ArchivesBaiduMapClickListener(this, dialog));
        mLayoutGaode.setOnClickListener(new ArchivesAmapClickListener(this, dialog));
        mLayoutTengxun.setOnClickListener(new ArchivesTencentMapClickListener(this, dialog));
        mBtnCancel.setOnClickListener(new ArchivesDialogDismissClickListener(this, dialog));

        // 仅显示已安装的地图应用入口
        mLayoutBaidu.setVisibility(presenter.isBaiduMapInstalled() ? View.VISIBLE : View.GONE);
        mLayoutGaode.setVisibility(presenter.isAmapInstalled() ? View.VISIBLE : View.GONE);
        mLayoutTengxun.setVisibility(presenter.isTencentMapInstalled() ? View.VISIBLE : View.GONE);

        dialog.setContentView(inflate);
        // The layout was inflated with a null parent, so it gets layout params only after
        // setContentView attaches it; reading them earlier would return null. The width is then
        // set to the full screen width in pixels.
        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(params);
        // Bottom gravity and the action-sheet animation make the dialog slide in from the bottom
        // edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialog.show();
    }

    public void navigateTo(String address, int mapType) {
        // The presenter builds the intent from the address and the chosen map type.
        startActivity(presenter.buildNavigationIntent(address, mapType));
    }
}
