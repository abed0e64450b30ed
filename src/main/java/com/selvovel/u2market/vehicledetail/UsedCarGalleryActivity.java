/*
 * Shows a car's pictures and videos in a full-screen pager, built from a car-detail JSON passed in
 * the launching intent, and offers call, chat, bargain and save-image actions around it. onCreate
 * parses the JSON, bindCarData and the two tab builders fill picUrls (video pages first, then
 * pictures grouped under tabs, or a flat picture list), and only then is the pager adapter created
 * on that list. A page-selection listener keeps the counter, the view-all link and the selected
 * tab in step with the pager, while tab clicks move the pager, with hasScrolled telling the two
 * directions apart. Every way out (back button, back key, delayed tap close) returns the launching
 * intent with "click_item" set to currentIndex. The video player is built once in addOverlay and
 * moved between the normal and full-screen containers as the orientation changes.
 */
package com.selvovel.u2market.vehicledetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.solrino.usedcar.util.FingerprintHelper;
import com.solrino.usedcar.videoplaylib.PointDataBean;
import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.solrino.usedcar.videoplaylib.VideoPlayerView;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.GalleryPagerAdapter;
import com.selvovel.u2market.adapter.PhotoPagerAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.CarDetailPrice;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.CheckReportBean;
import com.selvovel.u2market.bean.DotBean;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.bean.Video_list;
import com.selvovel.u2market.filter2.CommonDialog;
import com.selvovel.u2market.filter2.DateUtils;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.PhoneNumberValidator;
import com.selvovel.u2market.filter2.RapidClickGuard;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.GalleryViewPager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registers itself as the adapter's video listener and as the player's reload, attach and progress
 * listener, so pager pages and the player call back into this activity.
 */
public class UsedCarGalleryActivity extends BaseActivity implements VideoControlListener,
		VideoControlListener.ProgressListener, VideoControlListener.PlayStateListener {
	private RelativeLayout topSearchBar;
	private TextView carNameView, carPriceView, checkAllView, telView;
	private LinearLayout detailLayout, extraNumLayout, galleryLayout, actionBoard, bottomBar; // 电话号码展开，相册显示选择
	private Dialog freePhoneDialog, callConsultDialog;
	private GalleryViewPager galleryViewPager;
	/**
	 * Pager data: video URLs first, then picture URLs, in the order the tab builders add them; an
	 * index here is a pager position.
	 */
	private List<String> picUrls;
	private ArrayList<Pic_list> picList;
	/**
	 * Last selected pager position; it is reported back as "click_item" on every exit path.
	 */
	private int currentIndex;
	private PhotoPagerAdapter galleryAdapter;
	private ImageButton backButton;
	private ImageView galleryButton, favoriteIcon;
	private RelativeLayout chatLayout, callLayout, bargainLayout;
	/**
	 * Computed once when the class loads, from the external storage root; saveBitmap writes into
	 * it and the save toast shows it.
	 */
	private static final String saveDirectory = Environment.getExternalStorageDirectory() + "/AutoGallery/";
	private EditText freePhoneInput;
	private Button freePhoneButton, knowNumButton;
	// 车详情信息
	private CarDetailView carDetail;
	private ArrayList<Video_list> videoList;
	/**
	 * pic48Flag "1" turns on grouped tab mode; mobile, personTel and consultTel are the candidates
	 * callSeller picks from.
	 */
	private String jinrongId, pic48Flag, mortgagePrice, mobile, personTel, consultTel;
	private String mobileType;
	private ViewGroup normalContainer, fullScreenContainer;
	private RelativeLayout normalScreen;
	private VideoPlayerView videoPlayer;
	private String videoPath, thumbUrl;
	private List<PointDataBean> pointDataList;
	/**
	 * Sent as the button/from value in the video play and pause stats.
	 */
	private int fromCode = 8;
	/**
	 * Running count of pages added by buildVideoTabs and buildPicTabs; each new tab is tagged with
	 * its value at that moment, which is the pager position where the tab's group starts.
	 */
	private int tabIndex;
	private String carId, isToMoveIn, carName = "", priceText;
	private String origin;
	private int carSource;
	private String isTopPicRunGallery;
	private TabLayout picCategoryTab;
	private TextView galleryCounter, bargainText;
	private ArrayList<Pic_list> pic48Pics = new ArrayList<Pic_list>();  //用来存放48张图的信息
	private ArrayList<Video_list> videoTypeList = new ArrayList<Video_list>();   //用来存放视频的信息
	/**
	 * Group key to tab title; the map's iteration order decides both tab order and page order.
	 */
	private Map<String, String> pic48Titles;
	private Map<String, String> videoTitles;
	
	private boolean hasPageSelected = false; //viewpager是否手指滑动切换
	/**
	 * Set just before a tab is selected from code, so onTabSelected skips moving the pager and
	 * logging a tab click; onTabSelected clears it again.
	 */
	private boolean hasScrolled = false;   //tablayout是否手指滑动切换
	private RapidClickGuard clickGuard;
	
	/**
	 * Static, so it is shared by all instances; holds "/" plus the picture total used by the page
	 * counter.
	 */
	private static String pageSuffix;  //viewpager样式的后缀
	
	public Object getCurrentActivity() {
		return getActivity();
	}

	/**
	 * Returns this, letting anonymous callbacks below reach the activity without a qualified this.
	 */
	public BaseActivity getActivity() {
		return this;
	}
	
	/**
	 * Message 0 closes the gallery with a result; it is only sent delayed from a picture tap, so a
	 * second quick tap can remove it first.
	 */
	private Handler closeHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The launching intent is reused as the result, so the caller gets its own extras
				// back plus click_item.
				Intent intent = getIntent();
				intent.putExtra("click_item", currentIndex);
				setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activity_usedcar_gallery);
		bindViews();
		swipeBackLayout.setBackTriggerWidth(0);
		picUrls = new ArrayList<String>();
		isTopPicRunGallery = getIntent().getStringExtra("isTopPicRunGallery");
		origin = getIntent().getStringExtra("origin");
		//从选择上传图片界面过来，隐藏下方按钮
		if("pulish_car_ui".equals(origin)){
			actionBoard.setVisibility(View.GONE);
		}
		
		//车详情
		String carDetailJson = getIntent().getStringExtra("car_detail");

		// Everything below reads carDetail, so the car_detail extra has to parse to an object.
		carDetail = AppGlobals.JsonParser.parse(carDetailJson, CarDetailView.class);
		// Raw cast to ArrayList because the list is later passed on as a parcelable array list
		// extra.
		picList = (ArrayList)carDetail.getPic_list();
		
		//处理车详情返回的数据
		bindCarData();
		
		if (!TextUtils.isEmpty(origin) && "newvehicleseriedetailsactivity".equals(origin)) {
			telView.setVisibility(View.INVISIBLE);
		}
		// The request is asynchronous, so the price text set a few lines down shows first and is
		// replaced by the down-payment reply if that arrives.
		if (!TextUtils.isEmpty(jinrongId) && !"".equals(jinrongId) && Integer.parseInt(jinrongId) > 0) {
			loadMortgagePrice(jinrongId);
		}
		//设置车价格，如果为空，则隐藏，设置为不可见，同时占位;
		if (!TextUtils.isEmpty(priceText)) {
			carPriceView.setText(priceText);
		} else {
			carPriceView.setVisibility(View.INVISIBLE);
		}
		if (!TextUtils.isEmpty(carName)) {
			carNameView.setText(carName);
		} else {
			carNameView.setVisibility(View.INVISIBLE);
		}
		// The view-all link is shown only in grouped mode with at least one group title.
		updateCheckAllVisibility();

		//视频张数+图片张数
		if (videoList != null) {
			// Counts pictures only. Example: picUrls holds 12 entries and videoList 2 videos, so
			// the suffix is "/10".
			pageSuffix = "/" + (picUrls.size() - videoList.size());
		} else {
			pageSuffix = "/" + picUrls.size();
		}
		// The adapter is given picUrls together with the picture and video sublists, so pager
		// positions line up with the order built in bindCarData.
		galleryAdapter = new PhotoPagerAdapter(this, picUrls);
		galleryAdapter.setVideoAttachListener(this);
		galleryAdapter.setPicList(pic48Pics);
		galleryAdapter.setVideoList(videoTypeList);
		galleryAdapter.setOnPageSelectedListener(new GalleryPagerAdapter.OnPageSelectedListener() {
			
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				
				// With videos the raw position is shown and the counter is hidden on page 0; with
				// one leading video, page 3 reads "3/10", the third picture. Without videos, page
				// 0 reads "1/…".
				if (null != videoList && videoList.size() > 0) {
					if (position == 0) {
						galleryCounter.setVisibility(View.GONE);
					} else {
						galleryCounter.setVisibility(View.VISIBLE);
					}
				} else {
					// The shifted position is also what the isVideoPosition call below receives.
					position += 1;
				}
				galleryCounter.setText(position + pageSuffix);
				
				galleryButton.setVisibility(View.VISIBLE);
				if (galleryAdapter.isVideoPosition(position)) {
					checkAllView.setVisibility(View.INVISIBLE);
					galleryButton.setVisibility(View.INVISIBLE);
				} else {
					// Leaving the video page while it plays pauses the player, since
					// setVideoPlaying(true) pauses.
					if (videoPlayer != null && videoPlayer.isPlaying()) {
						setVideoPlaying(true);
					}
					// pic48Pics is filled only in grouped mode, so in flat mode the link's
					// visibility is left as it was.
					if (pic48Pics !=null && pic48Pics.size()>0) {
						// toPicIndex turns the pager position into an index into pic48Pics;
						// pictures of type "1006" hide the view-all link.
						String pic_type = pic48Pics.get(galleryAdapter.toPicIndex(currentIndex)).getPic_type(); 
						if ("1006".equals(pic_type)) {
							checkAllView.setVisibility(View.INVISIBLE);
						}else{
							updateCheckAllVisibility();
						}
					}
				}
				//设置取景图标签的选择
				int num = currentIndex;
				int size = 0;
				if (pic48Titles != null) {
					size = pic48Titles.size();
				}
				if (videoTitles != null) {
					size += videoTitles.size();
				}
				// Each tab's tag is the page index where its group starts. The first tag above the
				// current page marks the next group, so the tab before it is selected; past the
				// last start, the last tab is selected. Example: tags 0, 2, 9 and page 5 select
				// the second tab. A page before the first tag (videos without a title map have no
				// tab) selects none.
				if ("1".equals(pic48Flag)) {
					int i = 0;
					for (; i < size; i++) {
						if (num >= (Integer)picCategoryTab.getTabAt(i).getTag()){
							continue;
						} else {
							if (i > 0 && !picCategoryTab.getTabAt(i-1).isSelected()) {
								hasScrolled = true;
								picCategoryTab.getTabAt(i-1).select();
							}
							break;
						}
					}
					if (i == size && i > 0 && !picCategoryTab.getTabAt(i-1).isSelected()) {  //滑动到最后一组图片的时候
						hasScrolled = true;
						picCategoryTab.getTabAt(i-1).select();
					}
				}
				
				hasPageSelected = true;
			}
		});
		// Times the gaps between pager taps for the double-tap check in the item click listener.
		clickGuard = new RapidClickGuard();
		// Keeps three pages on each side of the current one alive, so nearby pages need no
		// rebuilding when swiped back.
		galleryViewPager.setOffscreenPageLimit(3);
		galleryViewPager.setAdapter(galleryAdapter);
		// Opens at the position the caller passed; currentIndex is set as well so an exit before
		// any page change still returns that start position.
		galleryViewPager.selectItem(getIntent().getIntExtra("click_item", 0), false);
		currentIndex = getIntent().getIntExtra("click_item", 0);
		galleryViewPager.setOnItemClickListener(new GalleryViewPager.OnGalleryItemClickListener() {

			@Override
			public void onItemClick(View paramView, int paramInt) {
				// When clickGuard reports a fast click within 600 ms, a pending close message is
				// dropped. Otherwise a tap on a picture closes after 600 ms; taps on the video
				// page work its player.
				if (clickGuard.isFastClick(600)) {
					closeHandler.removeMessages(0);
				} else if (!galleryAdapter.isVideoPosition(paramInt)) {
					closeHandler.sendEmptyMessageDelayed(0, 600);
				}
			}
			
		});
	}

	/**
	 * 获取首付价格
	 */
	private void loadMortgagePrice(String jrss) {
		// Common request parameters plus the car id taken from jinrongId.
		TreeMap<String, String> params = RequestParams2.commonParams();
		params.put("carid", String.valueOf(jrss));
		// The reply handler overwrites carPriceView with the down-payment price; onFailure leaves
		// the screen as it is.
		U2MarketModuleImpl.getU2HttpModule().request(getActivity(), AppGlobals.urlConfig.getPriceDataUrl(), params, new HttpCallback() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(int errno, String strMsg, String header) {
				// The reply is parsed from strMsg. A parse error or missing data is
				// caught and leaves the earlier price text in place.
				try {
					JsonBean<CarDetailPrice> carDetailPrice = AppGlobals.JsonParser.parse(strMsg,
							new TypeToken<JsonBean<CarDetailPrice>>() {
							}.getType());
					CarDetailPrice cdp = carDetailPrice.getData();
					String price = cdp.getMortgage_price();
					carPriceView.setText("首付" + price);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int errno, Exception error, String strMsg, String headers) {
			}
		});
	}

	/**
	 * Overrides the base-class hook with an empty body, so nothing runs when it is called.
	 */
	@Override
	protected void applySlideOutAnim() {
		
	}

	/**
	 * Must run before bindCarData, which hides the chat layout and adds tabs to picCategoryTab;
	 * every click listener set here goes to onClick.
	 */
	private void bindViews() {
		fullScreenContainer = (ViewGroup) findViewById(AppResources.IdRes.fullscreen);
		normalScreen = (RelativeLayout) findViewById(AppResources.IdRes.normal_screen);
		detailLayout = (LinearLayout) findViewById(AppResources.IdRes.car_detail_layout);
		carNameView = (TextView) findViewById(AppResources.IdRes.tv_CarName);
		carPriceView = (TextView) findViewById(AppResources.IdRes.tv_CarPrice);
		picCategoryTab = (TabLayout) findViewById(AppResources.IdRes.pic_category_tab);
		
		checkAllView = (TextView) findViewById(AppResources.IdRes.tvCheckAll);
		telView = (TextView) findViewById(AppResources.IdRes.tv_tel);
		galleryLayout = (LinearLayout) findViewById(AppResources.IdRes.gvpVehicleDetails_layout);
		galleryViewPager = (GalleryViewPager) findViewById(AppResources.IdRes.gvpVehicleDetails);
		
		topSearchBar = (RelativeLayout) findViewById(AppResources.IdRes.relLayTopSearchBar);
		backButton = (ImageButton) findViewById(AppResources.IdRes.imgBtBack);
		galleryButton = (ImageView) findViewById(AppResources.IdRes.ivVehicleGallery);
		galleryCounter = (TextView) findViewById(AppResources.IdRes.tvVehicleGallery);
		actionBoard = (LinearLayout) findViewById(AppResources.IdRes.actionBoard);
		bottomBar = (LinearLayout) findViewById(AppResources.IdRes.llVehicleDetailBottom);
		chatLayout = (RelativeLayout) findViewById(AppResources.IdRes.rlLiaoTian);
		callLayout = (RelativeLayout) findViewById(AppResources.IdRes.rlDianHua);
		favoriteIcon = (ImageView) findViewById(AppResources.IdRes.ivShouCang);
		bargainLayout = (RelativeLayout) findViewById(AppResources.IdRes.rlBargin);
		bargainText = (TextView) findViewById(AppResources.IdRes.tvBargin);
		galleryButton.setOnClickListener(this);
		checkAllView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		chatLayout.setOnClickListener(this);
		bargainLayout.setOnClickListener(this);
	}
	
	/**
	 * Copies the fields used by the header and the call and chat actions, then builds pages:
	 * videos first, then grouped pictures with tabs when pic48Flag is "1" and titles exist, else a
	 * flat picture list with the tab bar hidden.
	 */
	private void bindCarData() {
		carId = carDetail.getCarid();
		if (!TextUtils.isEmpty(carId)) {
			StatsTracker.trackEvent("w", "car_picture_page#carid=" + carId);
		}
		carName = carDetail.getCarname();
		mortgagePrice = carDetail.getMortgage_price();
		carSource = carDetail.getCar_source();
		// Concatenation turns the numeric flag into the string used in call stats.
		isToMoveIn = "" + carDetail.getIs_to_move_in();
		mobile = carDetail.getMobile();
		mobileType = carDetail.getMobile_type();
		videoList = carDetail.getVideo_list();
		if (carDetail.getPerson_data() != null) {
			personTel = carDetail.getPerson_data().getTel();
		}
		// A mortgage flag of "1" always shows the down-payment form; otherwise it is shown only
		// when mortgagePrice is non-empty, else the plain price. Example: flag "0", mortgagePrice
		// "" gives getPrice().
		if ("1".equals(carDetail.getMortgage())) {
			priceText = "首付" + this.mortgagePrice;
		} else {
			if (!TextUtils.isEmpty(this.mortgagePrice)) {
				priceText = "首付" + this.mortgagePrice;
			} else {
				priceText = carDetail.getPrice();
			}
		}
		jinrongId = carDetail.getJinrong_carid();
		pic48Flag = carDetail.getIs_pic48();
		// 0 hides the chat entry; any other value shows it.
		if (0 == carDetail.getIs_show_online_chat()) {
			chatLayout.setVisibility(View.GONE);
		} else {
			chatLayout.setVisibility(View.VISIBLE);
		}
		 
		// Videos go first so their pages and tabs start at position 0.
		if (videoList != null && videoList.size()>0) {   //先去构建视频分组的标签
			buildVideoTabs();
		}
		if ("1".equals(pic48Flag)) {
			pic48Titles = carDetail.getPic48_title();
			if (pic48Titles != null) {
				buildPicTabs();
				picCategoryTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						if (!hasScrolled) {  //block tablayout滑动回调方法
							// The tab's tag is the first pager position of its group.
							galleryViewPager.selectItem((Integer)tab.getTag(), false);
							String sendCarid = "carid=" + carId;
							String sendTabSwitch = "/tab=" + tab.getText().toString();
							StatsTracker.trackEvent("c", "tab_car_picture#" + sendCarid + sendTabSwitch);
						}
						// Cleared after every selection, so one programmatic select suppresses
						// exactly one callback.
						hasScrolled = false;
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {
					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {
					}

				});
				// Grouped mode stops here, so the flat list below is skipped and the tab bar stays
				// visible.
				return;
			}
		} 
			// Flat mode: the big URL is used, with the small one as fallback, and entries with
			// neither are skipped.
			for (Pic_list pic100 : picList) {
				String url = pic100.getPic_src_big();
				if (TextUtils.isEmpty(url)) {
					url = pic100.getPic_src();
				}
				if (!TextUtils.isEmpty(url)) {
					picUrls.add(url);
				}
			}
			picCategoryTab.setVisibility(View.INVISIBLE);
	}
	
	
	/**
	 * For each title group a tab is added tagged with the current tabIndex, then every picture of
	 * that type with a non-empty big URL is appended and counted. Example: one video page gives
	 * tabIndex 1; group A with 3 pictures gets tag 1 and pages 1 to 3, group B gets tag 4. An
	 * empty group gets the same tag as the next one, and pictures whose type matches no key are
	 * never shown.
	 */
	private void buildPicTabs() {
		for (String groupKey : pic48Titles.keySet()) {  //分组标签
			String title = pic48Titles.get(groupKey);
			picCategoryTab.addTab(picCategoryTab.newTab().setText(title).setTag(tabIndex));
			for (int i = 0; i < picList.size(); i++) {
				Pic_list pic100 = picList.get(i);
				String tag = pic100.getPic_type();
				if (groupKey.equals(tag)) {
					String url = pic100.getPic_src_big();
					if (!TextUtils.isEmpty(url)) {
						tabIndex++;
						pic48Pics.add(pic100);
						picUrls.add(url);
					}
				}
			}
	    }
	}
	/**
	 * Same scheme for videos, run first so tabIndex starts at 0; only entries with a non-empty url
	 * become pages. Without a video title map the videos become pages with no tab.
	 */
	private void buildVideoTabs() {
		videoTitles = carDetail.getVideo_title();
		// No title map means no video tab, so pages before the first picture tab match none in the
		// page listener.
		if (videoTitles == null) {
			for (Video_list video : videoList) {
				if (!TextUtils.isEmpty(video.getVideo_url())) {
					tabIndex++;
					videoTypeList.add(video);
					picUrls.add(video.getVideo_url());
				}
			}
			return;
		}
		for (String groupKey : videoTitles.keySet()) {  //分组标签
			String title = videoTitles.get(groupKey);
			picCategoryTab.addTab(picCategoryTab.newTab().setText(title).setTag(tabIndex));
			for (int i = 0; i < videoList.size(); i++) {
				Video_list video = videoList.get(i);
				String tag = video.getVideo_type();
				if (groupKey.equals(tag)) {
					String url = video.getVideo_url();
					if (!TextUtils.isEmpty(url)) {
						tabIndex++;
						videoTypeList.add(video);
						picUrls.add(url);
					}
				}
			}
	    }
	}

	/**
	 * Dispatches by view id; btnFreePhone is the button inside the free-phone dialog, which
	 * registers this activity as its listener.
	 */
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == AppResources.IdRes.imgBtBack) {
			Intent intent = getIntent();
			intent.putExtra("click_item", currentIndex);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else if (vId == AppResources.IdRes.ivVehicleGallery) {///saveBitMap
			try {
				// Any failure here, including a null current view or a drawable that is not a
				// BitmapDrawable, lands in the catch and shows the failure toast.
				BitmapDrawable d = (BitmapDrawable) galleryViewPager.currentView.getDrawable();
				Bitmap bitmap = d.getBitmap();
				// The file is named after the current time in yyyyMMdd_HHmmss form.
				saveBitmap(bitmap, DateUtils.formatNow("yyyyMMdd_HHmmss") + ".jpg");
				Toast.makeText(getActivity(), "图片已保存至" + saveDirectory + "文件夹", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else if (vId == AppResources.IdRes.tvCheckAll) {
			// Request code 17 is the one onActivityResult handles to jump the pager to the picture
			// chosen in the list.
			Intent picListActivity = new Intent(getActivity(), VehicleDetailsPicListActivity.class);
			picListActivity.putExtra("pic_list_title", getIntent().getStringExtra("pic_list_title"));
			picListActivity.putExtra("pic48_title", AppGlobals.JsonParser.toJson(pic48Titles));
			picListActivity.putParcelableArrayListExtra("pic_list", picList);
			startActivityForResult(picListActivity, 17);
			StatsTracker.trackEvent("c", "viewall_pic#carid=" + carId);
		} else if (vId == AppResources.IdRes.rlDianHua) {
			if (videoPlayer!=null && videoPlayer.isPlaying()) {
				videoPlayer.pause();
			}
			StatsTracker.trackEvent("c", "tel_free_pic#carid=" + carDetail.getCarid() + "/type=" + carDetail.getIs_to_move_in());
			showFreePhoneDialog();
		} else if (vId == AppResources.IdRes.btnFreePhone) {
			String cellphone = freePhoneInput.getText().toString();
			if (TextUtils.isEmpty(cellphone)) {
				Toast.makeText(getActivity(), "请输入电话号码", Toast.LENGTH_SHORT).show();
				return;
			} else {
				//手机的正则检测+固定电话的正则检测
				if (cellphone.startsWith("1")) {
					if (!PhoneNumberValidator.isMobileNumber(cellphone)) {
						Toast.makeText(getActivity(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					if (!PhoneNumberValidator.isFixedLineNumber(cellphone)) {
						Toast.makeText(getActivity(), "请输入正确的固定电话号码", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				if (PhoneNumberValidator.isMobileNumber(cellphone) || PhoneNumberValidator.isFixedLineNumber(cellphone)) {
					// submitFreePhone reads the input box itself; the number is saved so
					// showFreePhoneDialog can prefill it next time.
					submitFreePhone();
					SettingsPrefs.setFreeNumber(cellphone);
					addToCalledCars();
					if (null != freePhoneDialog && freePhoneDialog.isShowing()) {
						freePhoneDialog.dismiss();
					}
					StatsTracker.trackEvent("c", "tel_free_confirm_pic#carid=" + carId + "/tel_num=" + cellphone + "/type="+carDetail.getIs_to_move_in());
					return;
				} else {
					Toast.makeText(getActivity(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		} else if (vId == AppResources.IdRes.rlLiaoTian) {
			// Sends a prefilled chat message built from brand, series, model, mileage and price,
			// plus a car page link made from the external URL, city and car id.
			if (null == carDetail) {
				Toast.makeText(getActivity(), "当前网络不好，请重试", Toast.LENGTH_SHORT).show();
				return;
			}
			String sendMsgText = "您好，我在易选平台看到您发的【" + carDetail.getBrandname() + carDetail.getSerialname() + carDetail.getModename() + "】，"
					+ "行驶【" + carDetail.getMileage() + "】，售价【" + carDetail.getPrice() + "】很感兴趣，我想了解一下车的情况。" + "\n"
					+ AppGlobals.urlConfig.getExternalUrl().getUrl() + "/" + carDetail.getCityename() + "/che" + carDetail.getCarid() + ".html";
			// Without the app module no chat is opened and the tap does nothing.
			if (U2MarketModuleImpl.getU2AppModule() != null) {
				ArrayMap<String, String> imparams = new ArrayMap<String, String>();
				imparams.put("textmessage", sendMsgText);
				imparams.put("userid", carDetail.getIm_username()); //云信AccountId
				imparams.put("carid", carId);
				imparams.put("is_to_move_in", "" + carDetail.getIs_to_move_in());
				imparams.put("purchase", "" + carDetail.getIs_to_move_in());
				imparams.put("origin", "UsedCarGalleryActivity");
				U2MarketModuleImpl.getU2AppModule().getChatModule().sendTextMessage(getActivity(), imparams);
			}
		} else if (vId == AppResources.IdRes.rlBargin) {
			// With mobileType "1" the consulting number is fetched first; callSeller then runs
			// whether the request succeeds, fails or its reply cannot be parsed.
			if ("1".equals(mobileType)) {    //是否显示二手车看车咨询电话
				requestBargain();
			} else {
				callSeller();
			}
		}
	}
	private void requestBargain() {
		TreeMap<String, String> requestParams = RequestParams2.commonParams();
		requestParams.put("carid", carId);
		String channel = DeviceUtils2.getChannel(getActivity());
		if (!TextUtils.isEmpty(channel)) {
			requestParams.put("mem", channel);
		}
		U2MarketModuleImpl.getU2HttpModule().request(getActivity(), AppGlobals.urlConfig.getBargainUrl(), requestParams, new HttpCallback() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int errno, String strMsg, String header) {
				try {
					JsonBean<String> bargaininfo = AppGlobals.JsonParser.parse(strMsg,
							new TypeToken<JsonBean<String>>() {
							}.getType());
					// Stored in consultTel, which callSeller prefers over every other number.
					consultTel = bargaininfo.getData();
				} catch (Exception e) {
					e.printStackTrace();
				}
				callSeller();
			}

			@Override
			public void onFailure(int errno, Exception error, String strMsg, String headers) {
				callSeller();
			}
		});
	}
	
	/**
	 * Picks the first non-empty of consultTel, mobile, then personTel; a null result places no
	 * call.
	 */
	private void callSeller() {
		if (UserSession.isLoggedIn()) {
			FingerprintHelper.report(UserSession.getUserInfo().getMobile(), FingerprintHelper.fingerprintTertiary);
		}
		final String telNumber;
		// 电话号码优先级：看车咨询电话 > 车源电话 > 联系人电话
		if (!TextUtils.isEmpty(consultTel)) {
			telNumber = consultTel;
		} else if (!TextUtils.isEmpty(mobile)) {
			telNumber = mobile;
		} else {
			if (carSource == 2) {
				telNumber = personTel;
			} else {
				telNumber = personTel;
			}
		}
		if (null != telNumber) {
			// A comma after position 0 marks an extension: for "X,12" the digits 1 and 2 are shown
			// first, and the whole string is dialled once the dialog button is pressed.
			if ((telNumber.indexOf(",") > 0)) {
					String extraNum = telNumber.substring(telNumber.indexOf(",")+1);
					if (!TextUtils.isEmpty(extraNum)) {
						showCallDigits(extraNum, telNumber);
					} else {
						callNumber(telNumber);
					}
			}else{
				callNumber(telNumber);
			}
		}
	}
	private void callNumber(String number) {
		// When checkAppOp returns 1 for op 13, a permission tip is shown instead of placing the
		// call.
		if (DeviceUtils2.checkAppOp(getApplicationContext(), 13) == 1) {
			showMiuiPermissionTip();
		} else {
			StatsTracker.trackEvent("c", "a_vehicle_details/picture_browse/carid/" + carId  + "/tel_consulting/" + number + "/type/" + isToMoveIn);
			// ACTION_CALL places the call without the dialer confirmation step and needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
			startActivity(intent);
			// After the call starts: mark the car as called, record the page stat, log the call on
			// the server and notify the app module.
			addToCalledCars();
			TrackHelper.trackPage(getActivity(), "Cardetails_tel");
			logCallRecord();
			if (U2MarketModuleImpl.getU2AppModule() != null) {
				Intent callIntent = new Intent();
				U2MarketModuleImpl.getU2AppModule().onPhoneCalled((Context) getActivity(), callIntent);
				U2MarketModuleImpl.getU2AppModule().setCallState(true, 1005);
			}
		}
	}
	private void addToCalledCars() {
		if (U2MarketModuleImpl.getU2AppModule() != null) {
			U2MarketModuleImpl.getU2AppModule().getCalledCarIds().add(carId);
		}
	}
	
	/**
	 * Uses auth parameters; nothing is sent when carId is null, and the reply is ignored.
	 */
	private void logCallRecord() {
		TreeMap<String, String> requestParams = RequestParams2.authParams();
		if (carId != null) {
			requestParams.put("carid", String.valueOf(carId));
			requestParams.put("client_type", String.valueOf(2));
			if (UserSession.isLoggedIn()) {
				requestParams.put("caller_id", AppGlobals.loginUser.getMobile());
			}
			requestParams.put("type", String.valueOf(2));
			U2MarketModuleImpl.getU2HttpModule().request(getActivity(), AppGlobals.urlConfig.getTeleLogUrl(),
					requestParams, new HttpCallback() {

						@Override
						public void onStart() {

						}

						@Override
						public void onError(int errno, String strMsg, String header) {

						}

						@Override
						public void onFailure(int errno, Exception error, String strMsg, String headers) {

						}
					});
		}
	}
	/**
	 * 小米手机权限提示
	 */
	private void showMiuiPermissionTip() {
		// When isMiui is true, the tip's button opens the system permission editor for this
		// package and closes the dialog; otherwise a CommonDialog is set up whose two buttons both
		// just dismiss it.
		if (DeviceUtils2.isMiui()) {
			final Dialog dialog = new Dialog(getActivity(), AppResources.ResStyle.umeng_socialize_popup_dialog);
			View tipV = LayoutInflater.from(getActivity()).inflate(AppResources.LayoutRes.dialog_call_tip_miui, null);
			dialog.setContentView(tipV);
			if (null != dialog && !dialog.isShowing()) {
				dialog.show();
			}
			TextView open = (TextView) tipV.findViewById(AppResources.IdRes.tvOpen);
			open.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != dialog && dialog.isShowing()) {
						Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
						ComponentName componentName = new ComponentName("com.miui.securitycenter",
								"com.miui.permcenter.permissions.AppPermissionsEditorActivity");
						intent.setComponent(componentName);
						intent.putExtra("extra_pkgname", getActivity().getPackageName());
						getActivity().startActivity(intent);
						dialog.dismiss();
					}
				}
			});
		} else {
			final CommonDialog commonDialog = new CommonDialog(getActivity());
			commonDialog.setTitle("您的手机需要开启通话权限才可以拨打电话");
			commonDialog.setPositiveButton("确定", new OnClickListener() {
				
				@Override
				public void onClick(View v){
					commonDialog.getDialog().dismiss();
				}
			});
			commonDialog.setNegativeButton("取消", new OnClickListener() {
				
				@Override
				public void onClick(View v){
					commonDialog.getDialog().dismiss();
				}
			});
		}
	}
	/**
	 * 拆分数字,设置给TextView
	 */
	private void showCallDigits(String number, final String tel) {
		// One square TextView per character of the extension, sized and spaced from dimension
		// resources.
		char[] numArray = number.toCharArray();
		callConsultDialog = new Dialog(getActivity(), AppResources.ResStyle.umeng_socialize_popup_dialog);
		View consultCallDigitsV = LayoutInflater.from(getActivity()).inflate(AppResources.LayoutRes.call_consult_dialog, null);
		extraNumLayout = (LinearLayout) consultCallDigitsV.findViewById(AppResources.IdRes.ll_extra_num);
		knowNumButton = (Button) consultCallDigitsV.findViewById(AppResources.IdRes.btn_know_num);
		for (int i = 0; i < numArray.length; i++) {
			TextView numberTV = new TextView(getActivity());
			LinearLayout.LayoutParams numberTVParams = new LinearLayout.LayoutParams(getResources()
					.getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num), 
					getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num));
			numberTVParams.leftMargin = getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num_marginleft);
			numberTVParams.gravity = Gravity.CENTER;
			numberTV.setText("" + numArray[i]);
			numberTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(AppResources.ResDimen.c16));
			numberTV.setTextColor(getResources().getColor(AppResources.ColorRes.white));
			numberTV.setGravity(Gravity.CENTER);
			numberTV.getPaint().setFakeBoldText(true);
			numberTV.setBackgroundResource(AppResources.ResDrawable.bg_call_consult_number);
			extraNumLayout.addView(numberTV, numberTVParams);
		}
		Window window = callConsultDialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		// The window is stretched to full width with content height, and its decor padding is
		// cleared so the dialog can span the screen edge to edge.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		
		callConsultDialog.setContentView(consultCallDigitsV);
		callConsultDialog.show();
		callConsultDialog.setCancelable(true);
		callConsultDialog.setCanceledOnTouchOutside(true);
		// Dialling happens only while the dialog is still showing, and it uses the full number
		// including the comma part.
		knowNumButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (null != callConsultDialog && callConsultDialog.isShowing()) {
					callConsultDialog.dismiss();
					TrackHelper.trackPage(getActivity(), "Cardetails_tel_fenjihao");
					callNumber(tel);
				}
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 17 is handled: the list activity's chosen position moves the pager and
		// currentIndex together.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 17:
				galleryViewPager.selectItem(data.getIntExtra("click_item", 0), false);
				currentIndex = data.getIntExtra("click_item", 0);
				break;
			default:
				break;
			}
		}
	}

	// 保存图片
	private void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
		File file = new File(saveDirectory);
		if (!file.exists()) {
			file.mkdir();
		}
		File fileName = new File(saveDirectory + bitName);
		BufferedOutputStream bos = null;
		try {
			// JPEG at quality 80. Errors while writing are logged and rethrown.
			bos = new BufferedOutputStream(new FileOutputStream(fileName));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// Wrapped and rethrown so onClick shows the failure toast.
			throw new IOException(e);
		} finally {
			if (bos != null) {
				bos.close();
			}
		}
		// 最近查看的照片中可以看到
		try {
			// 保存到手机相册
			MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), fileName.getAbsolutePath(), bitName, null);

		} catch (FileNotFoundException e) {
			// A failed media-store insert is only logged; the saved file and the scan broadcast
			// still go ahead.
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// 相册立即刷新
		getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileName)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (videoPlayer != null && 1 == videoPlayer.getVideoScreenState()) {
				videoPlayer.exitFullScreen();
				return true;
			} else {
				Intent intent = getIntent();
				intent.putExtra("click_item", currentIndex);
				setResult(Activity.RESULT_OK, intent);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		TrackHelper.trackEvent("VehicleDetailsGalleryActivity", this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops playback while the activity is not in front.
		if (videoPlayer != null) {
			videoPlayer.pause();
		}
		TrackHelper.trackEventWithPage("VehicleDetailsGalleryActivity", this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and releases the player, and clears the field so later null checks skip it.
		if (videoPlayer != null) {
			videoPlayer.stopPlayback(true);
			videoPlayer.release();
			videoPlayer = null;
		}
	}

	/**
	 * 免费拿到电话号码
	 */
	private void showFreePhoneDialog() {
		// The dialog and its views are built once and reused on later opens.
		if (null == freePhoneDialog) {
			freePhoneDialog = new Dialog(this, AppResources.ResStyle.umeng_socialize_popup_dialog);
			View freePhoneLay = LayoutInflater.from(getActivity()).inflate(AppResources.LayoutRes.free_phone_dialog, null);
			freePhoneInput = (EditText) freePhoneLay.findViewById(AppResources.IdRes.etfreePhone);
			freePhoneButton = (Button) freePhoneLay.findViewById(AppResources.IdRes.btnFreePhone);
			freePhoneButton.setOnClickListener(this);
			freePhoneDialog.addContentView(freePhoneLay, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		if (null != freePhoneInput) {
			// Prefills the last submitted number, else the logged-in user's mobile; the cursor is
			// put at the end of the text.
			if (!"".equals(SettingsPrefs.getFreeNumber())) {
				freePhoneInput.setText(SettingsPrefs.getFreeNumber());
			} else if (UserSession.isLoggedIn()) {
				freePhoneInput.setText(AppGlobals.loginUser.getMobile());
			}
			freePhoneInput.setSelection(freePhoneInput.getText().toString().length());
			freePhoneDialog.show();
		}
	}

	/**
	 * 提交免费获取电话
	 */
	private void submitFreePhone() {
		// Sends the number typed in the dialog along with the car id, using auth parameters.
		TreeMap<String, String> requestParams = RequestParams2.authParams();
		requestParams.put("carid", String.valueOf(carId));
		requestParams.put("client_type", String.valueOf(2));
		requestParams.put("client_phone", freePhoneInput.getText().toString());
		U2MarketModuleImpl.getU2HttpModule().request(getActivity(), AppGlobals.urlConfig.getOutCallUrl(),
				requestParams, new HttpCallback() {

					@Override
					public void onStart() {
					}

					// Here onSuccess is the path that shows the transfer notice; onFailure toasts
					// the server message.
					@Override
					public void onSuccess(int errno, String strMsg, String header) {
						FingerprintHelper.report(freePhoneInput.getText().toString(), FingerprintHelper.fingerprintSecondary);
						showTransferWarn();
					}

					@Override
					public void onFailure(int errno, Exception error, String strMsg, String headers) {
						Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 免费拿到电话号码后点击弹出对话框
	 */
	private void showTransferWarn() {
		// The notice closes itself after 2000 ms if it is still showing.
		try {
			final Dialog transferWarnDialog = new Dialog(getActivity(), AppResources.ResStyle.umeng_socialize_popup_dialog);
			View transferWarnDialogLay = LayoutInflater.from(getActivity()).inflate(
					AppResources.LayoutRes.free_phone_dialog_transfer_warn, null);
			transferWarnDialog.setContentView(transferWarnDialogLay);
			transferWarnDialog.show();
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (null != transferWarnDialog && transferWarnDialog.isShowing()) {
						transferWarnDialog.dismiss();
					}
				}
			}, 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (videoPlayer != null) {
			videoPlayer.onConfigurationChanged(newConfig);
			if (newConfig.orientation == 1) {
				fullScreenContainer.setVisibility(View.GONE);
				fullScreenContainer.removeAllViews();
				normalScreen.setVisibility(View.VISIBLE);
				normalContainer.removeAllViews();
				videoPlayer.setVideoScreenState(0);
				videoPlayer.setControllerBackIconVisibilty(View.GONE);
				normalContainer.addView(videoPlayer);
				fullScreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			} else {
				ViewGroup parent = (ViewGroup) videoPlayer.getParent();
				if (parent != null) {
					// Clears every child of the player's current parent, not only the player.
					parent.removeAllViews();
					videoPlayer.setVideoScreenState(1);
					videoPlayer.setControllerBackIconVisibilty(View.VISIBLE);
					fullScreenContainer.addView(videoPlayer);
					fullScreenContainer.setVisibility(View.VISIBLE);
					normalScreen.setVisibility(View.GONE);
					fullScreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
				}
			}
		} else {
			fullScreenContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void addOverlay(ViewGroup viewGroup, String videoPath) {
		this.normalContainer = viewGroup;
		this.videoPath = videoPath;
		if (!TextUtils.isEmpty(this.videoPath)) {
			if (videoPlayer == null) {
				videoPlayer = new VideoPlayerView(this);
				videoPlayer.setOnAttachNormalWindow(this);
				videoPlayer.setOnReloadListener(this);
				videoPlayer.setVideoPath(videoPath);
				videoPlayer.setCurrentActivity(this);
				List<PointDataBean> pointDataList = new ArrayList<PointDataBean>();
				videoPlayer.setMakePointCallBack(makePointCallback);
				if (carDetail.getReport_data() != null && carDetail.getReport_data().getKey_video() != null) {
					List<DotBean> dots = carDetail.getReport_data().getKey_video().getDots();
					if (dots != null && dots.size() > 0) {
						for (int i = 0; i < dots.size(); i++) {
							PointDataBean bean = new PointDataBean();
							bean.setMillTime(dots.get(i).getTime());
							bean.setToastText(dots.get(i).getName());
							pointDataList.add(bean);
						}
					}
				}
				// Must come after videoPlayer is assigned, because setPoints passes the list
				// straight to it.
				setPoints(pointDataList);
				RelativeLayout.LayoutParams paramsVideoTrim = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				paramsVideoTrim.addRule(RelativeLayout.CENTER_IN_PARENT);
				videoPlayer.setLayoutParams(paramsVideoTrim);
				this.normalContainer.addView(videoPlayer);
				CheckReportBean report_data = carDetail.getReport_data();
				if (report_data != null && report_data.getKey_video() != null) {
					showText(report_data.getKey_video().getVideo_img());
				}
			} else {
				if (videoPlayer.getParent() != null) {
					((ViewGroup) videoPlayer.getParent()).removeAllViews();
				}
				videoPlayer.setVideoScreenState(0);
				this.normalContainer = viewGroup;
				this.normalContainer.addView(videoPlayer);
			}
		}
	}

	// 记录开始播放的位置
	private int playPosition;
	VideoPlayerView.MakePointCallback makePointCallback = new VideoPlayerView.MakePointCallback() {

		@Override
		public void recordPlay(int position) {
			playPosition = position;
			StatsTracker.trackEvent("c", "examine_video_detail#carid=" + carId + "/button=" + fromCode);
		}

		@Override
		public void recordPause(int position) {
			// Seconds played since the last start. Example: start at 5000, pause at 12500 gives
			// (7500/1000f) = 7.5, cast to 7, with max 12.
			int playTime = (int) ((position - playPosition) / 1000f);
			StatsTracker.trackEvent("c", "examine_video_pause_detail#carid=" + carId + "/from=" + fromCode + "/time=" + playTime + "/max=" + (int) (position / 1000f));
		}
	};

	@Override
	public void onReset() {
	}

	@Override
	public void setPoints(List<PointDataBean> points) {
		this.pointDataList = points;
		videoPlayer.setPointDataBeanList(pointDataList);
	}

	@Override
	public void showText(String text) {
		this.thumbUrl = text;
		videoPlayer.setVideoThumb(this.thumbUrl);
	}

	/**
	 * true pauses and false starts playback; needs a non-null player.
	 */
	public void setVideoPlaying(boolean isFullScreenVisibale) {
		if (isFullScreenVisibale) {
			videoPlayer.pause();
		} else {
			videoPlayer.start();
		}
	}
	
	private void updateCheckAllVisibility() {
		// Visible only when pic48Flag is "1" and the title map has at least one entry; otherwise
		// INVISIBLE, which keeps its space in the layout.
		if ("1".equals(pic48Flag) && pic48Titles != null && pic48Titles.size() > 0) {
			checkAllView.setVisibility(View.VISIBLE);
		} else {
			checkAllView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onProgress(int progress) {
		// A progress value of 2 is routed to onReset, whose body is empty here.
		switch (progress) {
		case 2:
			onReset();
			break;

		default:
			break;
		}
		
	}
	
}
