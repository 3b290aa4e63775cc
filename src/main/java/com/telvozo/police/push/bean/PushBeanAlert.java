/*
 * Title and subtitle of a push notification, held in public fields with plain getters and setters.
 */
package com.telvozo.police.push.bean;

/**
 * 推送通知：标题和副标题
 */
public class PushBeanAlert {
    /** 标题 */
    public String title;
    /** 副标题 */
    public String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
