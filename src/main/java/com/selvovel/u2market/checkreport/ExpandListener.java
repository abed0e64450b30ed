/*
 * Callback for a key item group collapsing (toggle 0) or expanding (toggle 1).
 */
package com.selvovel.u2market.checkreport;

/**
 * 关键检测项展开/关闭监听器
 */
public interface ExpandListener {

    void onGroupToggled(int toggle, int groupPosition, int subItemCount);
}
