/*
 * Sends the ask-price screen's three network requests (SMS code, enquiry submit, enquiry count)
 * and turns each reply into a view callback. The constructor registers itself with the view, so
 * the view can call back into it as soon as it is built. Each request starts from
 * RequestParams2.authParams plus its own fields. A submit reply's status value chooses which
 * dialog the view shows.
 */
package com.selvovel.u2market.askprice;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.bean.AskingPrice;
import com.selvovel.u2market.bean.UserNumsAskingPrice;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.state.AppGlobals;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class AskingPricePresenter implements AskingPriceContract.Presenter {

  private AskingPriceContract.View2 view;
  private Context context;

  public AskingPricePresenter(AskingPriceContract.View2 view, Context context) {
    this.view = view;
    // The view stores this instance here, so construction alone connects the two; no other setter
    // is used.
    this.view.onValue(this);
    this.context = context;
  }

  @Override
  public void refresh() {
  }

  @Override
  public void requestVerificationCode(String phone) {
    // Each request starts from the shared authentication parameters and adds its own fields.
    TreeMap<String, String> p = RequestParams2.authParams();
    p.put("mobile", phone);
    U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getSendCodeUrl(), p, new HttpCallback() {

      @Override
      public void onStart() {

      }

      @Override
      public void onSuccess(int origin, String result, String url) {
        view.onCodeSent();
      }

      @Override
      public void onFailure(int origin, Exception ex, String message, String url) {
        // The server or transport message is shown through the view's toast.
        view.showText(message);
      }
    });
  }

  @Override
  public void submitAsk(String mobile, String carid, String seriesid, String cityid, String flag,
                        String smscode) {
    TreeMap<String, String> params = RequestParams2.authParams();
    params.put("mobile", mobile);
    params.put("carid", carid);
    params.put("seriesid", seriesid);
    params.put("cityid", cityid);
    params.put("smscode", smscode);
    U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getEnquirySaveUrl(), params, new HttpCallback() {

      @Override
      public void onStart() {

      }

      @Override
      public void onSuccess(int origin, String result, String url) {
        // Logs the raw reply before parsing.
        Log.e("askprice", "onSuccess: origin=" + origin + " result=" + result);
        try {
          Type type = new TypeToken<JsonBean<AskingPrice>>() {
          }.getType();
          // The message is read from the outer envelope, while the status and any phone number sit
          // inside data.
          JsonBean<AskingPrice> bean = AppGlobals.gson.fromJson(result, type);
          if (bean != null) {
            AskingPrice data = bean.getData();
            if (data != null) {
              // 根据状态显示弹窗
              if (data.getStatus() == 1) { // 发送回拨
                // For status 1, data.getData() is the number that the call dialog dials.
                view.showCallDialog(bean.getMessage(), data.getData());
              } else if (data.getStatus() == 2) { // 发送验证码
                view.showVerificationInput(bean.getMessage());
              } else if (data.getStatus() == 3) { // 显示询价结果
                view.showResultDialog(bean.getMessage());
              } else if (data.getStatus() == 4) { // 显示提示信息
                view.showInfoDialog(bean.getMessage());
              }
            }
          }
        } catch (Exception ex) {
          // Parse failures are only printed, so the user sees no dialog or toast.
          ex.printStackTrace();
        }
      }

      @Override
      public void onFailure(int origin, Exception ex, String message, String url) {
        // Unlike requestVerificationCode, failures are toasted directly with the presenter's own
        // context rather than through the view.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void loadPriceInfo(String carid) {
    TreeMap<String, String> params = RequestParams2.authParams();
    params.put("carid", carid);
    U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getEnquiryTimesUrl(), params, new HttpCallback() {

      @Override
      public void onStart() {

      }

      @Override
      public void onSuccess(int origin, String result, String url) {
        try {
          Type type = new TypeToken<JsonBean<UserNumsAskingPrice>>() {
          }.getType();
          JsonBean<UserNumsAskingPrice> bean = AppGlobals.gson.fromJson(result, type);
          if (bean != null) {
            UserNumsAskingPrice data = bean.getData();
            if (data != null) {
              // Only non-null data reaches the view, so the count and price labels keep their
              // layout text when the reply is empty.
              view.showUserNums(data);
            }
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      @Override
      public void onFailure(int origin, Exception ex, String message, String url) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
