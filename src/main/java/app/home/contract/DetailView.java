package app.home.contract;

import com.telvozo.police.home.bean.AlarmDTO;
import com.telvozo.police.home.bean.RentDTO;

import lib.common.core.base.MessageView;

/**
 * View 基类
 */
public interface DetailView extends MessageView {

    /**
     * 显示告警详情
     */
    void showDetail(boolean success, AlarmDTO alarm, RentDTO result);

    /**
     * 显示请求失败
     */
    public void showLoadError();

    /**
     * 更新记录类型
     */
    public void setRecordType(int recordType);

    /**
     * 获取记录类型
     */
    public int getRecordType();

    /**
     * 更新记录Id
     */
    void setRecordId(long recordId);

    /**
     * 获取记录Id
     */
    long getRecordId();


}
