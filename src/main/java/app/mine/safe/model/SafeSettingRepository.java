package app.mine.safe.model;

import app.mine.safe.contract.SafeSettingModel;

import common.base.BaseModel;

/**
 * 安全设置接口
 */
public class SafeSettingRepository extends BaseModel implements SafeSettingModel {

}
