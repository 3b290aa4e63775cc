/*
 * Screen that shows one alarm record and lets the user deal with it or star it. onCreate builds
 * the views and the horizontal deal-type picker, takes the record id and type either from a
 * serialized Record extra or from separate id and type extras, and starts loading the deal-type
 * options. The presenter calls back through the DealAlarmView methods (showComboboxes, showDetail,
 * onDealResult, showLoadError) and reads the id, type, remark and chosen result through the
 * getters. Every user-visible change is also written into resultIntent and published with result
 * code 2000, so the calling list can update the row at the position it passed in.
 */
package com.telvozo.police.home.view.view;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.db.bean.Record;
import com.telvozo.police.home.bean.AlarmDTO;
import com.telvozo.police.home.bean.RentDTO;

import app.util.StatusBarUtils;
import app.util.DateUtils;
import app.home.contract.DealAlarmView;
import app.home.presenter.DealAlarmPresenterImpl;
import app.records.adapter.ComboboxAdapter;
import app.home.view.listeners.DealTypeSelectListener;
import app.home.view.listeners.AlarmRemarkWatcher;
import app.home.view.listeners.AlarmRecordDelayFinisher;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Implements OnTouchListener only to let the multi-line remark field scroll inside the scrolling
 * page.
 */
public class AlarmRecordDetailActivity extends BaseAppActivity<DealAlarmPresenterImpl> implements DealAlarmView, View.OnTouchListener {

    @BindView(R.id.tv_member_sign)
    public TextView mTvMemberSign;
    @BindView(R.id.img_collection)
    public ImageView mImgCollection;
    @BindView(R.id.img_snap)
    public ImageView mImgSnap;
    @BindView(R.id.tv_similarity)
    public TextView mTvSimilarity;
    @BindView(R.id.prb_similarity)
    public RoundProgressBar mPrbSimilarity;
    @BindView(R.id.tv_record_name)
    public TextView mTvRecordName;
    @BindView(R.id.tv_record_content)
    public TextView mTvRecordContent;
    @BindView(R.id.tv_record_addr)
    public TextView mTvRecordAddr;
    @BindView(R.id.tv_record_time)
    public TextView mTvRecordTime;
    @BindView(R.id.tv_tab_addr)
    public TextView mTvTabAddr;
    @BindView(R.id.tv_record_last_time)
    public TextView mTvRecordLastTime;
    @BindView(R.id.layout_record_last_time)
    public LinearLayout mLayoutRecordLastTime;
    @BindView(R.id.tv_record_last_addr)
    public TextView mTvRecordLastAddr;
    @BindView(R.id.layout_record_last_addr)
    public LinearLayout mLayoutRecordLastAddr;
    @BindView(R.id.tv_tab_deal_content)
    public TextView mTvTabDealContent;
    @BindView(R.id.tv_record_deal_status)
    public TextView mTvRecordDealStatus;
    @BindView(R.id.layout_record_deal_status)
    public LinearLayout mLayoutRecordDealStatus;
    @BindView(R.id.tv_record_deal_result)
    public TextView mTvRecordDealResult;
    @BindView(R.id.layout_record_deal_result)
    public LinearLayout mLayoutRecordDealResult;
    @BindView(R.id.tv_record_deal_time)
    public TextView mTvRecordDealTime;
    @BindView(R.id.layout_record_deal_time)
    public LinearLayout mLayoutRecordDealTime;
    @BindView(R.id.tv_record_deal_people)
    public TextView mTvRecordDealPeople;
    @BindView(R.id.layout_record_deal_people)
    public LinearLayout mLayoutRecordDealPeople;
    @BindView(R.id.tv_record_deal_content)
    public TextView mTvRecordDealContent;
    @BindView(R.id.layout_record_deal_content)
    public LinearLayout mLayoutRecordDealContent;
    @BindView(R.id.layout_deal)
    public LinearLayout mLayoutDeal;
    @BindView(R.id.rcy_deal_type)
    public RecyclerView mRcyDealType;
    @BindView(R.id.edt_content)
    public EditText mEdtContent;
    @BindView(R.id.tv_people_msg)
    public TextView mTvPeopleMsg;
    @BindView(R.id.tv_people_card_id)
    public TextView mTvPeopleCertId;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.view_title_top_bar)
    public View mViewTitleTopBar;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;

    /**
     * Holds -1 until onCreate fills it, and stays -1 if the Intent carries neither a Record nor a
     * record id.
     */
    public long recordId = -1L;
    public int recordType = -1;
    /**
     * Built once in initViews over the presenter's deal-type list; later loads only notify it, so
     * options appear only through changes to that same list.
     */
    public ComboboxAdapter dealTypeAdapter;
    /**
     * Collects BUNDLE_POSITION, BUNDLE_STAR, BUNDLE_DEALED and BUNDLE_DEAL_RESULT for the caller;
     * setResult is called again after each change, so the latest extras are returned.
     */
    public Intent resultIntent;
    public Record record;

    /**
     * Current star state: set from the server value in showAlarmDetail, flipped at once on a tap,
     * and flipped back by showLoadError.
     */
    public boolean isCollected = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_records_detail;
    }

    @Override
    public void initStatusBar() {
        // Pan mode moves the window when the keyboard opens, so the remark field stays visible
        // without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtils.setStatusBar(this, null);
    }

    public void initViews() {
        // Sizes the spacer above the title to the status bar height so the title bar starts below
        // the status bar.
        ViewGroup.LayoutParams layoutParams = mViewTitleTopBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(layoutParams);
        //设置标题
        mTvTitle.setText(R.string.home_alarm_detail);
        //显示收藏按钮
        mIvTitleRight.setVisibility(View.VISIBLE);
        //设置为非收藏状态
        mIvTitleRight.setImageResource(R.drawable.img_star_normal);
        //多行文本框内滑动
        mEdtContent.setOnTouchListener(this);
        mEdtContent.addTextChangedListener(new AlarmRemarkWatcher(this));
        //初始化字典列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Deal types are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcyDealType.setLayoutManager(layoutManager);
        dealTypeAdapter = new ComboboxAdapter(R.layout.item_combobox, presenter.getComboboxList());
        dealTypeAdapter.bindToRecyclerView(mRcyDealType);
        dealTypeAdapter.notifyDataSetChanged();
        // Item child clicks go to DealTypeSelectListener, which receives this activity.
        dealTypeAdapter.setOnItemChildClickListener(new DealTypeSelectListener(this));
    }

    @Override
    public DealAlarmPresenterImpl createPresenter() {
        return new DealAlarmPresenterImpl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews uses the bound views and the presenter, so it must come after super.onCreate.
        super.onCreate(savedInstanceState);
        //初始化界面
        initViews();
        //获取传递过来的Intent
        Intent intent = getIntent();
        resultIntent = new Intent();
        // The caller's list position is passed back unchanged (-1 if absent) so it can find the
        // row to update.
        resultIntent.putExtra("BUNDLE_POSITION", intent.getIntExtra("BUNDLE_POSITION", -1));
        // A serialized Record takes precedence; the separate id and type extras are read only when
        // it is missing.
        record = (Record) intent.getSerializableExtra("BUNDLE_ARCHIVES");
        if (record != null) {
            recordId = record.getRecordId();
            recordType = record.getRecordType();
        } else {
            recordId = intent.getLongExtra("BUNDLE_RECORD_ID", -1L);
            recordType = intent.getIntExtra("BUNDLE_RECORD_TYPE", -1);
        }
        // Starts loading the deal-type options that the picker and the deal result lookup use.
        presenter.loadComboboxes();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.edt_content) {
            if (isEditTextScrollable(mEdtContent)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    public final boolean isEditTextScrollable(EditText editText) {
        // Range is the text layout height minus the visible content height. E.g. layout 300, view
        // 200, paddings 10 and 10 gives 300 − 180 = 120, and at offset 0 the check 0 < 119 returns
        // true. Text shorter than the box gives a negative range such as −50, and both checks
        // fail.
        int offset = editText.getScrollY();
        int range = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (range == 0) return false;
        return (offset > 0 || offset < range - 1);
    }

    @OnClick({R.id.iv_title_right, R.id.btn_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_deal:
                presenter.deal();
                break;
            case R.id.iv_title_right:
                isCollected = !isCollected;
                resultIntent.putExtra("BUNDLE_STAR", isCollected ? 1 : 0);
                // The same result code is used for star and deal updates; the caller tells them
                // apart by the extras.
                setResult(2000, resultIntent);
                mIvTitleRight.setImageResource(isCollected ? R.drawable.img_star_collected : R.drawable.img_star_normal);
                if (isCollected) {
                    presenter.collect();
                } else {
                    presenter.cancelCollect();
                }
                break;
        }

    }

    @Override
    public long getRecordId() {
        return recordId;
    }

    @Override
    public int getRecordType() {
        return recordType;
    }

    @Override
    public String getDealRemark() {
        return mEdtContent.getText().toString();
    }

    @Override
    public int getDealResult() {
        // Casts the adapter's selected value to the int result code sent with the deal.
        return (int) dealTypeAdapter.getSelectedValue();
    }

    @Override
    public void showComboboxes() {
        dealTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetail(boolean success, AlarmDTO alarmDTO, RentDTO rentDTO) {
        // On failure no detail is shown; after one second AlarmRecordDelayFinisher runs on the
        // main thread, and AutoDispose drops the timer if the activity is destroyed first.
        if (success) {
            hideLoadingDialog();
            showAlarmDetail(alarmDTO);
        } else {
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new AlarmRecordDelayFinisher(this));
        }
    }

    public void showAlarmDetail(AlarmDTO alarmDTO) {
        // Syncs isCollected with the server value, so the next tap flips from the real state.
        boolean isCollect = alarmDTO.getIsCollect() == 1;
        isCollected = isCollect;
        mIvTitleRight.setImageResource(isCollect ? R.drawable.img_star_collected : R.drawable.img_star_normal);
        //设置报警人员信息
        String personName = alarmDTO.getName();
        if (TextUtils.isEmpty(personName)) {
            personName = "-";
        }
        // 0 shows "-", 1 the male label, any other code the female label.
        String personSex = alarmDTO.getSex() == 0 ? "-"
                : alarmDTO.getSex() == 1 ? getResources().getString(R.string.sex_male)
                : getResources().getString(R.string.sex_female);

        // Name, sex and age are joined with "/", so missing parts still show, e.g. "-/-/-".
        String personAge = alarmDTO.getAge() == 0 ? "-" : String.valueOf(alarmDTO.getAge());
        mTvPeopleMsg.setText(personName + "/" + personSex + "/" + personAge);
        mTvPeopleCertId.setText(alarmDTO.getCertificatesNumber());
        String similarity = alarmDTO.getSimilarity();
        mTvSimilarity.setText(similarity);
        // Strips the last character and parses the rest, e.g. "87%" becomes 87 for the progress
        // bar.
        similarity = similarity.substring(0, similarity.length() - 1);
        mPrbSimilarity.setProgress(Integer.valueOf(similarity));
        mTvRecordName.setText(alarmDTO.getName());
        mTvRecordContent.setText(alarmDTO.getAlarmContent());
        mTvMemberSign.setText(alarmDTO.getTagSign());
        mTvRecordAddr.setText(alarmDTO.getAddress());
        // Event time is shown to the second; 0 means unknown and shows "-".
        mTvRecordTime.setText(alarmDTO.getEventTime() == 0 ? "-" : DateUtils.formatTime(alarmDTO.getEventTime(), "yyyy-MM-dd HH:mm:ss"));
        showReportRuleDetail(alarmDTO);
    }

    /**
     * Visibility is set in both directions, so the same activity can show a dealt and an undealt
     * record one after another. Rule types other than 0 and 1 change nothing here.
     */
    public void showReportRuleDetail(AlarmDTO alarmDTO) {
        if (alarmDTO.getReportRuleType() == 0) {
            mTvRecordLastTime.setText(alarmDTO.getLastTime() == 0 ? "-" : DateUtils.formatTime(alarmDTO.getLastTime(), "yyyy-MM-dd HH:mm:ss"));
            mTvRecordLastAddr.setText(alarmDTO.getLastAddr());
            if (alarmDTO.getDealStatus() == 0) {
                // The input may have been hidden for a dealt record shown before (notification tap).
                mLayoutDeal.setVisibility(View.VISIBLE);
                mLayoutRecordDealStatus.setVisibility(View.GONE);
                mLayoutRecordDealResult.setVisibility(View.GONE);
                mLayoutRecordDealTime.setVisibility(View.GONE);
                mLayoutRecordDealPeople.setVisibility(View.GONE);
                mLayoutRecordDealContent.setVisibility(View.GONE);
            } else {
                mLayoutDeal.setVisibility(View.GONE);
                // The rows may have been hidden by an earlier load of the record before it was dealt.
                mLayoutRecordDealStatus.setVisibility(View.VISIBLE);
                mLayoutRecordDealResult.setVisibility(View.VISIBLE);
                mLayoutRecordDealTime.setVisibility(View.VISIBLE);
                mLayoutRecordDealPeople.setVisibility(View.VISIBLE);
                mLayoutRecordDealContent.setVisibility(View.VISIBLE);
                mTvRecordDealStatus.setText(alarmDTO.getDealStatus() == 1 ? R.string.deal_already : R.string.deal_not_yet);
                // Maps the stored result code back to its text through the loaded deal-type list,
                // so that list must contain the code.
                mTvRecordDealResult.setText(presenter.findCombobox(alarmDTO.getDealResult()).getText());
                // Deal time is shown only to the minute, unlike the event and last times.
                mTvRecordDealTime.setText(alarmDTO.getDealTime() == 0 ? "-" : DateUtils.formatTime(alarmDTO.getDealTime(), "yyyy-MM-dd HH:mm"));
                mTvRecordDealPeople.setText(alarmDTO.getDealPerson());
                mTvRecordDealContent.setText(alarmDTO.getDealRemark());
            }
        } else if (alarmDTO.getReportRuleType() == 1) {
            // For rule type 1 the last-sighting rows are hidden and the address label becomes the
            // start address.
            mLayoutRecordLastTime.setVisibility(View.GONE);
            mLayoutRecordLastAddr.setVisibility(View.GONE);
            mTvTabAddr.setText(R.string.alarm_start_addr);
            if (alarmDTO.getDealStatus() == 0) {
                // The input may have been hidden for a dealt record shown before (notification tap).
                mLayoutDeal.setVisibility(View.VISIBLE);
                mLayoutRecordDealStatus.setVisibility(View.GONE);
                mLayoutRecordDealResult.setVisibility(View.GONE);
                mLayoutRecordDealTime.setVisibility(View.GONE);
                mLayoutRecordDealPeople.setVisibility(View.GONE);
                mLayoutRecordDealContent.setVisibility(View.GONE);
            } else {
                // For a dealt type-1 alarm only the deal input is hidden and the deal content
                // label is changed; the deal rows keep whatever visibility and text they already
                // had.
                mLayoutDeal.setVisibility(View.GONE);
                mTvTabDealContent.setText(R.string.alarm_deal_number);
            }
        }
    }

    @Override
    public void showLoadError() {
        // Reverses the optimistic star flip from onViewClicked and rewrites the result extra and
        // icon to match.
        isCollected = !isCollected;
        resultIntent.putExtra("BUNDLE_STAR", isCollected ? 1 : 0);
        setResult(2000, resultIntent);
        mIvTitleRight.setImageResource(isCollected ? R.drawable.img_star_collected : R.drawable.img_star_normal);
    }

    @Override
    public void onDealResult(boolean success, int result) {
        if (success) {
            // Only a successful deal marks the row as dealt and passes back the result code for
            // the caller to show.
            resultIntent.putExtra("BUNDLE_DEALED", 1);
            resultIntent.putExtra("BUNDLE_DEAL_RESULT", result);
            setResult(2000, resultIntent);
        }
    }

    @Override
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Override
    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
