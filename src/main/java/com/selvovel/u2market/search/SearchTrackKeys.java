package com.selvovel.u2market.search;

/**
 * 数据统计
 */
public class SearchTrackKeys {
    /**
     * 搜索过程中的事件
     */
    public static String trackAction;

    /**
     * 提示列表选中项
     */
    public static String suggestItemAction = "isSuggestitem";

    /**
     * 选择搜索历史
     */
    public static String chooseHistoryItemAction = "isChooseHistoryItem";

    /**
     * 键盘点击搜索
     */
    public static String inputSearchAction = "inputSearch";

    /**
     * 选择热词
     */
    public static String hotKeyWordAction = "OnHotKeyWord";

    /**
     * 搜索页默认搜索词
     */
    public static String defaultKeyWordAction = "OnDefaultKeyWord";

    /**
     * 搜索过程中的参数
     * 字符串格式:"word=xxx/rank=2"
     */
    public static String trackParams = "";
}
