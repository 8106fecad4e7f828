/*
 * Holds the app-wide shared values: full server addresses for API calls and web pages, request
 * parameter names, status words, goods type codes, a local storage folder and social login
 * settings. Every member is static, and all but Camera are constant variables, so Java copies
 * their values into the classes that use them; changing one means recompiling those users. Each
 * server address follows one pattern: the host, then index.php with query parameters m, c and a.
 * m=ApiUser is used for API calls and m=Wap for web pages. The parameter-name constants give the
 * exact keys the server reads, so the constant names can change but the string values cannot.
 */
package com.valmevex.diamond;

import android.os.Environment;

import com.hyphenate.easeui.EaseConstant;

/**
 * Extending EaseConstant lets callers reach the chat UI library's constants and these through the
 * single name Constant; a field declared here with the same name as an inherited one hides the
 * inherited one.
 */
public class Constant extends EaseConstant{
    /**
     * Value 0 equals Android's Activity.RESULT_CANCELED, so it can be compared directly with a
     * result code handed back to onActivityResult.
     */
    public static final int RESULT_CANCLE = 0X0;
    /**
     * Both are Strings, so a status read from a response has to be compared with equals, not ==,
     * because a parsed string is a different object from this literal.
     */
    public static final String SUCCESS = "success";
    public static final String FAILED = "failed";

    /**
     * The full addresses below repeat this host instead of being built from SERVER, so moving to
     * another host means editing each of them as well as this one.
     */
    public static final String SERVER = "http://www.jewelry-mall.example/";
    /**
     * Uses module m=Wap like the certificate and gold price pages below, not the m=ApiUser module
     * of the API addresses.
     */
    public static final String AGREEMENT = "http://www.jewelry-mall.example/index.php?m=Wap&c=Article&a=Agreement";
    public static final String CHECK_CERTIFICATE = "http://www.jewelry-mall.example/index.php?m=Wap&c=Certificate&a=Index";
    /**
     * The day and night price pages differ only in the action, Index versus IndexNight; a caller
     * picks one of the two.
     */
    public static final String INSTANT_GOLD_PRICE_DAY = "http://www.jewelry-mall.example/index.php?m=Wap&c=GoldPrice&a=Index";//实时金价(日间)
    public static final String INSTANT_GOLD_PRICE_NIGHT = "http://www.jewelry-mall.example/index.php?m=Wap&c=GoldPrice&a=IndexNight";//实时金价(夜间)
    /**
     * Request code 1 tells which started activity is returning; it lives apart from result codes
     * such as RESULT_CANCLE, so the two numbers never clash even where they are equal.
     */
    public static final int REQUEST_CODE = 0X1;



    //分割线---------------------------------接口字段------------------------------
    public static final String USER_ID = "user_id";
    /**
     * These strings are the exact parameter names sent to the server, so only the constant names
     * may be changed.
     */
    public static final String USER_TOKEN = "user_token";
    public static final String PASSWORD_TOKEN = "password_token";
    /**
     * Paging parameter names; a list request needs both keys under exactly these strings.
     */
    public static final String PAGE_INDEX = "page_index";
    public static final String PAGE_SHOW = "page_show";
    public static final String GOODS_ID = "goods_id";
    public static final String TYPE = "type";
    /**
     * DIAMOND is the word "diamond", while the three codes after it are the digits "1", "2" and
     * "3" held as Strings, so a type read back must be matched with equals against these strings,
     * not parsed as an int and compared.
     */
    public static final String DIAMOND = "diamond";//钻石
    public static final String GOLD = "1";//黄金
    public static final String INLAY = "2";//镶嵌
    public static final String HARD = "3";//材质
    public static final String SHOP_ID = "shop_id";
    public static final String IS_DELIVER = "is_deliver";//是否立即发货
    /**
     * API addresses from here on share m=ApiUser and differ only in c (controller) and a (action);
     * for example URL_SEND_SMS is c=Index, a=SendSMS, and URL_LOGIN_PHONE keeps c=Index with
     * a=LoginPhone.
     */
    public static final String URL_IMG_UPLOAD = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=ImgUpload"; //图片上传
    public static final String URL_SEND_SMS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=SendSMS";//发送验证码
    public static final String URL_LOGIN_PHONE = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=LoginPhone";//注册登录
    /**
     * Three area lookups on the Index controller: cities, provinces, and a combined
     * province-with-city list.
     */
    public static final String URL_CITY_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=AreaCity"; //城市列表
    public static final String URL_PROVINCE_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=AreaProvince";//省份列表
    public static final String URL_PROVINCE_CITY_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=ProvinceCity";//省份城市列表
    public static final String URL_HOME = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=Index";//App首页
    public static final String URL_MAP_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=MapCompanyList";//企业列表
    /**
     * ZhuBao list and search use c=Goods; URL_SHOP_ZHUBAO_SEARCH is the same search action name
     * prefixed with Shop.
     */
    public static final String URL_ZHUBAO_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoList";//珠宝列表
    public static final String URL_ZHUBAO_SEARCH = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoSearch";//珠宝搜索
    public static final String URL_SHOP_ZHUBAO_SEARCH = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Goods&a=ShopZhuBaoSearch";
    public static final String URL_ZHUBAO_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoInfo";//珠宝详情
    /**
     * All shop addresses use c=Shop; Info and InfoAll are two separate actions that carry the same
     * trailing note.
     */
    public static final String URL_SHOP_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Shop&a=Info";//店铺信息
    public static final String URL_SHOP_INFO_ALL = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Shop&a=InfoAll";//店铺信息
    public static final String URL_SHOP_VIP = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Shop&a=IsVip";//店铺vip
    public static final String URL_SHOP_EVALUATE = "https://www.jewelry-mall.example/index.php?m=ApiUser&c=Shop&a=Comment";//店铺评价
    /**
     * The single-diamond list and its search sit on c=Goods next to the ZhuBao pair above.
     */
    public static final String URL_DIAMOND_UNIT_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitList";//单个钻石列表
    public static final String URL_DIAMOND_UNIT_SEARCH = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitSearch";//搜索单个钻石列表
    /**
     * Despite the GOODS in its name, this address calls action DiamondUnitInfo, the detail view
     * matching the two single-diamond lists above.
     */
    public static final String URL_GOODS_UNIT_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitInfo";//单个钻石详情
    public static final String URL_MAP_USER_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Index&a=MapUserCompanyInfo";//商家信息
    /**
     * Add, remove, list and check form one set on controller UserCollection; the browsing history
     * and shop follow sets below use the same controller.
     */
    public static final String URL_ADD_COLLECTION = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=CollectionGoodsAdd";//商品收藏
    public static final String URL_REMOVE_COLLECTION = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=CollectionGoodsRemove";//商品取消收藏
    public static final String URL_COLLECTION_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=CollectionGoodsList";//商品收藏列表
    public static final String URL_IS_COLLECTION = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=IsCollectionGoods";//获取商品是否收藏
    public static final String URL_GOODS_HISTORY = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=GoodsHistoryAdd";//商品历史
    public static final String URL_GOODS_HISTORY_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=GoodsHistoryList";//商品历史列表
    /**
     * Follow and unfollow of a shop use FollowShopAdd and FollowShopRemove, mirroring the goods
     * collection actions above.
     */
    public static final String URL_ADD_FOLLOW = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopAdd";//店铺关注
    public static final String URL_CANCLE_FOLLOW = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopRemove";//店铺取消关注
    public static final String URL_FOLLOW_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopList";//店铺关注列表
    public static final String URL_IS_FOLLOW = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=IsFollowShop";//是否关注店铺
    /**
     * UserInfoAll and UserInfo are separate actions on c=User; the constant ending in SIMPLE maps
     * to the one without All.
     */
    public static final String URL_USER_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=UserInfoAll"; //个人中心
    public static final String URL_USER_INFO_SIMPLE = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=UserInfo";//个人信息
    public static final String URL_UPDATE_USER_AVATOR = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=UpdateUserPic";//修改头像
    public static final String URL_UPDATE_USER_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=UpdateUserInfo";//修改个人信息
    public static final String URL_FEED_BACK = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=AddFeedback";//添加反馈意见
    /**
     * The share list is on c=User, while share history and the share callback below are on
     * c=UserCollection.
     */
    public static final String URL_SHARE_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=ShareList";//分享有礼
    public static final String URL_SHARE_HISTORY_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=ShareHistoryList";//分享有礼历史
    public static final String URL_SHARE_CALL_BACK = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=ShareCallback";//分享回调
    public static final String URL_MY_EVALUATE = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=Comment";//我的评价
    public static final String URL_SHOP_COMMENT = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=AddComment";//发表评论
    public static final String URL_TRADE_RECORD_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=MoneyRecordList";//资金记录
    /**
     * Both message addresses use c=News: GetNewsClassList for the centre and GetNewsList for one
     * list.
     */
    public static final String URL_MSG_CENTER = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=News&a=GetNewsClassList";//消息中心
    public static final String URL_MSG_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=News&a=GetNewsList";//消息列表
    /**
     * All cart addresses use controller UserShopCar; the matching parameter key is CART_ID, whose
     * value is "car_id".
     */
    public static final String URL_ADD_SHOP_CART = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsAdd"; //添加商品到购物车
    public static final String URL_SHOP_CART_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsList";//购物车列表
    public static final String URL_REMOVE_SHOP_CART = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsDelete";//删除购物车商品
    public static final String URL_CLEAR_SHOP_CART = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=CarClear";//清空购物车
    public static final String URL_UPDATE_SHOP_CART = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsSumUpdate";//更新购物车商品
    public static final String URL_CART_NUM = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=CartGoodsNum";//购物车商品数
    /**
     * Turning the cart into an order stays on the cart controller, unlike the order actions
     * further down.
     */
    public static final String URL_MADE_PURCHASE_ORDER = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=MadePurchaseOrder";//生成购物车订单
    /**
     * All address book actions use c=UserAddress; the action names are sent as written, so
     * DefauleAddress must stay spelled exactly so.
     */
    public static final String URL_ADDRESS_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserAddress&a=AddressList";//地址列表
    public static final String URL_ADDRESS_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserAddress&a=AddressInfo";//地址信息
    public static final String URL_ADD_ADDRESS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserAddress&a=AddressAdd";//添加地址
    public static final String URL_UPDATE_ADDRESS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserAddress&a=AddressUpdate";//更新地址
    public static final String URL_DELETE_ADDRESS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserAddress&a=AddressDelete";//删除地址
    public static final String URL_DEFAULT_ADDRESS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=UserAddress&a=DefauleAddress";//默认地址
    /**
     * Sending a chat message uses controller IM, like the message history and user info addresses
     * below.
     */
    public static final String URL_SEND_MSG = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=IM&a=SendMsg";//发送消息

    /**
     * Both share addresses use controller Share: one for QR code parameters, one for recording a
     * scan.
     */
    public static final String URL_QRCODE = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Share&a=Qrcode";//微商二维码参数
    public static final String URL_SHARE_SWEEP = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Share&a=Sweep";//扫码记录


    public static final String URL_IM_MSG_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=IM&a=GetMsgList";//IM消息记录来去拉取
    public static final String URL_IM_USER_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=IM&a=UserInfo";//获取IM用户的详细信息
    /**
     * Version update and other settings come from c=Config with action All; the key CONFIG below
     * is named to match.
     */
    public static final String URL_CONFIG = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Config&a=All";//获取版本更新等信息

    /**
     * Purchase sourcing uses controller Sourcing; two actions create orders, CreateProduceOrder
     * for custom orders and CreateStockOrder for stock ones.
     */
    public static final String URL_PURCHASE_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Sourcing&a=SourcingList";//采购列表
    public static final String URL_PURCHASE_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Sourcing&a=SourcingInfo";//采购信息
    public static final String URL_PURCHASE_GOODS_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Sourcing&a=SourcingGoodsList";//采购商品列表
    public static final String URL_CREAT_PRODUCE_ORDER = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Sourcing&a=CreateProduceOrder";//生成定制单
    public static final String URL_CREAT_STOCK_ORDER = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Sourcing&a=CreateStockOrder";//生成现货单


    /**
     * Order addresses use c=Order; of them only URL_ORDER_NOTICE uses m=Wap, so it serves a page
     * rather than an API call.
     */
    public static final String URL_ORDER_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderList";//订单列表
    public static final String URL_ORDER_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderInfo";//订单信息
    public static final String URL_ORDER_NOTICE = "http://www.jewelry-mall.example/index.php?m=Wap&c=Order&a=Notice";//订单须知
    public static final String URL_ORDER_OFFLINE = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OfflinePay";//线下支付
    public static final String URL_COMMIN_ORDER = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderCommitGoods";//确认订单
    /**
     * Payment is split into three actions: OrderPay for the deposit, OrderPayDeposit for paying
     * that deposit from the wallet, and OrderPayFinal for the balance.
     */
    public static final String URL_ORDER_PAY = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderPay";//定金
    public static final String URL_ORDER_PAY_DEPOSIT = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderPayDeposit";//定金钱包支付
    public static final String URL_ORDER_PAY_FINAL = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderPayFinal";//尾款
    /**
     * Checks whether an order's payment went through, kept apart from the pay actions themselves.
     */
    public static final String URL_CHECK_ORDER_PAY = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=CheckOrderPay";//检验订单是否支付成功
    public static final String URL_EXTEND_RECEIPT  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderExtendedReceipt";//延长收货
    public static final String URL_ORDER_RECEIVE  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderReceive";//确认收货
    /**
     * Refund and return are separate actions; the two after them cover escalation and the
     * merchant's accept or reject decision.
     */
    public static final String URL_ORDER_REFUND  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderRefund";//订单退款
    public static final String URL_ORDER_RETURN  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderReturn";//订单退货
    public static final String URL_ORDER_REFUND_INVOLVE  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderRefundInvolve";//介入退款
    public static final String URL_ORDER_REFUND_JUDGE  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderRefundJudge";//商家同意/拒绝退款退货
    public static final String URL_DELETE_ORDER  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderDelete";//删除订单
    public static final String URL_ORDER_PAY_LIST  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderPayList";//订单支付列表
    /**
     * The express company list and order tracking use c=Logistics, while URL_SEE_LOGISTICS sits on
     * c=Order; URL_REFUND_LOGISTICS is on c=Logistics too.
     */
    public static final String URL_EXPRESS_LIST  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Logistics&a=ExpressList";//快递公司列表
    public static final String URL_ORDER_LOGISTICS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Logistics&a=OrderLogistics";//订单物流
    public static final String URL_SEE_LOGISTICS  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=SeeLogistics";//查看物流
    /**
     * Refund list, detail and reason list share c=Order; the reason list pairs with the REASON_ID
     * key below.
     */
    public static final String URL_REFUND_LIST  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderRefundList";//退款列表
    public static final String URL_REFUND_INFO  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderRefundInfo";//退款信息
    public static final String URL_REFUND_REASON = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=RefundReasonList";//退款原因
    public static final String URL_REFUND_LOGISTICS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Logistics&a=RefundLogistics";//退款物流
    public static final String URL_REMIND_DELIVERY  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=RemindDelivery";//提醒发货
    public static final String URL_ORDER_EVALUATION  = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderEvaluation";//订单评论

    /**
     * This group uses one bank-account controller: SMS code, account opening, password change,
     * password reset by phone and account info.
     */
    public static final String URL_SEND_PINGAN_SMS = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=PinganUser&a=SendSMS";//发送平安银行用户的短信验证码
    public static final String URL_BANK_AUTH = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=PinganUser&a=Auth";//用户开户
    public static final String URL_CHANGE_PWD = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=PinganUser&a=ChangePassword";//修改交易密码
    public static final String URL_CHANGE_PWD_BY_PHONE = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=PinganUser&a=ChangePwdByPhone";//验证身份重置密码
    public static final String URL_BANK_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=PinganUser&a=PinganUserInfo";//用户平安银行信息

    /**
     * Real-name auth and bank card binding are on c=User, unlike the bank-account group above;
     * becoming a licensed merchant is on c=Shop.
     */
    public static final String URL_AUTH_INFO = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=AuthInfoAdd";//添加实名认证信息
    public static final String URL_BIND_BANK_CARD = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=BindPasscard";//绑定银行卡
    public static final String URL_BANK_CARD_LIST = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=User&a=PasscardList";//银行卡列表
    public static final String URL_BE_VIP = "http://www.jewelry-mall.example/index.php?m=ApiUser&c=Shop&a=BeVip";//成为特许商户

    /**
     * Request parameter and passing keys; each value is the exact wire name.
     */
    public static final String CONFIG = "config";
    public static final String ADDRESS_ID = "address_id";
    /**
     * The constant name and its value differ: the key actually sent is "cat_id".
     */
    public static final String CATEGOTY_ID = "cat_id";
    /**
     * Diamond filter keys for colour, cut, clarity and two tint grades, each sent as the lowercase
     * word shown.
     */
    public static final String COLOR = "color";
    public static final String CUT = "cut";
    public static final String CLEANLINESS = "cleanliness";
    public static final String CREAM = "cream";
    public static final String COFFEE = "coffee";
    /**
     * Shape appears twice: DIAMOND_SHAPE sends "diamond_shape" and SHAPE sends "shape", so the two
     * are separate keys.
     */
    public static final String DIAMOND_SHAPE = "diamond_shape";
    /**
     * Text keys for the four goods kinds, lined up with DIAMOND, GOLD, INLAY and HARD above.
     */
    public static final String DIAMOND_TEXT = "diamond_text";
    public static final String GOLD_TEXT = "gold_text";
    public static final String INLAY_TEXT = "inlay_text";
    public static final String HARD_TEXT = "hard_text";
    public static final String SHAPE = "shape";
    public static final String CERTIFICATE = "certificate";//证书
    /**
     * The constant name is spelled differently from its value; the key sent is "fluorescence".
     */
    public static final String FLOORESCENCE ="fluorescence";//荧光
    public static final String SYMMETRIC = "symmetric";//对称
    public static final String POLISHING = "polishing";//表面处理抛光
    /**
     * Category and brand key pairs, one pair each for gold, material and inlay goods.
     */
    public static final String GOLD_CAT = "gold_cat";
    public static final String GOLD_BRAND = "gold_brand";
    public static final String HARD_CAT = "hard_cat";
    public static final String HARD_BRAND = "hard_brand";
    public static final String INLAY_CAT = "inlay_cat";
    public static final String INLAY_BRAND = "inlay_brand";
    public static final String ORDER_ID = "order_id";
    /**
     * The value is "car_id", matching the car spelling used by the cart controller's address
     * names.
     */
    public static final String CART_ID = "car_id";
    public static final String SOURCING_TYPE = "sourcing_type";
    public static final String SOURCING_ID = "sourcing_id";
    public static final String REASON_ID = "reason_id";
    public static final String REFUND_ID = "refund_id";
    public static final String PWD = "YOUR_PASSWORD";
    public static final String SHARE_URL = "share_url";
    /**
     * The constant is USER_AUTH, but the key it stands for is "is_auth".
     */
    public static final String USER_AUTH = "is_auth";

    /**
     * Unlike the other fields this is computed once when the class loads by asking Environment for
     * external storage; the trailing slash lets a file name be appended directly, e.g. Camera +
     * "a.jpg" gives the storage root followed by /Diamond/a.jpg.
     */
    public static final String Camera = Environment.getExternalStorageDirectory()+"/Diamond/";

    public static final String QQ_APPID = "YOUR_QQ_APP_ID";
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
    public static final String SINA_APPID = "YOUR_SINA_APP_ID";
    //修改你的回调地址
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * OAuth scope requested together with REDIRECT_URL; it is one string value, only wrapped onto
     * two lines.
     */
    public static final String SCOPE =
            "follow_app_official_microblog";
}
