package com.telvozo.police.push.bean;

/**
 * 推送报文内容（arg）的基类，具体内容由cmd确定
 */
public class PushBeanBaseArg {
}
