/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/**
 * Stand-in for TopOn's (anythink) ATNativePrepareExInfo: the views of a rendered native ad that
 * take clicks.
 */
public class ATNativePrepareExInfo {
    private List<View> clickViewList;

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }
}
