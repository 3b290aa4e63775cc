/*
 * Detail view for dealing an alarm: it supplies the chosen result and remark, shows the result
 * options and receives the outcome.
 */
package app.home.contract;

public interface DealAlarmView extends DetailView {

    /**
     * 获取处警处置类型
     */
    int getDealResult();

    /**
     * 获取处警修改备注内容
     */
    String getDealRemark();

    /**
     * 显示处警处置类型
     */
    void showComboboxes();

    /**
     * 处理处警结果
     */
    void onDealResult(boolean success, int dealResult);
}
