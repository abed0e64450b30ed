/*
 * Drives a search screen whose input text chooses between a history list and a live tips list, and
 * ends by returning the chosen keyword to the caller. afterInjectView reads the origin and source
 * extras, and initViews then sets the mode, creates both fragments and starts listening to the
 * text field. Each text change either switches to the tips fragment and asks it for tips, or falls
 * back to the default tab. Enter, or the search button, which fakes an Enter key-up, submits the
 * text through whichever SearchInputHandler switchTab last installed. Fragments report picks
 * through the listener callbacks, which put the keyword or the hot-keyword bean into the launching
 * intent and finish with result code 4 or 3.
 */
package com.selvovel.dbm.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.usedcar.listener.SearchHistoryListener;
import com.selvovel.dbm.usedcar.listener.SearchInputHandler;
import com.selvovel.modules.bean.SearchTip;
import com.selvovel.dbm.usedcar.bean.response.SearchForHotKeywordBean;
import com.selvovel.dbm.usedcar.bean.response.SearchHistoryBean;
import com.selvovel.dbm.usedcar.fragment.HotTipsFragment;
import com.selvovel.dbm.usedcar.fragment.SearchHistoryFragment;
import com.selvovel.dbm.usedcar.fragment.SearchTipsFragment;
import com.selvovel.dbm.usedcar.utils.InputMethodUtils;
import com.selvovel.dbm.usedcar.utils.SearchHistoryDao;

@NBSInstrumented
public class SearchUsedCarActivity extends BaseActivity implements View.OnKeyListener, SearchHistoryListener, HotTipsFragment.HotTipsListener,SearchTipsFragment.OnTipSelectedListener, TraceFieldInterface{

    @BindView( R.id.o_ )
    TextView btCancel;
    @BindView( R.id.oe )
    ImageView ivClear;
    @BindView( R.id.od )
    EditText etSearchText;
    @BindView( R.id.ob )
    TextView tvSearch;
    @BindView( R.id.oc )
    ImageView ivSearchIcon;

    private SearchInputHandler queryListener;

    /**
     * Keys into tabFragments; only the history and tips keys are filled, in initViews.
     */
    final int tabHistory = 0 ,tabTips = 1 ,tabHot = 2;
    private SparseArray<Fragment> tabFragments;
    private Fragment currentFragment;
    /**
     * Sent back to the caller as the "isChooseHistoryItem" extra by onKeywordSelected.
     */
    public boolean chooseHistoryItem = false;//是否选择历史记录
    private String searchFrom;//SEARCH_FROM
    private SearchTipsFragment tipsFragment;
    /**
     * Stays 0 unless origin is "FIND_SEARCH", in which case initViews sets it to 2; the mode is
     * passed to the tips search and to onSubmit, and in mode 2 the screen also finishes after a
     * submit.
     */
    private int searchMode = 0;//FIND_SEARCH 时为 2
    private SearchHistoryFragment historyFragment;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateClearIcon(editable.length());
            if( editable.length() > 0 ) { //如果文本框有内容,切换到提示词fragment
                switchTab(tabTips);
                if( tipsFragment != null ){
                    tipsFragment.searchTips(getActivity(), editable.toString(), searchMode, searchFrom);
                }
            } else {
               showDefaultTab();
            }
        }
    };

    /**
     * Only mode 0 has a default tab; in mode 2, clearing the text leaves the current fragment on
     * screen.
     */
    private void showDefaultTab(){
        switch (searchMode){
            case 0:
                switchTab(tabHistory);
                break;
        }
    }

    private String keyword = "";
    public String origin;

    @Override
    public int getLayoutId() {
        return R.layout.c0;
    }

    @Override
    public void afterInjectView(View view) {
        // Both extras must be read before initViews, which uses origin to pick the mode and later
        // passes searchFrom to the tips search.
        origin = getIntent().getStringExtra( "origin" );
        searchFrom = getIntent().getStringExtra("SEARCH_FROM");
        initViews();
    }

    public void initViews(){
        if(!"FIND_SEARCH".equals( origin )){
            tvSearch.setVisibility( View.VISIBLE );
            ivSearchIcon.setVisibility( View.GONE );
            etSearchText.setHint( "输入品牌/车系/价格" );
        } else {
            etSearchText.setHint( "搜一下您关心的问题" );
            searchMode = 2;
            tvSearch.setVisibility( View.GONE );
            ivSearchIcon.setVisibility( View.VISIBLE );
        }
        //搜索历史记录
        historyFragment = new SearchHistoryFragment();
        //提示搜索
        tipsFragment = new SearchTipsFragment();
        historyFragment.setListener( SearchUsedCarActivity.this );
        tipsFragment.setListener( this );
        // Both fragments are registered before showDefaultTab so that switchTab can look them up
        // by key.
        tabFragments = new SparseArray<>();
        tabFragments.put( tabHistory , historyFragment );
        tabFragments.put( tabTips , tipsFragment );
        showDefaultTab();
        // The watcher is added before the preset keyword is written, so a non-empty
        // "search_car_keyowrd" extra switches to tips at once and starts a search for it.
        etSearchText.addTextChangedListener( textWatcher );
        etSearchText.setOnKeyListener( this );
        Intent intent = getIntent();
        keyword = intent.getStringExtra( "search_car_keyowrd" );
        if( !TextUtils.isEmpty( keyword ) && keyword.length() > 0 ){
            etSearchText.setText( keyword );
            etSearchText.setSelection( keyword.length() );
        }
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    @OnClick({R.id.o_, R.id.oe, R.id.ob})
    public void onClick( View v ) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.o_:
            handleBack();
			break;
		case R.id.oe:
			etSearchText.setText("");
			break;
		case R.id.ob:
			// Simulates an Enter key-up so that the search button takes the same path as the
			// keyboard's Enter key, because onKey accepts only KEYCODE_ENTER on ACTION_UP.
			onKey(etSearchText, 66, new KeyEvent(KeyEvent.ACTION_UP, 66));
			break;
		}
        NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consume = false;
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // The Enter key-down is consumed without any action, so a search runs once, on the
            // key-up.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            //直接回车
            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(manager.isActive()) {
                manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
			String keyword = etSearchText.getText().toString();
			// Empty text shows a toast and still consumes the key, so nothing is submitted.
			if (TextUtils.isEmpty(keyword)) {
				Toast.makeText(getActivity(), "请输入搜索关键词", Toast.LENGTH_SHORT).show();
				consume = true;
			} else {
				// queryListener is set only while the tips tab is current, so Enter on the history
				// tab just hides the keyboard, except in mode 2, where the screen still closes.
				if (queryListener != null) {
					queryListener.onSubmit(keyword, searchMode);
				}
				if (2 == searchMode) {
					getActivity().finish();
				}
				consume = true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
			consume = true;
		}
		return consume;
	}

	/**
	 * In mode 0 the screen switches to the hot tab instead of closing only when a hot fragment
	 * exists, is added but hidden, and the current fragment is visible. If that hot fragment
	 * exists and is hidden but the current fragment is not visible, nothing happens. In every
	 * other case, and in any other mode, the screen finishes.
	 */
	private void handleBack() {
        if( searchMode == 0 ){
            if (tabFragments.get( tabHot) != null && tabFragments.get( tabHot).isAdded() && !tabFragments.get( tabHot).isVisible() ) {
                if (currentFragment!=null&&currentFragment.isVisible()) {
                    etSearchText.setText( "" );
                    etSearchText.setFocusable( false );
                    switchTab(tabHot);
                    InputMethodUtils.hideSoftInput(getActivity(), etSearchText);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * The first call adds its fragment to the container; later calls hide the current fragment,
     * then show the target if it is already added or add it otherwise, all in one committed
     * transaction.
     */
    private void switchTab(int position) {
        etSearchText.setFocusable( true );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment tabFragment = tabFragments.get( position );
        if( currentFragment == null ) {
            currentFragment = tabFragment;
            transaction.add( R.id.of, currentFragment );
        }else{
            if( tabFragment.isAdded() ){
                transaction.hide( currentFragment );
                currentFragment = tabFragment;
                transaction.show( currentFragment );
            }else{
                transaction.hide( currentFragment );
                currentFragment = tabFragment;
                transaction.add( R.id.of, currentFragment );
            }
        }
        transaction.commit();
        // Only the tips tab installs an input handler, so its fragment must implement
        // SearchInputHandler or this cast throws.
        switch( position ) {
            case tabHistory:
            queryListener = null;
            break;
        case tabTips:
            queryListener = (SearchInputHandler) currentFragment;
            break;
        case tabHot:
            queryListener = null;
            break;
        }
    }

    @Override
    public void onKeywordSelected(String keyword, String query, String sellprice, String sellstyle) {
        InputMethodUtils.hideSoftInput( getActivity() , etSearchText );
        // The watcher is detached around setText so that writing the selected keyword does not
        // switch to tips and start another search; for the same reason the clear icon is updated
        // by hand.
        etSearchText.removeTextChangedListener( textWatcher );
        etSearchText.setText( keyword );
        updateClearIcon( keyword.length() );
        etSearchText.setSelection( keyword.length() );
        etSearchText.addTextChangedListener( textWatcher );
        Intent intent = getIntent();
        intent.putExtra( "word" , keyword );
        intent.putExtra( "query" , query );
        intent.putExtra( "isChooseHistoryItem" , chooseHistoryItem );
        // Result code 4 marks a plain keyword pick carrying "word", "query" and the history flag,
        // while the hot-keyword overload below uses 3.
        setResult( 4 , intent );
        getActivity().finish();
    }

    private void updateClearIcon(int length) {
        if( length > 0 ) {
            ivClear.setVisibility( View.VISIBLE );
        }else {
            ivClear.setVisibility( View.GONE );
        }
    }

    /**
     * Every exit path calls finish, so the keyboard is hidden before the activity closes.
     */
    @Override
    public void finish(){
        InputMethodUtils.hideSoftInput(getActivity(),etSearchText);
        super.finish();
    }

    @Override
    public void onKeywordSelected(SearchForHotKeywordBean serverHotKeywordEntity) {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable( "searchForHotKeywordBean" , serverHotKeywordEntity );
        intent.putExtras( bundle );
        setResult(3, intent);
        getActivity().finish();
    }

    @Override
    public void onTipSelected(SearchTip searchTip) {
        // Tips without a keyword are ignored; otherwise the keyword and query are saved to the
        // search history before being returned through onKeywordSelected.
        if (searchTip != null && !TextUtils.isEmpty(searchTip.getKeyword())){
            if( searchTip.getTipPostion() > -1 ){
                if (!"FIND_SEARCH".equals( origin )){
                }
            }
            SearchHistoryBean cacheBean = new SearchHistoryBean( searchTip.getKeyword() , searchTip.getQuery() );
            SearchHistoryDao.saveHistoryCache( cacheBean );
            onKeywordSelected( searchTip.getKeyword() , searchTip.getQuery() , null , null );
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
