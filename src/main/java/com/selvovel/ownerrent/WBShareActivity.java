/*
 * Empty subclass of WBShareCallBackActivity that inherits all its behaviour.
 */
package com.selvovel.ownerrent;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
