/*
 * Runs a search screen. One text box decides which of three fragments fills the content area, and
 * the chosen search is handed back to the calling screen through a result code. Typing goes
 * through a TextWatcher, which switches to the tips fragment and asks it for suggestions. An empty
 * box falls back through refreshMode to the history list or the hot keywords, depending on
 * searchMode and the history read from the DAO. showFragment and updateListeners keep the visible
 * fragment and the listener fields in step. Enter, tips and hot keywords each end in
 * onConditionChanged or onKeywordSelected, which set a result, open a shop or open a web page. The
 * launch extras "origin" and "search_from" choose hints, prefilled text, the camera icon and
 * tracking names.
 */
package com.selvovel.u2market.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovel.modules.bean.ParamsEvent;
import com.selvovel.modules.bean.SearchForHotKeywordBean;
import com.selvovel.modules.bean.SearchHistoryBean;
import com.selvovel.modules.bean.SearchShopHistoryBean;
import com.selvovel.modules.bean.SearchTip;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.modules.u2market.ISearchHistoryDao;
import com.selvovel.modules.view.SwipeBackLayout;
import com.selvovel.u2market.R;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.callback.ClearListener;
import com.selvovel.u2market.callback.ConditionListener;
import com.selvovel.u2market.callback.IndexListener;
import com.selvovel.u2market.callback.ValueListener;
import com.selvovel.u2market.filter2.KeyboardUtils;
import com.selvovel.u2market.filter2.PageEventTracker;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filter2.UrlUtils;
import com.selvovel.u2market.state.AppGlobals;

import java.util.List;

public class SearchActivity extends BaseActivity implements OnKeyListener,
		SwipeBackLayout.SwipeListener, ConditionListener, ClearListener,
		HotTipsFragment.OnKeywordSelectedListener, SearchTipsFragment.OnTipSelectedListener {
	/**
	 * Set by the history list when one of its entries was tapped.
	 */
	public boolean historyItemClicked;
	private TextView cancelButton;
	private ImageView clearButton;
	private EditText searchEdit;
	private TextView searchButton;
	private ImageView cameraButton, searchIconView;
	/**
	 * Cached word history, reloaded from the DAO on each edit, on focus and after clearing, so
	 * refreshMode checks current data.
	 */
	private List<SearchHistoryBean> historyList;
	/**
	 * Cached shop history (dealer id plus keyword); in shop mode refreshMode tests this list
	 * instead of historyList.
	 */
	private List<SearchShopHistoryBean> shopHistoryList;
	private ISearchHistoryDao historyDao;
	/**
	 * Value of the "origin" launch extra. It picks between question search ("find_search") and the
	 * car/shop category search, and it chooses the prefill source and the tracking element ids.
	 */
	private String origin;
	private String searchFrom;  //来自于报典或者报典问答
	
	/**
	 * Maps a display mode to its fragment. Only the keys modeHistory, modeTips and modeHotTips are
	 * filled in initViews.
	 */
	private SparseArray<Fragment> fragmentMap;
	/**
	 * Fragment currently shown in vgContent; showFragment hides it before showing the next one.
	 */
	private Fragment currentFragment;

	private HotTipsFragment hotTipsFragment;
	private SearchHistoryFragment historyFragment;
	private SearchTipsFragment tipsFragment;
	/**
	 * Non-null only while the tips fragment is current (see updateListeners); onKey uses it to
	 * tell whether the user is in the middle of typing a suggestion query.
	 */
	private ValueListener valueListener;
	/**
	 * Non-null only while the history fragment is current; refreshMode passes it the current
	 * searchMode.
	 */
	private IndexListener indexListener;
	
	private SearchForHotKeywordBean hotKeywordBean;

	final int modeHistory = 0;
	final int modeTips = 1;
	final int modeFind = 2;
	final int modeHotTips = 3;
	/**
	 * Search category: 0 car, 1 shop, 2 question search. refreshMode reuses the display-mode
	 * constants as case labels for these values, so "case modeTips" there means shop mode.
	 */
	private int searchMode = 0;
	
	/**
	 * Drop-down for picking car or shop search, anchored under searchButton. It is only built when
	 * origin is not "find_search".
	 */
	private PopupWindow categoryPopup;
	private View categoryView;
	

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		// Runs after every change, including programmatic setText calls made while the watcher is
		// attached. For example, with text "ab" the tips fragment is shown and asked for tips for
		// "ab" in the current searchMode; after the box is cleared, refreshMode picks history or
		// hot keywords.
		@Override
		public void afterTextChanged(Editable s) {
			if (historyDao != null) {
				historyList = historyDao.getAllHistory();
				shopHistoryList = historyDao.getAllShopHistory();
			}
			int length = s.length();
			Log.e("rjf", "s---------"+s.toString());
			Log.e("rjf", "s---------"+s.length());
			// Swaps the clear and camera icons based on whether any text is left.
			updateClearButton(length);
			if(s.length() > 0){
				showFragment(modeTips);
				if (tipsFragment != null) {
					Log.e("rjf", "输入关键词----"+s.toString());
					tipsFragment.requestTips(asBaseActivity(), s.toString(), searchMode,searchFrom);
				}
			}else {
				refreshMode();
			}
		}
	};
	// 车源推荐关键字不为""时退出此页面自动进推荐车源
	private String carKeyword = "";

	/**
	 * Gives callers this activity through asBaseActivity.
	 */
	@Override
	public BaseActivity getActivity() {
		return asBaseActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_used_search);
		// Read before initViews, which branches on both values.
		origin = getIntent().getStringExtra("origin");
		searchFrom = getIntent().getStringExtra("search_from");
		if (U2MarketModuleImpl.getU2AppModule() != null) {
			historyDao = U2MarketModuleImpl.getU2AppModule().getSearchHistoryDao();
		}
		if (historyDao != null) {
			historyList = historyDao.getAllHistory();
			shopHistoryList = historyDao.getAllShopHistory();
		}
		initViews();
		swipeBackLayout.setOnSwipeListener(this);
	}

	public BaseActivity asBaseActivity() {
		return this;
	}

	public void initViews() {
		cancelButton = (TextView) findViewById(R.id.btCancel);
		clearButton = (ImageView) findViewById(R.id.ivClear);
		searchEdit = (EditText) findViewById(R.id.etSearchText);
		searchButton = (TextView) findViewById(R.id.tvSearch);
		cameraButton = (ImageView) findViewById(R.id.ivCameraIcon);
		searchIconView = (ImageView) findViewById(R.id.ivSearchIcon);
		cancelButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		// Question search ("find_search") has no category button and uses searchMode 2; every
		// other origin gets the category popup.
		if (!"find_search".equals(origin)) {
			searchButton.setVisibility(View.VISIBLE);
			hotKeywordBean = (SearchForHotKeywordBean) getIntent().getSerializableExtra("searchForHotKeywordBean");
			if (hotKeywordBean != null) {
				// titleHint is only set when the bean has a non-empty title. A non-empty titleHint
				// later lets Enter on an empty box search the hinted keyword.
				if(!TextUtils.isEmpty(hotKeywordBean.getTitle())) {
					titleHint = hotKeywordBean.getTitle();
					searchEdit.setHint(titleHint);
				} else {
					searchEdit.setHint("输入品牌/车系/价格");
				}
			} else {
				searchEdit.setHint("输入品牌/车系/价格");
			}
			
			// Outside home search the box is prefilled with the last global hot keyword, and
			// lastTitle remembers it so onKey can tell whether the user kept it. The watcher is
			// not attached yet, so this prefill requests no tips.
			if (!"home_search".equals(origin)) {
				if (origin.equals("half_price_direct")) {
					if (AppGlobals.hotKeywordTip != null) {
						searchEdit.setText(AppGlobals.hotKeywordTip.getTitle());
						lastTitle = AppGlobals.hotKeywordTip.getTitle();
					}
				}else {
					if (AppGlobals.hotKeyword != null) {
						searchEdit.setText(AppGlobals.hotKeyword.getTitle());
						lastTitle = AppGlobals.hotKeyword.getTitle();
					}
				}
			}
			
			initCategoryPopup();
		} else {
			searchEdit.setHint("搜一下您关心的问题");
			searchMode = 2;
			searchButton.setVisibility(View.GONE);
			searchIconView.setVisibility(View.VISIBLE);
		}
		
		if("search_from_baodian".equals(searchFrom) || "search_from_baodian_wenda".equals(searchFrom)){// 报典和报典问答过来，去掉照相机
			cameraButton.setVisibility(View.GONE);
		}
		
		// Each fragment reports back to this activity through the listener setters below; the map
		// keys must match the mode values passed to showFragment.
		historyFragment = new SearchHistoryFragment();
		tipsFragment = new SearchTipsFragment();
		hotTipsFragment = new HotTipsFragment();
		hotTipsFragment.setTipSelectListener(this);
		hotTipsFragment.setHistoryListener(this);
		historyFragment.setSearchListener(this);
		historyFragment.setClearHistoryListener(this);
		tipsFragment.setTipSelectListener(this);
		fragmentMap = new SparseArray<Fragment>();
		fragmentMap.put(modeHistory, historyFragment);
		fragmentMap.put(modeTips, tipsFragment);
		fragmentMap.put(modeHotTips, hotTipsFragment);
		// Runs before the watcher is attached, so the initial content is history or hot keywords,
		// not tips.
		refreshMode();
		searchEdit.addTextChangedListener(textWatcher);
		searchEdit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchEdit.setFocusable(true);
				searchEdit.setFocusableInTouchMode(true);
				searchEdit.requestFocus();
				KeyboardUtils.showKeyboard(asBaseActivity(), searchEdit);
			}
		});
		searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Reloads both histories on gaining focus, so entries saved elsewhere show up
				// before refreshMode decides what to display.
				if(hasFocus){
					if (historyDao != null) {
						historyList = historyDao.getAllHistory();
						shopHistoryList = historyDao.getAllShopHistory();
					}
					refreshMode();
				}
			}
		});
		searchEdit.setOnKeyListener(this);

		// This prefill happens after the watcher is attached, so it does trigger a tips request.
		// The caret is moved to the end of the text.
		if ("market_search".equals(origin)
				|| "half_price_direct".equals(origin)) {
			carKeyword = getIntent().getStringExtra("search_car_keyowrd");
			if (!TextUtils.isEmpty(carKeyword)) {
				searchEdit.setText(carKeyword);
				searchEdit.setSelection(carKeyword.length());
			}
		}
	}

	/**
	 * Chooses the fragment for an empty box. In car mode (0) it shows history if any word history
	 * exists, otherwise hot keywords. In shop mode (1) it shows the history fragment if any shop
	 * history exists, otherwise hot keywords. In question mode (2) it always shows hot keywords.
	 * setMode is called before showFragment so the hot keywords fragment knows the category when
	 * it appears.
	 */
	private void refreshMode() {
		switch (searchMode) {
		case modeHistory:
			if (historyList == null || historyList.size() == 0) {
				hotTipsFragment.setMode(searchMode);
				showFragment(modeHotTips);
				break;
			}
			showFragment(modeHistory);
			break;
		case modeTips:
			if (shopHistoryList == null || shopHistoryList.size() == 0) {
				hotTipsFragment.setMode(searchMode);
				showFragment(modeHotTips);
				break;
			}
			showFragment(modeHistory);
			break;
		case modeFind:
			hotTipsFragment.setMode(searchMode);
			showFragment(modeHotTips);
			break;
		}
		// indexListener is only set when the history fragment became current above, so only that
		// fragment hears the category.
		if (indexListener != null) {
			indexListener.onPositionChanged(searchMode);
		}

		KeyboardUtils.showKeyboard(asBaseActivity(), searchEdit);
	}
	
	private void initCategoryPopup() {
		categoryView = LayoutInflater.from(asBaseActivity()).inflate(R.layout.popupwindow_search_category, null);
		// Full-size and focusable, so it covers the screen and takes input while open.
		categoryPopup = new PopupWindow(categoryView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		LinearLayout popupLayout = (LinearLayout) categoryView.findViewById(R.id.llpopup);
		LinearLayout carLayout = (LinearLayout) categoryView.findViewById(R.id.alertdialog_car);
		LinearLayout shopLayout = (LinearLayout) categoryView.findViewById(R.id.alertdialog_shop);
		// Car option: resets to category 0 and re-applies the same hint and prefill rules as
		// initViews. Clearing the text first runs the watcher, which calls refreshMode with the
		// new mode.
		carLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("home_search".equals(origin)) {
					TrackHelper.trackPage(asBaseActivity(), "Car_searchenter");
				} else if ("market_search".equals(origin)) {
					TrackHelper.trackPage(asBaseActivity(), "Car_Market_enter");
				}
				searchMode = 0;
				searchButton.setText("车辆");
				searchEdit.setText("");
				hotKeywordBean = (SearchForHotKeywordBean) getIntent().getSerializableExtra("searchForHotKeywordBean");
				if (hotKeywordBean != null) {
					if(!TextUtils.isEmpty(hotKeywordBean.getTitle())) {
						titleHint = hotKeywordBean.getTitle();
						searchEdit.setHint(titleHint);
					} else {
						searchEdit.setHint("输入品牌/车系/价格");
					}
				} else {
					searchEdit.setHint("输入品牌/车系/价格");
				}
				if (!"home_search".equals(origin)) {
					if (origin.equals("half_price_direct")) {
						if (AppGlobals.hotKeywordTip != null) {
							searchEdit.setText(AppGlobals.hotKeywordTip.getTitle());
							lastTitle = AppGlobals.hotKeywordTip.getTitle();
						}
					}else {
						if (AppGlobals.hotKeyword != null) {
							searchEdit.setText(AppGlobals.hotKeyword.getTitle());
							lastTitle = AppGlobals.hotKeyword.getTitle();
						}
					}
				}
				
				categoryPopup.dismiss();
			}
		});
		
		// Shop option: switches to category 1 with a fixed shop hint. titleHint is left as is, but
		// onKey requires typed text in shop mode anyway.
		shopLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("home_search".equals(origin)) {
					TrackHelper.trackPage(asBaseActivity(), "Shop_searchenter");
				} else if ("market_search".equals(origin)) {
					TrackHelper.trackPage(asBaseActivity(), "Shop_Market_enter");
				}
				searchMode = 1;
				searchButton.setText("店铺");
				searchEdit.setText("");
				searchEdit.setHint("请输入店铺名称");
				categoryPopup.dismiss();
			}
		});
		
		// Tapping the backdrop around the two options closes the popup.
		popupLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (categoryPopup != null) {
					categoryPopup.dismiss();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btCancel) {
			handleBack();
		} else if (id == R.id.ivClear) {
			// Runs the watcher, which falls back to history or hot keywords. Clearing lastTitle
			// stops onKey from comparing the text against the global hot keyword.
			searchEdit.setText("");
			lastTitle = "";
			KeyboardUtils.showKeyboard(asBaseActivity(), searchEdit);
		} else if (id == R.id.ivCameraIcon) {
			hideKeyboard(searchEdit);
			// 上报拍照识别量
			StatsTracker.trackEvent("c", "camera_recognition");
			if (U2MarketModuleImpl.getU2AppModule() != null) {
				Intent intent = new Intent();
				U2MarketModuleImpl.getU2AppModule().startCameraRecognition(asBaseActivity(), intent);
			}
		} else if (id == R.id.tvSearch) {
			// The category button toggles the popup; the drop-down is moved up by the popupOffset
			// dimension so it overlaps the button.
			if (categoryPopup.isShowing()) {
				// PopupWindow已经显示
				categoryPopup.dismiss();
			} else {
				categoryPopup.setTouchable(true);
				categoryPopup.setOutsideTouchable(true);
				int h = getResources().getDimensionPixelSize(R.dimen.popupOffset);
				categoryPopup.showAsDropDown(searchButton, 0, -h);
			}
		}
	}

	/**
	 * Shop and question search just close. In car search the screen closes with result 10 when a
	 * car keyword was passed in and the box is now empty, so the caller can tell the keyword was
	 * dropped.
	 */
	private void handleBack() {
		if (searchMode != modeHistory) {
			finish();
		} else if (fragmentMap.get(modeFind) != null && fragmentMap.get(modeFind).isAdded()
				&& !fragmentMap.get(modeFind).isVisible()) {
			if (currentFragment != null && currentFragment.isVisible()) {
				searchEdit.setText("");
				searchEdit.setFocusable(false);
				showFragment(modeFind);
				KeyboardUtils.hideKeyboard(asBaseActivity(), searchEdit);
			}
		} else {
			if (!TextUtils.isEmpty(carKeyword) && TextUtils.isEmpty(searchEdit.getText().toString()) ) {
				setResult(10);
			}
			finish();
		}
	}

	/**
	 * Forces the box focusable again, because handleBack can turn focus off.
	 */
	private void showFragment(int pos) {

		searchEdit.setFocusable(true);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = fragmentMap.get(pos);

		// Tags follow the mode key, e.g. "3TAG" for modeHotTips. The second branch is taken when
		// the fragment reports isAdded() and a fragment with this tag already exists, so the same tag is
		// not attached to vgContent a second time.
		String tag = pos + "TAG";
		if (currentFragment == null) {
			currentFragment = fragment;
			transaction.add(R.id.vgContent, fragment, tag);

		} else {
			if (fragment.isAdded() && getSupportFragmentManager().findFragmentByTag(tag) != null) {
				transaction.hide(currentFragment);
				currentFragment = fragment;
				transaction.show(fragment);

			} else {
				transaction.hide(currentFragment);
				currentFragment = fragment;
				transaction.add(R.id.vgContent, fragment, tag);

			}
		}
		// currentFragment was already reassigned above, and updateListeners still runs if commit()
		// throws.
		try {
			transaction.commit();
			// Runs the commit at once, so isAdded and findFragmentByTag are current on the next
			// call.
			getSupportFragmentManager().executePendingTransactions();
		} catch (Exception e) {

		}
		updateListeners(pos);
	}

	/**
	 * Points the listener fields at the fragment just shown. The casts assume the history fragment
	 * implements IndexListener and the tips fragment implements ValueListener; modeFind and
	 * modeHotTips clear both fields.
	 */
	public void updateListeners(int pos) {
		switch (pos) {
		case modeHistory:
			valueListener = null;
			indexListener = (IndexListener) currentFragment;
			break;
		case modeTips:
			valueListener = (ValueListener) currentFragment;
			indexListener = null;
			break;
		case modeFind:
			valueListener = null;
			indexListener = null;
			break;
		case modeHotTips:
			valueListener = null;
			indexListener = null;
			break;
		}
	}

	/**
	 * Hint title from the launch bean; when it is non-empty, Enter on an empty box searches that
	 * keyword.
	 */
	private String titleHint = "";
	/**
	 * Title that was prefilled from AppGlobals; reset to empty when the user clears the box.
	 */
	private String lastTitle = "";

	/**
	 * Common end point for a chosen search. inputWord captures what the user typed before the box
	 * is overwritten with word. The watcher is detached during setText so no tips request or
	 * fragment switch fires, which is why the clear button is updated by hand. Order of
	 * precedence: a shop id opens that shop, then a bible id opens a web page, and otherwise the
	 * screen closes with result 6 carrying word, query and input_word.
	 */
	@Override
	public void onConditionChanged(String word, String query,String shopKeyword, String bibleId) {
		String inputWord = searchEdit.getText().toString();
		KeyboardUtils.hideKeyboard(asBaseActivity(), searchEdit);
		searchEdit.removeTextChangedListener(textWatcher);
		searchEdit.setText(word);
		updateClearButton(word.length());
		searchEdit.setSelection(word.length());
		searchEdit.addTextChangedListener(textWatcher);
		if (!TextUtils.isEmpty(shopKeyword)) { // 经销商Id不为空直接进店铺
			Intent shopIntent = new Intent();
			shopIntent.putExtra("my_shop_id", shopKeyword);
			if (U2MarketModuleImpl.getU2AppModule() != null) {
				U2MarketModuleImpl.getU2AppModule().openShop(asBaseActivity(), shopIntent);
			}
		} else if (!TextUtils.isEmpty(bibleId)) {
			Intent intent = new Intent();
			intent.putExtra("webview_goto_url",
					UrlUtils.appendCommonParams(AppGlobals.urlConfig.getBibleUrl(bibleId)));
			intent.putExtra("SHOW_SHARE_BUTTON", 0);
			intent.putExtra("tag", "2");
			intent.putExtra("webview_tv_title", "车辆问答");
			intent.putExtra("webview_bible_id", bibleId);
			if (U2MarketModuleImpl.getU2AppModule() != null) {
				U2MarketModuleImpl.getU2AppModule().openWebView(asBaseActivity(), intent);
			}
		} else {
			Log.e("rjf", "输入关键字---直接点击输入法上的搜索2------word-------"+word);
			Log.e("rjf", "输入关键字---直接点击输入法上的搜索2------query-------"+query);
			recordSearch(word); //无针对性的词的记录
			TrackHelper.trackPage(asBaseActivity(), "list_enter");
			Intent intent = getIntent();
			intent.putExtra("word", word);
			intent.putExtra("query", query);
			intent.putExtra("input_word", inputWord);
			intent.putExtra("isChooseHistoryItem", isChooseHistoryItem);
			setResult(6, intent);
			asBaseActivity().finish();
		}
	}
	
	/**
	 * Sent back with result 6; this class only reads it.
	 */
	public boolean isChooseHistoryItem = false;

	/**
	 * A tip with a dealer id is saved to shop history and opens that shop. A tip without one needs
	 * a non-empty keyword, is saved to word history with its query, and closes the screen with
	 * result 6. A null tip or an empty keyword does nothing.
	 */
	@Override
	public void onTipSelected(SearchTip tip) {
		Log.e("rjf", "输入关键字---直接点击输入法上的搜索1");
		if (tip != null) {
			if (tip.getDealerid() != null) {
				if (historyDao != null) {
					historyDao.saveShopHistoryCache(new SearchShopHistoryBean(tip
							.getDealerid(), tip.getKeyword()));
				}
				onConditionChanged(tip.getKeyword(), null, tip.getDealerid(), null);
			} else {
				if (!TextUtils.isEmpty(tip.getKeyword())) {
					Log.e("rjf", "输入关键字---直接点击输入法上的搜索2------"+tip.getKeyword());
					
					if (tip.getTipPostion() > -1 && !"find_search".equals(origin)) {
					}
					
					if (historyDao != null) {
						historyDao.saveHistoryCache(new SearchHistoryBean(tip
								.getKeyword(), tip.getQuery()));
						Log.e("rjf", "输入关键字---直接点击输入法上的搜索2------getKeyword-----"+tip.getKeyword());
						Log.e("rjf", "输入关键字---直接点击输入法上的搜索2------getQuery-------"+tip.getQuery());
					}
					
					onConditionChanged(tip.getKeyword(), tip.getQuery(), null, null);
				}
			}
		}
	}

	/**
	 * For example, length 3 shows the clear icon and hides the camera; length 0 hides the clear
	 * icon and shows the camera unless the screen was opened from one of the two search_from
	 * sources.
	 */
	private void updateClearButton(int length) {
		if (length > 0) {
			clearButton.setVisibility(View.VISIBLE);
			cameraButton.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.GONE);
			if("search_from_baodian".equals(searchFrom) || "search_from_baodian_wenda".equals(searchFrom)){//报典和报典问答过来时，不需要camera图标
				cameraButton.setVisibility(View.GONE);
			}else {
				cameraButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void finish() {
		// Hiding the keyboard here covers every path that closes the screen, including the finish
		// calls in the callbacks.
		KeyboardUtils.hideKeyboard(asBaseActivity(), searchEdit);
		super.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		TrackHelper.trackEvent("SearchActivity", this);
	}

	@Override
	public void onPause() {
		super.onPause();
		TrackHelper.trackEventWithPage("SearchActivity", this);
	}

	/**
	 * Handles Enter only on key-up, so each press is handled once; the return value true consumes
	 * the event.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& KeyEvent.ACTION_UP == event.getAction()) {
			InputMethodManager imm = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			if(searchMode == 1) { // 1为我的店铺
				if (TextUtils.isEmpty(searchEdit.getText().toString())) {
					Toast.makeText(asBaseActivity(), "请输入搜索关键词",
							Toast.LENGTH_SHORT).show();
					return true;
				}
			} else {
				// Outside shop mode an empty box is accepted when a hint keyword exists; it is
				// searched below.
				if (TextUtils.isEmpty(searchEdit.getText().toString()) && TextUtils.isEmpty(titleHint)) {
					Toast.makeText(asBaseActivity(), "请输入搜索关键词",
							Toast.LENGTH_SHORT).show();
					return true;
				}
			}
			// With the tips fragment current and text typed: if nothing was prefilled, the text
			// goes to the fragment. If the text still equals the global hot keyword title, that
			// keyword is searched as the default (result 7); otherwise the typed text is searched.
			// When the matching global keyword is null, nothing is sent.
			if (valueListener != null) {
				if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
					if (TextUtils.isEmpty(lastTitle)) {
						valueListener.onValueSelected(searchEdit.getText()
								.toString(), searchMode);
					}else{
						if (origin.equals("half_price_direct")) {
							if (AppGlobals.hotKeywordTip != null) {
								Log.e("rjf", "历史默认配置搜索----------->"+AppGlobals.hotKeywordTip.getTitle());
								String title = AppGlobals.hotKeywordTip.getTitle();
								String ssInfo = "rank="+"/word="+title;
								AppGlobals.hotKeywordTip.setSsInfo(ssInfo);
								if (title.equals(searchEdit.getText().toString())) {
									onKeywordSelected(AppGlobals.hotKeywordTip, SearchTrackKeys.defaultKeyWordAction);
								} else {
									valueListener.onValueSelected(searchEdit.getText().toString(), searchMode);
								}
							}
							
						}else{
							if (AppGlobals.hotKeyword != null) {
								Log.e("rjf", "历史默认配置搜索----------->"+AppGlobals.hotKeyword.getTitle());
								String title = AppGlobals.hotKeyword.getTitle();
								String ssInfo = "rank="+"/word="+title;
								AppGlobals.hotKeyword.setSsInfo(ssInfo);
								if (title.equals(searchEdit.getText().toString())) {
									onKeywordSelected(AppGlobals.hotKeyword, SearchTrackKeys.defaultKeyWordAction);
								} else {
									valueListener.onValueSelected(searchEdit.getText().toString(), searchMode);
								}
							}
						}
						
					}
				}
			} else {
				// No tips fragment is current. An empty box with a hint searches the hint bean as
				// the default keyword and stores it as the global keyword for the next visit.
				if (!TextUtils.isEmpty(titleHint) && TextUtils.isEmpty(searchEdit.getText().toString())) {
					Log.e("rjf", "默认配置搜索----------->"+hotKeywordBean.getTitle());
					if (hotKeywordBean != null) {
						String ssInfo = "rank="+"/word="+hotKeywordBean.getTitle();
						hotKeywordBean.setSsInfo(ssInfo);
						onKeywordSelected(hotKeywordBean, SearchTrackKeys.defaultKeyWordAction);
						if (origin.equals("half_price_direct")) {
							AppGlobals.hotKeywordTip = hotKeywordBean; 
						}else {
							AppGlobals.hotKeyword = hotKeywordBean; 
						}
					}
				} else {
					// Shop mode with text: the dealer id is taken from the newest shop history
					// entry, or "-1" when none exists. Because that id is never null,
					// onTipSelected treats the query as a shop and opens it.
					if(!TextUtils.isEmpty(searchEdit.getText().toString()) &&
							searchMode == 1) { // 1为我的店铺
						List<SearchShopHistoryBean> shopHistoryList = historyDao != null ? historyDao.getAllShopHistory() : null;
						String dealerid = "-1";
						if(shopHistoryList != null && shopHistoryList.size() > 0) {
							dealerid = shopHistoryList.get(0).getDealerid();
						}
						
						onTipSelected(new SearchTip(searchEdit.getText()
								.toString(), null, dealerid, null));
						return true;
					}
					Toast.makeText(asBaseActivity(), "请输入搜索关键词",
							Toast.LENGTH_SHORT).show();
					return true;
				}
			}
			// Question search only records the typed text under a tracking path chosen by
			// search_from, then closes without setting a result.
			if (2 == searchMode) {
				if(searchFrom != null && "search_from_baodian".equals(searchFrom)) {
					StatsTracker.trackEvent("c", "baodian/search_input/word/"+searchEdit.getText().toString());
				} else {
					StatsTracker.trackEvent("c", "baodian/qa/search_input/word/"+searchEdit.getText().toString());
				}
				asBaseActivity().finish();
			}
			return true;
		}
		// Back is routed through the same exit logic as the cancel button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			return true;
		}
		return false;
	}

	// 滑动返回某些情况下需要隐藏键盘
	@Override
	public void onSwipe() {
		InputMethodManager imm = (InputMethodManager) searchEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(searchEdit
					.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Called after history is cleared: shows hot keywords for the current category and reloads
	 * both lists so refreshMode sees them empty.
	 */
	@Override
	public void onClear() {
		showFragment(modeHotTips);
		hotTipsFragment.setMode(searchMode);
		if (historyDao != null) {
			historyList = historyDao.getAllHistory();
			shopHistoryList = historyDao.getAllShopHistory();
		}
	}

	/**
	 * Sets the shared tracking action, then closes with result 7 and the bean in the
	 * "searchForHotKeywordBean" extra. recordSearch still runs after finish, because finish does
	 * not end this method.
	 */
	@Override
	public void onKeywordSelected(SearchForHotKeywordBean hotKeywordBean,
			String trackAction) {
		SearchTrackKeys.trackAction = trackAction;
		TrackHelper.trackPage(asBaseActivity(), "list_enter");
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("searchForHotKeywordBean", hotKeywordBean);
		intent.putExtras(bundle);
		setResult(7, intent);
		asBaseActivity().finish();
		recordSearch(hotKeywordBean.getTitle());
	}
	
	//记录搜索次数
	private void recordSearch(String word) {
		// The element id stays empty for origins other than home and market search.
		ParamsEvent params = new ParamsEvent();
		params.word = word;
		String elementId = "";
		if ("home_search".equals(origin)) {
			elementId = "home_search";
		} else if ("market_search".equals(origin)) {
			elementId = "list_search";
		}
		PageEventTracker.getInstance().appendEvent().element(elementId).params(params);
	}

	/**
	 * Hides the soft keyboard for any view's window, if the input method is active.
	 */
	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}
}
