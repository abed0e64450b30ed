package com.selvovel.onlineconfig;

/**
 * 处理配置更新的回调
 */
public interface ConfigUpdateCallback {
    /**
     * 回调方法, 当配置数据下载进来时调用
     * @param moduleId 模块Id
     * @param version 模块配置版本
     * @param filePath 配置数据文件路径, 需要根据这个路径自行读取配置
     */
    public void onConfigUpdated(String moduleId, int version, String filePath);
}
