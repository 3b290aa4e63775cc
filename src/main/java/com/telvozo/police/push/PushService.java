package com.telvozo.police.push;

import cn.jpush.android.service.JCommonService;

/**
 * 推送Service
 */
public class PushService extends JCommonService {
}
