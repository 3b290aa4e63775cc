/*
 * Fastjson type token that lets PushManager.onPushReceived parse the aps payload into PushBeanAps,
 * keeping the manager that created it.
 */
package app.push.handler;

import com.alibaba.fastjson.TypeReference;
import com.telvozo.police.push.bean.PushBeanAps;

public class PushApsTypeToken extends TypeReference<PushBeanAps> {
    public final PushManager handler;

    public PushApsTypeToken(PushManager handler) {
        super();
        this.handler = handler;
    }
}
