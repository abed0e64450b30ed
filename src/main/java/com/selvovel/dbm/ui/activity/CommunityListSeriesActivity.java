/*
 * Shows lists of car reviews for one car series or model in a tabbed pager, one
 * CommunityTabFragment page per tab. When the "type" extra is "7", two requests run in a chain:
 * loadHeader fetches the tab list into praiseHeader, then loadSeriesDetail fetches series data
 * into seriesHeader and rebuilds the tabs. Any other type gets a single page with the tab bar
 * hidden. Each page fragment calls back into this activity through CommunityListener for its
 * header layout, header binding and header-row decision. A city change reruns the second request
 * with the stored tab list.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.common.R;
import com.selvovel.dbm.base.AppDelegate;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.CompareBean;
import com.selvovel.dbm.model.entity.CommunityEntity;
import com.selvovel.dbm.model.entity.FriendCircleEntity;
import com.selvovel.dbm.model.entity.PraiseHeaderEntity;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.community.CommunityTabEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.adapter.FriendCircleAdapter;
import com.selvovel.dbm.ui.fragment.CommunityTabFragment;
import com.selvovel.dbm.ui.view.Column;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts as the CommunityListener of every page the adapter creates, so the header callbacks below
 * read this activity's seriesHeader and pageType rather than state held by the fragment.
 */
@NBSInstrumented
public class CommunityListSeriesActivity extends BaseActivity implements View.OnClickListener, CityManager.CityChangeListener, CommunityTabFragment.CommunityListener, TraceFieldInterface {

    TextView titleText;

    XinButton rightButton;

    View lineView;

    Button backButton;

    RelativeLayout topBarLayout;

    TabLayout tabLayout;

    ViewPager viewPager;

    View shareImage;

    View shadowView;

    /**
     * Backs pagerAdapter: getCount returns its size and getItem/getPageTitle index into it. It is
     * only replaced as a whole (clear then add) followed by notifyDataSetChanged, so the adapter
     * never reads a half-filled list.
     */
    private List<CommunityTabEntity> tabs = new ArrayList<CommunityTabEntity>();

    /**
     * Result of the tab-list request; null until loadHeader succeeds. Kept so onCityChanged can
     * rerun loadSeriesDetail with the same tabs.
     */
    private PraiseHeaderEntity praiseHeader;

    /**
     * Raw "type" extra: "7" turns on the tab request and "8" lets buildFriendCircle show the share
     * icon.
     */
    private String pageType;

    /**
     * Raw "car_source" extra; sent as carinfo_status and, when "1", makes every page's "from"
     * argument "praise".
     */
    private String carSource;

    /**
     * Result of the series header request. bindHeaderView falls back to the simple header while it
     * is null, and the ask-price click reads its enquiry_url at click time.
     */
    private PraiseHeaderEntity seriesHeader;

    /**
     * Hidden unless the series response carries an enquiry URL; only touched inside
     * loadSeriesDetail's callback.
     */
    TextView askPriceText;

    @Override
    public int getLayoutId() {
        // The layout must hold every id looked up in injectView, or the casts and listener calls
        // there fail.
        return R.layout.activity_tab_viewpager;
    }

    @Override
    public void injectView(View rootView) {
        askPriceText = (TextView) rootView.findViewById(R.id.tv_ask_price);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        rightButton = (XinButton) rootView.findViewById(R.id.btn_right);
        lineView = rootView.findViewById(R.id.view_line);
        backButton = (Button) rootView.findViewById(R.id.btn_back);
        topBarLayout = (RelativeLayout) rootView.findViewById(R.id.topbar_relative);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        shareImage = rootView.findViewById(R.id.img_share);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        shadowView = rootView.findViewById(R.id.ivShadow);

        // All three buttons share this activity's onClick, which dispatches on view id.
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareImage.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View rootView) {
        lineView.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Both extras may be null; a null pageType simply takes the single-tab path below.
        pageType = intent.getStringExtra("type");
        carSource = intent.getStringExtra("car_source");
        // The publish button is made visible only when both brand and series ids are present;
        // otherwise its visibility is left as the layout sets it.
        if (!TextUtils.isEmpty(intent.getStringExtra("brandid")) && !TextUtils.isEmpty(intent.getStringExtra("seriesid"))) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("发口碑");
        }
        titleText.setText(intent.getStringExtra("title"));

        // The adapter is attached before setupWithViewPager so the TabLayout builds its tabs from
        // getPageTitle. tabs is still empty here, so no page exists until one of the branches
        // below fills it.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);

        // Clicks on the no-data, error and no-network states come back to onClick, which restarts
        // the request chain.
        setOnStateClickListener(this);

        View emptyView = View.inflate(this, R.layout.include_nodata, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无口碑内容");
        setNoData(emptyView);

        // Selecting a tab jumps to its page without scroll animation and records the tab's text; a
        // tab with null text is tracked as an empty string.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
                StatisticsTracker.getInstance().track("statistic/praise_together_series_click", "text", tab.getText() == null ? "" : tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // Only type "7" fetches tabs; every other type gets one page built from an entity with
        // unset fields, with the tab bar and its shadow hidden.
        boolean loadsTabs = "7".equals(pageType);

        if (loadsTabs) {
            loadHeader(pageType);
        } else {
            tabLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            tabs.add(new CommunityTabEntity());
            pagerAdapter.notifyDataSetChanged();
        }

        // Paired with the removal in onDestroy.
        CityManager.getInstance().addCityChangeListener((CityManager.CityChangeListener) this);
    }

    /**
     * First step of the chain: posts an empty parameter map to the tab endpoint. Only on a
     * successful parse does it store the result and start loadSeriesDetail.
     */
    private void loadHeader(String pagetype) {
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        // The callback is given PraiseHeaderEntity.class to parse into, so onData can cast data to
        // that type.
        HttpRequest.post(this, ApiUrls.PRAISE_TABS, treeMap, new SimpleHttpCallback(PraiseHeaderEntity.class) {
            @Override
            protected void onData(int statusCode, Object data, String rawData) throws Exception {
                handleResponse(statusCode, (PraiseHeaderEntity) data, rawData);
            }

            protected void handleResponse(int statusCode, PraiseHeaderEntity response, String rawData) throws Exception {
                praiseHeader = response;
                loadSeriesDetail(praiseHeader);
            }
        });

    }

    /**
     * Second step: posts the model, series and brand ids from the launch intent, a fixed
     * gallery_type of 3 and carSource. The tabs it installs come from the passed praiseHeader, not
     * from this request's response, which only fills seriesHeader.
     */
    private void loadSeriesDetail(final PraiseHeaderEntity praiseHeader) {
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        treeMap.put("model_id", getIntent().getStringExtra("modelid"));
        treeMap.put("series_id", getIntent().getStringExtra("seriesid"));
        treeMap.put("brand_id", getIntent().getStringExtra("brandid"));
        treeMap.put("gallery_type", 3);
        treeMap.put("carinfo_status", carSource);
        HttpRequest.post(getContext(), ApiUrls.PRAISE_SERIES_HEADER, treeMap, new SimpleHttpCallback(PraiseHeaderEntity.class) {
            @Override
            protected void onData(int statusCode, Object data, String rawData) throws Exception {
                handleResponse(statusCode, (PraiseHeaderEntity) data, rawData);
            }

            protected void handleResponse(int statusCode, PraiseHeaderEntity response, String rawData) throws Exception {
                CommunityListSeriesActivity.this.seriesHeader = response;
                // Example: a tab list of 4 entries gives a scrollable tab bar; 1 to 3 entries give
                // fixed tabs that share the width.
                if (praiseHeader != null && praiseHeader.tabs != null && praiseHeader.tabs.size() != 0) {
                    tabLayout.setVisibility(View.VISIBLE);
                    shadowView.setVisibility(View.VISIBLE);
                    // Clearing before adding keeps a repeat call, such as after a city change,
                    // from appending the same tabs twice.
                    tabs.clear();
                    tabs.addAll(praiseHeader.tabs);
                    if (praiseHeader.tabs.size() > 3) {
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                    pagerAdapter.notifyDataSetChanged();
                    // The ask-price label appears only when the series response has a non-empty
                    // enquiry_url.
                    if (CommunityListSeriesActivity.this.seriesHeader != null && !TextUtils.isEmpty(CommunityListSeriesActivity.this.seriesHeader.enquiry_url) && CommunityListSeriesActivity.this.askPriceText != null) {
                        CommunityListSeriesActivity.this.askPriceText.setVisibility(View.VISIBLE);
                        CommunityListSeriesActivity.this.askPriceText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSEventTraceEngine.onClickEventEnter(view, this);
                                // seriesHeader is read at click time, so a later response changes
                                // which URL opens.
                                Intent intent = new Intent(getContext(), WebViewActivity.class).putExtra("url", seriesHeader.enquiry_url);
                                getContext().startActivity(intent);
                                String seriesId = getIntent().getExtras().getString("seriesid");
                                StatisticsTracker.getInstance().track("statistic/praise_series_askprice", "series_id", seriesId);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                    }else if(CommunityListSeriesActivity.this.askPriceText != null){
                        CommunityListSeriesActivity.this.askPriceText.setVisibility(View.GONE);
                        CommunityListSeriesActivity.this.askPriceText.setOnClickListener(null);
                    }
                } else {
                    tabLayout.setVisibility(View.GONE);
                    shadowView.setVisibility(View.GONE);
                    tabs.clear();
                    tabs.add(new CommunityTabEntity());
                    pagerAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each click handler is wrapped in the tracing agent's enter/exit pair; the exit call must
        // run on every path, so it sits after the whole dispatch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.img_share) {
            // The ShareInfo comes from the view tag set in buildFriendCircle; the icon is only
            // made visible after that tag is set.
            AppDelegate.getInstance().share(getContext(), (ShareInfo) v.getTag(), null, null);
        } else if (id == R.id.btn_right) {
            StatisticsTracker.getInstance().track("statistic/publish_click", "text", rightButton.getText().toString());
            // The publish screen opens only when checkLogin returns true.
            if (AppDelegate.getInstance().checkLogin()) {
                Intent intent = getIntent();
                String brandName = intent.getStringExtra("brandname");
                String seriesName = intent.getStringExtra("seriesname");
                // If either name is missing, the title is used as the brand name and the series
                // name is blanked. These writes go into this activity's own intent, so later
                // clicks and later getItem calls see them too.
                if (TextUtils.isEmpty(brandName) || TextUtils.isEmpty(seriesName)) {
                    intent.putExtra("brandname", intent.getStringExtra("title"));
                    intent.putExtra("seriesname", "");
                }
                // All extras of this activity's intent, ids included, are handed on to the publish
                // screen.
                startActivity(new Intent(getContext(), CommunityAddActivity.class).putExtras(intent));
            }
        } else if (id == R.id.llNoData || id == R.id.llError || id == R.id.llNoNet) {
            // Retry restarts from the tab request, so both requests run again.
            loadHeader(pageType);
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Built during field initialisation, so getSupportFragmentManager is called as soon as the
     * activity object is constructed.
     */
    private FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            // Every page is a new fragment whose arguments are the activity's extras plus
            // "filter", the tab id, and "from".
            CommunityTabFragment fragment = new CommunityTabFragment();
            fragment.setCommunityListener((CommunityTabFragment.CommunityListener) CommunityListSeriesActivity.this);
            Bundle bundle = getIntent().getExtras();
            bundle.putString("filter", tabs.get(position).id);
            // Example: car_source "0" with a modelid extra of "123" gives "mode"; with no modelid
            // it gives "series"; car_source "1" gives "praise" whatever the modelid.
            bundle.putString("from", "1".equals(carSource) ? "praise" : (TextUtils.isEmpty(getIntent().getStringExtra("modelid")) ? "series" : "mode"));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The TabLayout shows this text as the tab label.
            return tabs.get(position).tab_name;
        }
    };


    @Override
    public int getHeaderLayoutId() {
        return R.layout.header_communityseries;
    }

    @Override
    public void bindHeaderView(final CommunityTabFragment fragment, CommunityEntity entity, View view) {
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rbScore);
        TextView tvScore = (TextView) view.findViewById(R.id.tvScore);
        TextView tvCarSeries = (TextView) view.findViewById(R.id.tvCarSeries);

        View llParam = view.findViewById(R.id.ll_param);
        View llScore = view.findViewById(R.id.llScore);
        View llScoreItem = view.findViewById(R.id.llScoreItem);
        final View vControl = view.findViewById(R.id.vControl);
        View llPropose = view.findViewById(R.id.llPurpose);

        View ll_param_01 = view.findViewById(R.id.ll_param_01);
        View ll_param_02 = view.findViewById(R.id.ll_param_02);
        View ll_param_03 = view.findViewById(R.id.ll_param_03);

        ImageView ivPic = (ImageView) view.findViewById(R.id.ivPic);
        TextView tv_market_quotation = (TextView) view.findViewById(R.id.tv_market_quotation);
        TextView tvTprice = (TextView) view.findViewById(R.id.tvTprice);
        TextView tv_market_place = (TextView) view.findViewById(R.id.tv_market_place);

        TextView tv_param_name_01 = (TextView) view.findViewById(R.id.tv_param_name_01);
        TextView tv_param_info_01 = (TextView) view.findViewById(R.id.tv_param_info_01);

        TextView tv_param_name_03 = (TextView) view.findViewById(R.id.tv_param_name_03);
        TextView tv_param_info_03 = (TextView) view.findViewById(R.id.tv_param_info_03);

        TextView tvPurpose = (TextView) view.findViewById(R.id.tvPurpose);
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
        TextView tvt1 = (TextView) view.findViewById(R.id.tvT1);
        TextView tvt2 = (TextView) view.findViewById(R.id.tvT2);
        TextView tvt3 = (TextView) view.findViewById(R.id.tvT3);
        final Column cnScore = (Column) view.findViewById(R.id.cnScore);
        final Column cnPurpose = (Column) view.findViewById(R.id.cnPurpose);
        // Simple mode hides the parameter, purpose and score-item blocks and shows the score and
        // count from the list response's addition.series, if present.
        if (!"0".equals(fragment.filter) || seriesHeader == null) {
            llParam.setVisibility(View.GONE);
            llPropose.setVisibility(View.GONE);
            llScoreItem.setVisibility(View.GONE);
            ratingBar.setStarResources(R.drawable.star_yellow, R.drawable.star_grey);
            if (entity.addition != null && entity.addition.series != null) {
                // The score arrives as a string; NumberUtils.parseFloat turns it into the star
                // rating while the raw string is shown as text.
                ratingBar.setRating(NumberUtils.parseFloat(entity.addition.series.score));
                tvScore.setText(entity.addition.series.score);
                tvCarSeries.setText(entity.addition.series.num);
            }
            return;
        }
        // The series card needs series_name; without it the whole parameter block is hidden,
        // detail and picture cards included.
        if (seriesHeader.series_info == null || seriesHeader.series_info.series_name == null) {
            llParam.setVisibility(View.GONE);
        } else {
            llParam.setVisibility(View.VISIBLE);
            ImageLoader.DisplayOptions options = ImageLoader.defaultOptions();
            // A missing pic_info passes an empty URL to the image loader.
            ImageLoader.getInstance().display(getContext(), ivPic, seriesHeader.series_info.pic_info == null ? "" :seriesHeader.series_info.pic_info.getUrl(), options);
            tv_market_quotation.setText(seriesHeader.series_info.series_name);
            tvTprice.setText(seriesHeader.series_info.price_title);
            tv_market_place.setText(seriesHeader.series_info.price_text);

            if (seriesHeader.detail_card != null) {
                tv_param_name_01.setText(seriesHeader.detail_card.title);
                tv_param_info_01.setText(seriesHeader.detail_card.text);
            }
            if (seriesHeader.pic_card != null) {
                tv_param_name_03.setText(seriesHeader.pic_card.title);
                tv_param_info_03.setText(seriesHeader.pic_card.text);
            }
        }

        // The overall score block is hidden when summery_score is absent or both its text and
        // score are null.
        if (seriesHeader.summery_score == null || (seriesHeader.summery_score.article_text == null && seriesHeader.summery_score.score == null)) {
            llScore.setVisibility(View.GONE);
        } else {
            llScore.setVisibility(View.VISIBLE);
            ratingBar.setStarResources(R.drawable.star_yellow, R.drawable.star_grey);
            if (seriesHeader.summery_score != null && seriesHeader.summery_score != null) {
                ratingBar.setRating(NumberUtils.parseFloat(seriesHeader.summery_score.score));
                tvScore.setText(seriesHeader.summery_score.score);
                tvCarSeries.setText(seriesHeader.summery_score.article_text);
            }
        }

        if (ListUtils.size(seriesHeader.details_description) <= 0) {
            llScoreItem.setVisibility(View.GONE);
        } else {
            llScoreItem.setVisibility(View.VISIBLE);
            // The tag marks a column already filled, so binding the same header view again skips
            // addData and does not add the bars twice.
            if (cnScore.getTag() == null) {
                cnScore.setTag(seriesHeader.details_description);
                // Sub-scores use a 0 to 5 scale.
                cnScore.setMax(5);
                cnScore.setTopSpaced(true);
                for (int i = 0; i < seriesHeader.details_description.size(); i++) {
                    PraiseHeaderEntity.DetailDescription description = seriesHeader.details_description.get(i);
                    cnScore.addData(description.score, description.title, description.score);
                }
            }
        }

        // Needs at least three purpose entries because the three text pairs below read indexes 0,
        // 1 and 2 directly.
        if (seriesHeader.purpose == null || ListUtils.size(seriesHeader.purpose.purpose_list) < 3) {
            llPropose.setVisibility(View.GONE);
        } else {
            llPropose.setVisibility(View.VISIBLE);
            tvPurpose.setText(seriesHeader.purpose.title);
            tvt1.setText(seriesHeader.purpose.purpose_list.get(0).percent);
            tv1.setText(seriesHeader.purpose.purpose_list.get(0).text);
            tvt2.setText(seriesHeader.purpose.purpose_list.get(1).percent);
            tv2.setText(seriesHeader.purpose.purpose_list.get(1).text);
            tvt3.setText(seriesHeader.purpose.purpose_list.get(2).percent);
            tv3.setText(seriesHeader.purpose.purpose_list.get(2).text);
            if (cnPurpose.getTag() == null) {
                cnPurpose.setTag(seriesHeader.details_description);
                // Purposes use a 0 to 100 percent scale with axis labels every 20.
                cnPurpose.setMax(100);
                cnPurpose.setTopSpaced(true);
                cnPurpose.setLeftText(new String[]{"0", "20", "40", "60", "80", "100"});
                for (int i = 0; i < seriesHeader.purpose.purpose_list.size(); i++) {
                    PraiseHeaderEntity.PurposeList description = seriesHeader.purpose.purpose_list.get(i);
                    // Example: a percent of "35%" gives a bar value of "35" with "35%" as its
                    // label; a null percent gives a value of "0".
                    cnPurpose.addData(description.percent == null ? "0" : description.percent.replace("%", ""), description.text, description.percent);
                }
            }
        }

        // Opens the parameter configuration screen for the page's brand and series; a model id is
        // added, wrapped in a CompareBean string, only when the fragment has one.
        ll_param_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(getContext(), AppDelegate.getInstance().getRouter().getParamConfigActivityClass()).putExtra("brandid", fragment.brandId).putExtra("seriesid", fragment.seriesId);
                if (!TextUtils.isEmpty(fragment.modelId)) {
                    intent.putExtra("modelid", new CompareBean(fragment.modelId, fragment.seriesId).toString());
                }
                startActivity(intent);
                StatisticsTracker.getInstance().track("statistic/praise_together_series_click", "text", "参数配置");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Opens the dealer price screen with search parameters of type "2"; it is started from the
        // fragment rather than the activity.
        ll_param_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                SearchRecommendEntity searchParams = new SearchRecommendEntity();
                searchParams.setBrand_id(fragment.brandId);
                searchParams.setSeries_id(fragment.seriesId);
                searchParams.setModel_id(fragment.modelId);
                searchParams.setType("2");
                Intent intent = new Intent(getContext(), AppDelegate.getInstance().getRouter().getDealerPriceActivityClass());
                intent.putExtra("search_params", searchParams);
                fragment.startActivity(intent);
                StatisticsTracker.getInstance().track("statistic/praise_together_series_click", "text", "经销商报价");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The picture screen opens only when both the picture card and the series info exist and
        // the card's count is non-zero; otherwise the click does nothing.
        ll_param_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (seriesHeader.pic_card == null || seriesHeader.series_info == null || seriesHeader.pic_card.count == 0) {

                } else {
                    Intent intent = new Intent(getContext(), AppDelegate.getInstance().getRouter().getPictureActivityClass());
                    intent.putExtra("brandid", fragment.brandId);
                    intent.putExtra("seriesid", fragment.seriesId);
                    intent.putExtra("modelid", fragment.modelId);
                    fragment.startActivity(intent);
                    StatisticsTracker.getInstance().track("statistic/praise_together_series_click", "text", "图片实拍");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Toggles the purpose chart and swaps the arrow drawable to match: the down arrow when the
        // chart is collapsed, the up arrow when it is shown.
        vControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (cnPurpose.getVisibility() == View.VISIBLE) {
                    cnPurpose.setVisibility(View.GONE);
                    vControl.setBackgroundResource(R.drawable.ctrol_down);
                } else {
                    vControl.setBackgroundResource(R.drawable.ctrol_up);
                    cnPurpose.setVisibility(View.VISIBLE);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public FriendCircleEntity buildFriendCircle(CommunityTabFragment fragment, CommunityEntity communityEntity) {
        FriendCircleEntity circleEntity = null;
        if ("8".equals(pageType)) {
            if (communityEntity.share_info != null) {
                shareImage.setVisibility(View.VISIBLE);
                shareImage.setTag(communityEntity.share_info);
            }
        }
        // The "0" tab always gets a header; other tabs get one only when the list response carries
        // a series count or score.
        if ("0".equals(fragment.filter)) {
            circleEntity = new FriendCircleEntity(FriendCircleAdapter.TYPE_HEADER);
        } else {
            if (communityEntity != null && communityEntity.addition != null && communityEntity.addition.series != null && (communityEntity.addition.series.num != null || communityEntity.addition.series.score != null)) {
                circleEntity = new FriendCircleEntity(FriendCircleAdapter.TYPE_HEADER);
            }
        }
        return circleEntity;
    }

    @Override
    public void onCityChanged(AppConfig.CityInfo oldCity, AppConfig.CityInfo newCity) {
        // Reruns only the series request; the tab list from the first request is reused.
        loadSeriesDetail(praiseHeader);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in afterInjectView, so city changes no longer reach this
        // activity after it is destroyed.
        CityManager.getInstance().removeCityChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the tracing agent's trace for this activity, named by its class.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Tracing hooks record before delegating to the superclass, as in the other lifecycle
        // overrides below.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
