/*
 * Groups one named set of query conditions with the record type it applies to and the adapter that
 * lists them. A screen can keep several groups, each owning its own adapter, so selecting
 * conditions in one group does not affect another.
 */
package com.telvozo.police.home.bean;

import com.telvozo.police.db.bean.Condition;

import app.records.adapter.ConditionAdapter;

import java.util.List;

/**
 * Summary: 查询条件分组
 */
public class ConditionGroup {

        /**
         * Heading shown for the group.
         */
        public String conditionName;
        /**
         * Conditions in this group; null until set.
         */
        public List<Condition> list;
        /**
         * Record type the conditions filter on.
         */
        public int recordType;
        /**
         * Adapter bound to this group's list; public, but also exposed through the accessors
         * below.
         */
        public ConditionAdapter mConditionAdapter;

        public ConditionAdapter getConditionAdapter() {
                return mConditionAdapter;
        }

        public void setConditionAdapter(ConditionAdapter mConditionAdapter) {
                this.mConditionAdapter = mConditionAdapter;
        }

        public String getConditionName() {
                return conditionName;
        }

        public void setConditionName(String conditionName) {
                this.conditionName = conditionName;
        }


        public List<Condition> getList() {
                return list;
        }

        public void setList(List<Condition> list) {
                this.list = list;
        }

        public int getRecordType() {
                return recordType;
        }

        public void setRecordType(int recordType) {
                this.recordType = recordType;
        }

}
