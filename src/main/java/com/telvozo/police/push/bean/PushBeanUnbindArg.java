/*
 * Unbind push argument holding a list of LackNeigh communities; unlike the other argument classes
 * shown, it does not extend PushBeanBaseArg.
 */
package com.telvozo.police.push.bean;

import java.util.List;

public class PushBeanUnbindArg {

    public List<LackNeigh> lackNeigh;

    public List<LackNeigh> getLackNeigh() {
        return lackNeigh;
    }

    public void setLackNeigh(List<LackNeigh> lackNeigh) {
        this.lackNeigh = lackNeigh;
    }
}
