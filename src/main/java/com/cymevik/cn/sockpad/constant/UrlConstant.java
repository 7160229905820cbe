/*
 * Every address is built by prefixing DOMIN, so changing that one value moves all pages and API
 * calls to another host. Web pages use paths under /mobile, /h5 or the site root. API calls share
 * one handler path and pick the operation with the action query parameter, except feedback
 * submission, which posts to a separate plugin handler.
 */
package com.cymevik.cn.sockpad.constant;

public class UrlConstant {

	/**
	 * Has no trailing slash; every suffix below starts with one, so adding a slash here would put
	 * a double slash in each address.
	 */
	public static final String DOMIN = "https://www.app-host.example";

	/**
	 * Page addresses with no query string; the numbered index pages differ only in their number.
	 */
	public static final String URL_ADDRESS = DOMIN + "/mobile/user/address.html";
	public static final String URL_PROL = DOMIN + "/about.html";
	public static final String URL_MADE = DOMIN + "/mobile/index/52.html";
	public static final String URL_ABOUT = DOMIN + "/yhxy.html";
	public static final String URL_WELFARE = DOMIN + "/mobile/index/40.html";
	public static final String URL_CHOOSE = DOMIN + "/mobile/index/41.html";
	public static final String URL_RECOMMEND = DOMIN + "/mobile/index/42.html";
	public static final String URL_POINT_DETAIL = DOMIN + "/mobile/user/point/list/1.html";
	public static final String URL_AMOUNT_LOG = DOMIN + "/mobile/user/amount/log.html";

	/**
	 * Hash-routed pages: the part after '#' is handled in the browser and never sent to the
	 * server, so all of these load the same document and differ only in the client-side route.
	 */
	public static final String URL_CART = DOMIN + "/h5/#/goods-car";
	public static final String URL_EVALUATION = DOMIN + "/h5/#/my/evaluate";
	public static final String URL_COLLECT = DOMIN + "/h5/#/my/collection";
	/**
	 * These five order-list addresses share one route and differ only in the status query value,
	 * which sits inside the fragment and is read by the page itself.
	 */
	public static final String URL_SHOP_COMPLETED = DOMIN + "/h5/#/view-order?status=3";
	public static final String URL_WWAIT_GET = DOMIN + "/h5/#/view-order?status=4";
	public static final String URL_WWAIT_SEND = DOMIN + "/h5/#/view-order?status=2";
	public static final String URL_WWAIT_PAY = DOMIN + "/h5/#/view-order?status=1";
	public static final String URL_ALL_ORDER = DOMIN + "/h5/#/view-order?status=0";
	/**
	 * Unlike the pages above, this one names index.html before the route. The API addresses that
	 * follow are called with OkGo; LOGIN, for example, is posted with mobile and password
	 * parameters by AccountLoginFragment.
	 */
	public static final String URL_SHOP = DOMIN + "/h5/index.html#/index";

	// 用户登录
	public static final String LOGIN = DOMIN + "/api/app.ashx?action=user_login";
	// 获取验证码
	public static final String SMS_CODE = DOMIN + "/api/app.ashx?action=user_verify_smscode";
	// 快捷登录
	public static final String CODE_LOGIN = DOMIN + "/api/app.ashx?action=user_code_login";
	// 忘记密码，重设密码
	public static final String CHANGE_PWD = DOMIN + "/api/app.ashx?action=user_password_edit";
	// 提交反馈
	public static final String FEEDBACK = DOMIN + "/plugins/feedback/ajax.ashx?action=add";
	// 获取反馈列表
	public static final String FEEDBACK_LIST = DOMIN + "/api/app.ashx?action=feedback";
	// 获取广告位
	public static final String CUSTOM_AD = DOMIN + "/api/app.ashx?action=customAd";
	// 激活
	public static final String APP_ACTIVATE = DOMIN + "/api/app.ashx?action=appactivate";
	// 用户编辑基本资料
	public static final String EDIT_USER_INFO = DOMIN + "/api/app.ashx?action=user_info_edit";
	// 用户编辑昵称
	public static final String EDIT_USER_INFO_NICKNAME = DOMIN + "/api/app.ashx?action=user_info_editnickname";
	// 用户编辑头像
	public static final String EDIT_USER_INFO_AVATAR = DOMIN + "/api/app.ashx?action=user_info_editavatar";
	// 获取条款
	public static final String CLAUSE = DOMIN + "/api/app.ashx?action=clause";
	// 获取用户信息
	public static final String GET_USER_INFO = DOMIN + "/api/app.ashx?action=getuserinfo";
	// 编辑用户收获地址
	public static final String EDIT_ADDRESS = DOMIN + "/api/app.ashx?action=user_address_edit";
	// 获取地址列表
	public static final String GET_ADDRESS = DOMIN + "/api/app.ashx?action=user_address_list";
	// 获取用户优惠券列表
	public static final String GET_MY_CONPON_LIST = DOMIN + "/api/app.ashx?action=myconpon_list";
	// 获取优惠券列表
	public static final String GET_CONPON_LIST = DOMIN + "/api/app.ashx?action=conpon_list";
	// 领取优惠券
	public static final String LQ_COUPON = DOMIN + "/api/app.ashx?action=lqcoupon";
	// 会员升级
	public static final String UPGRADE_VIP = DOMIN + "/api/app.ashx?action=user_vip_upgrade";
	// 统计
	public static final String STATISTICAL = DOMIN + "/api/app.ashx?action=statistical";
	// 获取余额记录
	public static final String AMOOUNT_LOG = DOMIN + "/api/app.ashx?action=amount_log";

	// 充值
	public static final String AMOUNT_RECHARGE = DOMIN + "/api/app.ashx?action=user_amount_recharge";
	// 授权登录
	public static final String LOGIN_WX = DOMIN + "/api/app.ashx?action=user_login_wx";
	// 授权登录
	public static final String LOGIN_QQ = DOMIN + "/api/app.ashx?action=user_login_qq";
	// 添加素材
	public static final String ADD_MATERIAL = DOMIN + "/api/app.ashx?action=addmaterial";
	// 获取素材列表
	public static final String MATERIAL_LIST = DOMIN + "/api/app.ashx?action=materiallist";
	// 删除素材
	public static final String DEL_MATERIAL = DOMIN + "/api/app.ashx?action=delmaterial";
	// 获取素材信息
	public static final String MATERIAL_INFO = DOMIN + "/api/app.ashx?action=materialinfo";
	// 获取教程信息
	public static final String GET_INTRODUCTION_LIST = DOMIN + "/api/app.ashx?action=GetIntroductionList";
}
