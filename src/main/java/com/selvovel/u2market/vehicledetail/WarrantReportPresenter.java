/*
 * Fetches and shows the text of a warranty report for one certification icon. refresh first asks
 * the view for a report it already holds and shows that report's title dialog and text list; only
 * when there is none, or it has no text list, does it request the report from the icon URL with
 * the view's icon id. The response is read by Gson into a JsonBean, and its code decides whether
 * the view gets the list and dialog or a plain message.
 */
package com.selvovel.u2market.vehicledetail;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.bean.UxinWarrantReportH5Bean;
import com.selvovel.u2market.bean.UxinWarrantReportItemBean;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.state.AppGlobals;

import java.util.TreeMap;

public class WarrantReportPresenter implements WarrantReportContract.Presenter {

    private WarrantReportContract.View2 view;

    public WarrantReportPresenter(WarrantReportContract.View2 view) {
        this.view = view;
        // Registers itself with the view at once, so the view holds its presenter before the
        // constructor returns.
        this.view.onValue(this);
    }

    /**
     * @param iconId 认证小图标
     */
    public void loadReportItem(int iconId) {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("iconid", iconId + "");
        // With no HTTP module set, nothing is requested and the view gets no callback at all.
        if (U2MarketModuleImpl.getU2HttpModule() != null) {
            U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getCarDetailIconUrl(), params, new HttpCallback() {
                @Override
                public void onStart() {
                    view.showLoading();
                }

                @Override
                public void onSuccess(int code, String result, String tagUrl) {
                    parseReportItem(result);
                    view.hideLoading();
                }

                @Override
                public void onFailure(int code, Exception e, String result, String tagUrl) {
                    view.showError();
                }
            });
        }
    }

    private void parseReportItem(String result) {
        JsonBean<UxinWarrantReportItemBean> jsonBean = AppGlobals.gson.fromJson(result
                , new TypeToken<JsonBean<UxinWarrantReportItemBean>>() {}.getType());
        // Code 2 counts as success; a success with no data or no content returns without telling
        // the view anything.
        if (jsonBean.getCode() == 2) {
            if (jsonBean.getData() == null || jsonBean.getData().getContent()==null){
                return;
            }
            view.showTextList(jsonBean.getData().getContent());
            view.showResultDialog(jsonBean.getData().getTitle());
        }  else
            view.showText(jsonBean.getMessage());
    }


    @Override
    public void refresh() {
        UxinWarrantReportH5Bean uxinReportItem = view.getWarrantReport();
        if (uxinReportItem != null && uxinReportItem.getText_list() != null) {
            view.showResultDialog(uxinReportItem.getTitle());
            view.showTextList(uxinReportItem.getText_list());
        } else
            loadReportItem(view.getIconId());
    }
}
