package cn.fendedex.peiwan.constant;

/**
 * Collects the string names used for server requests and for configuration keys. The values come
 * in three forms: dotted lowercase like "account.login", CamelCase like "UserGet", and upper-case
 * with underscores like "CS_WX_CODE". The key section header marks the last form, though some such
 * keys appear above it. These are compile-time constants, so other classes hold copies of the
 * values. After a value changes, every class that uses it must be recompiled, and only the value,
 * not the constant name, is seen at run time.
 */
public class ServiceConst {
	//////////////////////////////////////////////////////////// 基础服务 ////////////////////////////////////////////////

	/**
	 * 登陆
	 */
	public static final String ACCOUNT_LOGIN = "account.login";
	/**
	 * Uses the same "account." dotted form as ACCOUNT_LOGIN, with a different suffix, so the two
	 * stay distinct requests.
	 */
	public static final String ACCOUNT_LOGIN_WITH_NO_PWD = "account.login_with_no_passwd";
	/**
	 * Third name in the "account." dotted group; the value differs from the constant name's
	 * spelling.
	 */
	public static final String ACCOUNT_VALID_TOKEN = "account.valid_token";

	/**
	 * 发短信验证码
	 */
	public static final String SMS_SEND_VCODE = "sms.send_vcode";
	/**
	 * Voice counterpart of SMS_SEND_VCODE; VcodeTypeId separates text (0) and voice (1) codes in
	 * the same way.
	 */
	public static final String SEND_VOICE_VCODE = "sms.send_voice_vcode";

	/**
	 * 验证验证码
	 */
	public static final String SMS_CHECK_VCODE = "sms.check_vcode";
	/**
	 * Voice counterpart of SMS_CHECK_VCODE, in the same "sms." dotted form.
	 */
	public static final String CHECK_VOICE_VCODE = "sms.check_voice_vcode";

	/**
	 * APP更新
	 */
	public static final String APP_UPDATE = "app.update";

	/**
	 * 检查版本
	 */
	public static final String CheckVersion = "CheckVersion";

	/**
	 * 反馈
	 */
	public static final String FEEDBACK = "FeedBack";

	/**
	 * 获取用户信息
	 */
	public static final String GET_USER_INFO = "UserGet";
	/**
	 * 获取陪玩信息
	 */
	public static final String GET_USER_SELLER = "UserGetSeller";
	/**
	 * 获取关注列表
	 */
	public static final String GET_ATTENTION_LIST = "AttentionPagingList";

	/**
	 * 获取广告
	 */
	public static final String GET_AD = "AdGet";

	/**
	 * 获取粉丝列表
	 */
	public static final String GET_FANS_LIST = "FansPagingList";

	/**
	 * 获取我的评论
	 */
	public static final String GET_COMMENT = "OrderCommentPagingList";

	/**
	 *获取评论统计
	 */
	public static final String GET_COMMENT_TOTAL = "CommentTotalGet";

	/**
	 * 获取收益列表
	 */
	public static final String GET_INCOMELIST = "IncomeList";

	/**
	 * 获得用户额度
	 */
	public static final String GET_MONEY_ALL = "QuotaGet";

	/**
	 * 获取买单列表
	 */
	public static final String GET_ORDERLIST_BUYER = "OrderPagingListForBuyer";
	/**
	 * 获取卖单列表
	 */
	public static final String GET_ORDERLIST_SELLER = "OrderPagingListForSeller";

	/**
	 * 获得IM Token
	 */
	public static final String GET_IM_TOKEN = "UserIMTokenGet";

	/**
	 * 获得认证审核状态
	 */
	public static final String GET_AUDIT_STATE = "AuditGetStatus";

	/**
	 * 更新用户信息
	 */
	public static final String USER_UPDATE = "UserUpdate";

	/**
	 * 提交审核资料
	 */
	public static final String SUBMIT_AUDITADD = "AuditAdd";

	/**
	 * 获取系统参数
	 */
	public static final String SysParameterGet = "SysParameterGet";

    /**
     * 获取支持的游戏列表
     */
	public static final String SysConfigGameList = "SysConfigGameList";

	/**
	 * 添加或取消关注
	 */
	public static final String ATTETION_ADD_OR_DELETE = "AttentionAddOrDelete";

	/**
	 * 获取关注
	 */
	public static final String ATTENTION_GET = "AttentionGet";

	/**
	 * 非分頁
	 */
	public static final String AttentionPagingListNoPage = "AttentionPagingListNoPage";

	/**
	 * 点赞
	 */
	public static final String FeedCommentTouchLike = "FeedCommentTouchLike";

	/**
	 * 取消点赞
	 */
	public static final String FeedCommentUNTouchLike = "FeedCommentUNTouchLike";

	/**
	 * 点赞
	 */
	public static final String FeedContentTouchLike = "FeedContentTouchLike";

	/**
	 * 取消点赞
	 */
	public static final String FeedContentUNTouchLike = "FeedContentUNTouchLike";

	/**
	 * 更新动态
	 */
	public static final String FEED_UPDATE = "FeedUpdate";

	/**
	 * 评论列表
	 */
	public static final String FeedCommentList = "FeedCommentList";

	/**
	 * 添加评论
	 */
	public static final String FeedCommentAdd = "FeedCommentAdd";

	/**
	 * 关注
	 */
	public static final String FeedContentListForGZ = "FeedContentListForGZ";

	/**
	 * 推荐
	 */
	public static final String FeedContentListForTJ = "FeedContentListForTJ";

	/**
	 * 个人空间
	 */
	public static final String FeedContentListByUid = "FeedContentListByUid";

	/**
	 * 话题列表
	 */
	public static final String FeedContentListByTopicId = "FeedContentListByTopicId";

	/**
	 * 添加动态
	 */
	public static final String FeedContentAdd = "FeedContentAdd";

	/**
	 * 内容举报
	 */
	public static final String ContentComplaint = "ContentComplaint";

	/**
	 * 首页头部信息
	 */
	public static final String HOMEPAGE = "HomePage";

	/**
	 * 查询话题
	 */
	public static final String TopicQuery = "TopicQuery";

	/**
	 * 获得话题
	 */
	public static final String TopicGet = "TopicGet";
	/**
	 * 添加话题下推荐
	 */
	public static final String RecommendAdd = "RecommendAdd";
	/**
	 * 移除话题下推荐
	 */
	public static final String RecommendDel = "RecommendDel";

	/**
	 * 获得最大可提现的青花币
	 */
	public static final String GetMaxObtainMoney = "GetMaxObtainMoney";

	/**
	 * 获得可用的优惠券
	 */
	public static final String GetCoupons = "GetUsableCoupons";

	/**
	 * 推广链接
	 */
	public static final String GetPromotionLink = "GetPromotionLink";

	/**
	 * Has no description; its value spells the constant name exactly, like the other CamelCase
	 * request names.
	 */
	public static final String WelcomeClient = "WelcomeClient";

	/**
	 * Shares the "Welcome" prefix with WelcomeClient; its value also equals the constant name.
	 */
	public static final String WelcomeRecommend = "WelcomeRecommend";

	/**
	 * 发送短信验证码
	 */
	public static final String SendSMSCode = "SendSMSCode";

	/**
	 * 判断是否可以发送即时消息
	 */
	public static final String CanSend = "CanSend";

	/**
	 * 提现
	 */
	public static final String TakeMoney = "TakeMoney";

	/**
	 *  创建订单预处理
	 */
	public static final String ORDER_CREATE_PREPARE = "OrderCreatePrePare";



	/**
	 * 创建订单
	 */
	public static final String ORDER_CREATE = "OrderCreate";

	/**
	 * 获取订单详情（买家）
	 */
	public static final String ORDER_DETAIL_BUYER = "OrderDetailForBuyer";
	/**
	 * 获取订单详情（卖家）
	 */
	public static final String ORDER_DETAIL_SELLER = "OrderDetailForSeller";
	/**
	 * 订单操作
	 */
	public static final String ORDER_OPERATION = "OrderOpt";
	/**
	 * 用户添加评论
	 */
	public static final String ORDER_ADD_COMMENT = "CommentAdd";

	/**
	 * 发送申述手机验证短信
	 */
	public static final String SendValidateSMS = "SendValidateSMS";

	/**
	 * 校验申述手机号
	 */
	public static final String ValidateSMS = "ValidateSMS";

	/**
	 * 提交
	 */
	public static final String Submit = "Submit";

	/**
	 * 陪玩端我的
	 */
	public static final String MY_HOME = "MyHome";
	/**
	 * 陪玩端首页
	 */
	public static final String HOME_LIST = "HomeList";
	/**
	 * 陪玩端首页
	 */
	public static final String HOME_LIST_2 = "HomeList2";
	/**
	 * 分享详情页
	 */
	public static final String ShareDetail = "ShareDetail";

	/**
	 * 分享上报
	 */
	public static final String ShareReport = "ShareReport";

	/**
	 * 系统配置
	 */
	public static final String SYS_CONFIG = "SysConfig";
	/**
	 * 客服微信二维码
	 */
	public static final String SERVICE_PIC = "CS_WX_CODE";
	/**
	 * 服务微信号
	 */
	public static final String SERVICE_CODE = "CS_WX_NO";

	/**
	 * 绑卡预处理提交
	 */
	public static final String BindCardPrePare = "BindCardPrePare";

	/**
	 * 绑定手机提交
	 */
	public static final String BindMobile = "BindMobile";

	/**
	 * 解绑银行卡
	 */
	public static final String UnBindBankCard = "UnBindBankCard";

	/**
	 * 解绑手机
	 */
	public static final String UNBindMobile = "UNBindMobile";

	/**
	 * 设置支付密码
	 */
	public static final String SetPaySecurity = "SetPaySecurity";

	/**
	 * 游戏价格区间
	 */
	public static final String SERVICE_GAME_PRICE = "GAME_PRICES";
	/**
	 * Lower-bound key beside SERVICE_GAME_PRICE, whose value is the plural "GAME_PRICES".
	 */
	public static final String SERVICE_GAME_PRICE_MIN = "GAME_PRICE_MIN";
	/**
	 * Upper-bound key paired with SERVICE_GAME_PRICE_MIN; the two differ only in the MIN or MAX
	 * suffix.
	 */
	public static final String SERVICE_GAME_PRICE_MAX = "GAME_PRICE_MAX";

	/**
	 * FAQ url
	 */
	public static final String SERVICE_FAQ = "FAQ_URL";

	/**
	 * 帮助中心 url
	 */
	public static final String SERVICE_HELP_URL = "HELP_URL";

	/**
	 * 帮助中心提交问题 url
	 */
	public static final String SERVICE_HELP_SUBMIT_URL = "HELP_SUBMIT_URL";

	/**
	 * 条款｜url
	 */
	public static final String SERVICE_TERMS_URL = "TERMS_URL";

    //////////////////////////////////////////////////////////// key //////////////////////////////////////////////////////
    /**
     * 提现说明
     */
    public static final String SERVICE_TAKE_MONEY_TIP = "TAKE_MONEY_TIP";

    /**
     * 陪玩端分成说明
     */
    public static final String SERVICE_ORDER_FEE_TIP = "ORDER_FEE_TIP";

    /**
     * 入驻提示
     */
    public static final String SERVICE_ENTRY_TIP = "ENTRY_TIP";

    /**
	 *分享链接
	 */
	public static final String SERVICE_SHARE_URL = "SHARE_URL";

	/**
	 * 声音标签
	 */
	public static final String SERVICE_LABEL_VOICE ="LABEL_VOICE";

	/**
	 * 兴趣爱好
	 */
	public static final String SERVICE_LABEL_INTEREST = "LABEL_INTEREST";
	/**
	 * 职业
	 */
	public static final String SERVICE_LABEL_OCCUPATION = "LABEL_OCCUPATION";
	/**
	 * 个性
	 */
	public static final String SERVICE_LABEL_PERSONAL = "LABEL_PERSONAL";

	/**
	 * 技能列表
	 */
	public static final String SERVICE_LABEL_BM = "LABEL_BM";
	/**
	 * 技能列表
	 */
	public static final String SERVICE_LABEL_BS = "LABEL_BS";

	/**
	 * 下单提示
	 */
	public static final String SERVICE_ORDER_TIP = "ORDER_TIP";


	/**
	 * 下单提示
	 */
	public static final String SERVICE_ORDER_TIP_BS = "ORDER_TIP_BS";

	/**
	 * 开关开启
	 */
	public static final String UserGameConfigAdd = "UserGameConfigAdd";

	/**
	 * 开关编辑
	 */
	public static final String UserGameConfigUpdate = "UserGameConfigUpdate";
	/**
	 * 上下架
	 */
	public static final String UserGameConfigOnOff = "UserGameConfigOnOff";

	/**
	 * The first of three keys here sharing the APP_CTRL_IS_SHOW_ prefix, all upper-case with
	 * underscores.
	 */
	public static final String SERVICE_APP_CTRL_IS_SHOW_SHARE = "APP_CTRL_IS_SHOW_SHARE";
	/**
	 * Same prefix as the line above, with the RECO suffix.
	 */
	public static final String SERVICE_APP_CTRL_IS_SHOW_RECO = "APP_CTRL_IS_SHOW_RECO";
	/**
	 * Same prefix again, with the XBTJ suffix.
	 */
	public static final String SERVICE_APP_CTRL_IS_SHOW_XBTJ = "APP_CTRL_IS_SHOW_XBTJ";

	/**
	 * Extends the UserGameConfig request family above (Add, Update, OnOff) with a read.
	 */
	public static final String USER_GAME_CONFIG_GET = "UserGameConfigGet";

	/**
	 * Delete request in the UserGameConfig family.
	 */
	public static final String USER_GAME_CONFIG_DEL = "UserGameConfigDel";


	/**
	 * Combined save-or-update request; it sits beside the separate Add and Update names, which
	 * stay defined.
	 */
	public static final String USER_GAME_CONFIG_SAVE_OR_UPDATE = "UserGameConfigSaveOrUpdate";

	/**
	 * A fourth APP_CTRL_IS_SHOW_ key, placed apart from the other three.
	 */
	public static final String SERVICE_APP_CTRL_IS_SHOW_CLIENT = "APP_CTRL_IS_SHOW_CLIENT";

	/**
	 * Starts a separate "Normal" pair inside the UserGameConfig family.
	 */
	public static final String USER_GAME_CONFIG_NORMAL_SAVE = "UserGameConfigNormalSave";
	/**
	 * Delete partner of USER_GAME_CONFIG_NORMAL_SAVE.
	 */
	public static final String USER_GAME_CONFIG_NORMAL_DEL = "UserGameConfigNormalDel";

	/**
	 * Key sharing the ORDER_RECOMMEND_ prefix with the next constant.
	 */
	public static final String SERVICE_ORDER_RECOMMEND_GUIDE  = "ORDER_RECOMMEND_GUIDE";

	/**
	 * Its value ends in FEE_TIP, like ORDER_FEE_TIP above, but with the ORDER_RECOMMEND_ prefix.
	 */
	public static final String SERVICE_ORDER_RECOMMEND_FEE_TIP  = "ORDER_RECOMMEND_FEE_TIP";


}
