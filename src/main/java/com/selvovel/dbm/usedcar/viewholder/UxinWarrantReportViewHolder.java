/*
 * Presents a warranty report section for one car and turns taps on it into screen launches plus
 * click statistics tagged with the car id. The constructor binds the views and wires the icon
 * grid. bindCarDetail then copies text from the car's Quality_auth, fills the iconUrls list that
 * the inner ReportImageAdapter reads, and attaches the logo, more-detail and process-row click
 * handlers, each only when its data is present. Icon taps and the process row open
 * UxinWarrantReportItemActivity, while the two link handlers open WebViewActivity.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.view.MyGridView;
import com.selvovel.dbm.usedcar.activity.UxinWarrantReportItemActivity;
import com.selvovel.dbm.usedcar.bean.response.CarDetailView;
import com.selvovel.dbm.usedcar.bean.response.Quality_auth;
import com.selvovel.u2market.bean.UxinWarrantReportH5Bean;
import com.selvovel.dbm.utils.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 质保车报告
 *
 */
public class UxinWarrantReportViewHolder {
  private Context context;
  private View itemView;
  /**
   * Fixed at construction and sent with every click statistic this holder records.
   */
  private final String carId;

  @BindView(R.id.a0n)
  ViewGroup llUxinWarrantReport;
  @BindView(R.id.a0q)
  ImageView ivUxinWarrantLogo;
  @BindView(R.id.a0p)
  TextView tvUxinMoreDetail;
  @BindView(R.id.a0r)
  TextView tvUxinWarrantSubTitle;
  @BindView(R.id.a0s)
  TextView tvUxinWarrantDesc;
  @BindView(R.id.a0v)
  TextView tvUxinWarrantProcess;
  @BindView(R.id.a0w)
  TextView tvUxinLastString;
  @BindView(R.id.a0u)
  ViewGroup llUxinWarrantProcess;
  @BindView(R.id.a0t)
  MyGridView ivUxinWarrantStandardGvId;
  @BindView(R.id.a0o)
  TextView tvReportTopTitle;

  ImageLoader.DisplayOptions displayOptions;
  /**
   * Backing list for the grid adapter. getCount and getView read it live, so its contents decide
   * how many icons appear.
   */
  private ArrayList<String> iconUrls;
  private ReportImageAdapter adapter;

  public UxinWarrantReportViewHolder(Context context, View itemView, String carId) {
    this.itemView = itemView;
    this.context = context;
    this.carId = carId;
    ButterKnife.bind(this, itemView);
    iconUrls = new ArrayList<>();

    //点击图标打开报告条目页
    ivUxinWarrantStandardGvId.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Grid positions start at 0, but the item screen receives a value one higher, so tapping
        // the first icon sends 1.
        openReportItem(position + 1);
        NBSEventTraceEngine.onItemClickExit();
      }
    });
  }

  /**
   * Receives the already shifted 1-based index and uses it both as the intent extra and as the
   * index field of the click statistic.
   */
  private void openReportItem(int position) {
    Intent intent = new Intent(context, UxinWarrantReportItemActivity.class);
    intent.putExtra("uxin_click_wr_item", position);
    context.startActivity(intent);

    //点击统计
    StatisticsTracker.getInstance().trackEvent("statistic/usedcar_click","operation","identi","carid",carId,"index",String.valueOf(position));


  }

  /**
   * The car must carry a non-null Quality_auth, since it is read without a check. Each text field
   * is only overwritten when the new value is non-empty, so empty values leave earlier text in
   * place. The logo loads with the constructor's context, while launched screens use
   * parentContext.
   */
  public void bindCarDetail(final Context parentContext, final CarDetailView view) {
    final Quality_auth qualityAuth = view.getQuality_auth();

    if (!TextUtils.isEmpty(qualityAuth.getLogo())) {
      ImageLoader.getInstance().loadImage(context, ivUxinWarrantLogo, qualityAuth.getLogo());
    }
    //标题
    if (!TextUtils.isEmpty(qualityAuth.getTitle())) {
      tvReportTopTitle.setText(qualityAuth.getTitle());
    }
    //副标题
    if (!TextUtils.isEmpty(qualityAuth.getSubtitle())) {
      tvUxinWarrantSubTitle.setText(qualityAuth.getSubtitle());
    }
    //描述
    if (!TextUtils.isEmpty(qualityAuth.getDesc())) {
      tvUxinWarrantDesc.setText(qualityAuth.getDesc());
    }
    //尾部文字
    if (qualityAuth.getBottom_text()!=null&&!TextUtils.isEmpty(qualityAuth.getBottom_text().getText())) {
      tvUxinLastString.setText(qualityAuth.getBottom_text().getText());
    }

    //图标列表
    if (qualityAuth.getCenter_yxrz_icons() != null) {
      // Icons are appended to the list created in the constructor. The adapter set below reads
      // this list whenever the grid asks for views.
      iconUrls.addAll(qualityAuth.getCenter_yxrz_icons());
    }
    adapter = new ReportImageAdapter();
    ivUxinWarrantStandardGvId.setAdapter(adapter);


    //点击logo跳转网页
    if (!TextUtils.isEmpty(qualityAuth.getLogo_href())) {
      ivUxinWarrantLogo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Each handler opens with this enter call and closes with the matching exit call,
          // keeping the trace pair balanced around the launch and statistic.
          NBSEventTraceEngine.onClickEventEnter(view, this);
          Intent intent = new Intent(parentContext, WebViewActivity.class);
          intent.putExtra("url", ApiUrls.buildUrl(qualityAuth.getLogo_href()));
          parentContext.startActivity(intent);
          //点击统计
          StatisticsTracker.getInstance().trackEvent("statistic/usedcar_click","operation","identi","carid",carId,"type","logo_href");
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    }

    //跳转查看更多说明
    if (!TextUtils.isEmpty(qualityAuth.getTitle_href())) {
      // Behaves like the logo link but records type title_href in the statistic.
      tvUxinMoreDetail.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSEventTraceEngine.onClickEventEnter(view, this);
          Intent intent = new Intent(parentContext, WebViewActivity.class);
          intent.putExtra("url", ApiUrls.buildUrl(qualityAuth.getTitle_href()));
          parentContext.startActivity(intent);
          //点击统计
          StatisticsTracker.getInstance().trackEvent("statistic/usedcar_click","operation","identi","carid",carId,"type","title_href");
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    }


    final ArrayList<UxinWarrantReportH5Bean> h5_list = qualityAuth.getH5_list();

    // Only the first h5 entry is used. Its title labels the process row, and the whole entry is
    // passed to the item screen.
    if (h5_list != null && h5_list.size() > 0) {
      tvUxinWarrantProcess.setText(h5_list.get(0).getTitle());
      //检测流程跳转
      llUxinWarrantProcess.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSEventTraceEngine.onClickEventEnter(v, this);

          HashMap<String, Object> map = new HashMap<>();
          if ("1".equals(view.getMortgage())) {
            map.put("车源类型", "半价车");
          } else {
            map.put("车源类型", "全价车");
          }
          map.put("车辆Id", view.getCarid());


          // The screen opens and the process statistic is recorded only when the first entry has a
          // non-empty text list; otherwise a tap just runs the trace calls. The entry is cast to
          // Serializable for the intent extra, so its class must implement it.
          if (h5_list.get(0).getText_list() != null && h5_list.get(0).getText_list().size() > 0) {
            Intent intent = new Intent(parentContext, UxinWarrantReportItemActivity.class);
            intent.putExtra("uxin_process", (Serializable) h5_list.get(0));
            parentContext.startActivity(intent);
            //检测流程埋点
            StatisticsTracker.getInstance().trackEvent("statistic/usedcar_click","operation","process","carid",carId);
          }

          NBSEventTraceEngine.onClickEventExit();
        }
        });
      }
    }

    public void hide () {
      itemView.setVisibility(View.GONE);
    }

    public void show () {
      itemView.setVisibility(View.VISIBLE);
    }


/**---------------------------------------------------
 *       质保报告的图标列表
 *----------------------------------------------------
 */
    class ReportImageAdapter extends BaseAdapter {
      @Override
      public int getCount() {
        return iconUrls.size();
      }

      @Override
      public Object getItem(int position) {
        return iconUrls.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh ImageView for every position without reusing convertView. It also
        // builds new display options each time, so every icon shows the placeholder drawable until
        // its image arrives.
        ImageView imageViewItem = (ImageView) LayoutInflater.from(context).inflate(R.layout.pg,parent,false);
        //图片加载
        displayOptions = new ImageLoader.DisplayOptions();
        displayOptions.placeholderResId = R.drawable.aig;
        ImageLoader.getInstance().loadImageWithOptions(context,imageViewItem,iconUrls.get(position),displayOptions);

        return imageViewItem;
      }

    }
  }
