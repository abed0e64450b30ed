package com.selvovel.ownerrent.findcar;

/**
 * 资源ID 打包类
 */
public final class ResourceIds {
	/**
	 * Every field given a number here is a compile-time constant, so javac copies the number into
	 * each class that reads it. A changed value reaches callers only once they are recompiled too.
	 * Names run in ASCII order, with uppercase before underscore before lowercase, and the values
	 * rise strictly in that same order. That keeps every initialized value distinct, so an id can
	 * be told apart by equality or in a switch.
	 */
	public static final class ViewIds {

		/**
		 * This field sorts first because 'W' (87) comes before '_' (95) and every lowercase
		 * letter, so it holds the lowest value in the class, 2131296259.
		 */
		public static final int Webview = 2131296259;
		/**
		 * Names starting with an underscore sort after uppercase-led names and before lowercase
		 * ones. That is why they sit between Webview and above.
		 */
		public static final int _tv_sub_content = 2131296260;
		public static final int _tv_sub_title = 2131296261;
		public static final int above = 2131296262;
		public static final int action0 = 2131296263;
		/**
		 * 行动板
		 */
		public static final int actionBoard = 2131296264;
		/**
		 * action_bar
		 */
		public static final int action_bar = 2131296265;
		/**
		 * 动作栏活动内容
		 */
		public static final int action_bar_activity_content = 2131296266;
		/**
		 * 动作条容器
		 */
		public static final int action_bar_container = 2131296267;
		/**
		 * 动作条根
		 */
		public static final int action_bar_root = 2131296268;
		public static final int action_bar_spinner = 2131296269;
		/**
		 * 动作标题字幕
		 */
		public static final int action_bar_subtitle = 2131296270;
		/**
		 * 动作条标题
		 */
		public static final int action_bar_title = 2131296271;
		/**
		 * 动作_上下文条
		 */
		public static final int action_context_bar = 2131296272;
		/**
		 * 动作区隔
		 */
		public static final int action_divider = 2131296273;
		public static final int action_menu_divider = 2131296274;
		/**
		 * 动作_菜单_呈现者
		 */
		public static final int action_menu_presenter = 2131296275;
		/**
		 * 动作_模式 _条
		 */
		public static final int action_mode_bar = 2131296276;
		/**
		 * 动作模式条存根
		 */
		public static final int action_mode_bar_stub = 2131296277;
		/**
		 * 动作模式_关闭 按钮
		 */
		public static final int action_mode_close_button = 2131296278;
		public static final int activity_chooser_view_content = 2131296279;
		/**
		 * 广告轮播
		 */
		public static final int ad_carousel = 2131296280;
		public static final int add_sub_lly = 2131296281;
		public static final int add_sub_tv = 2131296282;
		/**
		 * 添加订阅过滤
		 */
		public static final int add_subscription_filte_lly = 2131296283;
		/**
		 * 底部项目lly
		 */
		public static final int advanced_bottom_item_lly = 2131296284;
		/**
		 * 高级筛选
		 */
		public static final int advanced_filte_lly = 2131296285;
		public static final int advanced_search_counttv = 2131296286;
		/**
		 * 警告标题
		 */
		public static final int alertTitle = 2131296287;
		/**
		 * The alertdialog_body names share a prefix, so they sort together and take the unbroken
		 * run 2131296288 through 2131296299. A new name with this prefix would land inside the
		 * run.
		 */
		public static final int alertdialog_body = 2131296288;
		public static final int alertdialog_body_content = 2131296289;
		public static final int alertdialog_body_edit = 2131296290;
		public static final int alertdialog_body_edit_rl = 2131296291;
		public static final int alertdialog_body_item = 2131296292;
		public static final int alertdialog_body_item_right = 2131296293;
		public static final int alertdialog_body_item_text = 2131296294;
		public static final int alertdialog_body_line = 2131296295;
		public static final int alertdialog_body_list = 2131296296;
		public static final int alertdialog_body_subcontent = 2131296297;
		public static final int alertdialog_body_subcontent_fl = 2131296298;
		public static final int alertdialog_body_unit = 2131296299;
		/**
		 * 警告_底部
		 */
		public static final int alertdialog_bottom = 2131296300;
		/**
		 * 警报_底部线
		 */
		public static final int alertdialog_bottom_line = 2131296301;
		/**
		 * 警报取消
		 */
		public static final int alertdialog_cancel = 2131296302;
		/**
		 * 警示车
		 */
		public static final int alertdialog_car = 2131296303;
		/**
		 * 警报确认
		 */
		public static final int alertdialog_confirm = 2131296304;
		/**
		 * 警报商店
		 */
		public static final int alertdialog_shop = 2131296305;
		/**
		 * 警报标题
		 */
		public static final int alertdialog_title = 2131296306;
		/**
		 * 警报标题线
		 */
		public static final int alertdialog_title_line = 2131296307;
		/**
		 * align_bounds
		 */
		public static final int alignBounds = 2131296308;
		/**
		 * align_margins
		 */
		public static final int alignMargins = 2131296309;
		/**
		 * 所有
		 */
		public static final int all = 2131296310;
		/**
		 * 总是
		 */
		public static final int always = 2131296311;
		/**
		 * am_pm
		 */
		public static final int amPm = 2131296312;
		public static final int appbar;
		/**
		 * 自动对焦
		 */
		public static final int auto_focus = 2131296314;
		/**
		 * 基本
		 */
		public static final int basic = 2131296315;
		/**
		 * 开始
		 */
		public static final int beginning = 2131296316;
		/**
		 * 斜面
		 */
		public static final int bevel = 2131296318;
		/**
		 * 最大价格
		 */
		public static final int biggestprice = 2131296319;
		/**
		 * This name sorts between biggestprice (2131296319) and both (2131296321), so it takes
		 * 2131296320, and that step has no gap.
		 */
		public static final int blew = 2131296320;
		/**
		 * 双方
		 */
		public static final int both = 2131296321;
		/**
		 * 底部
		 */
		public static final int bottom = 2131296322;
		/**
		 * 底部线
		 */
		public static final int bottomLine = 2131296323;
		/**
		 * 底部自定义进度条
		 */
		public static final int bottom_custom_seek_bar = 2131296324;
		/**
		 * bottom_line
		 */
		public static final int bottom_line = 2131296325;
		public static final int brandLetter = 2131296326;
		/**
		 * 品牌列表图标
		 */
		public static final int brandListIcon = 2131296327;
		/**
		 * 品牌列表字母
		 */
		public static final int brandListLetter = 2131296328;
		/**
		 * 品牌列表名称
		 */
		public static final int brandListName = 2131296329;
		/**
		 * 品牌列表底部线
		 */
		public static final int brandListbottomline = 2131296330;
		/**
		 * 品牌列表
		 */
		public static final int brandlist = 2131296331;
		/**
		 * 品牌菜单
		 */
		public static final int brandmenu = 2131296332;
		/**
		 * 品牌边栏
		 */
		public static final int brandsidebar = 2131296333;
		/**
		 * 亮点 parent LLY
		 */
		public static final int brightSpotParentLLy = 2131296334;
		/**
		 * brv_flawimgtype_num
		 */
		public static final int brv_flawimgtype_num = 2131296335;
		/**
		 * brv_num
		 */
		public static final int brv_num = 2131296336;
		/**
		 * bt _高级_过滤器
		 */
		public static final int btAdvancedFilter = 2131296337;
		/**
		 * This id is not the same as cancel (2131296370) or cancelButton (2131296371). Views
		 * looked up with one will not match the others.
		 */
		public static final int btCancel = 2131296338;
		public static final int btChooseCity = 2131296339;
		/**
		 * 空留言按钮
		 */
		public static final int btEmptyMsgButton = 2131296340;
		/**
		 * bt _最后_选择
		 */
		public static final int btLastChoose = 2131296341;
		/**
		 * 管理
		 */
		public static final int btManage = 2131296342;
		/**
		 * 顶
		 */
		public static final int btTop = 2131296343;
		/**
		 * 不限
		 */
		public static final int btUnlimited = 2131296344;
		/**
		 * 提交
		 */
		public static final int bt_commit = 2131296345;
		/**
		 * 确认
		 */
		public static final int bt_confirm = 2131296346;
		/**
		 * 确认取消
		 */
		public static final int bt_confirm_cancel = 2131296347;
		/**
		 * 确认好的
		 */
		public static final int bt_confirm_ok = 2131296348;
		public static final int bt_post_wishlist = 2131296349;
		/**
		 * btn返回
		 */
		public static final int btnBack;
		/**
		 * 联系人
		 */
		public static final int btnContect = 2131296351;
		/**
		 * 免费电话
		 */
		public static final int btnFreePhone = 2131296352;
		public static final int btnGujia;
		public static final int btnSubmit;
		public static final int btnWatchRelocationStandard = 2131296355;
		public static final int btn_back;
		/**
		 * btn_counselling
		 */
		public static final int btn_counselling;
		/**
		 * btn_know_num
		 */
		public static final int btn_know_num = 2131296359;
		public static final int btn_order;
		/**
		 * 参数全部
		 */
		public static final int btn_param_all;
		/**
		 * btn_right
		 */
		public static final int btn_right = 2131296362;
		/**
		 * btn_subscribe
		 */
		public static final int btn_subscribe;
		/**
		 * btn_wish
		 */
		public static final int btn_wish;
		public static final int butt = 2131296366;
		/**
		 * 按钮水平分割器
		 */
		public static final int buttonHorizontalDivider = 2131296367;
		/**
		 * 按钮板
		 */
		public static final int buttonPanel = 2131296368;
		public static final int buttonVerticalDivider = 2131296369;
		/**
		 * 取消
		 */
		public static final int cancel = 2131296370;
		/**
		 * 取消按钮
		 */
		public static final int cancelButton = 2131296371;
		/**
		 * cancel_action
		 */
		public static final int cancel_action = 2131296372;
		/**
		 * 车详细信息布局
		 */
		public static final int car_detail_layout = 2131296373;
		/**
		 * 汽车简介
		 */
		public static final int cardescribe = 2131296374;
		public static final int cardescriberl = 2131296375;
		/**
		 * 汽车价格
		 */
		public static final int carprice = 2131296376;
		/**
		 * carpriceanalyse
		 */
		public static final int carpriceanalyse = 2131296377;
		/**
		 * carpriceanalyse图标
		 */
		public static final int carpriceanalyseicon = 2131296378;
		/**
		 * cbChange显示类型
		 */
		public static final int cbChangeShowType = 2131296379;
		/**
		 * 中心
		 */
		public static final int center = 2131296381;
		/**
		 * 中心 水平
		 */
		public static final int center_horizontal = 2131296382;
		/**
		 * 中心 垂直
		 */
		public static final int center_vertical = 2131296383;
		/**
		 * 锁链
		 */
		public static final int chains = 2131296384;
		public static final int checkbox = 2131296385;
		public static final int checkinforl = 2131296386;
		/**
		 * check_text
		 */
		public static final int checktext = 2131296387;
		/**
		 * 计时器
		 */
		public static final int chronometer = 2131296388;
		/**
		 * 圈
		 */
		public static final int circle = 2131296389;
		/**
		 * 经典
		 */
		public static final int classic = 2131296390;
		/**
		 * 剪切 水平
		 */
		public static final int clip_horizontal = 2131296391;
		/**
		 * 剪切 垂直
		 */
		public static final int clip_vertical = 2131296392;
		public static final int cm = 2131296393;
		public static final int collapseActionView = 2131296394;
		/**
		 * 颜色_过滤器_gridview
		 */
		public static final int color_filter_gridview = 2131296395;
		/**
		 * 确认
		 */
		public static final int confirm = 2131296396;
		/**
		 * 确认取消
		 */
		public static final int confirm_cancel = 2131296397;
		public static final int container;
		/**
		 * containerInner
		 */
		public static final int containerInner;
		/**
		 * containerOuter
		 */
		public static final int containerOuter = 2131296400;
		/**
		 * 内容板
		 */
		public static final int contentPanel = 2131296401;
		public static final int cp = 2131296402;
		/**
		 * 目前
		 */
		public static final int current = 2131296403;
		/**
		 * 当前车
		 */
		public static final int currentcar = 2131296404;
		/**
		 * 当前车图标
		 */
		public static final int currentcaricon = 2131296405;
		/**
		 * currentreport车价格rl
		 */
		public static final int currentreportcarpricerl = 2131296406;
		public static final int custom = 2131296407;
		public static final int customPanel = 2131296408;
		public static final int czsection = 2131296409;
		/**
		 * 导航
		 */
		public static final int daohan = 2131296410;
		/**
		 * daohanroot
		 */
		public static final int daohanroot = 2131296411;
		/**
		 * 日期选择器
		 */
		public static final int datePicker = 2131296412;
		/**
		 * 日
		 */
		public static final int day = 2131296413;
		/**
		 * 解码
		 */
		public static final int decode = 2131296414;
		/**
		 * 解码失败
		 */
		public static final int decode_failed = 2131296415;
		/**
		 * 解码成功
		 */
		public static final int decode_succeeded = 2131296416;
		public static final int decor_content_parent = 2131296417;
		public static final int default_activity_button = 2131296418;
		/**
		 * deleteHistory
		 */
		public static final int deleteHistory = 2131296419;
		/**
		 * 设计底部工作表
		 */
		public static final int design_bottom_sheet = 2131296420;
		/**
		 * 设计_菜单_项目_操作_区
		 */
		public static final int design_menu_item_action_area = 2131296421;
		/**
		 * 设计_菜单_项目_操作_区_存根
		 */
		public static final int design_menu_item_action_area_stub = 2131296422;
		/**
		 * 设计_菜单_项目_文本
		 */
		public static final int design_menu_item_text = 2131296423;
		/**
		 * 设计_导航_视图
		 */
		public static final int design_navigation_view = 2131296424;
		/**
		 * detail_top_root_view
		 */
		public static final int detail_top_root_view = 2131296425;
		/**
		 * 细节recyclerview
		 */
		public static final int details_recyclerview = 2131296426;
		public static final int disableHome = 2131296427;
		/**
		 * 禁用
		 */
		public static final int disabled = 2131296428;
		/**
		 * diver1 and diver2 are consecutive, 2131296429 and 2131296430, and both sort before
		 * divider (2131296431) because 'v' comes before 'v','i' in "divi" only at the fourth
		 * letter: 'e' (101) is less than 'i' (105).
		 */
		public static final int diver1 = 2131296429;
		public static final int diver2 = 2131296430;
		/**
		 * 划分
		 */
		public static final int divider = 2131296431;
		/**
		 * 编辑查询
		 */
		public static final int edit_query = 2131296436;
		/**
		 * 空消息视图
		 */
		public static final int emptyMsgView = 2131296437;
		/**
		 * 空视图
		 */
		public static final int empty_view = 2131296438;
		/**
		 * 使能时间_tv
		 */
		public static final int enable_time_tv = 2131296439;
		/**
		 * 结束
		 */
		public static final int end = 2131296440;
		/**
		 * 结束_填充器
		 */
		public static final int end_padder = 2131296441;
		/**
		 * 发动机_类型
		 */
		public static final int engine_type = 2131296442;
		/**
		 * 进入总是
		 */
		public static final int enterAlways = 2131296443;
		public static final int enterAlwaysCollapsed = 2131296444;
		/**
		 * EtMobile
		 */
		public static final int etMobile;
		public static final int etNumber;
		/**
		 * etSearch
		 */
		public static final int etSearch;
		/**
		 * et搜索文本
		 */
		public static final int etSearchText = 2131296450;
		/**
		 * et_Verfy_code
		 */
		public static final int etVerfyCode;
		/**
		 * etYanzheng
		 */
		public static final int etYanzheng;
		public static final int et_erification_code = 2131296453;
		/**
		 * et_phone_num
		 */
		public static final int et_phone_num = 2131296455;
		public static final int etfreePhone = 2131296456;
		public static final int exListView = 2131296457;
		public static final int exitUntilCollapsed = 2131296458;
		/**
		 * 扩
		 */
		public static final int expand = 2131296459;
		/**
		 * expand_activities_button
		 */
		public static final int expand_activities_button = 2131296460;
		/**
		 * expanded_menu
		 */
		public static final int expanded_menu = 2131296461;
		/**
		 * "ff_容器"
		 */
		public static final int ff_container;
		public static final int ff_purchase_notes;
		/**
		 * 填充
		 */
		public static final int fill = 2131296468;
		/**
		 * 填充 水平
		 */
		public static final int fill_horizontal = 2131296469;
		/**
		 * 填充 垂直
		 */
		public static final int fill_vertical = 2131296470;
		/**
		 * 找汽车横幅
		 */
		public static final int findcarBanner;
		/**
		 * findcar底线
		 */
		public static final int findcarBaseLine;
		/**
		 * findcar图标
		 */
		public static final int findcarIcon;
		/**
		 * findcar标签
		 */
		public static final int findcarLabel;
		/**
		 * findcar线
		 */
		public static final int findcarLine;
		public static final int findcarList;
		/**
		 * findcar刷新
		 */
		public static final int findcarRefresh;
		/**
		 * findcar_结果
		 */
		public static final int findcarResult;
		/**
		 * findcar分类布局
		 */
		public static final int findcarSortlayout;
		/**
		 * findcar提示1
		 */
		public static final int findcarTips1;
		/**
		 * findcarTips2
		 */
		public static final int findcarTips2;
		public static final int findcarTitle;
		public static final int findcarYuegong;
		public static final int findcarshoufu;
		public static final int findcarzhidaojia;
		public static final int fixed = 2131296487;
		public static final int fl = 2131296488;
		/**
		 * flCheck视频
		 */
		public static final int flCheckVideo = 2131296489;
		/**
		 * flCheck视频_small
		 */
		public static final int flCheckVideoSmall = 2131296490;
		/**
		 * fl_container
		 */
		public static final int flContainer = 2131296491;
		/**
		 * fl _ 内容
		 */
		public static final int flContent = 2131296492;
		/**
		 * flPopu
		 */
		public static final int flPopu = 2131296493;
		/**
		 * flSame模式内容
		 */
		public static final int flSameModeContent = 2131296494;
		/**
		 * fl_inner
		 */
		public static final int fl_inner = 2131296495;
		/**
		 * 翻转
		 */
		public static final int flip = 2131296496;
		/**
		 * flowLayout历史
		 */
		public static final int flowLayoutHistory = 2131296497;
		public static final int flowLayoutHotTip = 2131296498;
		/**
		 * flow_layout_search_history
		 */
		public static final int flowLayoutSearchHistory;
		/**
		 * flowLayout搜索热
		 */
		public static final int flowLayoutSearchHot;
		/**
		 * 流布局
		 */
		public static final int flowlayout = 2131296501;
		/**
		 * 页脚片段热
		 */
		public static final int footer_fragment_hot = 2131296502;
		/**
		 * 全屏
		 */
		public static final int fullscreen = 2131296505;
		public static final int gallery_video_Id = 2131296506;
		public static final int glServiceContent = 2131296507;
		/**
		 * gridview
		 */
		public static final int gridview = 2131296508;
		/**
		 * This value jumps from gridview (2131296508) to 2131296512, leaving three numbers unused
		 * between them.
		 */
		public static final int gvBrandHost = 2131296512;
		/**
		 * GV _城市
		 */
		public static final int gvCity = 2131296513;
		/**
		 * GV _图片
		 */
		public static final int gvPicList = 2131296514;
		/**
		 * GV _价格
		 */
		public static final int gvPrice = 2131296515;
		/**
		 * gv_Maintenance报告
		 */
		public static final int gv_MaintenanceReport = 2131296516;
		/**
		 * The ASCII rule puts gv_car_model after gv_MaintenanceReport, because 'M' (77) comes
		 * before 'c' (99). Both follow gvPrice because 'P' (80) comes before '_' (95).
		 */
		public static final int gv_car_model = 2131296517;
		/**
		 * gvpVehicleDetails
		 */
		public static final int gvpVehicleDetails = 2131296518;
		/**
		 * gvpVehicleDetails布局
		 */
		public static final int gvpVehicleDetails_layout = 2131296519;
		/**
		 * header_time_tv
		 */
		public static final int header_time_tv = 2131296520;
		/**
		 * hh行
		 */
		public static final int hhline = 2131296521;
		/**
		 * 家
		 */
		public static final int home = 2131296525;
		public static final int homeAsUp = 2131296526;
		public static final int horizonscrollview = 2131296527;
		/**
		 * 水平
		 */
		public static final int horizontal = 2131296528;
		/**
		 * 热品牌图标
		 */
		public static final int hot_brand_icon = 2131296529;
		/**
		 * 热品牌名称
		 */
		public static final int hot_brand_name = 2131296530;
		/**
		 * 小时
		 */
		public static final int hour = 2131296531;
		/**
		 * 图标
		 */
		public static final int icon = 2131296532;
		/**
		 * id_menu
		 */
		public static final int id_menu = 2131296534;
	/**
	 * The tab depth drops here, but this field is still inside ViewIds, whose closing brace
	 * follows ll_car_model_content. It is referenced as ResourceIds.ViewIds.ifRoom, not
	 * ResourceIds.ifRoom.
	 */
	public static final int ifRoom = 2131296535;
	public static final int imVideoIconVehicleDetail = 2131296536;
	/**
	 * 图片
	 */
	public static final int image = 2131296537;
	/**
	 * 图片1
	 */
	public static final int image1 = 2131296538;
	/**
	 * 图片2
	 */
	public static final int image2 = 2131296539;
	/**
	 * image_back
	 */
	public static final int image_back = 2131296540;
	/**
	 * image_item
	 */
	public static final int image_item = 2131296541;
	/**
	 * imgArrow
	 */
	public static final int imgArrow = 2131296542;
	/**
	 * imgBt返回
	 */
	public static final int imgBtBack = 2131296543;
	/**
	 * imgBt不可见
	 */
	public static final int imgBtInvisible = 2131296544;
	/**
	 * imgDelete
	 */
	public static final int imgDelete = 2131296545;
	/**
	 * imgDirect购买
	 */
	public static final int imgDirectPurchase = 2131296546;
	/**
	 * imgKeyItem
	 */
	public static final int imgKeyItem = 2131296547;
	/**
	 * imgMasterPic
	 */
	public static final int imgMasterPic = 2131296548;
	/**
	 * imgPlay
	 */
	public static final int imgPlay = 2131296549;
	/**
	 * imgRefreshing
	 */
	public static final int imgRefreshing = 2131296550;
	/**
	 * img_car_icon
	 */
	public static final int img_car_icon;
	/**
	 * img_dearler_类型
	 */
	public static final int img_dearler_type;
	/**
	 * img_detail
	 */
	public static final int img_detail;
	/**
	 * img_empty
	 */
	public static final int img_empty;
	/**
	 * img_param
	 */
	public static final int img_param;
	/**
	 * img_right
	 */
	public static final int img_right;
	/**
	 * img_share
	 */
	public static final int img_share;
	public static final int imgcontent = 2131296560;
	/**
	 * 信息
	 */
	public static final int info = 2131296561;
	public static final int itemToMap = 2131296562;
	/**
	 * item_touch_helper_previous_elevation
	 */
	public static final int item_touch_helper_previous_elevation = 2131296563;
	public static final int iv = 2131296564;
	/**
	 * ivAge低
	 */
	public static final int ivAgeLow = 2131296566;
	/**
	 * ivAnim
	 */
	public static final int ivAnim = 2131296567;
	/**
	 * ivBrand
	 */
	public static final int ivBrand = 2131296569;
	/**
	 * ivBrandIcom
	 */
	public static final int ivBrandIcom = 2131296570;
	/**
	 * ivBrand徽标
	 */
	public static final int ivBrandLogo;
	/**
	 * ivCamera图标
	 */
	public static final int ivCameraIcon = 2131296572;
	/**
	 * ivCar图标
	 */
	public static final int ivCarIcon;
	public static final int ivCarWish = 2131296575;
	/**
	 * ivChild项目
	 */
	public static final int ivChildItem = 2131296576;
	/**
	 * ivClear
	 */
	public static final int ivClear = 2131296577;
	/**
	 * ivCompare
	 */
	public static final int ivCompare = 2131296578;
	/**
	 * ivDefault
	 */
	public static final int ivDefault = 2131296579;
	/**
	 * ivdelete
	 */
	public static final int ivDelete;
	/**
	 * ivDialog关闭
	 */
	public static final int ivDialogClose = 2131296581;
	/**
	 * ivEmpty消息图标
	 */
	public static final int ivEmptyMsgIcon = 2131296583;
	/**
	 * ivExclusive
	 */
	public static final int ivExclusive = 2131296584;
	public static final int ivExpand = 2131296585;
	/**
	 * ivFire图标
	 */
	public static final int ivFireIcon;
	public static final int ivGeRen = 2131296587;
	public static final int ivGeRen2 = 2131296588;
	/**
	 * ivHalf价格标签
	 */
	public static final int ivHalfPriceTag = 2131296589;
	/**
	 * ivHalf价格标签2
	 */
	public static final int ivHalfPriceTag2 = 2131296590;
	public static final int ivIcon;
	/**
	 * ivIndex
	 */
	public static final int ivIndex = 2131296593;
	/**
	 * ivItemIcom
	 */
	public static final int ivItemIcom = 2131296594;
	/**
	 * ivItemPic
	 */
	public static final int ivItemPic = 2131296595;
	/**
	 * ivItemPic2
	 */
	public static final int ivItemPic2 = 2131296596;
	/**
	 * ivJiantou
	 */
	public static final int ivJiantou = 2131296597;
	/**
	 * iv公里低
	 */
	public static final int ivKmLow = 2131296598;
	/**
	 * ivLD
	 */
	public static final int ivLD = 2131296599;
	/**
	 * ivLeft图标
	 */
	public static final int ivLeftIcon = 2131296600;
	/**
	 * iv位置
	 */
	public static final int ivLocation = 2131296601;
	public static final int ivLogo = 2131296602;
	/**
	 * ivMortgage
	 */
	public static final int ivMortgage = 2131296603;
	/**
	 * iv最近距离
	 */
	public static final int ivNearestDistance = 2131296604;
	/**
	 * ivNew到达
	 */
	public static final int ivNewArrival = 2131296605;
	/**
	 * ivNew到达2
	 */
	public static final int ivNewArrival2 = 2131296606;
	/**
	 * ivNew车
	 */
	public static final int ivNewCar = 2131296607;
	/**
	 * iv不议价标签
	 */
	public static final int ivNoBargainTag = 2131296608;
	/**
	 * iv不议价标签2
	 */
	public static final int ivNoBargainTag2 = 2131296609;
	/**
	 * ivPot保护项目
	 */
	public static final int ivPotProtectProject = 2131296610;
	/**
	 * iv价格
	 */
	public static final int ivPrice = 2131296611;
	/**
	 * iv价格高
	 */
	public static final int ivPriceHight = 2131296612;
	/**
	 * iv价格低
	 */
	public static final int ivPriceLow = 2131296613;
	/**
	 * iv发布_时间_新
	 */
	public static final int ivPublishTimeNew = 2131296614;
	/**
	 * iv采购Arrow
	 */
	public static final int ivPurchaseArrow = 2131296615;
	/**
	 * iv采购Arrow2
	 */
	public static final int ivPurchaseArrow2 = 2131296616;
	/**
	 * ivQuality图标
	 */
	public static final int ivQualityIcon = 2131296617;
	/**
	 * ivQualitytypeBgLogo and ivQualitytypeLogo differ at "B" versus "L", so the Bg variant comes
	 * first, 2131296618 then 2131296619.
	 */
	public static final int ivQualitytypeBgLogo = 2131296618;
	public static final int ivQualitytypeLogo = 2131296619;
	public static final int ivReseverSuc;
	public static final int ivRightDangAnJinRu = 2131296622;
	public static final int ivRightDangAnJinRu2 = 2131296623;
	/**
	 * ivSame级线
	 */
	public static final int ivSameClassLine = 2131296624;
	/**
	 * ivSame价格行
	 */
	public static final int ivSamePriceLine = 2131296625;
	/**
	 * ivSearchClear
	 */
	public static final int ivSearchClear;
	/**
	 * ivSearch图标
	 */
	public static final int ivSearchIcon = 2131296627;
	/**
	 * ivSelected
	 */
	public static final int ivSelected = 2131296628;
	/**
	 * ivSeries图片
	 */
	public static final int ivSeriePic = 2131296629;
	/**
	 * ivSeriesIcom
	 */
	public static final int ivSeriesIcom = 2131296630;
	/**
	 * ivShare
	 */
	public static final int ivShare = 2131296631;
	/**
	 * ivShouCang (2131296632) and llShouCang (2131296764) are different ids in different sorted
	 * runs. One cannot stand in for the other when looking up a view.
	 */
	public static final int ivShouCang = 2131296632;
	public static final int ivSort = 2131296633;
	/**
	 * ivTag
	 */
	public static final int ivTag = 2131296634;
	/**
	 * ivTo地图
	 */
	public static final int ivToMap;
	/**
	 * ivUxin
	 */
	public static final int ivUxin = 2131296638;
	public static final int ivUxin2 = 2131296639;
	/**
	 * ivVehicle细节1
	 */
	public static final int ivVehicleDetailsIcon1 = 2131296640;
	/**
	 * ivVehicle细节2
	 */
	public static final int ivVehicleDetailsIcon2 = 2131296641;
	/**
	 * ivVehicleDetails图标3
	 */
	public static final int ivVehicleDetailsIcon3 = 2131296642;
	/**
	 * ivVehicleDetails图标4
	 */
	public static final int ivVehicleDetailsIcon4 = 2131296643;
	/**
	 * ivVehicleDetails图标5
	 */
	public static final int ivVehicleDetailsIcon5 = 2131296644;
	/**
	 * ivVehicle详细信息图标7
	 */
	public static final int ivVehicleDetailsIcon7 = 2131296645;
	/**
	 * ivVehicle详细信息图标9
	 */
	public static final int ivVehicleDetailsIcon9 = 2131296646;
	/**
	 * ivVehicle明细地图
	 */
	public static final int ivVehicleDetailsMap = 2131296647;
	/**
	 * ivVehicleDetailsTop
	 */
	public static final int ivVehicleDetailsTop = 2131296648;
	/**
	 * ivVehicle画廊
	 */
	public static final int ivVehicleGallery = 2131296649;
	/**
	 * These ivV…–ivZ… names run consecutively from 2131296650 to 2131296655. Any name inserted
	 * into this stretch would have no free number between neighbours.
	 */
	public static final int ivVideoBg = 2131296650;
	public static final int ivWarrantLogo = 2131296651;
	public static final int ivYuan = 2131296652;
	public static final int ivYuan2 = 2131296653;
	public static final int ivZhiGouTag = 2131296654;
	public static final int ivZhiGouTag2 = 2131296655;
	/**
	 * iv_Maintenance报告图标
	 */
	public static final int iv_MaintenanceReportIcon = 2131296656;
	/**
	 * iv_Search空
	 */
	public static final int iv_SearchEmpt;
	/**
	 * IV _ AD
	 */
	public static final int iv_ad = 2131296658;
	/**
	 * Within the article-picture trio, "one" sorts before "three" and "three" before "two". So the
	 * values run one 2131296659, three 2131296660, two 2131296661, not in numeric reading order.
	 */
	public static final int iv_article_picture_one = 2131296659;
	public static final int iv_article_picture_three = 2131296660;
	public static final int iv_article_picture_two = 2131296661;
	/**
	 * iv_banner
	 */
	public static final int iv_banner = 2131296662;
	/**
	 * iv_cancle
	 */
	public static final int iv_cancle = 2131296663;
	/**
	 * iv_car_covering_bg
	 */
	public static final int iv_car_covering_bg = 2131296664;
	public static final int iv_car_img = 2131296665;
	/**
	 * iv_carpriceanalysearrow
	 */
	public static final int iv_carpriceanalysearrow = 2131296666;
	/**
	 * iv_check
	 */
	public static final int iv_check = 2131296667;
	/**
	 * iv_compare_car_delete_left
	 */
	public static final int iv_compare_car_delete_left = 2131296668;
	/**
	 * iv_compare_car_delete_right
	 */
	public static final int iv_compare_car_delete_right = 2131296669;
	/**
	 * The left and right compare-car ids follow the delete-left and delete-right pair, because
	 * "car_d" sorts before "car_l" and "car_r". The run goes 2131296668 through 2131296671.
	 */
	public static final int iv_compare_car_left = 2131296670;
	public static final int iv_compare_car_right = 2131296671;
	/**
	 * iv_empty图标
	 */
	public static final int iv_empty_icon = 2131296672;
	/**
	 * iv_filter
	 */
	public static final int iv_filter = 2131296673;
	/**
	 * iv_flawimg左
	 */
	public static final int iv_flawimg_left = 2131296674;
	/**
	 * iv_flawimg右
	 */
	public static final int iv_flawimg_right = 2131296675;
	/**
	 * iv_flawimg_str
	 */
	public static final int iv_flawimg_str = 2131296676;
	/**
	 * iv_flawimg_total
	 */
	public static final int iv_flawimg_total = 2131296677;
	/**
	 * iv_icon
	 */
	public static final int iv_icon = 2131296678;
	/**
	 * iv_left_err_icon
	 */
	public static final int iv_left_err_icon = 2131296679;
	/**
	 * iv_maintenance_error
	 */
	public static final int iv_maintenance_error = 2131296680;
	/**
	 * iv_maintenance图标
	 */
	public static final int iv_maintenance_icon = 2131296681;
	/**
	 * iv_maintenance_right
	 */
	public static final int iv_maintenance_right = 2131296682;
	/**
	 * iv_new车_图标
	 */
	public static final int iv_newcar_icon = 2131296683;
	/**
	 * iv_new车_标志
	 */
	public static final int iv_newcar_logo = 2131296684;
	/**
	 * iv_picture
	 */
	public static final int iv_picture = 2131296685;
	/**
	 * iv_report_finish
	 */
	public static final int iv_report_finish = 2131296686;
	/**
	 * iv_shadow
	 */
	public static final int iv_shadow = 2131296687;
	public static final int iv_titlebarline = 2131296688;
	/**
	 * IV贵宾
	 */
	public static final int iv_vip = 2131296689;
	/**
	 * iv_yx_authentication
	 */
	public static final int iv_yx_authentication = 2131296690;
	/**
	 * ivvideoTag
	 */
	public static final int ivvideoTag = 2131296691;
	/**
	 * ivyichengpay标签
	 */
	public static final int ivyichengpayTag = 2131296692;
	/**
	 * ivyichengpay标签2
	 */
	public static final int ivyichengpayTag2 = 2131296693;
	/**
	 * The layout_ names begin at 2131296695. 2131296694, just after ivyichengpayTag2 (2131296693),
	 * has no field here.
	 */
	public static final int layout_article_pictures = 2131296695;
	public static final int layout_big_picture = 2131296696;
	public static final int layout_text_with_one_picture = 2131296697;
	/**
	 * layout_text_with_three_picture
	 */
	public static final int layout_text_with_three_picture = 2131296698;
	/**
	 * lease_date_ll
	 */
	public static final int lease_date_ll = 2131296699;
	/**
	 * 左边
	 */
	public static final int left = 2131296700;
	/**
	 * 光
	 */
	public static final int light = 2131296701;
	/**
	 * 线性布局品牌
	 */
	public static final int linLayBrand = 2131296702;
	/**
	 * linLay_项目_layout
	 */
	public static final int linLayItemLayout = 2131296703;
	/**
	 * linLay价格
	 */
	public static final int linLayPrice = 2131296704;
	/**
	 * linLay分类
	 */
	public static final int linLaySort = 2131296705;
	/**
	 * linLay_vehicle_details_报告
	 */
	public static final int linLayVehicleDetailsReport = 2131296706;
	/**
	 * The digit in a name is not an offset. line1 is 2131296707 and line3 is 2131296708, with no
	 * number left between them.
	 */
	public static final int line1 = 2131296707;
	/**
	 * 第3行
	 */
	public static final int line3 = 2131296708;
	/**
	 * 行底
	 */
	public static final int lineBottom = 2131296709;
	/**
	 * 线顶
	 */
	public static final int lineTop = 2131296710;
	/**
	 * 行_01
	 */
	public static final int line_01 = 2131296711;
	/**
	 * In the line_0N run, the suffix order and the value order agree, but only because the names
	 * sort that way. line_01 is 2131296711, this is 2131296712, and line_03 is 2131296713.
	 */
	public static final int line_02 = 2131296712;
	/**
	 * 行_03
	 */
	public static final int line_03 = 2131296713;
	/**
	 * 行_04
	 */
	public static final int line_04 = 2131296714;
	public static final int line_05 = 2131296715;
	public static final int line_06 = 2131296716;
	public static final int linearLayout = 2131296717;
	public static final int linerl = 2131296718;
	/**
	 * 2131296719 is skipped between linerl (2131296718) and this value, so values are not packed
	 * one per field.
	 */
	public static final int listMode = 2131296720;
	/**
	 * listView
	 */
	public static final int listView = 2131296721;
	/**
	 * list_item
	 */
	public static final int list_item = 2131296722;
	public static final int ll = 2131296723;
	/**
	 * LL1
	 */
	public static final int ll1 = 2131296724;
	/**
	 * ll_activate_project
	 */
	public static final int llActivateProject = 2131296725;
	/**
	 * The mixed camel and underscore spelling sorts by raw characters. llAdvantage_lists comes
	 * after llActivateProject because 'd' (100) is greater than 'c' (99), and it takes 2131296726.
	 */
	public static final int llAdvantage_lists = 2131296726;
	public static final int llAdverMore = 2131296727;
	/**
	 * ll_底部
	 */
	public static final int llBottom = 2131296728;
	/**
	 * ll_brand2
	 */
	public static final int llBrand2 = 2131296729;
	/**
	 * ll更改样式
	 */
	public static final int llChangeStyle = 2131296730;
	public static final int llCheckResult = 2131296731;
	public static final int llCountryType = 2131296732;
	public static final int llD = 2131296733;
	/**
	 * ll数据
	 */
	public static final int llData = 2131296734;
	/**
	 * 直接采购
	 */
	public static final int llDirectPurchase = 2131296735;
	/**
	 * ll排量
	 */
	public static final int llDisplacement = 2131296736;
	/**
	 * llEmpty and llError are separate ids, 2131296737 and 2131296739, so a check against one
	 * never matches the other.
	 */
	public static final int llEmpty = 2131296737;
	/**
	 * The step from llEmpty (2131296737) to this value (2131296739) skips 2131296738, which no
	 * field in this class holds.
	 */
	public static final int llError = 2131296739;
	/**
	 * ll_factory _保修_报告
	 */
	public static final int llFactoryWarrantyReport = 2131296740;

	/**
	 * No field here holds 2131296742. llIndex follows at 2131296743.
	 */
	public static final int llFldCountryShow = 2131296741;

	/**
	 * "ll"指数
	 */
	public static final int llIndex = 2131296743;
	/**
	 * llItem双
	 */
	public static final int llItemDouble = 2131296744;
	/**
	 * llItem双2
	 */
	public static final int llItemDouble2 = 2131296745;
	/**
	 * ll主
	 */
	public static final int llMain = 2131296746;
	/**
	 * ll_merchant _质量_容器
	 */
	public static final int llMerchantQualityContainer = 2131296747;
	/**
	 * ll_merchant _保修_报告
	 */
	public static final int llMerchantWarrantyReport = 2131296748;
	/**
	 * ll没有数据
	 */
	public static final int llNoData = 2131296749;
	/**
	 * ll没有网络
	 */
	public static final int llNoNet;

	/**
	 * ll_personal细节
	 */
	public static final int llPersonalDetail = 2131296751;
	/**
	 * ll_pic
	 */
	public static final int llPic = 2131296753;
	/**
	 * The value rises from llPic (2131296753) to 2131296754 and then skips 2131296755 before
	 * llReturnCarDetails (2131296756).
	 */
	public static final int llPrice = 2131296754;
	/**
	 * ll_return_car 细节
	 */
	public static final int llReturnCarDetails = 2131296756;
	/**
	 * ll_根
	 */
	public static final int llRoot = 2131296757;
	/**
	 * ll搜索空
	 */
	public static final int llSearchEmpty;
	/**
	 * ll_series_header
	 */
	public static final int llSeriesHeader = 2131296760;
	/**
	 * ll服务
	 */
	public static final int llService = 2131296761;
	/**
	 * ll_影
	 */
	public static final int llShadow = 2131296762;
	/**
	 * 商铺细节
	 */
	public static final int llShopDetail = 2131296763;
	/**
	 * 2131296765 is skipped between llShouCang and llTestReportItemShow (2131296766).
	 */
	public static final int llShouCang = 2131296764;
	/**
	 * llTest报告_项目_显示
	 */
	public static final int llTestReportItemShow = 2131296766;
	/**
	 * llTopAdv (2131296767) and llTotal (2131296768) are adjacent, but 2131296769 is skipped
	 * before llVS2 (2131296770).
	 */
	public static final int llTopAdv = 2131296767;
	/**
	 * ll_total
	 */
	public static final int llTotal = 2131296768;
	/**
	 * ll VS2
	 */
	public static final int llVS2 = 2131296770;
	/**
	 * ll_vehicle_archive
	 */
	public static final int llVehicleArchive = 2131296771;
	/**
	 * ll_vehicle_details_底部
	 */
	public static final int llVehicleDetailBottom = 2131296772;
	/**
	 * This value and llVehicleDetailsDisplacement are adjacent, 2131296773 and 2131296774.
	 * "DetailP" sorts before "DetailsD" because 'P' (80) comes before 's' (115).
	 */
	public static final int llVehicleDetailPrice = 2131296773;
	public static final int llVehicleDetailsDisplacement = 2131296774;
	/**
	 * ll_vehicle_details_maintain_record
	 */
	public static final int llVehicleDetailsMaintainRecord = 2131296775;
	/**
	 * ll_vehicle_details_pics
	 */
	public static final int llVehicleDetailsPics = 2131296776;
	/**
	 * ll_vehicle_details_publish_日期
	 */
	public static final int llVehicleDetailsPublishDate = 2131296777;
	/**
	 * ll_watch_car_location
	 */
	public static final int llWatchCarLocation = 2131296778;
	/**
	 * ll_变速箱
	 */
	public static final int ll_GearBox = 2131296779;
	/**
	 * ll_Maintenance Report
	 */
	public static final int ll_MaintenanceReport = 2131296780;
	public static final int ll_advances;
	/**
	 * ll_底部
	 */
	public static final int ll_buttom;
	/**
	 * ll_car_flaw
	 */
	public static final int ll_car_flaw = 2131296783;
	/**
	 * ll_car_lacquer
	 */
	public static final int ll_car_lacquer = 2131296784;
	/**
	 * ll_car_model_content
	 */
	public static final int ll_car_model_content;
	}
}
