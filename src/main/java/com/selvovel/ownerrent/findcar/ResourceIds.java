/*
 * Declares int id constants in four nested holders, ViewIds, Drawable2, Dimen and Color2. Their
 * values sit in separate bands: Color2 runs 2131099648–2131099780, Dimen 2131165184–2131166131,
 * Drawable2 2131230720–2131231492 and ViewIds 2131296259–2131297673, so no value in one holder
 * falls inside another's band. Most fields are literal constants, which javac copies into each
 * class that reads them, so a changed number reaches those classes only when they are recompiled.
 * The rest are declared without a value and set by the static block that closes their holder;
 * those are read from the field at run time, and the first such read initializes the holder.
 * Within a run the numbers climb by one per field in declaration order, skipping a value wherever
 * no name takes it.
 */
package com.selvovel.ownerrent.findcar;

/**
 * 资源ID 打包类
 */
public final class ResourceIds {
	/* (from ResourceIds.2.java)
	 * Holder for int identifiers grouped by kind in nested classes. Every member is static, so nothing
	 * here is ever instantiated, and the class is final so it cannot be subclassed.
	 */

	/* (from ResourceIds.3.java)
	 * Holder for integer ID constants grouped into nested classes. It is final and has only static
	 * members, so it is never instantiated or extended.
	 */

	/* (from ResourceIds.4.java)
	 * 找车资源ID
	 */

	/* (from ResourceIds.5.java)
	 * Resource id constants, grouped by resource type.
	 */

	/* (from ResourceIds.6.java)
	 * The outer class is final and only nests constant holders. Nothing checks a name against its
	 * number apart from the declarations in this file.
	 */

	/* (from ResourceIds.7.java)
	 * Holds Android resource IDs as plain int literals grouped by resource type. Each value must equal
	 * the ID the resource packager assigned in the built APK. Adding, removing or renaming resources
	 * can shift those IDs, and these literals do not follow the shift. A value that no longer matches
	 * the resource table makes a lookup return a different resource or throw
	 * Resources.NotFoundException at run time.
	 */

	public static final class ViewIds {

		/**
		 * Webview and webview (2131297661, near the end of ViewIds) differ only in the case of the
		 * first letter. Java keeps them as two fields, so picking the wrong spelling still
		 * compiles and silently yields the other number. At 2131296259 this is the lowest value in
		 * ViewIds.
		 */
		public static final int Webview = 2131296259;
		public static final int _tv_sub_content = 2131296260;
		public static final int _tv_sub_title = 2131296261;
		public static final int above = 2131296262;
		/**
		 * Webview through action0 run without a break, from 2131296259 to 2131296263, one step per
		 * field in declaration order. The documented actionBoard below continues at 2131296264.
		 */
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
		/**
		 * Holds 2131296269, between action_bar_root (2131296268) and action_bar_subtitle
		 * (2131296270). The action_bar block therefore stays one consecutive run from 2131296265
		 * to 2131296271.
		 */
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
		/**
		 * action_menu_divider takes 2131296274, one after action_divider at 2131296273. The names
		 * share a suffix but are separate ids, and using one in place of the other compiles
		 * without complaint.
		 */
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
		 * The twelve alertdialog_body fields here take 2131296288 to 2131296299 in declaration
		 * order. The documented alertdialog_bottom picks up at 2131296300.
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
		/**
		 * Has no initializer; the static block at the end of ViewIds sets it to 2131296313, the
		 * one number between amPm (2131296312) and auto_focus (2131296314). As a blank final it is
		 * not a constant expression, so it cannot be a switch case label, and each read goes
		 * through the field after ViewIds has been initialized.
		 */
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
		 * The documented bevel above jumps from beginning's 2131296316 to 2131296318, so
		 * 2131296317 has no name here. From bevel on, biggestprice (2131296319) and blew
		 * (2131296320) resume single steps.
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
		/**
		 * brandLetter takes 2131296326, right after bottom_line at 2131296325. bottom_line is a
		 * different field from bottomLine (2131296323); the two differ only by the underscore and
		 * the capital, so either spelling compiles.
		 */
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
		 * btCancel (2131296338) is separate from cancel (2131296370), cancelButton (2131296371)
		 * and the static-block fields tvCancel and tvCancle. Each name carries its own number.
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
		/**
		 * Holds 2131296349. The next number, 2131296350, goes to btnBack, which only the static
		 * block assigns, so literal fields and blank finals share one unbroken sequence here.
		 */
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
		/**
		 * Set to 2131296353 in the static block, right after btnFreePhone's literal 2131296352.
		 * Because the field is blank final, javac refuses to compile ViewIds if that assignment is
		 * dropped or written twice.
		 */
		public static final int btnGujia;
		/**
		 * Gets 2131296354 in the static block. btnWatchRelocationStandard below is the literal
		 * 2131296355, so static-block values and literals interleave in one numeric run.
		 */
		public static final int btnSubmit;
		/**
		 * The literal 2131296355 sits between btnSubmit (2131296354) and btn_back (2131296356).
		 * Both of those receive their numbers only when the static block runs.
		 */
		public static final int btnWatchRelocationStandard = 2131296355;
		/**
		 * The static block sets 2131296356, while btnBack gets 2131296350. btn_back and btnBack,
		 * which differ by an underscore and a capital, are therefore separate ids six apart.
		 */
		public static final int btn_back;
		/**
		 * btn_counselling
		 */
		public static final int btn_counselling;
		/**
		 * btn_know_num
		 */
		public static final int btn_know_num = 2131296359;
		/**
		 * Static-block value 2131296360. btn_counselling is 2131296357 and btn_know_num is
		 * 2131296359, so 2131296358 has no name in ViewIds.
		 */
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
		/**
		 * Takes 2131296366, one past the 2131296365 that the static block gives btn_wish. A
		 * literal declared after blank finals still continues from their numbers.
		 */
		public static final int butt = 2131296366;
		/**
		 * 按钮水平分割器
		 */
		public static final int buttonHorizontalDivider = 2131296367;
		/**
		 * 按钮板
		 */
		public static final int buttonPanel = 2131296368;
		/**
		 * buttonHorizontalDivider (2131296367) and buttonVerticalDivider (2131296369) are
		 * separated by buttonPanel at 2131296368, so the paired names are not adjacent ids.
		 */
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
		/**
		 * Holds 2131296375, one after cardescribe at 2131296374. The two names differ only by the
		 * rl ending and are separate ids.
		 */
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
		/**
		 * Holds 2131296385. center above starts at 2131296381, after cbChangeShowType at
		 * 2131296379, which leaves 2131296380 unnamed; center_horizontal, center_vertical and
		 * chains then fill 2131296382 to 2131296384.
		 */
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
		/**
		 * A blank final that the static block sets to 2131296398. With containerInner at
		 * 2131296399 and the literal containerOuter at 2131296400, the three container names take
		 * consecutive numbers even though two of them are not constant expressions.
		 */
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
		 * diver1 (2131296429) and diver2 (2131296430) sit just before divider at 2131296431. These
		 * similar spellings are three separate ids.
		 */
		public static final int diver1 = 2131296429;
		/**
		 * After divider at 2131296431, the documented edit_query jumps to 2131296436, so
		 * 2131296432 through 2131296435 have no name in this holder.
		 */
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
		/**
		 * Holds 2131296444, one after enterAlways. The static-block field etMobile then starts at
		 * 2131296447, leaving 2131296445 and 2131296446 unnamed.
		 */
		public static final int enterAlwaysCollapsed = 2131296444;
		/**
		 * EtMobile
		 */
		public static final int etMobile;
		/**
		 * Set to 2131296448 in the static block, between etMobile (2131296447) and etSearch
		 * (2131296449). etSearch and the literal etSearchText (2131296450) are separate ids, even
		 * though one name extends the other.
		 */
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
		/**
		 * Takes 2131296453, and et_phone_num below takes 2131296455, so 2131296454 is unnamed
		 * here. The same fragment recurs in ll_erification_code (2131296792) and
		 * tv_get_erification_code (2131297498), each with its own number.
		 */
		public static final int et_erification_code = 2131296453;
		/**
		 * et_phone_num
		 */
		public static final int et_phone_num = 2131296455;
		/**
		 * Holds 2131296456, unrelated in number to btnFreePhone (2131296352). Java compares names
		 * case by case, so the lowercase f keeps this field apart from any FreePhone name.
		 */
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
		/**
		 * The static block gives 2131296467, right after ff_container's 2131296466.
		 * ll_purchase_notes, also blank final, gets 2131296813, so the two purchase_notes ids are
		 * far apart.
		 */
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
		/**
		 * Static-block value 2131296477. The findcar block runs from findcarBanner (2131296471) to
		 * findcarzhidaojia (2131296486) with only 2131296473 skipped, between findcarBaseLine and
		 * findcarIcon, and every member of that block is a blank final.
		 */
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
		/**
		 * Gets 2131296483, directly after findcarTips2's 2131296482. No findcar id can appear in a
		 * switch case label, because none of them is a constant expression.
		 */
		public static final int findcarTitle;
		/**
		 * Static-block value 2131296484. It is a different id from tvYuegong, which the static
		 * block sets to 2131297455.
		 */
		public static final int findcarYuegong;
		/**
		 * Set to 2131296485 in the static block. The lowercase s makes this a different name from
		 * tvShoufu (2131297383) and from shoufuBlank (2131297118).
		 */
		public static final int findcarshoufu;
		/**
		 * 2131296486 is the last static-block value in the findcar run. The literal fixed, just
		 * below, takes the next number, 2131296487.
		 */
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
		/**
		 * Holds the literal 2131296498. flowLayoutSearchHistory (2131296499) and
		 * flowLayoutSearchHot (2131296500) come from the static block, and flowlayout, with a
		 * lowercase l, is the literal 2131296501; case alone keeps it apart from these names.
		 */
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
		/**
		 * Takes 2131296506, after fullscreen at 2131296505. footer_fragment_hot stops at
		 * 2131296502, so 2131296503 and 2131296504 have no name here.
		 */
		public static final int gallery_video_Id = 2131296506;
		public static final int glServiceContent = 2131296507;
		/**
		 * gridview
		 */
		public static final int gridview = 2131296508;
		/**
		 * Holds 2131296512. gridview ends at 2131296508, so 2131296509 through 2131296511 are
		 * unnamed in ViewIds.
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
		 * gv_car_model (2131296517) and lvCarModel (2131296829) are separate ids despite the
		 * shared words.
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
		/**
		 * Holds 2131296526, one past home (2131296525). After hhline at 2131296521, the numbers
		 * 2131296522 through 2131296524 have no name here.
		 */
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
	 * Although indented one level less, this field and every field down to the closing brace after
	 * the static block still belong to ViewIds: Java reads the braces, not the indentation, so the
	 * qualified name is ViewIds.ifRoom. Its 2131296535 continues from id_menu at 2131296534.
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
	/**
	 * Takes 2131296560, after img_share (2131296559), the last of seven static-block img_ fields.
	 * img_car_icon at 2131296552 and img_dearler_type at 2131296554 leave 2131296551 and
	 * 2131296553 unnamed.
	 */
	public static final int imgcontent = 2131296560;
	/**
	 * 信息
	 */
	public static final int info = 2131296561;
	/**
	 * One of four ToMap ids: itemToMap 2131296562, ivToMap 2131296635, rlToMap 2131297017 and
	 * tvToMap 2131297405. ivToMap and tvToMap are blank finals; the other two are literals.
	 */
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
	/**
	 * Holds 2131296575, after ivCarIcon, which the static block sets to 2131296574. ivBrandLogo
	 * (2131296571) also comes from the static block, and 2131296573, between ivCameraIcon and
	 * ivCarIcon, is unnamed.
	 */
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
	/**
	 * Holds 2131296585, between ivExclusive (2131296584) and ivFireIcon, which the static block
	 * sets to 2131296586. Further up, 2131296582, between ivDialogClose and ivEmptyMsgIcon, has no
	 * name.
	 */
	public static final int ivExpand = 2131296585;
	/**
	 * ivFire图标
	 */
	public static final int ivFireIcon;
	/**
	 * ivGeRen and ivGeRen2 take 2131296587 and 2131296588. Other pairs built the same way also sit
	 * one apart, for example ivHalfPriceTag and ivHalfPriceTag2 (2131296589, 2131296590) and
	 * ivNewArrival and ivNewArrival2 (2131296605, 2131296606).
	 */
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
	/**
	 * The static block sets 2131296591, right after ivHalfPriceTag2's 2131296590; ivIndex resumes
	 * at 2131296593, leaving 2131296592 unnamed. ivIcon, iv_icon (2131296678) and icon
	 * (2131296532) are three different ids.
	 */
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
	public static final int ivQualitytypeBgLogo = 2131296618;
	public static final int ivQualitytypeLogo = 2131296619;
	/**
	 * The static block sets 2131296621. ivQualitytypeLogo above ends at 2131296619, so 2131296620
	 * has no name here. vgReseverSuccess, also a blank final, is 2131297613.
	 */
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
	 * ivShouCang (2131296632), llShouCang (2131296764) and tvShouCang (2131297382) are three
	 * separate ids that share ShouCang. ivSort follows this field at 2131296633.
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
	 * From ivVideoBg to ivZhiGouTag2, the six literals run 2131296650 to 2131296655 without a gap,
	 * continuing from ivVehicleGallery at 2131296649.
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
	 * iv_article_picture_one is 2131296659, _three is 2131296660 and _two is 2131296661. The
	 * number words in the names do not follow the id order, so the "two" field holds the highest
	 * of the three.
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
	 * iv_compare_car_left (2131296670) and iv_compare_car_right (2131296671) come right after the
	 * delete_left and delete_right pair at 2131296668 and 2131296669. All four are separate ids.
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
	 * Holds 2131296695. ivyichengpayTag2 above ends at 2131296693, leaving 2131296694 unnamed.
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
	 * line1 (2131296707) and the documented line3 (2131296708) are adjacent: ViewIds has no line2,
	 * so the digit does not count the ids. line_01 to line_06 form another set, 2131296711 to
	 * 2131296716.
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
	 * Holds 2131296720. linerl above ends at 2131296718, so 2131296719 is unnamed; listView
	 * follows at 2131296721.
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
	 * llEmpty (2131296737) and llError (2131296739) leave 2131296738 unnamed. llSearchEmpty, a
	 * static-block field set to 2131296759, is a different id from llEmpty.
	 */
	public static final int llEmpty = 2131296737;
	public static final int llError = 2131296739;
	/**
	 * ll_factory _保修_报告
	 */
	public static final int llFactoryWarrantyReport = 2131296740;

	/**
	 * Holds 2131296741. llIndex resumes at 2131296743, so 2131296742 is unnamed. tvFldCountryShow,
	 * with the same tail, is 2131297280.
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
	 * Holds 2131296754, one after llPic (2131296753). ll_price and ll_pic, spelled lowercase with
	 * underscores, are 2131296812 and 2131296810, so each pair compiles as distinct fields.
	 * 2131296752 and 2131296755, on either side, have no name here.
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
	 * Takes 2131296764. The documented llTestReportItemShow below jumps to 2131296766, so
	 * 2131296765 is unnamed.
	 */
	public static final int llShouCang = 2131296764;
	/**
	 * llTest报告_项目_显示
	 */
	public static final int llTestReportItemShow = 2131296766;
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
	/**
	 * The static block sets 2131296781, one after ll_MaintenanceReport's literal 2131296780.
	 * ll_buttom, the next field, takes 2131296782.
	 */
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


        /**
         * Follows ll_car_model_content, a static-block field at 2131296785, with the literal
         * 2131296786. The eight-space indentation from here on changes nothing; these fields
         * remain members of ViewIds.
         */
        public static final int ll_check_detail = 2131296786;
        public static final int ll_config_spot = 2131296787;
        public static final int ll_content = 2131296788;
        public static final int ll_detail_tab = 2131296789;
        /**
         * Holds 2131296791. ll_detail_tab above is 2131296789, so 2131296790 has no name here.
         */
        public static final int ll_emission = 2131296791;
        public static final int ll_erification_code = 2131296792;
        public static final int ll_extra_num = 2131296793;
        public static final int ll_foot = 2131296794;
        public static final int ll_half_advertising = 2131296795;
        /**
         * The static block gives 2131296796, between the literals ll_half_advertising (2131296795)
         * and ll_image_layout (2131296797).
         */
        public static final int ll_hot_recommend;
        public static final int ll_image_layout = 2131296797;
        /**
         * Takes 2131296799. 2131296798, after ll_image_layout, has no name in ViewIds.
         */
        public static final int ll_item_look = 2131296799;
        public static final int ll_key = 2131296800;
        /**
         * Gets 2131296801 from the static block, between ll_key (2131296800) and ll_module_content
         * (2131296802).
         */
        public static final int ll_map;
        public static final int ll_module_content = 2131296802;
        public static final int ll_module_title = 2131296803;
        public static final int ll_multi_control = 2131296804;
        public static final int ll_normal_screen = 2131296805;
        public static final int ll_ov = 2131296806;
        /**
         * The static block sets 2131296807 here and 2131296808 on ll_phone. The literal
         * ll_phone_num at 2131296809 follows, so a phone literal and a phone blank final sit one
         * apart.
         */
        public static final int ll_params;
        public static final int ll_phone;
        public static final int ll_phone_num = 2131296809;
        public static final int ll_pic = 2131296810;
        public static final int ll_popup_sort = 2131296811;
        public static final int ll_price = 2131296812;
        /**
         * Gets 2131296813 from the static block, followed by ll_purchase_sequence at 2131296814.
         * Both sit between the literals ll_price (2131296812) and ll_same_mode (2131296815).
         */
        public static final int ll_purchase_notes;
        public static final int ll_purchase_sequence;
        public static final int ll_same_mode = 2131296815;
        public static final int ll_search = 2131296816;
        public static final int ll_search_recommend = 2131296817;
        public static final int ll_similar_series = 2131296818;
        public static final int ll_sortbar = 2131296819;
        public static final int ll_tab = 2131296820;
        public static final int ll_title = 2131296821;
        public static final int ll_top = 2131296822;
        public static final int llcarpriceanalyse = 2131296823;
        public static final int llpopup = 2131296824;
        public static final int loading = 2131296825;
        /**
         * lowestprice (2131296826) and biggestprice (2131296319) are far apart. samecitybiggest
         * (2131297076) and samecitylowest (2131297077) are adjacent, with biggest first.
         */
        public static final int lowestprice = 2131296826;
        public static final int lvAdvanceFilterMenu = 2131296827;
        public static final int lvBody = 2131296828;
        public static final int lvCarModel = 2131296829;
        public static final int lvCategory = 2131296830;
        public static final int lvCityList = 2131296831;
        public static final int lvCommonBrand = 2131296832;
        public static final int lvSameModeAndSameCar = 2131296833;
        public static final int lvSerie = 2131296834;
        public static final int lvSubcity = 2131296835;
        public static final int lvTips = 2131296836;
        public static final int lvVehicleParams = 2131296837;
        public static final int lv_MaintenanceReport = 2131296838;
        public static final int lv_flaws = 2131296839;
        public static final int manualOnly = 2131296840;
        public static final int market_uiswitch = 2131296841;
        public static final int media_actions = 2131296842;
        public static final int message = 2131296843;
        public static final int middle = 2131296844;
        public static final int mini = 2131296845;
        public static final int minute = 2131296846;
        public static final int miter = 2131296847;
        public static final int month = 2131296848;
        public static final int msvAdvance = 2131296849;
        public static final int multi = 2131296850;
        public static final int multiply = 2131296851;
        public static final int mysub_content_headid = 2131296852;
        public static final int name = 2131296853;
        public static final int navigation_header_container = 2131296854;
        public static final int never = 2131296855;
        public static final int none = 2131296856;
        public static final int normal = 2131296857;
        /**
         * Holds 2131296858 and differs from ll_normal_screen (2131296805) and rl_normal_screen
         * (2131297045) only by prefix. okButton below jumps to 2131296863, leaving 2131296859
         * through 2131296862 unnamed.
         */
        public static final int normal_screen = 2131296858;
        public static final int okButton = 2131296863;
        public static final int one_vehicletypeLLy = 2131296864;
        public static final int otherinfo = 2131296865;
        public static final int packed = 2131296866;
        public static final int parallax = 2131296867;
        public static final int parent = 2131296868;
        public static final int parentPanel = 2131296869;
        public static final int payhalf_rl = 2131296870;
        public static final int pb = 2131296871;
        public static final int picListView = 2131296872;
        public static final int pic_category_tab = 2131296873;
        public static final int pic_desc = 2131296874;
        public static final int pic_listview = 2131296875;
        public static final int pic_title_root = 2131296876;
        public static final int pickers = 2131296877;
        public static final int pin = 2131296878;
        public static final int pop_price_up = 2131296879;
        public static final int pos = 2131296880;
        public static final int price = 2131296881;
        public static final int priceBlank = 2131296882;
        public static final int pricedes = 2131296883;
        public static final int pricelevel1 = 2131296884;
        public static final int pricelevel2 = 2131296885;
        public static final int pricelevel3 = 2131296886;
        public static final int pricelevel4 = 2131296887;
        public static final int pricelevel5 = 2131296888;
        public static final int pricelevel6 = 2131296889;
        public static final int pricelevelrl = 2131296890;
        public static final int pricelinerl = 2131296891;
        /**
         * Holds 2131296892. progress_circular jumps to 2131296894, so 2131296893 is unnamed.
         */
        public static final int probar = 2131296892;
        public static final int progress_circular = 2131296894;
        public static final int progress_horizontal = 2131296895;
        public static final int ptrDealerListView = 2131296896;
        public static final int ptrListViewMarket = 2131296897;
        public static final int ptrRecyclerView = 2131296898;
        public static final int pullDownFromTop = 2131296899;
        public static final int pullFromEnd = 2131296900;
        public static final int pullFromStart = 2131296901;
        public static final int pullUpFromBottom = 2131296902;
        public static final int pull_to_refresh_image = 2131296903;
        public static final int pull_to_refresh_progress = 2131296904;
        public static final int pull_to_refresh_sub_text = 2131296905;
        public static final int pull_to_refresh_text = 2131296906;
        /**
         * Holds 2131296907. quit follows at 2131296909, so 2131296908 is unnamed.
         */
        public static final int pull_to_refresh_updated_at = 2131296907;
        public static final int quit = 2131296909;
        public static final int radio = 2131296910;
        public static final int rbDeler = 2131296911;
        public static final int rbLocal = 2131296912;
        public static final int rbLocal1 = 2131296913;
        /**
         * rb_Gearbox (2131296914) and rb_gearbox (2131296922) differ only in the case of one
         * letter, and ll_GearBox (2131296779) differs again. All three are separate ids.
         */
        public static final int rb_Gearbox = 2131296914;
        public static final int rb_appearance = 2131296915;
        public static final int rb_collection = 2131296916;
        public static final int rb_construction = 2131296917;
        public static final int rb_emission_standard1 = 2131296918;
        public static final int rb_emission_standard2 = 2131296919;
        public static final int rb_emission_standard3 = 2131296920;
        public static final int rb_emission_unlimited = 2131296921;
        public static final int rb_gearbox = 2131296922;
        public static final int rb_gearbox_standard1 = 2131296923;
        public static final int rb_gearbox_standard2 = 2131296924;
        public static final int rb_gearbox_unlimited = 2131296925;
        public static final int rb_history = 2131296926;
        public static final int rb_hotcar0 = 2131296927;
        public static final int rb_hotcar1 = 2131296928;
        public static final int rb_lacquer_appearance = 2131296929;
        public static final int rb_lacquer_construction = 2131296930;
        public static final int rb_output_volume = 2131296931;
        public static final int rb_trim = 2131296932;
        public static final int recentdonerecordtitle = 2131296933;
        /**
         * Holds 2131296934. recyclerInner, set in the static block, takes 2131296936, so
         * 2131296935 has no name here.
         */
        public static final int recycle_ov = 2131296934;
        public static final int recyclerInner;
        /**
         * The static block sets 2131296937. recylerView, one letter shorter, is another blank
         * final set to 2131296938, so the two similar spellings give consecutive but distinct ids.
         */
        public static final int recyclerView;
        public static final int recylerView;
        /**
         * Holds 2131296940. 2131296939, after recylerView, is unnamed.
         */
        public static final int relLayRoot = 2131296940;
        public static final int relLayTopSearchBar = 2131296941;
        public static final int relLayVehicleDetailStores = 2131296942;
        public static final int relativeAgeLow = 2131296943;
        public static final int relativeDefault = 2131296944;
        public static final int relativeKmLow = 2131296945;
        public static final int relativePriceHight = 2131296946;
        public static final int relativePriceLow = 2131296947;
        public static final int report_note_container = 2131296948;
        public static final int reportpriceisrational = 2131296949;
        public static final int reserveMainLLy = 2131296950;
        public static final int reserveOkBtn = 2131296951;
        public static final int reserve_btTop = 2131296952;
        public static final int reserve_delect_iv = 2131296953;
        public static final int reserve_phone_tv = 2131296954;
        public static final int reserve_time_gv = 2131296955;
        public static final int reserve_time_tv = 2131296956;
        public static final int reserve_vg = 2131296957;
        public static final int reserved_date_four_tv = 2131296958;
        public static final int reserved_date_one_tv = 2131296959;
        public static final int reserved_date_three_tv = 2131296960;
        public static final int reserved_date_two_tv = 2131296961;
        public static final int reserved_day_four_lly = 2131296962;
        public static final int reserved_day_four_tv = 2131296963;
        public static final int reserved_day_one_lly = 2131296964;
        public static final int reserved_day_one_tv = 2131296965;
        public static final int reserved_day_three_lly = 2131296966;
        public static final int reserved_day_three_tv = 2131296967;
        public static final int reserved_day_two_lly = 2131296968;
        public static final int reserved_day_two_tv = 2131296969;
        public static final int resetinfo = 2131296970;
        public static final int resetinfo_lly = 2131296971;
        public static final int restart_preview = 2131296972;
        /**
         * Holds 2131296973. rg_filter takes 2131296975, so 2131296974 is unnamed.
         */
        public static final int retry = 2131296973;
        public static final int rg_filter = 2131296975;
        public static final int rg_home_tab = 2131296976;
        /**
         * Holds 2131296977. rlBargin jumps to 2131296981, so 2131296978 through 2131296980 have no
         * name here.
         */
        public static final int right = 2131296977;
        public static final int rlBargin = 2131296981;
        public static final int rlCarAssistantDetails = 2131296982;
        public static final int rlCheckMaster = 2131296983;
        public static final int rlComment = 2131296984;
        public static final int rlContent = 2131296985;
        public static final int rlDealerEvalution = 2131296986;
        public static final int rlDescr = 2131296987;
        public static final int rlDialog = 2131296988;
        /**
         * Holds 2131296989. rlInsurance takes 2131296991, leaving 2131296990 unnamed.
         */
        public static final int rlDianHua = 2131296989;
        public static final int rlInsurance = 2131296991;
        public static final int rlLeft = 2131296992;
        public static final int rlLiaoTian = 2131296993;
        public static final int rlLiaoTianVS = 2131296994;
        public static final int rlMaintenanceDetailed = 2131296995;
        public static final int rlMerchantLogoWithName = 2131296996;
        public static final int rlMid1 = 2131296997;
        public static final int rlMid2 = 2131296998;
        /**
         * The static block sets 2131296999, between rlMid2 (2131296998) and rlMoreParams
         * (2131297000). The sequence crosses from 2131296999 to 2131297000 here without a gap.
         */
        public static final int rlMobile;
        public static final int rlMoreParams = 2131297000;
        public static final int rlNearestDistance = 2131297001;
        public static final int rlPhoneNum = 2131297002;
        public static final int rlProvinceDialog = 2131297003;
        public static final int rlPublishTimeNew = 2131297004;
        public static final int rlPurchaseMore = 2131297005;
        public static final int rlQualitytypeLogo = 2131297006;
        public static final int rlRoot = 2131297007;
        public static final int rlSearchBar = 2131297008;
        /**
         * The static block sets 2131297009, after rlSearchBar's 2131297008. rlTabPass takes
         * 2131297011, so 2131297010 is unnamed.
         */
        public static final int rlSelectBrand;
        public static final int rlTabPass = 2131297011;
        public static final int rlTabRefuse = 2131297012;
        public static final int rlTabSameClass = 2131297013;
        public static final int rlTabSamePrice = 2131297014;
        public static final int rlTextRegion = 2131297015;
        public static final int rlTitle = 2131297016;
        public static final int rlToMap = 2131297017;
        public static final int rlVechileTop = 2131297018;
        public static final int rlVehicleDetailHalfPrice = 2131297019;
        public static final int rlVehicleDetailPrice = 2131297020;
        public static final int rlVehicleDetails = 2131297021;
        public static final int rlVehicleDetailsPics = 2131297022;
        public static final int rlVehicleDetailsPurchase = 2131297023;
        public static final int rlVehicleDetailsTop = 2131297024;
        /**
         * rlVerfyCode, rlWish and rlYanzheng are all blank finals, set to 2131297025, 2131297026
         * and 2131297027. They sit between the literals rlVehicleDetailsTop (2131297024) and
         * rl_Maintenance_Detailed (2131297028).
         */
        public static final int rlVerfyCode;
        public static final int rlWish;
        public static final int rlYanzheng;
        /**
         * Holds 2131297028. rlMaintenanceDetailed, without underscores, is a separate id at
         * 2131296995.
         */
        public static final int rl_Maintenance_Detailed = 2131297028;
        public static final int rl_add_point = 2131297029;
        public static final int rl_carbody = 2131297030;
        public static final int rl_carcovering = 2131297031;
        public static final int rl_compare = 2131297032;
        public static final int rl_compare_cars = 2131297033;
        public static final int rl_container = 2131297034;
        public static final int rl_detail_tab_car = 2131297035;
        public static final int rl_detectionbody = 2131297036;
        /**
         * Holds 2131297038. rl_detectionbody is 2131297036, so 2131297037 is unnamed.
         */
        public static final int rl_flawimgview = 2131297038;
        public static final int rl_flawtitle = 2131297039;
        public static final int rl_head = 2131297040;
        public static final int rl_location_content = 2131297041;
        public static final int rl_location_title = 2131297042;
        public static final int rl_mediacontrol_root = 2131297043;
        public static final int rl_newCar_Item = 2131297044;
        public static final int rl_normal_screen = 2131297045;
        public static final int rl_reservedilaog = 2131297046;
        public static final int rl_root_warrant_report = 2131297047;
        public static final int rl_small_screen = 2131297048;
        public static final int rl_title = 2131297049;
        public static final int rl_title_bg = 2131297050;
        public static final int rl_vehicle_empty = 2131297051;
        public static final int rl_vehicle_source_status = 2131297052;
        public static final int root = 2131297053;
        public static final int rootLine = 2131297054;
        /**
         * Holds 2131297056. rootLine is 2131297054, so 2131297055 has no name; root_right
         * continues at 2131297057.
         */
        public static final int root_left = 2131297056;
        public static final int root_right = 2131297057;
        public static final int root_view = 2131297058;
        public static final int rootll = 2131297059;
        public static final int rotate = 2131297060;
        public static final int round = 2131297061;
        public static final int rsbJiaGe = 2131297062;
        public static final int rsbLiCheng = 2131297063;
        public static final int rsbPaiLiang = 2131297064;
        public static final int rsbVehicleAge = 2131297065;
        public static final int rv = 2131297066;
        public static final int rvBrand = 2131297067;
        public static final int rvCity = 2131297068;
        /**
         * Holds 2131297070. rvCity is 2131297068, so 2131297069 is unnamed.
         */
        public static final int rvSerie = 2131297070;
        /**
         * Gets 2131297071 from the static block. lvTips (2131296836) is a different id.
         */
        public static final int rvTips;
        /**
         * The static block gives 2131297073, so 2131297072, after rvTips, is unnamed.
         */
        public static final int rv_detail;
        /**
         * Set to 2131297075 in the static block, with 2131297074 unnamed. samecitybiggest then
         * takes 2131297076.
         */
        public static final int rv_param_light;
        public static final int samecitybiggest = 2131297076;
        public static final int samecitylowest = 2131297077;
        public static final int sbListUserCar = 2131297078;
        public static final int scale = 2131297079;
        public static final int screen = 2131297080;
        public static final int scroll = 2131297081;
        public static final int scrollIndicatorDown = 2131297082;
        public static final int scrollIndicatorUp = 2131297083;
        /**
         * The static block sets 2131297084. scroll_view (2131297085) and scrollview (2131297087)
         * are literals, so three spellings name three ids, with scrollable (2131297086) between
         * two of them.
         */
        public static final int scrollView;
        public static final int scroll_view = 2131297085;
        public static final int scrollable = 2131297086;
        public static final int scrollview = 2131297087;
        public static final int search_badge = 2131297088;
        public static final int search_bar = 2131297089;
        public static final int search_button = 2131297090;
        public static final int search_close_btn = 2131297091;
        public static final int search_edit_frame = 2131297092;
        public static final int search_go_btn = 2131297093;
        public static final int search_mag_icon = 2131297094;
        public static final int search_plate = 2131297095;
        public static final int search_src_text = 2131297096;
        public static final int search_voice_btn = 2131297097;
        public static final int section01 = 2131297098;
        public static final int section01rl = 2131297099;
        public static final int section02 = 2131297100;
        public static final int section02rl = 2131297101;
        public static final int section03 = 2131297102;
        public static final int section03rl = 2131297103;
        public static final int section1line = 2131297104;
        public static final int section2line = 2131297105;
        public static final int section3line = 2131297106;
        public static final int seekBar_price = 2131297107;
        public static final int select_dialog_listview = 2131297108;
        public static final int seri_brand = 2131297109;
        public static final int seri_brand_icon = 2131297110;
        public static final int seri_brand_name = 2131297111;
        public static final int seri_list = 2131297112;
        public static final int seri_shadow = 2131297113;
        public static final int seriesDevider = 2131297114;
        /**
         * Holds 2131297117. seriesDevider is 2131297114, so 2131297115 and 2131297116 are unnamed.
         */
        public static final int shortcut = 2131297117;
        public static final int shoufuBlank = 2131297118;
        public static final int shoufuGrideview = 2131297119;
        public static final int showCustom = 2131297120;
        public static final int showHome = 2131297121;
        public static final int showTitle = 2131297122;
        public static final int showtip = 2131297123;
        public static final int sidebar = 2131297124;
        public static final int similarcarseries = 2131297125;
        public static final int similarcarseriesicon = 2131297126;
        public static final int similarcartype = 2131297127;
        /**
         * Holds 2131297129. similarcartype is 2131297127, so 2131297128 is unnamed.
         */
        public static final int single = 2131297129;
        public static final int slidingTabLayout = 2131297130;
        public static final int small_screen_dismiss = 2131297131;
        public static final int small_video = 2131297132;
        public static final int snackbar_action = 2131297133;
        public static final int snackbar_text = 2131297134;
        public static final int snap = 2131297135;
        /**
         * Holds 2131297138. snap is 2131297135, so 2131297136 and 2131297137 have no name here.
         * priceBlank (2131296882) and shoufuBlank (2131297118) are separate ids.
         */
        public static final int sort_Blank = 2131297138;
        public static final int sort_list = 2131297139;
        public static final int sortlly = 2131297140;
        public static final int spacer = 2131297141;
        public static final int split_action_bar = 2131297142;
        public static final int spread = 2131297143;
        public static final int spread_inside = 2131297144;
        public static final int square = 2131297145;
        public static final int src_atop = 2131297146;
        public static final int src_in = 2131297147;
        public static final int src_over = 2131297148;
        public static final int start = 2131297149;
        public static final int start_center = 2131297150;
        /**
         * The static block sets 2131297151, between start_center (2131297150) and status
         * (2131297152).
         */
        public static final int stateContainer;
        public static final int status = 2131297152;
        public static final int status_bar_latest_event_content = 2131297153;
        public static final int stroke = 2131297154;
        public static final int submit_area = 2131297155;
        /**
         * Holds 2131297157, with 2131297156, after submit_area, unnamed. svIndex then skips
         * 2131297158.
         */
        public static final int svData = 2131297157;
        public static final int svIndex = 2131297159;
        /**
         * Holds 2131297166. After svIndex at 2131297159, the six numbers 2131297160 through
         * 2131297165 have no name in ViewIds.
         */
        public static final int swipe_load_more_footer = 2131297166;
        public static final int swipe_refresh_header = 2131297167;
        public static final int swipe_target = 2131297168;
        /**
         * The static block sets 2131297169, between swipe_target (2131297168) and tabMode
         * (2131297170).
         */
        public static final int tabLayout;
        public static final int tabMode = 2131297170;
        public static final int tabSameMode = 2131297171;
        public static final int tabText = 2131297172;
        /**
         * The static block sets 2131297173, between tabText (2131297172) and text (2131297174).
         */
        public static final int tab_index;
        public static final int text = 2131297174;
        public static final int text2 = 2131297175;
        public static final int textSpacerNoButtons = 2131297176;
        public static final int time = 2131297177;
        public static final int time01 = 2131297178;
        public static final int time02 = 2131297179;
        public static final int time03 = 2131297180;
        public static final int timePicker = 2131297181;
        public static final int timePickerLayout = 2131297182;
        public static final int time_Header_lly = 2131297183;
        public static final int timeaxisrl = 2131297184;
        public static final int tip_gray = 2131297185;
        public static final int tip_red = 2131297186;
        /**
         * tips_img and tips_name are blank finals set to 2131297187 and 2131297188, between the
         * literals tip_red (2131297186) and title (2131297189).
         */
        public static final int tips_img;
        public static final int tips_name;
        public static final int title = 2131297189;
        public static final int title_template = 2131297190;
        /**
         * Holds 2131297191. top takes 2131297193, so 2131297192 is unnamed.
         */
        public static final int toast_title = 2131297191;
        public static final int top = 2131297193;
        public static final int topPanel = 2131297194;
        /**
         * The static block sets 2131297195, between topPanel (2131297194) and total (2131297196).
         */
        public static final int topbar_relative;
        public static final int total = 2131297196;
        public static final int totalitemcount = 2131297197;
        public static final int touch_outside = 2131297198;
        public static final int tv = 2131297199;
        /**
         * tv1 to tv7 take 2131297200 through 2131297206, one per field in order.
         */
        public static final int tv1 = 2131297200;
        public static final int tv2 = 2131297201;
        public static final int tv3 = 2131297202;
        public static final int tv4 = 2131297203;
        public static final int tv5 = 2131297204;
        public static final int tv6 = 2131297205;
        public static final int tv7 = 2131297206;
        public static final int tvAccidentReason = 2131297207;
        public static final int tvAccidentReasonTitle = 2131297208;
        public static final int tvActivateProject = 2131297209;
        /**
         * The static block sets 2131297210. tv_address, another blank final, is 2131297462, so the
         * two address names are different ids.
         */
        public static final int tvAddress;
        public static final int tvAge = 2131297211;
        public static final int tvAge2 = 2131297212;
        public static final int tvAgeLow = 2131297213;
        public static final int tvApply = 2131297214;
        /**
         * Holds 2131297218. tvApply is 2131297214, so 2131297215 through 2131297217 are unnamed.
         * tv_askprice is a separate id at 2131297465.
         */
        public static final int tvAskPrice = 2131297218;
        public static final int tvBargin = 2131297219;
        public static final int tvBottom1 = 2131297220;
        public static final int tvBottom2 = 2131297221;
        public static final int tvBottom3 = 2131297222;
        /**
         * The static block sets 2131297223, right after the literal tvBottom3 at 2131297222.
         */
        public static final int tvBrand;
        /**
         * tvBrandName (2131297224) and tvBrandname (2131297225) differ only in the case of one
         * letter, so choosing the wrong one compiles and yields the neighbouring id.
         */
        public static final int tvBrandName = 2131297224;
        public static final int tvBrandname = 2131297225;
        /**
         * tvCancel and tvCancle are blank finals set to 2131297227 and 2131297228. 2131297226,
         * after tvBrandname, is unnamed.
         */
        public static final int tvCancel;
        public static final int tvCancle;
        public static final int tvCarAge = 2131297229;
        public static final int tvCarCheckCount = 2131297230;
        public static final int tvCarCheckStatus = 2131297231;
        public static final int tvCarCity = 2131297232;
        public static final int tvCarConsult = 2131297233;
        /**
         * The static block sets 2131297234. tv_CarName (literal, 2131297457) and tv_car_name
         * (static block, 2131297467) are two more separate ids.
         */
        public static final int tvCarName;
        public static final int tvCarStatus = 2131297235;
        /**
         * Holds 2131297236, with tvCarWholeName2 at 2131297237. tv_CarWholeName is a separate id
         * at 2131297459.
         */
        public static final int tvCarWholeName = 2131297236;
        public static final int tvCarWholeName2 = 2131297237;
        public static final int tvCenter = 2131297238;
        public static final int tvCheckAll = 2131297239;
        public static final int tvCheckDatetime = 2131297240;
        public static final int tvCheckDetailsMaintains = 2131297241;
        public static final int tvCheckResult = 2131297242;
        public static final int tvChoosen = 2131297243;
        /**
         * The static block sets 2131297244. tvCityName (2131297245) and tvCityname (2131297246)
         * differ by one letter's case, and tvcity (2131297555) differs from this field the same
         * way.
         */
        public static final int tvCity;
        public static final int tvCityName = 2131297245;
        public static final int tvCityname = 2131297246;
        public static final int tvColorItem = 2131297247;
        public static final int tvComment = 2131297248;
        public static final int tvCommission = 2131297249;
        public static final int tvCommissionRemark = 2131297250;
        public static final int tvCommit = 2131297251;
        public static final int tvConfigShine = 2131297252;
        /**
         * tvContent and tvCount come from the static block as 2131297253 and 2131297254.
         * tv_content, also blank final, is 2131297479.
         */
        public static final int tvContent;
        public static final int tvCount;
        public static final int tvCountBrand = 2131297255;
        public static final int tvCountSeries = 2131297256;
        public static final int tvCountryTypeSelected = 2131297257;
        public static final int tvCountySelected = 2131297258;
        public static final int tvDealTime = 2131297259;
        public static final int tvDealerEvalutionCount = 2131297260;
        public static final int tvDefault = 2131297261;
        public static final int tvDesc = 2131297262;
        public static final int tvDescription = 2131297263;
        public static final int tvDetailsInfo = 2131297264;
        public static final int tvDetectionResult = 2131297265;
        public static final int tvDialog = 2131297266;
        public static final int tvDialogMessage = 2131297267;
        public static final int tvDialogTitle = 2131297268;
        public static final int tvDirectPurchaseLogisticsInfo = 2131297269;
        public static final int tvDirectSearchResult = 2131297270;
        public static final int tvDirectStatusNull = 2131297271;
        public static final int tvDisplacementSelected = 2131297272;
        public static final int tvDownPayment = 2131297273;
        public static final int tvDownPrice = 2131297274;
        public static final int tvEmissionStandard = 2131297275;
        /**
         * tvEmptyMsgTextBelow (2131297277) comes before tvEmptyMsgTextTop (2131297278).
         * tvEmissionStandard is 2131297275, so 2131297276 is unnamed.
         */
        public static final int tvEmptyMsgTextBelow = 2131297277;
        public static final int tvEmptyMsgTextTop = 2131297278;
        public static final int tvFirstPrice = 2131297279;
        /**
         * Holds 2131297280. tvFuelTypeSelected takes 2131297282, leaving 2131297281 unnamed.
         */
        public static final int tvFldCountryShow = 2131297280;
        public static final int tvFuelTypeSelected = 2131297282;
        /**
         * The static block sets 2131297283, between tvFuelTypeSelected (2131297282) and
         * tvHalfPrice (2131297284).
         */
        public static final int tvGuidePrice;
        public static final int tvHalfPrice = 2131297284;
        public static final int tvHalfPrice2 = 2131297285;
        public static final int tvHot = 2131297286;
        public static final int tvIndex = 2131297287;
        public static final int tvInspectionDate = 2131297288;
        public static final int tvInsuranceDesc = 2131297289;
        public static final int tvInsureDate = 2131297290;
        public static final int tvIntroduction = 2131297291;
        public static final int tvItemName = 2131297292;
        public static final int tvItemProvince = 2131297293;
        public static final int tvItemSubcity = 2131297294;
        public static final int tvKeyItem = 2131297295;
        public static final int tvKmLow = 2131297296;
        public static final int tvLD = 2131297297;
        public static final int tvLabel = 2131297298;
        /**
         * tvLeftContent and tvLeftTitle are blank finals set to 2131297299 and 2131297300. Their
         * right-hand pair, tvRightContent and tvRightTitle, is likewise set to 2131297365 and
         * 2131297366.
         */
        public static final int tvLeftContent;
        public static final int tvLeftTitle;
        public static final int tvLeiBie = 2131297301;
        public static final int tvLiChengSelected = 2131297302;
        public static final int tvLiftOringeIndicator = 2131297303;
        public static final int tvLightName = 2131297304;
        public static final int tvLoadingDesc = 2131297305;
        public static final int tvLocationCityName = 2131297306;
        public static final int tvLogisticsFee = 2131297307;
        public static final int tvLogisticsFeeRemark = 2131297308;
        /**
         * Holds 2131297310. tvLogisticsFeeRemark is 2131297308, so 2131297309 has no name here.
         */
        public static final int tvMasterLocation = 2131297310;


        public static final int tvMasterName = 2131297311;
        public static final int tvMasterRole = 2131297312;
        public static final int tvMerchant = 2131297313;
        public static final int tvMerchant2 = 2131297314;
        public static final int tvMerchantName = 2131297315;
        public static final int tvMessage1 = 2131297316;
        public static final int tvMileage = 2131297317;
        public static final int tvMileage2 = 2131297318;
        public static final int tvModel = 2131297319;
        public static final int tvModelname = 2131297320;
        /**
         * The static block sets 2131297321. tv_monthly_payment (2131297517) and tvmonthlyprice
         * (2131297556) are separate ids.
         */
        public static final int tvMonthPay;
        public static final int tvMoreBrand = 2131297322;
        public static final int tvMovableCity = 2131297323;
        /**
         * The static block sets 2131297324. The literal name, 2131296853, is a different id.
         */
        public static final int tvName;
        public static final int tvNearestDistance = 2131297325;
        /**
         * Holds 2131297328. tvNearestDistance is 2131297325, so 2131297326 and 2131297327 are
         * unnamed.
         */
        public static final int tvNext = 2131297328;
        public static final int tvNoHistory = 2131297329;
        public static final int tvNoHot = 2131297330;
        public static final int tvNumber = 2131297331;
        public static final int tvOpen = 2131297332;
        public static final int tvPaiLiangSelected = 2131297333;
        public static final int tvParentNum = 2131297334;
        public static final int tvParentTitle = 2131297335;
        public static final int tvPersonalName = 2131297336;
        public static final int tvPhoneConsult = 2131297337;
        public static final int tvPicTypeName = 2131297338;
        public static final int tvPinPai = 2131297339;
        public static final int tvPinYin = 2131297340;
        public static final int tvPrice = 2131297341;
        public static final int tvPrice2 = 2131297342;
        public static final int tvPriceAll = 2131297343;
        public static final int tvPriceFilterItem = 2131297344;
        public static final int tvPriceHight = 2131297345;
        public static final int tvPriceLow = 2131297346;
        public static final int tvPriceSelected = 2131297347;
        public static final int tvPriceText = 2131297348;
        public static final int tvPricedv = 2131297349;
        /**
         * The static block sets 2131297350, between tvPricedv (2131297349) and tvProviderInfo
         * (2131297351).
         */
        public static final int tvProTitle;
        public static final int tvProviderInfo = 2131297351;
        public static final int tvPublishTimeNew = 2131297352;
        public static final int tvQuality = 2131297353;
        public static final int tvQualityDesc = 2131297354;
        public static final int tvQualitytypeDesc = 2131297355;
        public static final int tvQuotation = 2131297356;
        public static final int tvQuotationRemark = 2131297357;
        public static final int tvRatingBarStore = 2131297358;
        /**
         * The static block sets 2131297359, after tvRatingBarStore (2131297358).
         */
        public static final int tvRecommend;
        /**
         * Holds 2131297360. tvReserveWatchCar jumps to 2131297363, so 2131297361 and 2131297362
         * are unnamed.
         */
        public static final int tvRegistDate = 2131297360;
        public static final int tvReserveWatchCar = 2131297363;
        public static final int tvReset = 2131297364;
        /**
         * The static block sets 2131297365 here and 2131297366 on tvRightTitle, between the
         * literals tvReset (2131297364) and tvRules (2131297367).
         */
        public static final int tvRightContent;
        public static final int tvRightTitle;
        public static final int tvRules = 2131297367;
        /**
         * tvSearch and tvSearchHistory come from the static block as 2131297368 and 2131297369.
         * tv_search is a literal at 2131297540.
         */
        public static final int tvSearch;
        public static final int tvSearchHistory;
        /**
         * Holds 2131297370. tvSellerDesc takes 2131297372, leaving 2131297371 unnamed.
         */
        public static final int tvSeatNumSelected = 2131297370;
        public static final int tvSellerDesc = 2131297372;
        public static final int tvSerieCounter = 2131297373;
        public static final int tvSerieName = 2131297374;
        public static final int tvSeriesDesc = 2131297375;
        public static final int tvSeriesname = 2131297376;
        public static final int tvService = 2131297377;
        public static final int tvServiceConsult = 2131297378;
        public static final int tvServiceIntroduction = 2131297379;
        public static final int tvServiceName = 2131297380;
        public static final int tvServiceNote = 2131297381;
        public static final int tvShouCang = 2131297382;
        /**
         * The static block sets 2131297383. tvSort takes 2131297385, so 2131297384 has no name
         * here.
         */
        public static final int tvShoufu;
        public static final int tvSort = 2131297385;
        public static final int tvSortName = 2131297386;
        public static final int tvSourceTag = 2131297387;
        /**
         * tvStartPay and tvStepTitle are blank finals set to 2131297388 and 2131297389, between
         * tvSourceTag (2131297387) and tvTabPass (2131297390).
         */
        public static final int tvStartPay;
        public static final int tvStepTitle;
        public static final int tvTabPass = 2131297390;
        public static final int tvTabRefuse = 2131297391;
        public static final int tvTabSameClass = 2131297392;
        public static final int tvTabSamePrice = 2131297393;
        public static final int tvTestDate = 2131297394;
        public static final int tvTestNum = 2131297395;
        public static final int tvTestReportItemName = 2131297396;
        public static final int tvTesterLevel = 2131297397;
        public static final int tvTesterName = 2131297398;
        public static final int tvText = 2131297399;
        public static final int tvText1 = 2131297400;
        public static final int tvText2 = 2131297401;
        /**
         * tvTips, tvTipsNumber, tvTitle, tvToMap and tvToggle are five blank finals that the
         * static block sets to 2131297402 through 2131297406. They sit between the literals
         * tvText2 (2131297401) and tvTop1 (2131297407).
         */
        public static final int tvTips;
        public static final int tvTipsNumber;
        public static final int tvTitle;
        public static final int tvToMap;
        public static final int tvToggle;
        public static final int tvTop1 = 2131297407;
        public static final int tvTop2 = 2131297408;
        public static final int tvTop3 = 2131297409;
        public static final int tvTotal = 2131297410;
        public static final int tvTotalNum = 2131297411;
        public static final int tvTransferFee = 2131297412;
        public static final int tvTransparentRank = 2131297413;
        public static final int tvUxinMoreDetail = 2131297418;
        public static final int tvVehicleAgeSelected = 2131297419;
        public static final int tvVehicleCount = 2131297420;
        public static final int tvVehicleDetailCityName = 2131297421;
        public static final int tvVehicleDetailsAddress = 2131297422;
        public static final int tvVehicleDetailsCarName = 2131297423;
        public static final int tvVehicleDetailsCartype = 2131297424;
        public static final int tvVehicleDetailsDealerName = 2131297425;
        public static final int tvVehicleDetailsDealerType = 2131297426;
        public static final int tvVehicleDetailsDisplacement = 2131297427;
        public static final int tvVehicleDetailsMaintainRecord = 2131297428;
        public static final int tvVehicleDetailsMileage = 2131297429;
        public static final int tvVehicleDetailsOnSale = 2131297430;
        public static final int tvVehicleDetailsPrice = 2131297431;
        public static final int tvVehicleDetailsPriceNew = 2131297432;
        public static final int tvVehicleDetailsPublishDate = 2131297433;
        public static final int tvVehicleDetailsPurchase = 2131297434;
        public static final int tvVehicleDetailsRegistDate = 2131297435;
        public static final int tvVehicleDetailsTop = 2131297436;
        public static final int tvVehicleDetailsTransferCount = 2131297437;
        public static final int tvVehicleGallery = 2131297438;
        public static final int tvVehicleLocation = 2131297439;
        /**
         * Holds 2131297441. tvVehicleLocation is 2131297439, so 2131297440 is unnamed.
         */
        public static final int tvWatchCarLocation = 2131297441;
        /**
         * tvWish and tvWishNum come from the static block as 2131297442 and 2131297443. rlWish
         * (2131297026) and btn_wish (2131296365) are separate blank finals.
         */
        public static final int tvWish;
        public static final int tvWishNum;
        public static final int tvXiaJia = 2131297444;
        public static final int tvXiaJia2 = 2131297445;
        public static final int tvXiaJiaVehicleDetail = 2131297446;
        public static final int tvXunDiJia = 2131297447;
        public static final int tvYanSe = 2131297448;
        /**
         * tvYanzheng and tvYanzhengma are set to 2131297449 and 2131297450. etYanzheng
         * (2131296452) and rlYanzheng (2131297027) are other ids.
         */
        public static final int tvYanzheng;
        public static final int tvYanzhengma;
        public static final int tvYiShou = 2131297451;
        public static final int tvYiShou2 = 2131297452;
        public static final int tvYiShouVehicleDetail = 2131297453;
        public static final int tvYixiajia = 2131297454;
        /**
         * tvYuegong and tvYuyueMsg are static-block values 2131297455 and 2131297456, between
         * tvYixiajia (2131297454) and tv_CarName (2131297457).
         */
        public static final int tvYuegong;
        public static final int tvYuyueMsg;
        public static final int tv_CarName = 2131297457;
        public static final int tv_CarPrice = 2131297458;
        public static final int tv_CarWholeName = 2131297459;
        public static final int tv_MaintenanceSource = 2131297460;
        /**
         * The static block sets 2131297461. iv_SearchEmpt, with the same tail, is 2131296657.
         */
        public static final int tv_SearchEmpt;
        public static final int tv_address;
        /**
         * Holds 2131297464. tv_address is 2131297462, so 2131297463 is unnamed.
         */
        public static final int tv_article_title = 2131297464;
        public static final int tv_askprice = 2131297465;
        public static final int tv_car_checkauto = 2131297466;
        /**
         * The static block sets 2131297467, between tv_car_checkauto (2131297466) and tv_car_price
         * (2131297468).
         */
        public static final int tv_car_name;
        public static final int tv_car_price = 2131297468;
        public static final int tv_car_real_pic = 2131297469;
        public static final int tv_car_real_pic_num = 2131297470;
        public static final int tv_carconstruction = 2131297471;
        public static final int tv_carcoveringparts = 2131297472;
        public static final int tv_carname_str = 2131297473;
        /**
         * The static block sets 2131297474, between tv_carname_str (2131297473) and tv_commit
         * (2131297475).
         */
        public static final int tv_cname;
        public static final int tv_commit = 2131297475;
        public static final int tv_compare = 2131297476;
        public static final int tv_compare_car_name_left = 2131297477;
        public static final int tv_compare_car_name_right = 2131297478;
        /**
         * The static block sets 2131297479, after tv_compare_car_name_right (2131297478).
         */
        public static final int tv_content;
        public static final int tv_countdown = 2131297480;
        /**
         * tv_credit_car_purchase, tv_cvalue and tv_dealer_name are set to 2131297481, 2131297482
         * and 2131297483. They sit between tv_countdown (2131297480) and tv_desc (2131297484).
         */
        public static final int tv_credit_car_purchase;
        public static final int tv_cvalue;
        public static final int tv_dealer_name;
        public static final int tv_desc = 2131297484;
        public static final int tv_desc_serie = 2131297485;
        public static final int tv_detail = 2131297486;
        public static final int tv_detail_tab_item = 2131297487;
        /**
         * tv_distance and tv_down_payment are set to 2131297488 and 2131297489.
         * tv_emissions_standards takes 2131297491, so 2131297490 is unnamed.
         */
        public static final int tv_distance;
        public static final int tv_down_payment;
        public static final int tv_emissions_standards = 2131297491;
        /**
         * The static block sets 2131297492, one before tv_err_count (2131297493).
         */
        public static final int tv_empty;
        public static final int tv_err_count = 2131297493;
        public static final int tv_filter = 2131297494;
        public static final int tv_flaw_item_type = 2131297495;
        public static final int tv_foot = 2131297496;
        public static final int tv_gearbox = 2131297497;
        public static final int tv_get_erification_code = 2131297498;
        /**
         * The static block sets 2131297499. tv_help_seek_car takes 2131297501, leaving 2131297500
         * unnamed.
         */
        public static final int tv_go_detail;
        public static final int tv_help_seek_car = 2131297501;
        public static final int tv_hint = 2131297502;
        /**
         * tv_include_1 and tv_include_2 are blank finals set to 2131297503 and 2131297504, between
         * tv_hint and tv_item.
         */
        public static final int tv_include_1;
        public static final int tv_include_2;
        public static final int tv_item = 2131297505;
        public static final int tv_label = 2131297506;
        public static final int tv_leftcolon = 2131297507;
        public static final int tv_maintenance_hit = 2131297508;
        public static final int tv_maintenance_left_title = 2131297509;
        public static final int tv_maintenance_title = 2131297510;
        public static final int tv_messageinfo_str = 2131297511;
        /**
         * tv_model_name and tv_model_price are set to 2131297513 and 2131297514.
         * tv_messageinfo_str is 2131297511, so 2131297512 is unnamed.
         */
        public static final int tv_model_name;
        public static final int tv_model_price;
        public static final int tv_module_title = 2131297515;
        /**
         * tv_month_num, tv_monthly_payment and tv_more_model are three blank finals set to
         * 2131297516, 2131297517 and 2131297518.
         */
        public static final int tv_month_num;
        public static final int tv_monthly_payment;
        public static final int tv_more_model;
        public static final int tv_no_seek_car_str = 2131297519;
        public static final int tv_nocar = 2131297520;
        /**
         * tv_note_content (2131297521) comes before tv_note_name (2131297522). Both are blank
         * finals.
         */
        public static final int tv_note_content;
        public static final int tv_note_name;
        public static final int tv_notify = 2131297523;
        /**
         * Holds 2131297527. tv_notify is 2131297523, so 2131297524 through 2131297526 have no name
         * here.
         */
        public static final int tv_output_volume = 2131297527;
        /**
         * The static block sets 2131297528, between tv_output_volume (2131297527) and tv_phone
         * (2131297529).
         */
        public static final int tv_param;
        public static final int tv_phone = 2131297529;
        public static final int tv_pic_layer;
        public static final int tv_portion_abnormal = 2131297531;
        /**
         * The static block sets 2131297532. tvPrice is a literal at 2131297341, so the two
         * spellings give two ids.
         */
        public static final int tv_price;
        public static final int tv_quality_item_content = 2131297533;
        public static final int tv_query_time = 2131297534;
        public static final int tv_recommend_model_name;
        public static final int tv_recommend_str = 2131297536;
        public static final int tv_recommend_value = 2131297537;
        public static final int tv_report_title = 2131297538;
        public static final int tv_rightcolon = 2131297539;
        public static final int tv_search = 2131297540;
        public static final int tv_search_value = 2131297541;
        /**
         * Holds 2131297544. tv_search_value is 2131297541, so 2131297542 and 2131297543 are
         * unnamed.
         */
        public static final int tv_tel = 2131297544;
        public static final int tv_test_item_content = 2131297545;
        public static final int tv_tigongstr = 2131297546;
        /**
         * The static block sets 2131297547, and 2131297548 is unnamed. tvTitle (2131297404) and
         * title (2131297189) are separate ids.
         */
        public static final int tv_title;
        public static final int tv_unsupport_c2b = 2131297549;
        public static final int tv_user_nums = 2131297550;
        public static final int tv_vip = 2131297551;
        public static final int tv_warrant_title = 2131297552;
        public static final int tv_zhigou_info = 2131297553;
        public static final int tvcarvehicle = 2131297554;
        public static final int tvcity = 2131297555;
        public static final int tvmonthlyprice = 2131297556;
        public static final int tvtag = 2131297557;
        public static final int type1rl = 2131297558;
        public static final int type2rl = 2131297559;
        /**
         * Holds 2131297560. up, the next field, is 2131297575, so the fourteen numbers 2131297561
         * through 2131297574 have no name in ViewIds.
         */
        public static final int uiLocalCarSwitch = 2131297560;
        public static final int up = 2131297575;
        public static final int useLogo = 2131297576;
        public static final int v1 = 2131297577;
        public static final int vCheck = 2131297578;
        public static final int vInsuranceTopLine = 2131297579;
        public static final int vLeftPlaceholder = 2131297580;
        /**
         * vShadow (2131297581) and v_shadow (2131297588) are distinct, as are vgShadow
         * (2131297619) and llShadow (2131296762).
         */
        public static final int vShadow = 2131297581;
        /**
         * vVertBottom and vVertTop are set to 2131297582 and 2131297583, with Bottom first.
         */
        public static final int vVertBottom;
        public static final int vVertTop;
        public static final int v_detail_tab_item_line = 2131297584;
        public static final int v_detail_tab_line = 2131297585;
        public static final int v_line = 2131297586;
        public static final int v_list_line = 2131297587;
        public static final int v_shadow = 2131297588;
        public static final int v_title_top = 2131297589;
        public static final int vehicletye_bottom_lly = 2131297590;
        public static final int vertical = 2131297591;
        public static final int vgAdvanceFilterMenu = 2131297592;
        public static final int vgBackground = 2131297593;
        public static final int vgChangeShowTypeLayout = 2131297594;
        /**
         * The static block sets 2131297595, between vgChangeShowTypeLayout (2131297594) and
         * vgContainerMenu (2131297596).
         */
        public static final int vgContainer;
        public static final int vgContainerMenu = 2131297596;
        public static final int vgContent = 2131297597;
        public static final int vgCounty = 2131297598;
        public static final int vgFuelType = 2131297599;
        /**
         * vgHistory, vgHotAndHistory and vgHotSearch are set to 2131297600, 2131297601 and
         * 2131297602, between vgFuelType and vgIsMortgage.
         */
        public static final int vgHistory;
        public static final int vgHotAndHistory;
        public static final int vgHotSearch;
        public static final int vgIsMortgage = 2131297603;
        public static final int vgItemLayout = 2131297604;
        public static final int vgItemTitle = 2131297605;
        public static final int vgJiaGe = 2131297606;
        public static final int vgLeiBie = 2131297607;
        public static final int vgLocalCar = 2131297608;
        public static final int vgNormallTextPanel = 2131297609;
        public static final int vgNormallTextPanel2 = 2131297610;
        public static final int vgPinPai = 2131297611;
        public static final int vgReportLayout = 2131297612;
        /**
         * The static block sets 2131297613, between vgReportLayout (2131297612) and vgRoot
         * (2131297614).
         */
        public static final int vgReseverSuccess;
        public static final int vgRoot = 2131297614;
        public static final int vgSearch = 2131297615;
        /**
         * The static block sets 2131297616, between vgSearch (2131297615) and vgSeatNum
         * (2131297617).
         */
        public static final int vgSearchRoot;
        public static final int vgSeatNum = 2131297617;
        public static final int vgSerie = 2131297618;
        public static final int vgShadow = 2131297619;
        public static final int vgVehicleAge = 2131297620;
        public static final int vgYanSe = 2131297621;
        public static final int vgcity = 2131297622;
        public static final int videoll = 2131297623;
        public static final int videoplay = 2131297624;
        public static final int videoviewll = 2131297625;
        public static final int view1 = 2131297626;
        public static final int viewCenter = 2131297627;
        public static final int viewCenter1 = 2131297628;
        public static final int viewCenter2 = 2131297629;
        /**
         * The static block sets 2131297630. view_line (2131297639) and v_line (2131297586) are
         * separate literal ids.
         */
        public static final int viewLine;
        public static final int viewLine2 = 2131297631;
        public static final int viewLineDivider = 2131297632;
        public static final int viewLinePass = 2131297633;
        public static final int viewLineRefuse = 2131297634;
        /**
         * viewPager (2131297635) and viewpager (2131297646) differ only in the case of one letter,
         * so the wrong spelling compiles and yields the other id.
         */
        public static final int viewPager = 2131297635;
        /**
         * The static block sets 2131297636. view_fill takes 2131297638, leaving 2131297637
         * unnamed.
         */
        public static final int viewSub;
        public static final int view_fill = 2131297638;
        public static final int view_line = 2131297639;
        public static final int view_offset_helper = 2131297640;
        /**
         * The static block sets 2131297643. view_offset_helper is 2131297640, so 2131297641 and
         * 2131297642 are unnamed.
         */
        public static final int view_wish_line;
        public static final int viewflawline = 2131297644;
        public static final int viewlinee = 2131297645;
        public static final int viewpager = 2131297646;
        public static final int viewpagerflawimg = 2131297647;
        public static final int vllVS2BottomLine = 2131297648;
        /**
         * The static block sets 2131297650. vllVS2BottomLine is 2131297648, so 2131297649 has no
         * name here.
         */
        public static final int vpImg;
        public static final int vpVehicleDetailsTop = 2131297651;
        /**
         * Holds 2131297653. vpVehicleDetailsTop is 2131297651, so 2131297652 is unnamed.
         */
        public static final int vsSearchResultEmpty = 2131297653;
        /**
         * The static block sets 2131297655, leaving 2131297654 unnamed. warrant_item1 takes
         * 2131297656.
         */
        public static final int vs_undercarriage;
        public static final int warrant_item1 = 2131297656;
        public static final int warrant_item2 = 2131297657;
        public static final int warrant_item3 = 2131297658;
        public static final int warrant_item4 = 2131297659;
        /**
         * Holds 2131297661. warrant_item4 is 2131297659, so 2131297660 is unnamed. Webview, at the
         * top of ViewIds, differs only in its first letter's case.
         */
        public static final int webview = 2131297661;
        /**
         * Holds 2131297664, with 2131297662 and 2131297663 unnamed. wishnocarmsg, set in the
         * static block, takes 2131297665.
         */
        public static final int wishmsg2 = 2131297664;
        public static final int wishnocarmsg;
        public static final int withText = 2131297666;
        public static final int wrap = 2131297667;
        public static final int wrap_content = 2131297668;
        public static final int xin_seek_bar = 2131297669;
        public static final int yc = 2131297670;
        /**
         * The literals end with year at 2131297671, then 2131297672 and 2131297673; 2131297673 is
         * the highest value in ViewIds.
         */
        public static final int year = 2131297671;
        public static final int yichenggou = 2131297672;
        public static final int zw = 2131297673;



        static {
            // Runs once, when ViewIds is first initialized, and must assign every blank final
            // declared above exactly once; javac rejects the class if one is skipped or assigned
            // twice. The literal fields are constant variables that the JVM sets before this block
            // runs. Each line writes a different field from a literal, so the order of the lines
            // does not change any value.
            appbar = 2131296313;
            btnBack = 2131296350;
            btnGujia = 2131296353;
            btnSubmit = 2131296354;
            btn_back = 2131296356;
            btn_counselling = 2131296357;
            btn_order = 2131296360;
            btn_param_all = 2131296361;
            btn_subscribe = 2131296364;
            btn_wish = 2131296365;
            container = 2131296398;
            containerInner = 2131296399;
            // etMobile through etYanzheng get 2131296447, 2131296448, 2131296449, 2131296451 and
            // 2131296452. The skipped 2131296450 belongs to etSearchText, a literal declared
            // above.
            etMobile = 2131296447;
            etNumber = 2131296448;
            etSearch = 2131296449;
            etVerfyCode = 2131296451;
            etYanzheng = 2131296452;
            ff_container = 2131296466;
            ff_purchase_notes = 2131296467;
            // These fifteen findcar assignments cover 2131296471 to 2131296486 except 2131296473.
            // Leaving any of them out makes compilation fail rather than leaving the field at 0.
            findcarBanner = 2131296471;
            findcarBaseLine = 2131296472;
            findcarIcon = 2131296474;
            findcarLabel = 2131296475;
            findcarLine = 2131296476;
            findcarList = 2131296477;
            findcarRefresh = 2131296478;
            findcarResult = 2131296479;
            findcarSortlayout = 2131296480;
            findcarTips1 = 2131296481;
            findcarTips2 = 2131296482;
            findcarTitle = 2131296483;
            findcarYuegong = 2131296484;
            findcarshoufu = 2131296485;
            findcarzhidaojia = 2131296486;
            flowLayoutSearchHistory = 2131296499;
            flowLayoutSearchHot = 2131296500;
            // The seven img_ assignments give 2131296552 and then 2131296554 through 2131296559,
            // around the literal imgRefreshing (2131296550) and imgcontent (2131296560).
            img_car_icon = 2131296552;
            img_dearler_type = 2131296554;
            img_detail = 2131296555;
            img_empty = 2131296556;
            img_param = 2131296557;
            img_right = 2131296558;
            img_share = 2131296559;
            ivBrandLogo = 2131296571;
            ivCarIcon = 2131296574;
            ivDelete = 2131296580;
            ivFireIcon = 2131296586;
            ivIcon = 2131296591;
            ivReseverSuc = 2131296621;
            ivSearchClear = 2131296626;
            ivToMap = 2131296635;
            iv_SearchEmpt = 2131296657;
            llNoNet = 2131296750;
            llSearchEmpty = 2131296759;
            ll_advances = 2131296781;
            ll_buttom = 2131296782;
            ll_car_model_content = 2131296785;
            ll_hot_recommend = 2131296796;
            ll_map = 2131296801;
            ll_params = 2131296807;
            ll_phone = 2131296808;
            ll_purchase_notes = 2131296813;
            ll_purchase_sequence = 2131296814;
            // recyclerInner, recyclerView and recylerView receive the consecutive values
            // 2131296936, 2131296937 and 2131296938, despite the different spelling of the last
            // one.
            recyclerInner = 2131296936;
            recyclerView = 2131296937;
            recylerView = 2131296938;
            rlMobile = 2131296999;
            rlSelectBrand = 2131297009;
            rlVerfyCode = 2131297025;
            rlWish = 2131297026;
            rlYanzheng = 2131297027;
            rvTips = 2131297071;
            rv_detail = 2131297073;
            rv_param_light = 2131297075;
            scrollView = 2131297084;
            stateContainer = 2131297151;
            tabLayout = 2131297169;
            tab_index = 2131297173;
            tips_img = 2131297187;
            tips_name = 2131297188;
            topbar_relative = 2131297195;
            tvAddress = 2131297210;
            tvBrand = 2131297223;
            // tvCancel gets 2131297227 and tvCancle 2131297228. These two one-letter-apart names
            // map to neighbouring ids.
            tvCancel = 2131297227;
            tvCancle = 2131297228;
            tvCarName = 2131297234;
            tvCity = 2131297244;
            tvContent = 2131297253;
            tvCount = 2131297254;
            tvGuidePrice = 2131297283;
            tvLeftContent = 2131297299;
            tvLeftTitle = 2131297300;
            tvMonthPay = 2131297321;
            tvName = 2131297324;
            tvProTitle = 2131297350;
            tvRecommend = 2131297359;
            tvRightContent = 2131297365;
            tvRightTitle = 2131297366;
            tvSearch = 2131297368;
            tvSearchHistory = 2131297369;
            tvShoufu = 2131297383;
            tvStartPay = 2131297388;
            tvStepTitle = 2131297389;
            // These five lines set tvTips through tvToggle to 2131297402 through 2131297406 in
            // order.
            tvTips = 2131297402;
            tvTipsNumber = 2131297403;
            tvTitle = 2131297404;
            tvToMap = 2131297405;
            tvToggle = 2131297406;
            tvWish = 2131297442;
            tvWishNum = 2131297443;
            tvYanzheng = 2131297449;
            tvYanzhengma = 2131297450;
            tvYuegong = 2131297455;
            tvYuyueMsg = 2131297456;
            tv_SearchEmpt = 2131297461;
            tv_address = 2131297462;
            tv_car_name = 2131297467;
            tv_cname = 2131297474;
            tv_content = 2131297479;
            tv_credit_car_purchase = 2131297481;
            tv_cvalue = 2131297482;
            tv_dealer_name = 2131297483;
            tv_distance = 2131297488;
            tv_down_payment = 2131297489;
            tv_empty = 2131297492;
            tv_go_detail = 2131297499;
            tv_include_1 = 2131297503;
            tv_include_2 = 2131297504;
            tv_model_name = 2131297513;
            tv_model_price = 2131297514;
            tv_month_num = 2131297516;
            tv_monthly_payment = 2131297517;
            tv_more_model = 2131297518;
            tv_note_content = 2131297521;
            tv_note_name = 2131297522;
            tv_param = 2131297528;
            tv_pic_layer = 2131297530;
            tv_price = 2131297532;
            tv_recommend_model_name = 2131297535;
            tv_title = 2131297547;
            vVertBottom = 2131297582;
            vVertTop = 2131297583;
            vgContainer = 2131297595;
            vgHistory = 2131297600;
            vgHotAndHistory = 2131297601;
            vgHotSearch = 2131297602;
            vgReseverSuccess = 2131297613;
            vgSearchRoot = 2131297616;
            viewLine = 2131297630;
            viewSub = 2131297636;
            view_wish_line = 2131297643;
            vpImg = 2131297650;
            vs_undercarriage = 2131297655;
            // The last assignment in the block. Once the block finishes, each ViewIds field holds
            // a nonzero value.
            wishnocarmsg = 2131297665;
        }
	}

    /**
     * Drawable ids from 2131230720 to 2131231492, written in three runs. The third run, from
     * bg_sort_rent_checked down, fills gaps the first two leave: bg_sort_rent_checked's 2131230901
     * sits between bg_sort_radio_rent_selector (2131230900) and bg_tomap_item (2131230902), and
     * the rest fall between the first run's end at 2131230911 and the second run's start at
     * 2131231388. Every field has a literal, so Drawable2 needs no static block.
     */
    public static final class Drawable2 {
        public static final int a5c972strok = 2131230720;
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;
        public static final int abc_action_bar_item_background_material = 2131230722;
        public static final int abc_btn_borderless_material = 2131230723;
        public static final int abc_btn_check_material = 2131230724;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
        public static final int abc_btn_colored_material = 2131230727;
        public static final int abc_btn_default_mtrl_shape = 2131230728;
        public static final int abc_btn_radio_material = 2131230729;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131230732;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131230733;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230734;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230735;
        public static final int abc_cab_background_internal_bg = 2131230736;
        public static final int abc_cab_background_top_material = 2131230737;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230738;
        public static final int abc_control_background_material = 2131230739;
        public static final int abc_dialog_material_background_dark = 2131230740;
        public static final int abc_dialog_material_background_light = 2131230741;
        public static final int abc_edit_text_material = 2131230742;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131230743;
        public static final int abc_ic_clear_mtrl_alpha = 2131230744;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230745;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131230746;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230747;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230748;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131230749;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230752;
        public static final int abc_ic_search_api_mtrl_alpha = 2131230753;
        public static final int abc_ic_star_black_16dp = 2131230754;
        public static final int abc_ic_star_black_36dp = 2131230755;
        public static final int abc_ic_star_half_black_16dp = 2131230756;
        public static final int abc_ic_star_half_black_36dp = 2131230757;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131230758;
        public static final int abc_item_background_holo_dark = 2131230759;
        public static final int abc_item_background_holo_light = 2131230760;
        public static final int abc_list_divider_mtrl_alpha = 2131230761;
        public static final int abc_list_focused_holo = 2131230762;
        public static final int abc_list_longpressed_holo = 2131230763;
        public static final int abc_list_pressed_holo_dark = 2131230764;
        public static final int abc_list_pressed_holo_light = 2131230765;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230766;
        public static final int abc_list_selector_background_transition_holo_light = 2131230767;
        public static final int abc_list_selector_disabled_holo_dark = 2131230768;
        public static final int abc_list_selector_disabled_holo_light = 2131230769;
        public static final int abc_list_selector_holo_dark = 2131230770;
        public static final int abc_list_selector_holo_light = 2131230771;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230772;
        public static final int abc_popup_background_mtrl_mult = 2131230773;
        public static final int abc_ratingbar_full_material = 2131230774;
        public static final int abc_ratingbar_indicator_material = 2131230775;
        public static final int abc_ratingbar_small_material = 2131230776;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230777;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230778;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230779;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230780;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230781;
        public static final int abc_seekbar_thumb_material = 2131230782;
        public static final int abc_seekbar_track_material = 2131230783;
        public static final int abc_spinner_mtrl_am_alpha = 2131230784;
        public static final int abc_spinner_textfield_background_material = 2131230785;
        public static final int abc_switch_thumb_material = 2131230786;
        public static final int abc_switch_track_mtrl_alpha = 2131230787;
        public static final int abc_tab_indicator_material = 2131230788;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230789;
        public static final int abc_text_cursor_material = 2131230790;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230791;
        public static final int abc_textfield_default_mtrl_alpha = 2131230792;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230793;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230794;
        public static final int abc_textfield_search_material = 2131230795;
        public static final int action_index_bj = 2131230796;
        public static final int action_index_bj_circle = 2131230797;
        public static final int action_index_deg_bj = 2131230798;
        public static final int add = 2131230799;
        public static final int add_compare = 2131230800;
        public static final int add_compare_click = 2131230801;
        public static final int add_white = 2131230802;
        public static final int ads_count_down_bg = 2131230803;
        public static final int ads_image_hint_bg = 2131230804;
        public static final int ads_label_bg_a = 2131230805;
        public static final int ads_label_bg_b = 2131230806;
        public static final int ads_label_bg_c = 2131230807;
        public static final int advance_indexdot = 2131230808;
        public static final int arrow_grey_right = 2131230809;
        public static final int banjiche_mg_tag = 2131230810;
        public static final int bg_added_evalution = 2131230811;
        public static final int bg_ask_service = 2131230812;
        public static final int bg_bantou_black_circle = 2131230813;
        public static final int bg_bantou_white_circle = 2131230814;
        public static final int bg_blackborder_redbg = 2131230815;
        public static final int bg_bottom_pop_last_item = 2131230816;
        public static final int bg_bottom_pop_top_item = 2131230817;
        public static final int bg_bottom_subcity_last_item = 2131230818;
        public static final int bg_bottom_subcity_top_item = 2131230819;
        public static final int bg_brand_check = 2131230820;
        public static final int bg_btn_left_press = 2131230821;
        public static final int bg_btn_left_selector = 2131230822;
        public static final int bg_btn_right_press = 2131230823;
        public static final int bg_btn_right_selector = 2131230824;
        public static final int bg_button_addvs = 2131230825;
        public static final int bg_button_addvs_orange = 2131230826;
        public static final int bg_call_consult_button = 2131230827;
        public static final int bg_call_consult_number = 2131230828;
        public static final int bg_category_gridview_item_checked = 2131230829;
        public static final int bg_category_gridview_item_default = 2131230830;
        public static final int bg_category_radiobutton_checked = 2131230831;
        public static final int bg_category_radiobutton_default = 2131230832;
        public static final int bg_category_radiobutton_selector = 2131230833;
        public static final int bg_cb_list_style_selector = 2131230834;
        public static final int bg_circle_xiajia = 2131230835;
        public static final int bg_city_hot_text = 2131230836;
        public static final int bg_color_filter_black = 2131230837;
        public static final int bg_color_filter_blue = 2131230838;
        public static final int bg_color_filter_brown = 2131230839;
        public static final int bg_color_filter_champagne = 2131230840;
        public static final int bg_color_filter_darkgray = 2131230841;
        public static final int bg_color_filter_duocai = 2131230842;
        public static final int bg_color_filter_green = 2131230843;
        public static final int bg_color_filter_lightgray = 2131230844;
        public static final int bg_color_filter_orange = 2131230845;
        public static final int bg_color_filter_pink = 2131230846;
        public static final int bg_color_filter_purple = 2131230847;
        public static final int bg_color_filter_red = 2131230848;
        public static final int bg_color_filter_white = 2131230849;
        public static final int bg_color_filter_yellow = 2131230850;
        /**
         * Takes 2131230853. The fourteen bg_color_filter_ ids above end at 2131230850, so
         * 2131230851 and 2131230852 have no name in this holder.
         */
        public static final int bg_d = 2131230853;
        public static final int bg_detail_car_construction = 2131230854;
        public static final int bg_detail_car_construction_checked = 2131230855;
        public static final int bg_detail_car_construction_default = 2131230856;
        public static final int bg_detail_car_covering = 2131230857;
        public static final int bg_detail_car_covering_checked = 2131230858;
        public static final int bg_detail_car_covering_default = 2131230859;
        public static final int bg_detail_car_covering_sum = 2131230860;
        public static final int bg_detail_maintenance_flawimgbottom = 2131230861;
        public static final int bg_detail_resever_gradient = 2131230862;
        public static final int bg_edit_cursor = 2131230863;
        public static final int bg_empty_msg_button = 2131230864;
        public static final int bg_et_home_fragment_search = 2131230865;
        public static final int bg_feedback_submit_content = 2131230866;
        public static final int bg_free_phone = 2131230867;
        /**
         * Holds 2131230869. bg_free_phone is 2131230867 and the next field is 2131230871, so
         * 2131230868 and 2131230870 are unnamed.
         */
        public static final int bg_half_desc_dialog = 2131230869;
        public static final int bg_hotsearch_gridview_selector = 2131230871;
        public static final int bg_image_default_big = 2131230872;
        public static final int bg_image_default_small = 2131230873;
        public static final int bg_item_gridview_selector = 2131230874;
        public static final int bg_item_gridview_selector_highlight = 2131230875;
        public static final int bg_item_listview_selector = 2131230876;
        public static final int bg_layout_serie = 2131230877;
        public static final int bg_mystu_tag_item = 2131230878;
        public static final int bg_price_seek_normal = 2131230879;
        public static final int bg_price_seek_progress = 2131230880;
        public static final int bg_red_dot_middle = 2131230881;
        public static final int bg_reserve_dialog_gv_tag_item = 2131230882;
        public static final int bg_reserve_dialog_gv_tag_select_item = 2131230883;
        public static final int bg_resever_gradient = 2131230884;
        public static final int bg_search_et = 2131230885;
        public static final int bg_search_hot_item = 2131230886;
        public static final int bg_search_hot_item_highlight = 2131230887;
        public static final int bg_search_hot_item_pressed = 2131230888;
        public static final int bg_search_hot_item_pressed_highlight = 2131230889;
        public static final int bg_shadow = 2131230890;
        public static final int bg_shadow_shop4s = 2131230891;
        public static final int bg_shadow_shop4s_top = 2131230892;
        public static final int bg_shape_price_analysis = 2131230893;
        public static final int bg_shop = 2131230894;
        public static final int bg_shouye_pull_down = 2131230895;
        public static final int bg_sidebar = 2131230896;
        public static final int bg_sidebar_choosen_text = 2131230897;
        public static final int bg_sort_newcar_checked = 2131230898;
        public static final int bg_sort_newcar_radio_selector = 2131230899;
        /**
         * Holds 2131230900, and the next line jumps to 2131230902. The 2131230901 between them is
         * bg_sort_rent_checked, declared in the last run of this class.
         */
        public static final int bg_sort_radio_rent_selector = 2131230900;
        public static final int bg_tomap_item = 2131230902;
        public static final int bg_txt_renzheng = 2131230903;
        /**
         * Takes 2131230905. 2131230904, after bg_txt_renzheng's 2131230903, has no name here.
         */
        public static final int bg_uxin_warrant_service = 2131230905;
        /**
         * The six bg_vd_bottom_ fields run 2131230906 to 2131230911, and each _pressed id is one
         * above its plain partner.
         */
        public static final int bg_vd_bottom_bt1 = 2131230906;
        public static final int bg_vd_bottom_bt1_pressed = 2131230907;
        public static final int bg_vd_bottom_bt2 = 2131230908;
        public static final int bg_vd_bottom_bt2_pressed = 2131230909;
        public static final int bg_vd_bottom_bt3 = 2131230910;
        /**
         * 2131230911 ends the first run. The next field in declaration order jumps to 2131231388,
         * and the third run at the bottom supplies numbers inside that gap.
         */
        public static final int bg_vd_bottom_bt3_pressed = 2131230911;


        /**
         * Starts the second run at 2131231388, 477 above 2131230911. Fields such as
         * btn_back_up_black (2131230941) and title_bar_tran_bj (2131231370) lie in between.
         */
        public static final int u2_flaw_pre = 2131231388;
        public static final int u2_icon_detail_maintenance_total_pic = 2131231389;
        public static final int u2_icon_market_pay = 2131231390;
        public static final int u2_icon_marketyichengpay = 2131231391;
        public static final int u2_icon_warrant = 2131231392;
        public static final int u2_purchase_process_arrow = 2131231393;
        public static final int u2_warrant_line = 2131231394;
        /**
         * The step from u2_warrant_line (2131231394) to this field's 2131231413 leaves eighteen
         * numbers, 2131231395 through 2131231412, without a name here.
         */
        public static final int umeng_update_dialog_bg = 2131231413;
        /**
         * The field above holds 2131231413 and this one 2131231415, so 2131231414 is skipped.
         */
        public static final int uxin_bg_dial_pop_btn_cancel_default = 2131231415;
        public static final int uxin_bg_dial_pop_btn_cancel_press = 2131231416;
        public static final int uxin_bg_dial_pop_btn_cancel_selector = 2131231417;
        public static final int uxin_bg_dial_pop_btn_middle_default = 2131231418;
        public static final int uxin_bg_dial_pop_btn_middle_press = 2131231419;
        public static final int uxin_bg_dial_pop_btn_ok_default = 2131231420;
        public static final int uxin_bg_dial_pop_btn_ok_press = 2131231421;
        public static final int uxin_bg_dial_pop_btn_ok_selector = 2131231422;
        public static final int uxin_bg_dial_pop_btn_ok_unactivate = 2131231423;
        public static final int uxin_bg_pop_btn_item_selector = 2131231424;
        public static final int uxin_bg_shouye_city_btn_selector = 2131231425;
        public static final int uxin_certificate_check = 2131231426;
        public static final int uxin_certificated_bg = 2131231427;
        public static final int uxin_warrant_logo = 2131231428;
        public static final int vehicle_detail_pic_loding = 2131231429;
        public static final int vehicle_report_car = 2131231430;
        public static final int vehicledetail_icon_pagenum = 2131231431;
        public static final int vehicledetail_icon_shoucang_down_red = 2131231432;
        public static final int vehicledetail_icon_shoucang_down_white = 2131231433;
        public static final int vehicledetail_icon_shoucang_up = 2131231434;
        public static final int vehicledetail_icon_shoucang_up_gray = 2131231435;
        public static final int vehicledetail_icon_shoucang_up_white = 2131231436;
        public static final int vehicledetail_icon_shoucangchenggong = 2131231437;
        public static final int vehicledetail_icon_shoucangquxiao = 2131231438;
        public static final int vehicledetail_icon_zaixianliaotian = 2131231439;
        public static final int vertical_chose_check = 2131231440;
        public static final int vertical_chose_default = 2131231441;
        public static final int video_center_pause_icon = 2131231442;
        public static final int video_normal_start_icon = 2131231443;
        public static final int video_pause_icon = 2131231444;
        public static final int video_seek_thumb_normal_icon = 2131231445;
        public static final int video_seek_thumb_pressed_icon = 2131231446;
        /**
         * Holds 2131231447. weimian takes 2131231451, so 2131231448 through 2131231450 are
         * unnamed.
         */
        public static final int web_progressbar = 2131231447;
        public static final int weimian = 2131231451;
        /**
         * Holds 2131231453, with 2131231452 unnamed. wheel_bg then jumps to 2131231456, skipping
         * 2131231454 and 2131231455.
         */
        public static final int weixingche = 2131231453;
        public static final int wheel_bg = 2131231456;
        public static final int wheel_val = 2131231457;
        public static final int white_ffffff_edge_gray_big = 2131231458;
        public static final int white_ffffff_edge_gray_rect = 2131231459;
        /**
         * Holds 2131231464. white_ffffff_edge_gray_rect is 2131231459, so 2131231460 through
         * 2131231463 have no name here.
         */
        public static final int wish_button_bg = 2131231464;
        public static final int wish_shadow = 2131231465;
        public static final int wo_icon_jinru = 2131231466;
        public static final int xiamgqingye_icon_back = 2131231467;
        public static final int xiamgqingye_icon_back_white = 2131231468;
        public static final int xiamgqingye_icon_fenxiang = 2131231469;
        public static final int xiamgqingye_icon_fenxiang_gray = 2131231470;
        public static final int xiamgqingye_icon_fenxiang_white = 2131231471;
        public static final int xiangqing_icon_chakan = 2131231472;
        public static final int xiangqingye_icon_guanbi = 2131231473;
        public static final int xiangqingye_mg_duihao = 2131231474;
        public static final int xiangqingye_mg_jianceshitouxiang = 2131231475;
        public static final int xiangqingye_mg_liaojietuichexiangqing = 2131231476;
        public static final int xiangqingye_mg_map = 2131231477;
        public static final int xiangqingye_mg_ruhejihuo = 2131231478;
        public static final int xiangqingye_mg_shanjiazhibao = 2131231479;
        public static final int xiangqingye_mg_yuanchangzhibao = 2131231480;
        public static final int xiangqingye_mg_zhongyaobujian = 2131231481;
        public static final int xiaoxingche = 2131231482;
        public static final int xin_custom_circle = 2131231483;
        public static final int xin_loading = 2131231484;
        public static final int xinicon = 2131231485;
        public static final int yichenggou_icon = 2131231486;
        public static final int yuyue = 2131231487;
        public static final int zhanshi_iocn_downland = 2131231488;
        public static final int zhongdaxingche = 2131231489;
        public static final int zhongxingche = 2131231490;
        public static final int zhuangtaiye_mg_nvpu2 = 2131231491;
        /**
         * 2131231492 is the highest value in Drawable2. The third run below stays under
         * 2131231388.
         */
        public static final int zhuangtaiye_mg_wangluoshibai = 2131231492;


        /**
         * Fills 2131230901, the one gap between bg_sort_radio_rent_selector and bg_tomap_item in
         * the first run.
         */
        public static final int bg_sort_rent_checked = 2131230901;
        /**
         * Holds 2131230941. ViewIds.btn_back is 2131296356: the holders are separate namespaces,
         * so similar names carry unrelated numbers.
         */
        public static final int btn_back_up_black = 2131230941;
        public static final int btn_share_black = 2131230959;
        /**
         * The ic_ fields climb from 2131231074 to 2131231124 with gaps: 2131231074, 2131231079,
         * 2131231083, 2131231084, 2131231087, 2131231090, 2131231093, 2131231115, 2131231119, then
         * 2131231122 to 2131231124.
         */
        public static final int ic_add = 2131231074;
        public static final int ic_arrow_down_2 = 2131231079;
        public static final int ic_arrow_up_2 = 2131231083;
        public static final int ic_back_up_white = 2131231084;
        public static final int ic_check_edge = 2131231087;
        public static final int ic_close_filter = 2131231090;
        public static final int ic_empty_car = 2131231093;
        public static final int ic_resetting = 2131231115;
        public static final int ic_share_white = 2131231119;
        /**
         * ic_star, ic_star_selected and ic_stari_white take the consecutive values 2131231122,
         * 2131231123 and 2131231124.
         */
        public static final int ic_star = 2131231122;
        public static final int ic_star_selected = 2131231123;
        public static final int ic_stari_white = 2131231124;
        /**
         * sortbar_adv_selector (2131231348) and sortbar_selector (2131231349) are adjacent ids.
         */
        public static final int sortbar_adv_selector = 2131231348;
        public static final int sortbar_selector = 2131231349;
        /**
         * At 2131231370 this is still below 2131231388, so the whole third run falls between the
         * first two runs.
         */
        public static final int title_bar_tran_bj = 2131231370;
    }

    /**
     * Dimension ids from 2131165184 to 2131166131. Most are literals. c2 and c_10 are blank
     * finals, and divider_0_5dp, divider_high_10dp and findcar_price_cell_height are plain static
     * fields with no final; the static block at the end of Dimen sets all five.
     */
    public static final class Dimen {
        /**
         * 2131165184 is the lowest value in Dimen, and literals count up from here one field at a
         * time until the first gap.
         */
        public static final int abc_action_bar_content_inset_material = 2131165184;
        public static final int abc_action_bar_default_height_material = 2131165185;
        public static final int abc_action_bar_default_padding_end_material = 2131165186;
        public static final int abc_action_bar_default_padding_start_material = 2131165187;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165188;
        public static final int abc_action_bar_overflow_padding_end_material = 2131165189;
        public static final int abc_action_bar_overflow_padding_start_material = 2131165190;
        public static final int abc_action_bar_progress_bar_size = 2131165191;
        public static final int abc_action_bar_stacked_max_height = 2131165192;
        public static final int abc_action_bar_stacked_tab_max_width = 2131165193;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165194;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165195;
        public static final int abc_action_button_min_height_material = 2131165196;
        public static final int abc_action_button_min_width_material = 2131165197;
        public static final int abc_action_button_min_width_overflow_material = 2131165198;
        public static final int abc_alert_dialog_button_bar_height = 2131165199;
        public static final int abc_button_inset_horizontal_material = 2131165200;
        public static final int abc_button_inset_vertical_material = 2131165201;
        public static final int abc_button_padding_horizontal_material = 2131165202;
        public static final int abc_button_padding_vertical_material = 2131165203;
        public static final int abc_config_prefDialogWidth = 2131165204;
        public static final int abc_control_corner_material = 2131165205;
        public static final int abc_control_inset_material = 2131165206;
        public static final int abc_control_padding_material = 2131165207;
        public static final int abc_dialog_fixed_height_major = 2131165208;
        public static final int abc_dialog_fixed_height_minor = 2131165209;
        public static final int abc_dialog_fixed_width_major = 2131165210;
        public static final int abc_dialog_fixed_width_minor = 2131165211;
        public static final int abc_dialog_list_padding_vertical_material = 2131165212;
        public static final int abc_dialog_min_width_major = 2131165213;
        public static final int abc_dialog_min_width_minor = 2131165214;
        public static final int abc_dialog_padding_material = 2131165215;
        public static final int abc_dialog_padding_top_material = 2131165216;
        public static final int abc_disabled_alpha_material_dark = 2131165217;
        public static final int abc_disabled_alpha_material_light = 2131165218;
        public static final int abc_dropdownitem_icon_width = 2131165219;
        public static final int abc_dropdownitem_text_padding_left = 2131165220;
        public static final int abc_dropdownitem_text_padding_right = 2131165221;
        public static final int abc_edit_text_inset_bottom_material = 2131165222;
        public static final int abc_edit_text_inset_horizontal_material = 2131165223;
        public static final int abc_edit_text_inset_top_material = 2131165224;
        public static final int abc_floating_window_z = 2131165225;
        public static final int abc_list_item_padding_horizontal_material = 2131165226;
        public static final int abc_panel_menu_list_width = 2131165227;
        public static final int abc_search_view_preferred_width = 2131165228;
        public static final int abc_search_view_text_min_width = 2131165229;
        public static final int abc_seekbar_track_background_height_material = 2131165230;
        public static final int abc_seekbar_track_progress_height_material = 2131165231;
        public static final int abc_select_dialog_padding_start_material = 2131165232;
        public static final int abc_switch_padding = 2131165233;
        public static final int abc_text_size_body_1_material = 2131165234;
        public static final int abc_text_size_body_2_material = 2131165235;
        public static final int abc_text_size_button_material = 2131165236;
        public static final int abc_text_size_caption_material = 2131165237;
        public static final int abc_text_size_display_1_material = 2131165238;
        public static final int abc_text_size_display_2_material = 2131165239;
        public static final int abc_text_size_display_3_material = 2131165240;
        public static final int abc_text_size_display_4_material = 2131165241;
        public static final int abc_text_size_headline_material = 2131165242;
        public static final int abc_text_size_large_material = 2131165243;
        public static final int abc_text_size_medium_material = 2131165244;
        public static final int abc_text_size_menu_material = 2131165245;
        public static final int abc_text_size_small_material = 2131165246;
        public static final int abc_text_size_subhead_material = 2131165247;
        public static final int abc_text_size_subtitle_material_toolbar = 2131165248;
        public static final int abc_text_size_title_material = 2131165249;
        public static final int abc_text_size_title_material_toolbar = 2131165250;
        public static final int about_text_marginleft = 2131165251;
        public static final int about_text_margintop = 2131165252;
        public static final int about_text_rights = 2131165253;
        public static final int about_text_spacing = 2131165254;
        public static final int about_text_version = 2131165255;
        public static final int activate_member_button_height = 2131165256;
        public static final int activate_member_edit_height = 2131165257;
        public static final int activate_member_edit_paddingleft = 2131165258;
        public static final int activate_member_image_margintop = 2131165259;
        public static final int activate_member_line_margin = 2131165260;
        public static final int activate_member_material_marginLeftRight = 2131165261;
        public static final int activate_member_material_marginTopBottom = 2131165262;
        public static final int activate_member_name_marginleft = 2131165263;
        public static final int activate_member_title_marginleft = 2131165264;
        public static final int activate_member_title_margintop = 2131165265;
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_rightMenu_leftOringewidth = 2131165267;
        public static final int activity_rightMenu_margin = 2131165268;
        public static final int activity_test_report_frame_star_margin = 2131165269;
        public static final int activity_test_report_frame_tilteDesc_margin = 2131165270;
        public static final int activity_test_report_frame_titleDesc_bottom = 2131165271;
        public static final int activity_test_report_frame_titleMarginBottom = 2131165272;
        public static final int activity_test_report_frame_titleMarginTop = 2131165273;
        public static final int activity_test_report_title_side_line_width = 2131165274;
        public static final int activity_vertical_margin = 2131165275;
        public static final int add_car_empty_height = 2131165276;
        public static final int add_car_empty_margintop = 2131165277;
        public static final int add_car_empty_width = 2131165278;
        public static final int add_car_item_status_width = 2131165279;
        public static final int ads_c_0 = 2131165280;
        public static final int ads_c_10 = 2131165281;
        public static final int ads_c_12 = 2131165282;
        public static final int ads_c_14 = 2131165283;
        public static final int ads_c_16 = 2131165284;
        public static final int ads_c_20 = 2131165285;
        public static final int ads_c_30 = 2131165286;
        /**
         * Takes 2131165287, right after ads_c_30 at 2131165286, so the digits in these names do
         * not order their ids.
         */
        public static final int ads_c_6 = 2131165287;
        public static final int ads_text_10sp = 2131165288;
        public static final int ads_text_11sp = 2131165289;
        public static final int ads_text_12sp = 2131165290;
        public static final int ads_text_17sp = 2131165291;
        public static final int advance_bottom_height = 2131165292;
        public static final int advance_counttext = 2131165293;
        public static final int advance_indexdotsize = 2131165294;
        public static final int advance_indexheight = 2131165295;
        public static final int advance_indexsize = 2131165296;
        public static final int advance_itembottom = 2131165297;
        public static final int advance_itemdivider = 2131165298;
        public static final int advance_itemleft = 2131165299;
        public static final int advance_itemright = 2131165300;
        public static final int advance_resettext = 2131165301;
        public static final int advance_titlerightsize = 2131165302;
        public static final int advance_titlesize = 2131165303;
        public static final int advance_titleunitsize = 2131165304;
        public static final int advanced_filte_activity_carcategory_gridview_bottom = 2131165305;
        public static final int advanced_filte_activity_carcategory_gridview_columnWidth = 2131165306;
        public static final int advanced_filte_activity_carcategory_gridview_height = 2131165307;
        public static final int advanced_filte_activity_carcategory_gridview_item_height = 2131165308;
        public static final int advanced_filte_activity_carcategory_gridview_item_padding = 2131165309;
        public static final int advanced_filte_activity_normal_item_height = 2131165310;
        public static final int advanced_filte_activity_radio_button_height = 2131165311;
        public static final int advanced_filte_activity_radio_item_height = 2131165312;
        public static final int advanced_filte_activity_range_item_height = 2131165313;
        public static final int advanced_filte_activity_rangebar_height = 2131165314;
        public static final int advanced_filte_activity_rangebar_spaceBetween = 2131165315;
        public static final int advanced_filte_activity_result_button_height = 2131165316;
        public static final int advanced_filte_activity_result_button_paddingleft = 2131165317;
        public static final int advanced_filte_activity_result_button_radius = 2131165318;
        public static final int advanced_filte_activity_result_space = 2131165319;
        public static final int advanced_filte_activity_title_height = 2131165320;
        public static final int advanced_filte_activity_title_marginTop = 2131165321;
        public static final int advanced_filte_activity_translateX = 2131165322;
        public static final int advanced_filte_rangbar_spaceBetween_0_1 = 2131165323;
        public static final int alphabet_size = 2131165324;
        public static final int animation_height = 2131165325;
        public static final int answer_QA_margin_top = 2131165326;
        public static final int answer_QA_more_height = 2131165327;
        public static final int associator_head_bianhao_margin = 2131165328;
        public static final int associator_head_card_height = 2131165329;
        public static final int associator_head_card_marginLeft = 2131165330;
        public static final int associator_head_card_marginRight = 2131165331;
        public static final int associator_head_card_marginTop = 2131165332;
        public static final int associator_head_card_weight = 2131165333;
        public static final int associator_head_jieshao_margin = 2131165334;
        public static final int associator_head_marginleft = 2131165335;
        public static final int associator_head_name_marginRight = 2131165336;
        public static final int associator_head_name_marginTop = 2131165337;
        public static final int associator_huiyuanbianhao_marginRight = 2131165338;
        public static final int associator_item_height = 2131165339;
        public static final int associator_item_icon_height = 2131165340;
        public static final int associator_item_icon_weight = 2131165341;
        public static final int associator_item_margin = 2131165342;
        public static final int associator_more_height = 2131165343;
        public static final int associator_more_height_45F = 2131165344;
        /**
         * dimenB1 is 2131165345, but dimenB10 takes the next number, 2131165346, so dimenB2 only
         * arrives at 2131165350. The number in a name gives no guide to its id.
         */
        public static final int dimenB1 = 2131165345;
        public static final int dimenB10 = 2131165346;
        public static final int dimenB11 = 2131165347;
        public static final int dimenB12 = 2131165348;
        public static final int dimenB13 = 2131165349;
        public static final int dimenB2 = 2131165350;
        public static final int dimenB3 = 2131165351;
        public static final int dimenB4 = 2131165352;
        public static final int dimenB5 = 2131165353;
        public static final int dimenB6 = 2131165354;
        public static final int dimenB7 = 2131165355;
        public static final int dimenB8 = 2131165356;
        public static final int dimenB9 = 2131165357;
        /**
         * Takes 2131165358, directly after dimenB9 at 2131165357. back_trigger_width continues at
         * 2131165359.
         */
        public static final int dimenB28 = 2131165358;
        public static final int back_trigger_width = 2131165359;
        public static final int banner_height = 2131165360;
        public static final int big_item_grid_pic_hight = 2131165361;
        public static final int bottom_layout_height = 2131165362;
        public static final int bottom_layout_margin = 2131165363;
        public static final int brand_filte_activity_item_image_marginleft = 2131165364;
        public static final int brand_filte_activity_last_choose_height = 2131165365;
        public static final int brand_filte_activity_pinpai_grid_height = 2131165366;
        public static final int brand_filte_activity_pinpai_grid_item_height = 2131165367;
        public static final int brand_filte_activity_pinpai_grid_item_width = 2131165368;
        public static final int brand_filte_activity_pinpai_img_height = 2131165369;
        public static final int brand_filte_activity_pinpai_img_width = 2131165370;
        public static final int brand_filte_activity_sidebar_height = 2131165371;
        public static final int brand_index_height = 2131165372;
        public static final int brand_index_width = 2131165373;
        public static final int brand_item_count = 2131165374;
        public static final int brand_item_divider = 2131165375;
        public static final int brand_item_divider_marginl = 2131165376;
        public static final int brand_item_height = 2131165377;
        public static final int brand_item_imgleft = 2131165378;
        public static final int brand_item_imgsize = 2131165379;
        public static final int brand_item_index_height = 2131165380;
        public static final int brand_item_index_padd = 2131165381;
        public static final int brand_item_index_textsize = 2131165382;
        public static final int brand_item_name = 2131165383;
        public static final int brand_item_select = 2131165384;
        public static final int brand_item_txtleft = 2131165385;
        public static final int brand_sidebar_marginr = 2131165386;
        public static final int brand_sidebar_width = 2131165387;
        /**
         * Holds 2131165388, one past brand_sidebar_width (2131165387). It opens the dimenC run,
         * which ends at dimenC65 (2131165437).
         */
        public static final int dimenC0 = 2131165388;
        public static final int dimenC01 = 2131165389;
        public static final int dimenC02 = 2131165390;
        /**
         * dimenC1 is 2131165391 and dimenC10 is 2131165392, so dimenC2 comes only at 2131165402.
         */
        public static final int dimenC1 = 2131165391;
        public static final int dimenC10 = 2131165392;
        public static final int dimenC11 = 2131165393;
        public static final int dimenC12 = 2131165394;
        public static final int dimenC13 = 2131165395;
        public static final int dimenC14 = 2131165396;
        public static final int dimenC15 = 2131165397;
        public static final int dimenC16 = 2131165398;
        public static final int dimenC17 = 2131165399;
        public static final int dimenC18 = 2131165400;
        public static final int dimenC19 = 2131165401;
        /**
         * Holds 2131165402, the same number the static block gives Dimen.c2, so both names yield
         * one id.
         */
        public static final int dimenC2 = 2131165402;
        public static final int dimenC20 = 2131165403;
        public static final int dimenC21 = 2131165404;
        public static final int dimenC22 = 2131165405;
        public static final int dimenC23 = 2131165406;
        public static final int dimenC24 = 2131165407;
        public static final int dimenC25 = 2131165408;
        public static final int dimenC26 = 2131165409;
        public static final int dimenC27 = 2131165410;
        public static final int dimenC28 = 2131165411;
        public static final int dimenC29 = 2131165412;
        public static final int dimenC3 = 2131165413;
        public static final int dimenC30 = 2131165414;
        public static final int dimenC31 = 2131165415;
        public static final int dimenC32 = 2131165416;
        public static final int dimenC4 = 2131165417;
        public static final int dimenC5 = 2131165418;
        public static final int dimenC6 = 2131165419;
        public static final int dimenC7 = 2131165420;
        public static final int dimenC8 = 2131165421;
        public static final int dimenC9 = 2131165422;
        /**
         * Holds 2131165423, the value the static block also gives c_10. dimenC10 is a different
         * id, 2131165392.
         */
        public static final int dimenC10Under = 2131165423;
        public static final int dimenC110 = 2131165424;
        public static final int dimenC125 = 2131165425;
        public static final int dimenC13Under = 2131165426;
        public static final int dimenC15Under = 2131165427;
        public static final int dimenC16Under = 2131165428;
        public static final int dimenC18Under = 2131165429;
        public static final int dimenC185 = 2131165430;
        public static final int dimenC2Under = 2131165431;
        public static final int dimenC23Under = 2131165432;
        public static final int dimenC350 = 2131165433;
        /**
         * Holds 2131165435. dimenC350 above is 2131165433, so 2131165434 has no name here.
         */
        public static final int dimenC5Under = 2131165435;
        public static final int dimenC6Under = 2131165436;
        public static final int dimenC65 = 2131165437;
        public static final int camera_button_margin = 2131165438;
        public static final int camera_sample_height = 2131165439;
        public static final int camera_sample_num_bottom = 2131165440;
        public static final int camera_sample_num_right = 2131165441;
        public static final int camera_sample_width = 2131165442;
        public static final int choose_city_icon_padding = 2131165443;
        public static final int city_index_height = 2131165444;
        public static final int city_index_width = 2131165445;
        public static final int city_item_grid_padd = 2131165446;
        public static final int city_item_index_height = 2131165447;
        public static final int city_item_index_padd = 2131165448;
        public static final int city_item_index_textsize = 2131165449;
        public static final int city_item_name = 2131165450;
        public static final int city_sidebar_marginr = 2131165451;
        public static final int city_sidebar_width = 2131165452;
        public static final int color_filte_activity_horizontalSpacing = 2131165453;
        public static final int color_filte_activity_item_height = 2131165454;
        public static final int color_filte_activity_item_width = 2131165455;
        public static final int color_filte_activity_verticalSpacing = 2131165456;
        /**
         * common_button_height (2131165457) is followed by common_content_size (2131165460), so
         * 2131165458 and 2131165459 are unnamed.
         */
        public static final int common_button_height = 2131165457;
        public static final int common_content_size = 2131165460;
        public static final int common_item_height = 2131165461;
        public static final int convert_cash_height = 2131165462;
        public static final int convert_cash_width = 2131165463;
        public static final int convert_crash_result_error_height = 2131165464;
        public static final int convert_crash_result_height = 2131165465;
        public static final int convert_crash_result_pri_height = 2131165466;
        public static final int convert_crash_result_pri_width = 2131165467;
        public static final int convert_crash_result_price_height = 2131165468;
        public static final int convert_crash_result_refuse_width = 2131165469;
        public static final int corner_radius_big = 2131165470;
        public static final int corner_radius_middle = 2131165471;
        public static final int corner_radius_small = 2131165472;
        public static final int credit_checkbox_text_padding = 2131165473;
        public static final int credit_doc_read_height = 2131165474;
        public static final int credit_doc_read_width = 2131165475;
        public static final int credit_edit_height = 2131165476;

        // Dimension resource ids.

    public static final int credit_edit_padding_left = 2131165477;
    /**
     * The four-space indentation from here on does not close Dimen; these fields stay Dimen
     * members up to the brace after its static block. The run continues from
     * credit_edit_padding_left's 2131165477.
     */
    public static final int credit_get_yanzhengma_width = 2131165478;
    public static final int credit_item_heaeder_height = 2131165479;
    public static final int credit_item_heaeder_width = 2131165480;
    public static final int credit_step_padding = 2131165481;
    public static final int credit_step_view_padding1 = 2131165482;
    public static final int credit_step_view_padding2 = 2131165483;
    /**
     * d0 (2131165484), d0_5 (2131165485) and d1 (2131165486) are consecutive, and d2 through d8
     * continue to 2131165493.
     */
    public static final int d0 = 2131165484;
    public static final int d0_5 = 2131165485;
    public static final int d1 = 2131165486;
    public static final int d2 = 2131165487;
    public static final int d3 = 2131165488;
    public static final int d4 = 2131165489;
    public static final int d5 = 2131165490;
    public static final int d6 = 2131165491;
    public static final int d7 = 2131165492;
    public static final int d8 = 2131165493;
    public static final int date_QA_margin_right = 2131165494;
    public static final int default_gap = 2131165495;
    public static final int design_appbar_elevation = 2131165496;
    public static final int design_bottom_sheet_modal_elevation = 2131165497;
    public static final int design_bottom_sheet_modal_peek_height = 2131165498;
    public static final int design_fab_border_width = 2131165499;
    public static final int design_fab_elevation = 2131165500;
    public static final int design_fab_image_size = 2131165501;
    public static final int design_fab_size_mini = 2131165502;
    public static final int design_fab_size_normal = 2131165503;
    public static final int design_fab_translation_z_pressed = 2131165504;
    public static final int design_navigation_elevation = 2131165505;
    public static final int design_navigation_icon_padding = 2131165506;
    public static final int design_navigation_icon_size = 2131165507;
    public static final int design_navigation_max_width = 2131165508;
    public static final int design_navigation_padding_bottom = 2131165509;
    public static final int design_navigation_separator_vertical_padding = 2131165510;
    public static final int design_snackbar_action_inline_max_width = 2131165511;
    public static final int design_snackbar_background_corner_radius = 2131165512;
    public static final int design_snackbar_elevation = 2131165513;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165514;
    public static final int design_snackbar_max_width = 2131165515;
    public static final int design_snackbar_min_width = 2131165516;
    public static final int design_snackbar_padding_horizontal = 2131165517;
    public static final int design_snackbar_padding_vertical = 2131165518;
    public static final int design_snackbar_padding_vertical_2lines = 2131165519;
    public static final int design_snackbar_text_size = 2131165520;
    public static final int design_tab_max_width = 2131165521;
    public static final int design_tab_scrollable_min_width = 2131165522;
    public static final int design_tab_text_size = 2131165523;
    public static final int design_tab_text_size_2line = 2131165524;
    public static final int details_activity_HorScrollerView_height = 2131165525;
    public static final int details_activity_HorScrollerView_image_item_height = 2131165526;
    public static final int details_activity_HorScrollerView_image_item_width = 2131165527;
    public static final int details_activity_HorScrollerView_text_item_height = 2131165528;
    public static final int details_activity_activate_project_height = 2131165529;
    public static final int details_activity_activate_project_width = 2131165530;
    public static final int details_activity_archives_guohu_text_marginleft = 2131165531;
    public static final int details_activity_archives_height = 2131165532;
    public static final int details_activity_archives_item_height = 2131165533;
    public static final int details_activity_archives_item_marginleft = 2131165534;
    public static final int details_activity_archives_item_text_marginleft = 2131165535;
    public static final int details_activity_archives_margintop2 = 2131165536;
    public static final int details_activity_archives_same_title = 2131165537;
    public static final int details_activity_archives_septal_line = 2131165538;
    public static final int details_activity_archives_title = 2131165539;
    public static final int details_activity_bottom_favorite_height = 2131165540;
    public static final int details_activity_bottom_favorite_width = 2131165541;
    public static final int details_activity_bright_shot_oval = 2131165542;
    public static final int details_activity_collection_width = 2131165543;
    public static final int details_activity_details_height = 2131165544;
    public static final int details_activity_free_phone_height = 2131165545;
    public static final int details_activity_half_car_test_report_image_layout_height = 2131165546;
    public static final int details_activity_half_car_test_report_textsize = 2131165547;
    public static final int details_activity_half_noaccident_gird_width = 2131165548;
    public static final int details_activity_item_spacing = 2131165549;
    public static final int details_activity_item_spacing2 = 2131165550;
    public static final int details_activity_item_text_spacing = 2131165551;
    public static final int details_activity_ivQualityIcon_height = 2131165552;
    public static final int details_activity_ivQualityIcon_wushigu_width = 2131165553;
    public static final int details_activity_ivQualityIcon_zhibao_width = 2131165554;
    public static final int details_activity_liangdian_item_icon_height = 2131165555;
    public static final int details_activity_liangdian_item_padding = 2131165556;
    public static final int details_activity_map_layout_height = 2131165557;
    public static final int details_activity_map_text_height = 2131165558;
    public static final int details_activity_map_text_layout_margin = 2131165559;
    public static final int details_activity_medal_height = 2131165560;
    public static final int details_activity_medal_height_gray = 2131165561;
    public static final int details_activity_medal_height_orange = 2131165562;
    public static final int details_activity_medal_text_margintop = 2131165563;
    public static final int details_activity_name_height = 2131165564;
    public static final int details_activity_noaccident_marginbottom = 2131165565;
    public static final int details_activity_noaccident_margintop = 2131165566;
    public static final int details_activity_pager_cityname_height = 2131165567;
    public static final int details_activity_pager_hit_radius = 2131165568;
    public static final int details_activity_params_imagesize = 2131165569;
    public static final int details_activity_params_item_height = 2131165570;
    public static final int details_activity_pic_image__margintop = 2131165571;
    public static final int details_activity_pic_image_margintop = 2131165572;
    public static final int details_activity_price_all_height = 2131165573;
    public static final int details_activity_price_height = 2131165574;
    public static final int details_activity_price_text_marginleft = 2131165575;
    public static final int details_activity_pull_scroll_to = 2131165576;
    public static final int details_activity_quality_image_height = 2131165577;
    public static final int details_activity_quality_image_width = 2131165578;
    public static final int details_activity_quality_imagelogo_height = 2131165579;
    public static final int details_activity_quality_imagelogo_width = 2131165580;
    public static final int details_activity_quality_item_height = 2131165581;
    public static final int details_activity_quality_text_left = 2131165582;
    public static final int details_activity_quality_text_line_spacing = 2131165583;
    public static final int details_activity_refresh_height = 2131165584;
    public static final int details_activity_report_height = 2131165585;
    public static final int details_activity_same_mode_height = 2131165586;
    public static final int details_activity_same_mode_line_height = 2131165587;
    public static final int details_activity_stores_details_height = 2131165588;
    public static final int details_activity_stores_details_image_marginleft = 2131165589;
    public static final int details_activity_stores_details_text_margintop = 2131165590;
    public static final int details_activity_test_report_image_layout_height = 2131165591;
    public static final int details_activity_test_report_textsize = 2131165592;
    public static final int details_activity_tester_advice = 2131165593;
    public static final int details_activity_tester_item_height = 2131165594;
    public static final int details_activity_tester_item_text = 2131165595;
    public static final int details_activity_tester_report_close_margin = 2131165596;
    public static final int details_activity_tester_report_item_height = 2131165597;
    public static final int details_activity_tester_report_item_height2 = 2131165598;
    public static final int details_activity_tester_report_pass_report_bottom = 2131165599;
    public static final int details_activity_tester_report_pass_test_height = 2131165600;
    public static final int details_activity_tester_report_pass_test_top = 2131165601;
    public static final int details_activity_tester_report_pass_test_width = 2131165602;
    public static final int details_activity_tester_report_title_marginbottom = 2131165603;
    public static final int details_activity_tester_report_title_margintop = 2131165604;
    public static final int details_activity_title_image_height = 2131165605;
    public static final int details_activity_title_image_width = 2131165606;
    public static final int details_activity_top_image_height = 2131165607;
    public static final int details_activity_vehicle_map_height = 2131165608;
    public static final int details_activity_vehicle_name_height = 2131165609;
    public static final int details_activity_vehicle_price_height = 2131165610;
    public static final int details_activity_vehicle_price_layout_margintop = 2131165611;
    public static final int details_activity_vehicle_price_textsize = 2131165612;
    public static final int details_activity_vehicle_qualityText2_margintop = 2131165613;
    public static final int details_activity_vehicle_qualityText_margintop = 2131165614;
    public static final int details_activity_vehicle_text_spacing = 2131165615;
    public static final int details_activity_vehicle_title_PK = 2131165616;
    public static final int details_activity_vehicle_title_PK_height = 2131165617;
    public static final int details_activity_vehicle_title_PK_marginLeft = 2131165618;
    public static final int details_activity_vehicle_title_PK_width = 2131165619;
    public static final int details_activity_vehicledetails_reserve_list_top = 2131165620;
    public static final int details_activity_vehicledetails_reserve_list_top1 = 2131165621;
    public static final int dial_pop_btn_cancel_margin_top = 2131165622;
    public static final int dial_pop_btn_height = 2131165623;
    public static final int dialog_evaluate_tip_1 = 2131165624;
    public static final int dialog_evaluate_tip_2 = 2131165625;
    public static final int dialog_evaluate_tip_3 = 2131165626;
    public static final int dialog_notification_width = 2131165627;
    public static final int dimen_180 = 2131165628;
    public static final int direct_halfprice_desc_height = 2131165629;
    public static final int direct_resulthint_margintop = 2131165630;
    public static final int direct_resulthint_margintop1 = 2131165631;
    public static final int direct_resulthint_margintop2 = 2131165632;
    public static final int direct_search_result_height = 2131165633;
    public static final int direct_wording_marginleft = 2131165634;
    public static final int disabled_alpha_material_dark = 2131165635;
    /**
     * Holds 2131165636. The static block later sets divider_0_5dp to 2131165637.
     */
    public static final int disabled_alpha_material_light = 2131165636;
    // No constant value is recorded for these ids; they keep the JVM default.
    public static int divider_0_5dp;
    /**
     * A plain static, not final: the static block gives it 2131165639, and any code may later
     * store another number, which every later reader then sees. It can never be a switch case
     * label. 2131165638, between it and divider_0_5dp, has no name here.
     */
    public static int divider_high_10dp;
    /**
     * The literal 2131165640 follows divider_high_10dp's static-block value 2131165639.
     */
    public static final int divider_width = 2131165640;
    public static final int dividerline = 2131165641;
    /**
     * Holds 2131165642. edge_15dp takes 2131165644, so 2131165643 is unnamed.
     */
    public static final int dpabout_icon_margintop = 2131165642;
    public static final int edge_15dp = 2131165644;
    public static final int edge_18dp = 2131165645;
    public static final int edge_20dp = 2131165646;
    public static final int edge_25dp = 2131165647;
    public static final int edge_28dp = 2131165648;
    public static final int edge_30dp = 2131165649;
    public static final int empty_msg_line_width = 2131165650;
    public static final int et_repalce_height = 2131165651;
    public static final int evalution_seller_list_header_score = 2131165652;
    public static final int evalution_seller_rating_max_width = 2131165653;
    public static final int feedback_activity_btn_submit_height = 2131165654;
    public static final int feedback_activity_phone_height = 2131165655;
    public static final int feedback_activity_submit_content_height = 2131165656;
    public static final int find_article_img_height = 2131165657;
    public static final int find_article_img_width = 2131165658;
    public static final int find_article_item_height = 2131165659;
    public static final int find_article_lab_width = 2131165660;
    public static final int find_fragment_activity_view_height = 2131165661;
    public static final int find_fragment_activity_view_img_width = 2131165662;
    public static final int find_fragment_linLayReMenHuoDong_height = 2131165663;
    public static final int find_fragment_module_title_height = 2131165664;
    public static final int find_fragment_title_text_marginLeft = 2131165665;
    public static final int find_fragment_tools_margin = 2131165666;
    public static final int find_fragment_tools_view_height = 2131165667;
    public static final int find_fragment_tools_view_title_margin_top = 2131165668;
    public static final int find_fragment_tools_view_width = 2131165669;
    /**
     * Also a plain static that stays writable. The static block sets it to 2131165670, the slot
     * between find_fragment_tools_view_width (2131165669) and font_11 (2131165671).
     */
    public static int findcar_price_cell_height;
    public static final int font_11 = 2131165671;
    public static final int half_car_bottom_btn_height = 2131165672;
    public static final int half_car_bottom_height = 2131165673;
    public static final int half_car_order_fail_height = 2131165674;
    public static final int half_car_order_ll_height = 2131165675;
    public static final int half_dialog_btn_height = 2131165676;
    public static final int half_dialog_desc_margin = 2131165677;
    public static final int half_dialog_line_margin = 2131165678;
    public static final int half_dialog_line_width = 2131165679;
    public static final int half_dialog_title_margin = 2131165680;
    public static final int half_dialog_width = 2131165681;
    public static final int halfprice_detail_price_marginBootom = 2131165682;
    public static final int header_240 = 2131165683;
    public static final int header_footer_left_right_padding = 2131165684;
    public static final int header_footer_top_bottom_padding = 2131165685;
    public static final int header_listview_city_height = 2131165686;
    public static final int height_35 = 2131165687;
    public static final int height_40 = 2131165688;
    /**
     * Holds 2131165689. height_50 takes 2131165691, leaving 2131165690 unnamed; height_50 and
     * height_50dp (2131165692) are separate ids.
     */
    public static final int height_45 = 2131165689;
    public static final int height_50 = 2131165691;
    public static final int height_50dp = 2131165692;
    public static final int height_55 = 2131165693;
    public static final int height_55dp = 2131165694;
    public static final int highlight_alpha_material_colored = 2131165695;
    public static final int highlight_alpha_material_dark = 2131165696;
    public static final int highlight_alpha_material_light = 2131165697;
    public static final int home_fragment_banner_height = 2131165698;
    public static final int home_fragment_button_desc_margin = 2131165699;
    public static final int home_fragment_button_height = 2131165700;
    public static final int home_fragment_counter_item_height = 2131165701;
    public static final int home_fragment_counter_item_width = 2131165702;
    public static final int home_fragment_counter_marginTop = 2131165703;
    public static final int home_fragment_divide_height = 2131165704;
    public static final int home_fragment_evaluate_width = 2131165705;
    public static final int home_fragment_guess_first_entry_height = 2131165706;
    public static final int home_fragment_guess_first_marginleft = 2131165707;
    public static final int home_fragment_guess_header_num_size = 2131165708;
    public static final int home_fragment_guess_list_height = 2131165709;
    public static final int home_fragment_guess_list_height2 = 2131165710;
    public static final int home_fragment_guess_list_height_all = 2131165711;
    public static final int home_fragment_guess_list_text_marginleft = 2131165712;
    public static final int home_fragment_guess_list_text_margintop = 2131165713;
    public static final int home_fragment_guess_list_width = 2131165714;
    public static final int home_fragment_half_hot_marginbottom = 2131165715;
    public static final int home_fragment_left_button_width = 2131165716;
    public static final int home_fragment_linLayBrand_marginTop = 2131165717;
    public static final int home_fragment_linLayPrice_marginTop = 2131165718;
    public static final int home_fragment_lvGuessList_dividerHeight = 2131165719;
    public static final int home_fragment_lvGuessList_marginTop = 2131165720;
    public static final int home_fragment_price_width = 2131165721;
    public static final int home_fragment_quick_screening_height = 2131165722;
    public static final int home_seen_marginTop = 2131165723;
    public static final int image_high_18dp = 2131165724;
    public static final int image_high_35dp = 2131165725;
    public static final int indicator_corner_radius = 2131165726;
    public static final int indicator_internal_padding = 2131165727;
    public static final int indicator_right_padding = 2131165728;
    public static final int item_choseimg_height = 2131165729;
    public static final int item_choseimg_left = 2131165730;
    public static final int item_choseimg_padding = 2131165731;
    public static final int item_choseimg_textsize = 2131165732;
    public static final int item_choseimg_texttop = 2131165733;
    public static final int item_chosetext_padding_rl = 2131165734;
    public static final int item_chosetext_padding_tb = 2131165735;
    public static final int item_chosetext_textsize = 2131165736;
    public static final int item_grid_footer_hight = 2131165737;
    public static final int item_grid_middle_hight = 2131165738;
    public static final int item_grid_pic_hight = 2131165739;
    public static final int item_grid_pic_width = 2131165740;
    public static final int item_grid_text_padding_a = 2131165741;
    public static final int item_grid_text_padding_b = 2131165742;
    public static final int item_header_listview_city_height = 2131165743;
    public static final int item_list_half_horizonal_divider_width = 2131165744;
    public static final int item_list_half_horizonal_srcollview_height = 2131165745;
    public static final int item_list_half_horizonal_text_width = 2131165746;
    public static final int item_list_half_text_height = 2131165747;
    public static final int item_list_insurance_marginLeft = 2131165748;
    public static final int item_list_padding_horizontal = 2131165749;
    public static final int item_list_padding_vertical = 2131165750;
    public static final int item_list_padding_vertical2 = 2131165751;
    public static final int item_list_pic_hight = 2131165752;
    public static final int item_list_pic_padding = 2131165753;
    public static final int item_list_pic_width = 2131165754;
    public static final int item_list_price_padding = 2131165755;
    public static final int item_list_text_padding_a = 2131165756;
    public static final int item_list_text_padding_b = 2131165757;
    public static final int item_listview_city_height = 2131165758;
    public static final int item_muti_choseimg_height = 2131165759;
    public static final int item_sortbar_drawablepadd = 2131165760;
    public static final int item_sortbar_list_textsize = 2131165761;
    public static final int item_sortbar_textsize = 2131165762;
    public static final int item_sortbartext_padding_rl = 2131165763;
    public static final int item_sortbartext_padding_tb = 2131165764;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165765;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165766;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165767;
    public static final int label_height_a = 2131165768;
    public static final int label_height_b = 2131165769;
    public static final int label_height_c = 2131165770;
    public static final int label_margin_bottom = 2131165771;
    public static final int label_margin_right = 2131165772;
    public static final int label_width_a = 2131165773;
    public static final int label_width_b = 2131165774;
    public static final int label_width_c = 2131165775;
    public static final int linepaddingbutton = 2131165776;
    public static final int ll_step_heignt = 2131165777;
    public static final int loading_dialog_height = 2131165778;
    public static final int loading_dialog_width = 2131165779;
    public static final int loading_image_height = 2131165780;
    public static final int loading_image_widht = 2131165781;
    public static final int loading_progress_height = 2131165782;
    public static final int loading_progress_width = 2131165783;
    public static final int loading_text_top = 2131165784;
    public static final int margin_15 = 2131165785;
    public static final int market_change_style_width = 2131165786;
    public static final int market_item_height = 2131165787;
    public static final int market_item_image_height = 2131165788;
    public static final int market_item_image_width = 2131165789;
    public static final int market_item_text_height = 2131165790;
    public static final int market_tabbar_height = 2131165791;
    public static final int me_fragment_car_item_height = 2131165792;
    public static final int me_fragment_empty_hight = 2131165793;
    public static final int me_fragment_empty_qita_margin = 2131165794;
    public static final int me_fragment_empty_shoucang_tvHeight = 2131165795;
    public static final int me_fragment_empty_shoucang_tvMargin = 2131165796;
    public static final int me_fragment_empty_shoucang_tv_lineSpace = 2131165797;
    public static final int me_fragment_empty_shoucang_viewMargin = 2131165798;
    public static final int me_fragment_empty_shoucang_view_width = 2131165799;
    public static final int me_fragment_header_icon_margin = 2131165800;
    public static final int me_fragment_header_tab_height = 2131165801;
    public static final int me_fragment_header_tab_text_margin = 2131165802;
    public static final int me_fragment_header_vip_and_plan_icon_height = 2131165803;
    public static final int me_fragment_header_vip_and_plan_icon_width = 2131165804;
    public static final int me_fragment_icon_text_margintop = 2131165805;
    public static final int me_fragment_imgTouXiang_height = 2131165806;
    public static final int me_fragment_imgTouXiang_marginTop = 2131165807;
    public static final int me_fragment_item_divide_marginLeft = 2131165808;
    public static final int me_fragment_item_height = 2131165809;
    public static final int me_fragment_item_text_marginRight = 2131165810;
    public static final int me_fragment_linLayTopText_bg_height = 2131165811;
    public static final int me_fragment_linLayTopText_height = 2131165812;
    public static final int me_fragment_linLayTopText_marginLeft = 2131165813;
    public static final int me_fragment_linLayTopText_marginRight = 2131165814;
    public static final int me_fragment_linLayTopText_marginTop = 2131165815;
    public static final int me_fragment_login_yanzhengma_marginLeft = 2131165816;
    public static final int me_fragment_login_yanzhengma_width = 2131165817;
    public static final int me_fragment_plan_icon_text_margin = 2131165818;
    public static final int me_fragment_relLayTop_height = 2131165819;
    public static final int me_fragment_textview_label_marginTop = 2131165820;
    public static final int me_fragment_top_divide_height = 2131165821;
    public static final int me_fragment_user_header_icon_text_margin = 2131165822;
    public static final int me_fragment_vip_icon_text_margin = 2131165823;
    public static final int message_item_height = 2131165824;
    public static final int message_item_icon_Left_width = 2131165825;
    public static final int message_item_icon_height = 2131165826;
    public static final int message_item_icon_red_dot_margin = 2131165827;
    public static final int message_item_icon_red_height = 2131165828;
    public static final int model_index_height = 2131165829;
    public static final int model_index_width = 2131165830;
    public static final int model_item_divider = 2131165831;
    public static final int model_item_height = 2131165832;
    public static final int model_item_index_height = 2131165833;
    public static final int model_item_index_padd = 2131165834;
    public static final int model_item_index_textsize = 2131165835;
    public static final int model_item_name = 2131165836;
    public static final int model_item_txtleft = 2131165837;
    public static final int model_sidebar_marginr = 2131165838;
    public static final int model_sidebar_width = 2131165839;
    public static final int my_car_evalution_seller_btn_height = 2131165840;
    public static final int my_car_evalution_seller_btn_width = 2131165841;
    public static final int mylikecar_compare_btn_height = 2131165842;
    public static final int mylikecar_compare_img_height = 2131165843;
    public static final int mylikecar_compare_linearlayout_img_height = 2131165844;
    public static final int mylikecar_compare_linearlayout_noimg_height = 2131165845;
    public static final int mylikecar_compare_star_length = 2131165846;
    public static final int mylikecar_compare_tv_margin_left = 2131165847;
    public static final int mylikecar_compare_tv_name_margin_top = 2131165848;
    public static final int mylikecar_compare_tv_serial_margin_top = 2131165849;
    public static final int mylikecar_compare_tv_tablerow_height = 2131165850;
    public static final int mylikecar_gridview_space = 2131165851;
    /**
     * Holds 2131165852. The next literal, mylikecar_item_tv_margin_left, takes 2131165853; the two
     * blank finals declared between them get numbers from elsewhere in Dimen.
     */
    public static final int mylikecar_item_checkbox_padding = 2131165852;


        /**
         * A blank final that the static block sets to 2131165402, the number dimenC2 already holds
         * as a literal. Both names yield one id, but only dimenC2 can serve as a case label.
         * Color2.c2 is unrelated, at 2131099754.
         */
        public static final int c2;
        /**
         * The static block sets 2131165423, duplicating dimenC10Under rather than dimenC10
         * (2131165392).
         */
        public static final int c_10;
        /**
         * Continues the literal run at 2131165853, one past mylikecar_item_checkbox_padding,
         * unaffected by the two blank finals declared above it.
         */
        public static final int mylikecar_item_tv_margin_left = 2131165853;
        public static final int mylikecar_item_tv_price_margin_left = 2131165854;
        public static final int mylikecar_linearlayout_edit_btn_height = 2131165855;
        public static final int mylikeshop_item_content_height = 2131165856;
        public static final int mylikeshop_item_img_height_and_width = 2131165857;
        public static final int mylikeshop_item_shop_adress_margin_top = 2131165858;
        public static final int mylikeshop_item_shop_checkbox_margin_right = 2131165859;
        public static final int mymsg_item_header_height = 2131165860;
        public static final int mymsg_item_msg_checkbox_margin_left = 2131165861;
        public static final int mymsg_item_msg_content_margin_right = 2131165862;
        public static final int mymsg_item_msg_item_height = 2131165863;
        public static final int mymsg_item_msg_item_icon_height = 2131165864;
        public static final int mymsg_item_msg_item_llineSpacingExtra = 2131165865;
        public static final int mymsg_item_msg_item_margin = 2131165866;
        public static final int mymsg_item_msg_item_title_marginBottom = 2131165867;
        public static final int mymsg_item_msg_margin = 2131165868;
        public static final int mymsg_item_msg_title_maxWidth = 2131165869;
        public static final int mymsg_item_new_icon_height = 2131165870;
        public static final int mymsg_item_new_icon_margin_left = 2131165871;
        public static final int mymsg_item_new_icon_text_size = 2131165872;
        public static final int mymsg_item_new_icon_width = 2131165873;
        public static final int myserve_item_checkbox_margin_left = 2131165874;
        public static final int myserve_item_img_height = 2131165875;
        public static final int myserve_item_img_width = 2131165876;
        public static final int myserve_item_text_margin_left = 2131165877;
        public static final int myserve_item_text_margin_top1 = 2131165878;
        public static final int myserve_item_text_margin_top2 = 2131165879;
        public static final int myserve_item_text_margin_top3 = 2131165880;
        public static final int notification_large_icon_height = 2131165881;
        public static final int notification_large_icon_width = 2131165882;
        public static final int notification_margin_top_45 = 2131165883;
        public static final int notification_margin_top_65 = 2131165884;
        public static final int notification_subtext_size = 2131165885;
        /**
         * Holds 2131165886. pay_method_height jumps to 2131165888, so 2131165887 is unnamed.
         */
        public static final int one_car_notify = 2131165886;
        public static final int pay_method_height = 2131165888;
        public static final int pay_method_title_height = 2131165889;
        public static final int pay_order_height = 2131165890;
        public static final int pay_result_iv_height = 2131165891;
        public static final int pay_result_iv_margin_top = 2131165892;
        public static final int pay_result_top_height = 2131165893;
        public static final int pay_top_result_heigth = 2131165894;
        public static final int pay_top_result_item_width = 2131165895;
        public static final int picpicker_item_checkmargin = 2131165896;
        public static final int picpicker_item_checksize = 2131165897;
        public static final int popup_offset_x_price = 2131165898;
        public static final int popup_offset_x_shortage = 2131165899;
        public static final int popup_offset_y = 2131165900;
        public static final int protect_plan_activate_button_height = 2131165901;
        public static final int protect_plan_activate_button_radius = 2131165902;
        public static final int protect_plan_activate_button_width = 2131165903;
        public static final int protect_plan_activate_image_margintop = 2131165904;
        public static final int protect_plan_activate_magrin_top = 2131165905;
        public static final int protect_plan_blackcard_carnum_height = 2131165906;
        public static final int protect_plan_blackcard_carnum_marginbottom = 2131165907;
        public static final int protect_plan_blackcard_desc_marginleft = 2131165908;
        public static final int protect_plan_blackcard_height = 2131165909;
        public static final int protect_plan_blackcard_price_marginbottom = 2131165910;
        public static final int protect_plan_blackcard_price_margintop = 2131165911;
        public static final int protect_plan_button_height = 2131165912;
        public static final int protect_plan_button_width = 2131165913;
        public static final int protect_plan_detail_baozhangheight = 2131165914;
        public static final int protect_plan_detail_bottom_height = 2131165915;
        public static final int protect_plan_detail_bt_height = 2131165916;
        public static final int protect_plan_detail_bt_weight = 2131165917;
        public static final int protect_plan_detail_image_height = 2131165918;
        public static final int protect_plan_detail_jianju1 = 2131165919;
        public static final int protect_plan_detail_jianju2 = 2131165920;
        public static final int protect_plan_detail_jianju3 = 2131165921;
        public static final int protect_plan_detail_jianju4 = 2131165922;
        public static final int protect_plan_detail_jianju5 = 2131165923;
        public static final int protect_plan_detail_jianju6 = 2131165924;
        public static final int protect_plan_detail_line_height = 2131165925;
        public static final int protect_plan_detail_line_weight = 2131165926;
        public static final int protect_plan_detail_mid_height = 2131165927;
        public static final int protect_plan_detail_smallimage_height = 2131165928;
        public static final int protect_plan_detail_smallimage_weight = 2131165929;
        public static final int protect_plan_detail_top_height = 2131165930;
        public static final int protect_plan_item_height = 2131165931;
        public static final int protect_plan_list_bt_daojiao = 2131165932;
        public static final int protect_plan_list_call_padding = 2131165933;
        public static final int protect_plan_list_footer_height = 2131165934;
        public static final int protect_plan_list_item_rightlayout_width = 2131165935;
        public static final int protect_plan_list_leftcontent_marginright = 2131165936;
        public static final int purchase_car_success_btn_width = 2131165937;
        public static final int purchase_car_success_carname_margintop = 2131165938;
        public static final int purchase_car_success_carname_width = 2131165939;
        public static final int purchase_car_success_img_margintop = 2131165940;
        public static final int purchase_car_success_img_width = 2131165941;
        public static final int query_service_failure_img_height = 2131165942;
        public static final int query_service_failure_reason = 2131165943;
        public static final int query_service_marginBottom = 2131165944;
        public static final int query_service_marginTop = 2131165945;
        public static final int query_service_price_marginTop = 2131165946;
        public static final int r1 = 2131165947;
        public static final int radius_10 = 2131165948;
        public static final int radius_12 = 2131165949;
        public static final int radius_2 = 2131165950;
        public static final int radius_25 = 2131165951;
        public static final int radius_3 = 2131165952;
        public static final int radius_4 = 2131165953;
        public static final int radius_5 = 2131165954;
        public static final int radius_6 = 2131165955;
        public static final int rangebar_lineheight = 2131165956;
        public static final int rangebar_text = 2131165957;
        public static final int rangebar_textpadd = 2131165958;
        public static final int realization_baoxian_height = 2131165959;
        public static final int realization_baoxian_width = 2131165960;
        public static final int realization_intro_height = 2131165961;
        /**
         * Holds 2131165963. realization_intro_height is 2131165961, so 2131165962 has no name
         * here.
         */
        public static final int recyclerview_divider = 2131165963;
        public static final int register_btn_margintop = 2131165964;
        public static final int register_edittext_height = 2131165965;
        public static final int register_line_margintop = 2131165966;
        public static final int repair_car_brand = 2131165967;
        public static final int repair_car_driver_car_pic_height = 2131165968;
        public static final int report_activity_reason_add_reason_et_height = 2131165969;
        public static final int report_activity_reason_add_reason_height = 2131165970;
        public static final int report_activity_reason_gridview_height = 2131165971;
        public static final int report_activity_reason_item_height = 2131165972;
        public static final int report_activity_reason_item_image_marginleft = 2131165973;
        public static final int report_activity_reason_item_text_marginleft = 2131165974;
        public static final int report_activity_reason_phone_et_height = 2131165975;
        public static final int reserv_top_button_margin_bottom = 2131165976;
        public static final int rl_compare_cars_padding_bottom = 2131165977;
        public static final int rule_txt_size = 2131165978;
        public static final int same_mode_price_activity_item_age = 2131165979;
        public static final int same_mode_price_activity_item_height = 2131165980;
        public static final int same_mode_price_activity_item_image_height = 2131165981;
        public static final int same_mode_price_activity_item_image_width = 2131165982;
        public static final int same_mode_price_activity_item_price = 2131165983;
        public static final int same_mode_price_activity_name_height = 2131165984;
        public static final int same_mode_price_activity_name_line_height = 2131165985;
        public static final int same_mode_price_activity_share_half_height = 2131165986;
        public static final int same_mode_price_activity_share_height = 2131165987;
        public static final int same_mode_price_activity_share_spacing = 2131165988;
        public static final int same_mode_price_activity_share_way_height = 2131165989;
        public static final int same_mode_price_activity_title_height = 2131165990;
        public static final int search_hot_title = 2131165991;
        public static final int search_layout_height = 2131165992;
        public static final int search_layout_width = 2131165993;
        public static final int sell_btn_height = 2131165994;
        public static final int sell_car_carfile_height = 2131165995;
        public static final int sell_car_collect_item_height = 2131165996;
        public static final int sell_car_collect_top_camrea_height = 2131165997;
        public static final int sell_car_collect_top_camrea_width = 2131165998;
        public static final int sell_car_editText_width = 2131165999;
        public static final int sell_car_etChePai_width = 2131166000;
        public static final int sell_car_etLicheng_width = 2131166001;
        public static final int sell_car_etSellPrice_width = 2131166002;
        public static final int sell_car_layout_height = 2131166003;
        public static final int sell_car_publish_btn_height = 2131166004;
        public static final int sell_car_textview_carmodel_width = 2131166005;
        public static final int serie_filte_activity_back_button_padding = 2131166006;
        public static final int serie_filte_activity_layout_padding = 2131166007;
        public static final int series_header_height = 2131166008;
        public static final int series_header_imgleft = 2131166009;
        public static final int series_header_imgsize = 2131166010;
        public static final int series_header_txt = 2131166011;
        public static final int series_header_txtleft = 2131166012;
        public static final int series_item_count = 2131166013;
        public static final int series_item_divider = 2131166014;
        public static final int series_item_divider_marginl = 2131166015;
        public static final int series_item_height = 2131166016;
        public static final int series_item_imgleft = 2131166017;
        public static final int series_item_imgsize = 2131166018;
        public static final int series_item_index_height = 2131166019;
        public static final int series_item_index_padd = 2131166020;
        public static final int series_item_index_textsize = 2131166021;
        public static final int series_item_name = 2131166022;
        public static final int series_item_txtleft = 2131166023;
        public static final int series_margin_left = 2131166024;
        public static final int series_padd_bottom = 2131166025;
        public static final int sidebar_dialog_height = 2131166026;
        public static final int sidebar_dialog_width = 2131166027;
        public static final int sidebar_marginRight = 2131166028;
        public static final int sidebar_width = 2131166029;
        public static final int status_layout_padding = 2131166030;
        public static final int store_details_activity_bottom_bar_height = 2131166031;
        public static final int store_details_activity_header_height = 2131166032;
        public static final int subcity_dialog_width = 2131166033;
        public static final int tabbar_text = 2131166034;
        /**
         * text_10dp (2131166035) and text_10sp (2131166036) are one apart, as are the 12, 13, 14,
         * 15, 16, 17, 18 and 30 pairs below. Picking the wrong suffix compiles and yields a
         * neighbouring id.
         */
        public static final int text_10dp = 2131166035;
        public static final int text_10sp = 2131166036;
        public static final int text_11sp = 2131166037;
        public static final int text_12dp = 2131166038;
        public static final int text_12sp = 2131166039;
        public static final int text_13dp = 2131166040;
        public static final int text_13sp = 2131166041;
        public static final int text_14dp = 2131166042;
        public static final int text_14sp = 2131166043;
        public static final int text_15dp = 2131166044;
        public static final int text_15sp = 2131166045;
        public static final int text_16dp = 2131166046;
        public static final int text_16sp = 2131166047;
        public static final int text_17dp = 2131166048;
        public static final int text_17sp = 2131166049;
        public static final int text_18dp = 2131166050;
        public static final int text_18sp = 2131166051;
        public static final int text_19sp = 2131166052;
        public static final int text_20sp = 2131166053;
        public static final int text_21sp = 2131166054;
        public static final int text_22sp = 2131166055;
        public static final int text_24sp = 2131166056;
        public static final int text_25sp = 2131166057;
        public static final int text_27sp = 2131166058;
        public static final int text_28sp = 2131166059;
        public static final int text_30dp = 2131166060;
        public static final int text_30sp = 2131166061;
        public static final int text_32sp = 2131166062;
        public static final int text_36sp = 2131166063;
        /**
         * Holds 2131166064, after text_36sp at 2131166063, so the 9 in the name does not place it
         * before the larger sizes.
         */
        public static final int text_9sp = 2131166064;
        public static final int text_padding_10dp = 2131166065;
        public static final int text_padding_12dp = 2131166066;
        public static final int text_padding_15dp = 2131166067;
        public static final int text_padding_25dp = 2131166068;
        public static final int text_padding_3dp = 2131166069;
        public static final int text_padding_4dp = 2131166070;
        public static final int text_padding_5dp = 2131166071;
        public static final int text_padding_6dp = 2131166072;
        public static final int text_padding_8dp = 2131166073;
        public static final int tip_height = 2131166074;
        public static final int tip_width = 2131166075;
        public static final int title_backsize = 2131166076;
        public static final int title_backwidth = 2131166077;
        public static final int title_height = 2131166078;
        public static final int title_margin = 2131166079;
        public static final int title_rightsize = 2131166080;
        public static final int title_textpadding = 2131166081;
        public static final int title_textsize = 2131166082;
        public static final int top_adv_height = 2131166083;
        public static final int top_button_margin_bottom = 2131166084;
        public static final int top_button_margin_right = 2131166085;
        public static final int topbar_back_width = 2131166086;
        public static final int topbar_height = 2131166087;
        public static final int topbar_search_height = 2131166088;
        public static final int topbar_title_textsize = 2131166089;
        public static final int tv_replace_width = 2131166090;
        public static final int umeng_socialize_pad_window_height = 2131166091;
        public static final int umeng_socialize_pad_window_width = 2131166092;
        public static final int upload_car_driving_height = 2131166093;
        public static final int upload_car_driving_width = 2131166094;
        public static final int upload_car_img_background_height = 2131166095;
        public static final int upload_car_img_button_margin = 2131166096;
        public static final int upload_car_img_gridview_item_delete_padding = 2131166097;
        public static final int upload_car_img_gridview_item_shili_margin = 2131166098;
        public static final int upload_car_img_gridview_margin = 2131166099;
        public static final int upload_car_surfaceview_gray_height = 2131166100;
        public static final int user_buy_car_black_top = 2131166101;
        public static final int user_buy_car_golden_top = 2131166102;
        public static final int vehicl_empty_btn_height = 2131166103;
        public static final int vehicle_detail_call_btn_height = 2131166104;
        public static final int vehicle_detail_call_btn_width = 2131166105;
        public static final int vehicle_detail_call_desc_marginleft = 2131166106;
        public static final int vehicle_detail_call_desc_margintop = 2131166107;
        public static final int vehicle_detail_call_height = 2131166108;
        public static final int vehicle_detail_call_num = 2131166109;
        public static final int vehicle_detail_call_num_marginleft = 2131166110;
        public static final int vehicle_empty_btn_margintop = 2131166111;
        public static final int vehicle_empty_iv_height = 2131166112;
        public static final int vehicle_empty_iv_width = 2131166113;
        public static final int vehicle_empty_marginright = 2131166114;
        public static final int vehicle_list_activity_gridview_padding_bottom = 2131166115;
        public static final int vehicle_list_icon_height = 2131166116;
        public static final int vehicle_list_icon_width = 2131166117;
        public static final int vertical_chose_bottom_padd = 2131166118;
        public static final int vertical_chose_corners = 2131166119;
        public static final int vertical_chose_item_padd = 2131166120;
        public static final int vertical_chose_padd = 2131166121;
        public static final int vertical_chose_size_title = 2131166122;
        public static final int vertical_chose_stroke = 2131166123;
        public static final int vertical_chose_title = 2131166124;
        public static final int vertical_chose_title_drawablepadd = 2131166125;
        public static final int weizhang_text_item = 2131166126;
        public static final int xiajia_height = 2131166127;
        public static final int xiajia_vehicle_detail_height = 2131166128;
        public static final int yishou_height = 2131166129;
        public static final int yishou_vehicle_detail_height = 2131166130;
        /**
         * 2131166131 is the highest value in Dimen.
         */
        public static final int zero = 2131166131;

        static {
            // Makes Dimen.c2 equal to dimenC2 (2131165402). Runs when Dimen is first initialized,
            // after the literal fields are already set.
            c2 = 2131165402;
            // Gives c_10 the same 2131165423 as dimenC10Under.
            c_10 = 2131165423;
            // The first write to divider_0_5dp. Because the field is not final, code elsewhere may
            // overwrite 2131165637 after this block has run.
            divider_0_5dp = 2131165637;
            // Sets 2131165639. If this line were removed, javac would not object and the field
            // would stay 0, since it is not final.
            divider_high_10dp = 2131165639;
            // Sets 2131165670. As with the two fields above, no compile check ensures this
            // assignment happens.
            findcar_price_cell_height = 2131165670;
        }
    }

    /**
     * Color ids from 2131099648 to 2131099780. All are literals except ca, which the static block
     * sets. Names repeat ones in other holders, c2 among them, but each holder is its own
     * namespace, so Color2.c2 and Dimen.c2 compile to different numbers.
     */
    public static final class Color2 {
        /**
         * a1, a10, a11 and a2 take 2131099648 to 2131099651; a10 and a11 come before a2, so the
         * digits in a name do not give its place.
         */
        public static final int a1 = 2131099648;
        public static final int a10 = 2131099649;
        public static final int a11 = 2131099650;
        public static final int a2 = 2131099651;
        public static final int a3 = 2131099652;
        public static final int a4 = 2131099653;
        /**
         * Holds 2131099654, between a4 (2131099653) and a5 (2131099655).
         */
        public static final int a4percent80 = 2131099654;
        public static final int a5 = 2131099655;
        public static final int a6 = 2131099656;
        public static final int a7 = 2131099657;
        public static final int a8 = 2131099658;
        public static final int a9 = 2131099659;
        public static final int abc_background_cache_hint_selector_material_dark = 2131099660;
        public static final int abc_background_cache_hint_selector_material_light = 2131099661;
        public static final int abc_color_highlight_material = 2131099662;
        public static final int abc_input_method_navigation_guard = 2131099663;
        public static final int abc_primary_text_disable_only_material_dark = 2131099664;
        public static final int abc_primary_text_disable_only_material_light = 2131099665;
        public static final int abc_primary_text_material_dark = 2131099666;
        public static final int abc_primary_text_material_light = 2131099667;
        public static final int abc_search_url_text = 2131099668;
        public static final int abc_search_url_text_normal = 2131099669;
        public static final int abc_search_url_text_pressed = 2131099670;
        public static final int abc_search_url_text_selected = 2131099671;
        public static final int abc_secondary_text_material_dark = 2131099672;
        public static final int abc_secondary_text_material_light = 2131099673;
        public static final int accent_material_dark = 2131099674;
        public static final int accent_material_light = 2131099675;
        public static final int activity_advance_bkg = 2131099676;
        public static final int activity_brand_bkg = 2131099677;
        public static final int activity_city_bkg = 2131099678;
        public static final int activity_model_bkg = 2131099679;
        public static final int activity_series_bkg = 2131099680;
        public static final int add_car_status_green = 2131099681;
        public static final int add_evalution_seller_btn_color = 2131099682;
        public static final int ads_c_1e1e1e = 2131099683;
        public static final int ads_c_2E000000 = 2131099684;
        public static final int ads_c_521e1e1e = 2131099685;
        public static final int ads_c_A5303030 = 2131099686;
        public static final int ads_c_red = 2131099687;
        public static final int advance_barcheck = 2131099688;
        public static final int advance_bardefault = 2131099689;
        public static final int advance_countbkg = 2131099690;
        public static final int advance_counttext = 2131099691;
        public static final int advance_databkg = 2131099692;
        public static final int advance_indexbkg = 2131099693;
        public static final int advance_indexcheckcolor = 2131099694;
        public static final int advance_indexcolor = 2131099695;
        public static final int advance_indexdotcolor = 2131099696;
        public static final int advance_indexselectbkg = 2131099697;
        public static final int advance_indexselectcolor = 2131099698;
        public static final int advance_itemdivider = 2131099699;
        public static final int advance_resetbkg = 2131099700;
        public static final int advance_resettext = 2131099701;
        public static final int advance_titleunit = 2131099702;
        public static final int background_floating_material_dark = 2131099703;
        public static final int background_floating_material_light = 2131099704;
        public static final int background_material_dark = 2131099705;
        public static final int background_material_light = 2131099706;
        /**
         * Holds 2131099707. bg, the next field, is 2131099709, so 2131099708 is unnamed.
         */
        public static final int background_tab_pressed = 2131099707;
        public static final int bg = 2131099709;
        public static final int bg_evaluate = 2131099710;
        public static final int black = 2131099711;
        public static final int black10percent = 2131099712;
        public static final int black30percent = 2131099713;
        public static final int black60percent = 2131099714;
        public static final int black70percent = 2131099715;
        /**
         * black_0 is 2131099716 and the next declared field is 2131099720, so 2131099717 through
         * 2131099719 have no name here.
         */
        public static final int black_0 = 2131099716;
        public static final int black_1e1e1e = 2131099720;
        public static final int black_363636 = 2131099721;
        public static final int black_595959_theme = 2131099724;
        public static final int black_f7f7f7 = 2131099725;
        public static final int black_light = 2131099726;
        /**
         * Holds 2131099727. boaixan_text takes 2131099732, leaving 2131099728 through 2131099731
         * unnamed.
         */
        public static final int blue = 2131099727;
        public static final int boaixan_text = 2131099732;
        public static final int brand_index_textcolor = 2131099733;
        public static final int brand_item_count = 2131099734;
        public static final int brand_item_divider = 2131099735;
        public static final int brand_item_index_bkg = 2131099736;
        public static final int brand_item_index_textcolor = 2131099737;
        public static final int brand_item_name = 2131099738;
        public static final int brand_item_select = 2131099739;
        public static final int brand_item_selectname = 2131099740;
        public static final int brand_select_indicatorGray = 2131099741;
        public static final int brand_select_indicatorOringe = 2131099742;
        public static final int bright_foreground_disabled_material_dark = 2131099743;
        public static final int bright_foreground_disabled_material_light = 2131099744;
        public static final int bright_foreground_inverse_material_dark = 2131099745;
        public static final int bright_foreground_inverse_material_light = 2131099746;
        public static final int bright_foreground_material_dark = 2131099747;
        public static final int bright_foreground_material_light = 2131099748;
        /**
         * Holds 2131099749. button_material_dark takes 2131099751, so 2131099750 is unnamed.
         */
        public static final int bright_grey = 2131099749;
        public static final int button_material_dark = 2131099751;
        public static final int button_material_light = 2131099752;
        /**
         * c1 through c7 run 2131099753 to 2131099759, and ca, set in the static block, takes the
         * next number.
         */
        public static final int c1 = 2131099753;
        /**
         * Holds 2131099754. Dimen.c2 is 2131165402, so code must qualify c2 with its holder to get
         * the intended id.
         */
        public static final int c2 = 2131099754;
        public static final int c3 = 2131099755;
        public static final int c4 = 2131099756;
        public static final int c5 = 2131099757;
        public static final int c6 = 2131099758;
        public static final int c7 = 2131099759;
        /**
         * A blank final that the static block sets to 2131099760, the slot between c7 (2131099759)
         * and cash_sell_bg (2131099761). As a blank final it cannot be a switch case label, and
         * the first read of it initializes Color2.
         */
        public static final int ca;
        public static final int cash_sell_bg = 2131099761;
        public static final int category_radiobutton_text_selector = 2131099762;
        public static final int cc = 2131099763;
        public static final int check_checked = 2131099764;
        public static final int check_default = 2131099765;
        public static final int city_index_textcolor = 2131099766;
        public static final int city_item_index_bkg = 2131099767;
        public static final int city_item_index_textcolor = 2131099768;
        public static final int city_item_name = 2131099769;
        public static final int city_recommend = 2131099770;
        public static final int clear_cach_button = 2131099771;
        public static final int colorAccent = 2131099772;
        public static final int colorPrimary = 2131099773;
        public static final int colorPrimaryDark = 2131099774;
        public static final int color_00bc28 = 2131099775;
        public static final int color_05a1f1 = 2131099776;
        public static final int color_0d7dff = 2131099777;
        public static final int color_0dff5e41 = 2131099778;
        public static final int color_0e4db0e6 = 2131099779;
        /**
         * 2131099780 is the highest value in Color2.
         */
        public static final int color_188cc2 = 2131099780;

        static {
            // No piece assigned this blank final; the number is the one R3.Color2 gives the same name.
            ca = 2131099760;
        }
    }
}
