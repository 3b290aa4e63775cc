package app.home.model;

import app.home.contract.AlarmModel;

/**
 * 告警 Model
 */
public class AlarmRepository extends AlarmDetailRepository implements AlarmModel {
}
