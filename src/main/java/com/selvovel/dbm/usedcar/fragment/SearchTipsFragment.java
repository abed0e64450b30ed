/*
 * Sends the typed text to the search-tips endpoint and lists the returned tips, or shows a
 * mode-specific empty message when there are none or the request fails. The mode passed to
 * searchTips picks that message and the adapter's display mode, and it is stored for later item
 * taps. A tapped tip, or a tip built from submitted text, goes to the OnTipSelectedListener in
 * modes 0 and 1, while submitting in mode 2 opens SearchResultActivity. The adapter is created
 * empty in initView and is filled only by the request callback.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.usedcar.adapter.SearchTipsAdapter;
import com.selvovel.dbm.usedcar.listener.SearchInputHandler;
import com.selvovel.modules.bean.SearchTip;

import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class SearchTipsFragment extends BaseFragment implements SearchInputHandler {

    @BindView(R.id.w5)
    ListView lvTips;

    @BindView(R.id.w6)
    RelativeLayout vsSearchResultEmpty;

    @BindView(R.id.w7)
    TextView tvDirectStatusNull;

    public interface  OnTipSelectedListener {
        void onTipSelected(SearchTip tip);
    }

    private SearchTipsAdapter adapter;

    private OnTipSelectedListener listener;

    public void setListener(OnTipSelectedListener listener){
        this.listener = listener;
     }
    /**
     * 工作模式：0、1 选择提示项，2 跳转问答搜索结果
     */
    private int mode = 0;
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.f3;
    }

    @Override
    public void initView(View view) {
        updateAdapter();
    }
    /**
     * Replaces any current adapter with a new empty one, so calling it again discards the tips on
     * screen.
     */
    public void updateAdapter(){
        adapter = new SearchTipsAdapter(null, getActivity());
        if (adapter != null) {
            adapter.clear();
            lvTips.setAdapter(adapter);
        }
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * 搜索SearchTip
     * @param text  搜索关键词
     * @param mode  SearchTipsFragment工作模式
     */
    public void searchTips(Context context, String text, int mode, String value) {
        // The mode field is set before the request is sent, so item taps made while it is in
        // flight already use the new mode.
        this.keyword = value;
        this.mode = mode;
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // text must not be null; it is trimmed before sending, e.g. " abc " is sent as "abc".
        treeMap.put("keyword", text.trim());
        HttpRequest.postUsedCar(null, ApiUrls.searchTipsUrl, treeMap, new SimpleUsedCarCallback<List<SearchTip>>() {

            @Override
            protected void onData(int apiId, List<SearchTip> dataObj, String msg) throws Exception {
                List<SearchTip> list = dataObj;
                handleTips(apiId, list, msg);
            }

            protected void handleTips(int apiId, List<SearchTip> list, String msg) throws Exception {
                // The binding sets these fields to null on unbind, so a response that arrives
                // after the views are gone changes nothing.
                if (vsSearchResultEmpty != null) {
                    if (list == null || list.size() == 0) {
                        // mode here is the parameter captured from this call, not the field, so
                        // each response uses the mode it was requested with; a value other than 0,
                        // 1 or 2 leaves the earlier message text in place.
                        switch (mode) {
                            case 0:
                                tvDirectStatusNull.setText("哎呀，小优没有找到相关的车源\n建议您尝试搜索其他品牌的车系哦");
                                break;
                            case 1:
                                tvDirectStatusNull.setText("哎呀，小优没有找到相关店铺\n建议您检查店铺名称哦");
                                break;
                            case 2:
                                tvDirectStatusNull.setText("哎呀，小优没有找到相关的问题\n建议您尝试搜索其他更简短的搜索词");
                                break;

                        }
                        lvTips.setVisibility(View.GONE);
                        vsSearchResultEmpty.setVisibility(View.VISIBLE);
                        adapter.clear();
                    } else {
                        lvTips.setVisibility(View.VISIBLE);
                        vsSearchResultEmpty.setVisibility(View.GONE);
                        adapter.setDisplayMode(mode);
                        adapter.setTips(list);
                    }
                }
            }

            @Override
            public void onError(ApiError error, int apiId) {
                // The same guard applies to errors: super.onError runs only while the views are
                // bound, and then the empty view is shown with the message for the request's mode.
                if (vsSearchResultEmpty != null) {
                    super.onError(error, apiId);
                    lvTips.setVisibility(View.GONE);
                    vsSearchResultEmpty.setVisibility(View.VISIBLE);
                    switch (mode) {
                        case 0:
                            tvDirectStatusNull.setText("哎呀，小优没有找到相关的车源\n建议您尝试搜索其他品牌的车系哦");
                            break;
                        case 1:
                            tvDirectStatusNull.setText("哎呀，小优没有找到相关店铺\n建议您检查店铺名称哦");
                            break;
                        case 2:
                            tvDirectStatusNull.setText("哎呀，小优没有找到相关的问题\n建议您尝试搜索其他更简短的搜索词");
                            break;
                    }
                }

            }
        });

    }

    @OnItemClick(R.id.w5)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        SearchTip tip = adapter.getTip(position);
        // Uses the mode field from the latest searchTips call; in mode 2 a tap does nothing.
        if (mode == 0 || 1 == mode){
            if(listener!=null){
                listener.onTipSelected(tip);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * SearchInputHandler接口，根据mode选择响应事件
     */
    @Override
    public void onSubmit(String text, int mode) {
        // text must not be null; blank input such as "   " only shows a toast.
        if (TextUtils.isEmpty(text.trim())){
            Toast.makeText(getActivity(), "请输入关键词再进行搜索~", Toast.LENGTH_SHORT).show();
            return;
        }else if (1 == mode && adapter.getCount() != 0){
            SearchTip tip = adapter.getTip(0);
            if(listener!=null){
                listener.onTipSelected(tip);
            }
        }else if (listener!=null  && mode==0){
            // Mode 0 always wraps the raw text in a new tip with an empty second field; mode 1
            // with an empty list puts "-1" in the third field instead.
            SearchTip tip = new SearchTip(text,"",null,null);
            listener.onTipSelected(tip);

        }else if (listener!=null  && 1 == mode){
            SearchTip tip = new SearchTip(text,null,"-1",null);
            listener.onTipSelected(tip);

        }else if (listener!=null  && 2 == mode){
            // Mode 2 opens the result screen with the text as an extra, yet only when a listener
            // is set; any other mode does nothing.
            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
            intent.putExtra("QUESTION_KEYWORD", text);
            startActivity(intent);
        }
    }
}
