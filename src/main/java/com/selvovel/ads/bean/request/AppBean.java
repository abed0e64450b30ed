/*
 * Request payload describing the host app and SDK, turned into JSON by toString through Gson. The
 * field initializers and the constructor read DataConfig, so a bean reflects DataConfig as it was
 * when the bean was created.
 */
package com.selvovel.ads.bean.request;

import com.selvovel.ads.data.DataConfig;
import com.selvovel.ads.utils.AppUtils;
import com.selvovel.ads.utils.GsonUtils;
import com.selvovel.ads.utils.LogUtils;

import java.io.Serializable;

/**
 * <p>App信息</p>
 */

public class AppBean implements Serializable {

    /**
     * Copied from DataConfig.appId at construction; later changes to DataConfig do not reach an
     * existing bean.
     */
    private String id = DataConfig.appId;// 应用id
    private int ver = 1;// app的版本号

    private int version_code_sdk; // sdk的版本号
    private String version_name_sdk; // sdk版本名称

    // 无参构造
    public AppBean() {
        try {
            // Without a context, ver keeps its default of 1.
            if (DataConfig.appContext != null) {
                ver = AppUtils.getVersionCode(DataConfig.appContext);
            }
            // These run after the version lookup. If getVersionCode throws, the exception is only
            // logged, and version_code_sdk stays 0 and version_name_sdk stays null.
            version_code_sdk = 6;
            version_name_sdk = "2.5";
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }

    }

    @Override
    public String toString() {
        // Gson uses the field names as JSON keys, so renaming a field changes the payload.
        return GsonUtils.get().toJson(this);
    }


    public int getVersion_code_sdk() {
        return version_code_sdk;
    }

    public void setVersion_code_sdk(int version_code_sdk) {
        this.version_code_sdk = version_code_sdk;
    }

    public String getVersion_name_sdk() {
        return version_name_sdk;
    }

    public void setVersion_name_sdk(String version_name_sdk) {
        this.version_name_sdk = version_name_sdk;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
