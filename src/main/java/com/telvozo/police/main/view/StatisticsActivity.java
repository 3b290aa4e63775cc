/*
 * Lets the user see and change stored app settings: saving log files, printing logs, using https,
 * and which of three hosts to use. onCreate binds the views and calls updateToggleStates. That
 * method sizes the title bar, reads each setting from AppPrefs into the three boolean fields and
 * the host toggles, and sets the toggle images. onViewClicked then flips a boolean or picks a
 * host, writes it back to AppPrefs and updates the icons; for the log settings it also pushes the
 * stored value to LogUtils. The fields must be loaded first, because each flip starts from them.
 */
package com.telvozo.police.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvozo.police.R;

import app.util.StatusBarUtils;
import app.util.LogUtils;
import app.config.AppPrefs;

/**
 * "数据统计"页面
 */
public class StatisticsActivity extends Activity {

    @BindView(R.id.toggle_http_release)
    public ImageView mToggleHttpRelease;
    @BindView(R.id.toggle_http_test)
    public ImageView mToggleHttpTest;
    @BindView(R.id.toggle_http_develop)
    public ImageView mToggleHttpDevelop;
    @BindView(R.id.toggle_log)
    public ImageView mToggleLog;
    @BindView(R.id.toggle_print_log)
    public ImageView mTogglePrintLog;
    @BindView(R.id.v_title_top_bar)
    public View mViewTitleTopBar;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.toggle_use_https)
    public ImageView mToggleUseHttps;

    /**
     * 保存日志开关状态
     */
    public boolean logEnabled;

    /**
     * 输出日志开关状态
     */
    public boolean printLogEnabled;
    /**
     * 是否使用https
     */
    public boolean httpsEnabled;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏
        StatusBarUtils.setStatusBar(this, null);
        setContentView(R.layout.activity_statistics);
        // Binding must come after setContentView, since it looks the views up in the inflated
        // layout. It must also come before updateToggleStates, which writes to those views.
        ButterKnife.bind(this);

        updateToggleStates();
    }

    /**
     * 更新开关状态
     */
    public final void updateToggleStates() {
        // 顶部占位栏高度设为状态栏高度
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        // The spacer takes the status bar's height in pixels, so the title sits below the status
        // bar. For example, a 72 px status bar gives a 72 px spacer.
        params.height = StatusBarUtils.getStatusBarHeight(this);
        mViewTitleTopBar.setLayoutParams(params);
        // 设置标题
        mTvTitle.setText(R.string.statistics_page_title);

        // 获取日志开关状态
        logEnabled = AppPrefs.isSaveLogFiles();
        printLogEnabled = AppPrefs.isPrintLog();
        httpsEnabled = AppPrefs.isOpsUseHttps();

        // 更新开关状态
        mToggleLog.setImageResource(logEnabled ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
        mTogglePrintLog.setImageResource(printLogEnabled ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
        mToggleUseHttps.setImageResource(httpsEnabled ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);

        // 更新环境开关状态
        int opsHttpHost = AppPrefs.getOpsHttpHost();
        // The three hosts match the release, test and develop toggles. Only the matching toggle
        // is set on; the others keep the image the layout gives them, and any other value leaves
        // all three unchanged.
        switch (opsHttpHost) {
            case AppPrefs.HOST_ONLINE:
                mToggleHttpRelease.setImageResource(R.drawable.ic_toggle_on);
                break;
            case AppPrefs.HOST_LUANDAN:
                mToggleHttpTest.setImageResource(R.drawable.ic_toggle_on);
                break;
            case AppPrefs.HOST_DEVELOPER:
                mToggleHttpDevelop.setImageResource(R.drawable.ic_toggle_on);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.btn_back, R.id.toggle_log, R.id.toggle_print_log,
            R.id.toggle_http_release, R.id.toggle_use_https, R.id.toggle_http_test, R.id.toggle_http_develop})
    public void onViewClicked(View view) {
        // Dispatches on the view id. btn_back only closes the screen, and an id not listed here
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.toggle_log:
                // The click flips the cached field rather than a fresh read, which is why
                // updateToggleStates must have loaded it. For example, if true is stored, the
                // first click stores false and shows the off image.
                logEnabled = !logEnabled;
                // 保存状态
                AppPrefs.setSaveLogFiles(logEnabled);
                // LogUtils gets the value read back from AppPrefs rather than the local field, so
                // the logger follows what was actually stored.
                LogUtils.setFileLogEnabled(AppPrefs.isSaveLogFiles());
                // 更新状态
                mToggleLog.setImageResource(logEnabled ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
                break;
            case R.id.toggle_print_log:
                printLogEnabled = !printLogEnabled;
                // 保存状态
                AppPrefs.setPrintLog(printLogEnabled);
                // Same pattern as file logging: the logcat switch follows the stored print-log
                // value.
                LogUtils.setLogcatEnabled(AppPrefs.isPrintLog());
                // 更新状态
                mTogglePrintLog.setImageResource(printLogEnabled ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
                break;
            case R.id.toggle_use_https:
                // Unlike the two log toggles, this one only stores the value and shows the change
                // toast; nothing else is told about it here.
                httpsEnabled = !httpsEnabled;
                // 保存状态
                AppPrefs.setOpsUseHttps(httpsEnabled);
                // 更新状态
                mToggleUseHttps.setImageResource(httpsEnabled ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
                Toast.makeText(this, R.string.auth_login_change_env_success_toast_text, Toast.LENGTH_SHORT).show();
                break;
            case R.id.toggle_http_release:
                // Each host click sets all three icons, so exactly one shows on, and saves the
                // same host value that updateToggleStates reads.
                AppPrefs.setOpsHttpHost(AppPrefs.HOST_ONLINE);
                mToggleHttpRelease.setImageResource(R.drawable.ic_toggle_on);
                mToggleHttpTest.setImageResource(R.drawable.ic_toggle_off);
                mToggleHttpDevelop.setImageResource(R.drawable.ic_toggle_off);
                Toast.makeText(this, R.string.auth_login_change_env_success_toast_text, Toast.LENGTH_SHORT).show();
                break;
            case R.id.toggle_http_test:
                AppPrefs.setOpsHttpHost(AppPrefs.HOST_LUANDAN);
                mToggleHttpRelease.setImageResource(R.drawable.ic_toggle_off);
                mToggleHttpTest.setImageResource(R.drawable.ic_toggle_on);
                mToggleHttpDevelop.setImageResource(R.drawable.ic_toggle_off);
                Toast.makeText(this, R.string.auth_login_change_env_success_toast_text, Toast.LENGTH_SHORT).show();
                break;
            case R.id.toggle_http_develop:
                AppPrefs.setOpsHttpHost(AppPrefs.HOST_DEVELOPER);
                mToggleHttpRelease.setImageResource(R.drawable.ic_toggle_off);
                mToggleHttpTest.setImageResource(R.drawable.ic_toggle_off);
                mToggleHttpDevelop.setImageResource(R.drawable.ic_toggle_on);
                Toast.makeText(this, R.string.auth_login_change_env_success_toast_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
