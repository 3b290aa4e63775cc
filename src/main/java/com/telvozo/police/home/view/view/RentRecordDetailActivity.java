/*
 * Shows one rent registration record and lets the user star or unstar it. onCreate reads either a
 * serialized Record or a separate id and type from the launching Intent, then asks the presenter
 * to reload. The presenter answers through showDetail, which fills the views from the RentDTO or,
 * on failure, schedules a delayed callback. A tap on the title-right icon flips the collected flag
 * at once and sends the matching request. showLoadError flips the flag back. Every flip writes the
 * star value and the list position into a result Intent for the caller.
 */
package com.telvozo.police.home.view.view;

import android.arch.lifecycle.Lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import app.util.GlideImageUtils;
import app.util.LogUtils;
import app.home.contract.RentDetailView;
import app.home.presenter.RentDetailPresenterImpl;
import app.home.view.listeners.RentRecordDelayFinisher;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 出租登记，房客登记，住客登记，暂住登记
 */

public class RentRecordDetailActivity extends BaseAppActivity<RentDetailPresenterImpl> implements RentDetailView {

    /**
     * Star icon. Its image always follows the collected flag, and tapping it runs onViewClicked.
     */
    @BindView(R.id.ivTitleRight)
    public ImageView mIvTitleRight;

    /**
     * 人员照片
     */
    @BindView(R.id.imgCollection)
    public ImageView mImgCollection;


    /**
     * 是否收藏
     */
    public boolean collected = false;

    /**
     * 状态栏设置
     */
    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    /**
     * 状态栏
     */
    @BindView(R.id.viewTitleTopBar)
    public View mViewTitleTopBar;

    /**
     * 标题
     */
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;

    @Override
    public RentDetailPresenterImpl createPresenter() {
        return new RentDetailPresenterImpl();
    }

    // 人口变更类型 出租类型 人户分离
    @BindView(R.id.tvRentChangeType)
    public TextView mTvRentChangeType;

    // 出租地址
    @BindView(R.id.tvRentAddr)
    public TextView mTvRentAddr;

    // 身份识别
    @BindView(R.id.tvRentPeopleType)
    public TextView mTvRentPeopleType;


    // 迁入时间
    @BindView(R.id.tvRentInTime)
    public TextView mTvRentInTime;

    //人户分离标签
    @BindView(R.id.tvRentPeopleSign)
    public TextView mTvRentPeopleSign;

    // 备注
    @BindView(R.id.tvRentExplain)
    public TextView mTvRentExplain;

    //姓名
    @BindView( R.id.tvPeopleMsg)
    public TextView mTvPeopleMsg;

    // 证件号码
    @BindView(R.id.tvPeopleCertId)
    public TextView mTvPeopleCertId;

    //变更类型标签
    @BindView(R.id.tvPeopleLabel)
    public TextView mTvPeopleLabel;

//=====================成员变量

    // 身份识别数组
    public String[] identityTypes;

    /**
     * Created in onCreate and returned with setResult. It carries BUNDLE_POSITION from the launch
     * Intent and, after any toggle, BUNDLE_STAR.
     */
    public Intent resultIntent;

    /**
     * 记录的信息
     */
    public Record record;

    /**
     * 记录id
     */
    public long recordId = -1;

    /**
     * 记录类型
     */
    public int  recordType = -1;


    /**
     * recordId and recordType stay -1 until onCreate fills them. These four accessors expose them
     * through RentDetailView.
     */
    @Override
    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    @Override
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Override
    public int getRecordType() {
        return recordType;
    }

    @Override
    public long getRecordId() {
        return recordId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_record_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fillRecord indexes this array with identityType minus 1, so type 1 maps to the first
        // comma-separated entry.
        identityTypes = getString(R.string.identity_types).split(",");


        // Runs before any data arrives, so the icon shows the not-collected image until fillRecord
        // applies the server value.
        initTitleBar();

        Intent intent = getIntent();
        resultIntent = new Intent();
        // Echoes the caller's position, or -1 if none was sent, so the caller can match the result
        // to its entry.
        resultIntent.putExtra("BUNDLE_POSITION", intent.getIntExtra("BUNDLE_POSITION", -1));
        // A serialized Record takes precedence. Without one, the id and type come from separate
        // extras, each defaulting to -1.
        record = (Record)intent.getSerializableExtra("BUNDLE_ARCHIVES");
        if (record != null) {
            recordId = record.getRecordId();
            recordType = record.getRecordType();
            LogUtils.error(TAG, "getNeighNo = " + record.getNeighNo());
        } else {
            recordId = intent.getLongExtra("BUNDLE_RECORD_ID", -1);
            recordType = intent.getIntExtra("BUNDLE_RECORD_TYPE", -1);
            LogUtils.error(TAG, "recordId = " + recordId);
            LogUtils.error(TAG, "recordType = " + recordType);
        }

        // 请求详情数据
        presenter.reload();
    }

    /**
     * 初始化titleBar
     */
    public void initTitleBar() {
        // 调整状态栏高度
        ViewGroup.LayoutParams layoutParams = mViewTitleTopBar.getLayoutParams();
        // Sizes the top bar to exactly the status bar height, so the title sits below it.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(layoutParams);

        mTvTitle.setText(R.string.neigh_record_title_want_rent);
        mIvTitleRight.setVisibility(View.VISIBLE);

        // In onCreate collected is still false, so this path always shows the empty icon.
        if (collected) {
            mIvTitleRight.setImageResource(R.drawable.ic_collect_full);
        } else {
            mIvTitleRight.setImageResource(R.drawable.ic_collect_empty);
        }
    }

    /**
     * 标题栏右边操作
     */
    @OnClick(R.id.ivTitleRight)
    public void onViewClicked() {
        // The flag is flipped before the request, so the icon and result Intent change at once.
        // The new value then decides between collect and cancelCollect.
        toggleCollect();

        if (collected) {
            // 收藏
            presenter.collect();
        } else {
            // 取消收藏
            presenter.cancelCollect();
        }
    }

    /**
     * 详情获取结果，失败时延迟1秒后处理
     */
    @Override
    public void showDetail(boolean success, AlarmDTO alarmDTO, RentDTO rentDTO) {
        // alarmDTO is ignored here, and only rentDTO is used. hideLoading runs only on success.
        if (success) {
            hideLoading();
            fillRecord(rentDTO);
        } else {
            // Waits 1000 ms, then passes the tick to RentRecordDelayFinisher on the main thread.
            // AutoDispose drops the subscription at ON_DESTROY, so no callback reaches a destroyed
            // activity.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RentRecordDelayFinisher(this));
        }
    }

    /**
     * 操作收藏
     */
    public void toggleCollect() {
        // Every call records the new state as 1 or 0 and sets result code 2000. Two calls in a row
        // restore the original state and star value.
        collected = !collected;
        resultIntent.putExtra("BUNDLE_STAR", collected ? 1 : 0);
        setResult(2000, resultIntent);
        if (collected) {
            mIvTitleRight.setImageResource(R.drawable.ic_collect_full);
        } else {
            mIvTitleRight.setImageResource(R.drawable.ic_collect_empty);
        }
    }

    /**
     * 收藏请求失败时恢复收藏状态
     */
    @Override
    public void showLoadError() {
        // Undoes an optimistic toggle by flipping again. Example: false becomes true on tap, then
        // a failure returns it to false and puts 0 in BUNDLE_STAR. The flip is unconditional.
        toggleCollect();
    }

    /**
     * 填充出租信息
     */
    public void fillRecord(RentDTO rentDTO) {

        // Only the value 1 counts as collected. The flag and icon are updated here, but
        // resultIntent is not.
        collected = rentDTO.getIsCollect() == 1;
        if (collected) {
            mIvTitleRight.setImageResource(R.drawable.ic_collect_full);
        } else {
            mIvTitleRight.setImageResource(R.drawable.ic_collect_empty);
        }

        // Falls back to ic_header as the default image.
        GlideImageUtils.loadCircle(context, rentDTO.getImgUrl(), R.drawable.ic_header, mImgCollection, 6);

        // 姓名
        String name = rentDTO.getName();
        // A null or empty name is shown as "-".
        if (TextUtils.isEmpty(name)) {
            name = "-";
        }

        // 性别
        String sex = "-";
        // 1 maps to male and 0 to "-". Any other value, such as 2 or -1, maps to female.
        if(rentDTO.getSex() == 1) {
            sex = getResources().getString(R.string.neigh_record_people_male);
        } else if(rentDTO.getSex() == 0) {
            sex = "-";
        } else {
            sex = getResources().getString(R.string.neigh_record_people_female);
        }

        // 年龄
        String age ="-";
        if (rentDTO.getAge() == 0) {
            age = "-";
        } else {
            age = rentDTO.getAge() + "";
        }

        // Example: empty name, sex 0 and age 0 give "-/-/-". Name "Li", sex 1 and age 30 give
        // "Li/<male string>/30".
        mTvPeopleMsg.setText(name + "/" + sex + "/" + age);

        // 证件号
        mTvPeopleCertId.setText(rentDTO.getCertificatesNum());

        // changeType 0 picks the rent label and its background. Any other value picks the
        // rent-over pair, here and in the title below.
        mTvPeopleLabel.setText(rentDTO.getChangeType() == 0 ?
                getResources().getString(R.string.index_neighbor_change_rent_label):
                getResources().getString(R.string.index_neighbor_change_rent_over_label));
        mTvPeopleLabel.setBackgroundResource(rentDTO.getChangeType() == 0 ?
                R.drawable.draw_home_want_rent_label : R.drawable.draw_home_rent_over_label);

        // 人口变更类型 出租类型 人户分离
        mTvRentChangeType.setText(rentDTO.getChangeType() == 0 ?
                getResources().getString(R.string.record_want_rent_title):
                getResources().getString(R.string.record_want_rent_over_title));

        // 出租地址
        mTvRentAddr.setText(rentDTO.getAddress());

        // 迁入时间
        String inTime = "-";
        // A registerTime of 0 is shown as "-". Any other value is passed to DateUtils.formatTime.
        if (rentDTO.getRegisterTime() != 0) {
            inTime = DateUtils.formatTime(
                    rentDTO.getRegisterTime(), "yyyy-MM-dd HH:mm:ss");
        }
        mTvRentInTime.setText(inTime);

        // Values of 0 or below leave the previous text in place. Valid values run from 1 to the
        // number of entries in identityTypes.
        if (rentDTO.getIdentityType() > 0) {
            mTvRentPeopleType.setText(identityTypes[rentDTO.getIdentityType() - 1]);
        }

        // 暂住人员标签
        mTvRentPeopleSign.setText(rentDTO.getTagSign());

        // 备注
        mTvRentExplain.setText(rentDTO.getRemark());
    }
}
