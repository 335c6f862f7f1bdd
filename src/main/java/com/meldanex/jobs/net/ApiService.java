package com.meldanex.jobs.net;

import com.meldanex.jobs.company.entity.ApplicantListEntity;
import com.meldanex.jobs.company.entity.BuyMealEntity;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.company.entity.CompanySearchWorkListEntity;
import com.meldanex.jobs.company.entity.MyPositionListEntity;
import com.meldanex.jobs.company.entity.PositionDetailEntity;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.AddressListEntity;
import com.meldanex.jobs.entity.AdvertisEntity;
import com.meldanex.jobs.entity.AgreementEntity;
import com.meldanex.jobs.entity.ApkInfoBean;
import com.meldanex.jobs.entity.ApplicantResumeEntity;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.BidingInfoBean;
import com.meldanex.jobs.entity.BuyNowEntity;
import com.meldanex.jobs.entity.CartNumberBean;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.CityListBean;
import com.meldanex.jobs.entity.CommentListEntity;
import com.meldanex.jobs.entity.CompanyDetailEntity;
import com.meldanex.jobs.entity.CompanyListEntity;
import com.meldanex.jobs.entity.EducationExperEntity;
import com.meldanex.jobs.entity.ExpressResultSuccessVO;
import com.meldanex.jobs.entity.GoodsBannerEntity;
import com.meldanex.jobs.entity.GoodsClassifyListEntity;
import com.meldanex.jobs.entity.GoodsDetailEntity;
import com.meldanex.jobs.entity.GoodsSpecEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.InvoiceEntity;
import com.meldanex.jobs.entity.JobDetailEntity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.entity.MyCollectListEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.OrderDetailEntity;
import com.meldanex.jobs.entity.OrderListEntity;
import com.meldanex.jobs.entity.PackageNumberEntity;
import com.meldanex.jobs.entity.RealNameAcceptEntity;
import com.meldanex.jobs.entity.RegisteEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.entity.ScoreEntity;
import com.meldanex.jobs.entity.SearchWorkListEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.entity.SendRecordDetailEntity;
import com.meldanex.jobs.entity.SendRecordListEntity;
import com.meldanex.jobs.entity.SendResumeEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.entity.ServiceDetailEntity;
import com.meldanex.jobs.entity.ServiceHomeListEntity;
import com.meldanex.jobs.entity.ServiceListEntity;
import com.meldanex.jobs.entity.SlideshowListEntity;
import com.meldanex.jobs.entity.StartEntity;
import com.meldanex.jobs.entity.SystemBean;
import com.meldanex.jobs.entity.SystemEntity;
import com.meldanex.jobs.entity.TotalScoreEntity;
import com.meldanex.jobs.entity.UserAboutEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.entity.UserNicknameAvatarBean;
import com.meldanex.jobs.entity.WorkExperListEntity;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.entity.WxPayResp;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.entity.local.LocalDetailEntity;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.entity.mall.MallCartEntity;
import com.meldanex.jobs.entity.mall.MallConfirmOrderEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/*
* 服务端API
* */
public interface ApiService {

    /*发送验证码*/
    @FormUrlEncoded
    @POST("app/user/sendVerifyCode")
    Observable<SendVerifyCodeEntity> sendVerifyCode(@FieldMap Map<String, String> params);

    /*注册*/
    @FormUrlEncoded
    @POST("app/user/register")
    Observable<RegisteEntity> register(@FieldMap Map<String, String> params);

    /*发送邮箱验证码*/
    @FormUrlEncoded
    @POST("app/user/sendEmailCode")
    Observable<SendVerifyCodeEntity> sendEmailCode(@FieldMap Map<String, String> params);

    /*绑定邮箱*/
    @FormUrlEncoded
    @POST("app/user/bindEmail")
    Observable<BaseEntity> bindEmail(@FieldMap Map<String, String> params);

    /*绑定手机*/
    @FormUrlEncoded
    @POST("app/user/bindPhone")
    Observable<BaseEntity> bindPhone(@FieldMap Map<String, String> params);

    /*绑定邮箱*/
    @FormUrlEncoded
    @POST("app/user/bindEmail")
    Observable<BaseEntity> threeBindEmail(@FieldMap Map<String, String> params, @Header("token") String token);

    /*绑定手机*/
    @FormUrlEncoded
    @POST("app/user/bindPhone")
    Observable<BaseEntity> threeBindPhone(@FieldMap Map<String, String> params, @Header("token") String token);

    /*密码找回*/
    @FormUrlEncoded
    @POST("app/user/modifyPassword")
    Observable<BaseEntity> findPassword(@FieldMap Map<String, String> params);

    /*认证企业*/
    @FormUrlEncoded
    @POST("app/company/modifyAuth")
    Observable<BaseEntity> company(@FieldMap Map<String, String> params);

    /*法人*/
    @FormUrlEncoded
    @POST("app/company/modifyLegalPerson")
    Observable<BaseEntity> legalPerson(@FieldMap Map<String, String> params);

    /*经办人*/
    @FormUrlEncoded
    @POST("app/company/modifyBusinessPerson")
    Observable<BaseEntity> operation(@FieldMap Map<String, String> params);

    /*轮播图*/
    @FormUrlEncoded
    @POST("app/person/getSlideshowList")
    Observable<SlideshowListEntity> slideshowList(@FieldMap Map<String, String> params);

    /*工作首页列表*/
    @FormUrlEncoded
    @POST("app/position/positionList")
    Observable<WorkRecommEntity> workHomeDetail(@FieldMap Map<String, String> params);


    /*职位详情*/
    @FormUrlEncoded
    @POST("app/position/positionInfo")
    Observable<JobDetailEntity> jobDetail(@FieldMap Map<String, String> params);

    /*发布职位*/
    @FormUrlEncoded
    @POST("app/position/modifyPosition")
    Observable<NetCommonEntity> issuePosition(@FieldMap Map<String, String> params);

    /*编辑职位*/
    @FormUrlEncoded
    @POST("user/modifyPosition")
    Observable<NetCommonEntity> editPosition(@FieldMap Map<String, String> params);

    /*获取工作分类*/
    @FormUrlEncoded
    @POST("app/company/getIndustryList")
    Observable<WorkJobClassEntity> workJobClass(@FieldMap Map<String, String> params);

    /*公司信息*/
    @FormUrlEncoded
    @POST("app/user/getUserInfo")
    Observable<CompanyInfoEntity> companyInfo(@FieldMap Map<String, String> params);

    /*登录*/
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<LoginEntity> login(@FieldMap Map<String, String> params);

    /*第三方登录*/
    @FormUrlEncoded
    @POST("app/user/thirdLogin")
    Observable<LoginEntity> thirdLogin(@FieldMap Map<String, String> params);

    /*退出登录*/
    @FormUrlEncoded
    @POST("app/user/logout")
    Observable<BaseEntity> loginOut(@FieldMap Map<String, String> params);

    /*意见反馈*/
    @FormUrlEncoded
    @POST("app/user/addFeedback")
    Observable<NetCommonEntity> feedBack(@FieldMap Map<String, String> params);

    /*获取基本信息*/
    @FormUrlEncoded
    @POST("app/user/getUserInfo")
    Observable<UserEntity> userInfo(@FieldMap Map<String, String> params);


    /*工作-搜索*/
    @FormUrlEncoded
    @POST("app/position/searchPosition")
    Observable<SearchWorkListEntity> searchWordList(@FieldMap Map<String, String> params);

    /*工作-热门*/
    @FormUrlEncoded
    @POST("app/position/hotPositionList")
    Observable<WorkRecommHotEntity> hotList(@FieldMap Map<String, String> params);

    /*关于我们*/
    @FormUrlEncoded
    @POST("app/user/aboutMe")
    Observable<UserAboutEntity> userAbout(@FieldMap Map<String, String> params);

    /*上传文件*/
    @Multipart
    @POST("app/user/upload")
    Observable<ImgEntity> pushFile(@Part MultipartBody.Part[] file);

    /*升级app*/
    @FormUrlEncoded
    @POST("user/update")
    Observable<ApkInfoBean> apkInfo(@FieldMap Map<String, String> params);
    /*我的招聘列表*/
    @FormUrlEncoded
    @POST("app/position/myPositionList")
    Observable<MyPositionListEntity> myPositionList(@FieldMap Map<String, String> params);

    /*刷新职位*/
    @FormUrlEncoded
    @POST("app/position/refreshPosition")
    Observable<NetCommonEntity> changePositionState(@FieldMap Map<String, String> params);

    /*刷新全部职位*/
    @FormUrlEncoded
    @POST("app/position/refreshPositionAll")
    Observable<BaseEntity> refreshPositionAll(@FieldMap Map<String, String> params);
    /*我的收藏*/
    @FormUrlEncoded
    @POST("app/user/collectionList")
    Observable<MyCollectListEntity> userCollectList(@FieldMap Map<String, String> params);

    /*首页-企会搜索*/
    @FormUrlEncoded
    @POST("app/position/companyPositionList")
    Observable<CompanyListEntity> companyPositionList(@FieldMap Map<String, String> params);

    /*首页-公司详情*/
    @FormUrlEncoded
    @POST("app/company/companyInfo")
    Observable<CompanyDetailEntity> companyDetail(@FieldMap Map<String, String> params);

    /*首页-职位详情*/
    @FormUrlEncoded
    @POST("user/positionDetail1")
    Observable<PositionDetailEntity> positionDetail(@FieldMap Map<String, String> params);

    /*首页-简历详情*/
    @FormUrlEncoded
    @POST("app/resume/getResumeInfo")
    Observable<ResumeDetailEntity> resumeInfo(@FieldMap Map<String, String> params);

    /*首页-积分接口*/
    @FormUrlEncoded
    @POST("app/user/integralList")
    Observable<ScoreEntity> myIntegral(@FieldMap Map<String, String> params);

    /*首页-总积分*/
    @FormUrlEncoded
    @POST("app/user/totalIntegral")
    Observable<TotalScoreEntity> myTotalIntegral(@FieldMap Map<String, String> params);

    /*人才-搜索*/
    @FormUrlEncoded
    @POST("app/resume/searchResume")
    Observable<CompanySearchWorkListEntity> searchPersonnel(@FieldMap Map<String, String> params);

    /*工作-投递简历*/
    @FormUrlEncoded
    @POST("app/resume/sendResume")
    Observable<NetCommonEntity> sendResume(@FieldMap Map<String, String> params);

    /*工作-职位投递简历列表*/
    @FormUrlEncoded
    @POST("app/resume/getResumeList")
    Observable<SendResumeEntity> sendResumeList(@FieldMap Map<String, String> params);

    /*发送简历记录列表*/
    @FormUrlEncoded
    @POST("app/person/getSendRecordList")
    Observable<SendRecordListEntity> userResumeRecordList(@FieldMap Map<String, String> params);


    /*发简历记录详情*/
    @FormUrlEncoded
    @POST("user/resumeRecordDetail")
    Observable<SendRecordDetailEntity> resumeRecordDetail(@FieldMap Map<String, String> params);

    /*获取用户简历信息*/
    @FormUrlEncoded
    @POST("app/resume/getResumeInfo")
    Observable<ResumeDetailEntity> userResumeInfo(@FieldMap Map<String, String> params);


    /*修改简历基本信息*/
    @FormUrlEncoded
    @POST("app/resume/modifyResumeBasic")
    Observable<NetCommonEntity> editResumeInfo(@FieldMap Map<String, String> params);

    /*工作经历列表*/
    @FormUrlEncoded
    @POST("app/resume/getWorkHistoryList")
    Observable<WorkExperListEntity> workHistoryList(@FieldMap Map<String, String> params);

    /*添加工作经历*/
    @FormUrlEncoded
    @POST("app/resume/modifyWorkHistory")
    Observable<NetCommonEntity> addWorkExperience(@FieldMap Map<String, String> params);


    /*编辑工作经历*/
    @FormUrlEncoded
    @POST("app/resume/modifyWorkHistory")
    Observable<NetCommonEntity> editWorkExperience(@FieldMap Map<String, String> params);

    /*删除工作经历*/
    @FormUrlEncoded
    @POST("app/resume/deleteWorkHistory")
    Observable<NetCommonEntity> deleteWorkExperience(@FieldMap Map<String, String> params);

    /*修改个人证书*/
    @FormUrlEncoded
    @POST("app/resume/modifyCredentials")
    Observable<NetCommonEntity> editResumeCertificate(@FieldMap Map<String, String> params);

    /*教育经历*/
    @FormUrlEncoded
    @POST("app/resume/getEducationHistoryList")
    Observable<EducationExperEntity> educationHistoryList(@FieldMap Map<String, String> params);


    /*添加教育经历*/
    @FormUrlEncoded
    @POST("app/resume/modifyEducationHistory")
    Observable<NetCommonEntity> addEducationExperience(@FieldMap Map<String, String> params);


    /*修改教育经历*/
    @FormUrlEncoded
    @POST("app/resume/modifyEducationHistory")
    Observable<NetCommonEntity> editEducationExperience(@FieldMap Map<String, String> params);

    /*删除教育经历*/
    @FormUrlEncoded
    @POST("app/resume/deleteEducationHistory")
    Observable<NetCommonEntity> deleteEducationExperience(@FieldMap Map<String, String> params);

    /*修改用户简历期望工作*/
    @FormUrlEncoded
    @POST("app/resume/modifyHopeWork")
    Observable<NetCommonEntity> editResumeThinkJob(@FieldMap Map<String, String> params);

    /*修改用户简历音视频*/
    @FormUrlEncoded
    @POST("app/resume/modifyVCR")
    Observable<NetCommonEntity> editResumeVCR(@FieldMap Map<String, String> params);


    /*消息列表*/
    @FormUrlEncoded
    @POST("app/user/sysMessageList")
    Observable<SystemEntity> sysMessageList(@FieldMap Map<String, String> params);

    /*消息未读数量*/
    @FormUrlEncoded
    @POST("app/user/getMessageUnReadNumber")
    Observable<SsytemUnReadEntity> messageUnreadNumber(@FieldMap Map<String, String> params);

    /*消息详情*/
    @FormUrlEncoded
    @POST("app/user/sysMessageInfo")
    Observable<SystemBean> systemDetail(@FieldMap Map<String, String> params);

    /*删除消息*/
    @FormUrlEncoded
    @POST("app/user/delSysMessage")
    Observable<NetCommonEntity> deleteMess(@FieldMap Map<String, String> params);

    /*收藏-取消收藏*/
    @FormUrlEncoded
    @POST("app/user/collection")
    Observable<NetCommonEntity> collectControl(@FieldMap Map<String, String> params);

    /*评论-取消评论*/
    @FormUrlEncoded
    @POST("user/good")
    Observable<NetCommonEntity> commentControl(@FieldMap Map<String, String> params);

    /*进入面试*/
    @FormUrlEncoded
    @POST("user/interview")
    Observable<NetCommonEntity> interview(@FieldMap Map<String, String> params);

    /*申请感兴趣*/
    @FormUrlEncoded
    @POST("user/Interest")
    Observable<NetCommonEntity> jobInterest(@FieldMap Map<String, String> params);

    /*绑定ID*/
    @FormUrlEncoded
    @POST("app/user/boundClientId")
    Observable<NetCommonEntity> boundClientId(@FieldMap Map<String, String> params);

    /*投递记录-修改状态*/
    @FormUrlEncoded
    @POST("app/position/modifySendRecord")
    Observable<NetCommonEntity> updateRecordState(@FieldMap Map<String, String> params);

    /*修改密码*/
    @FormUrlEncoded
    @POST("app/user/modifyPassword")
    Observable<NetCommonEntity> changePassword(@FieldMap Map<String, String> params);

    /*删除职位*/
    @FormUrlEncoded
    @POST("app/position/deletePosition")
    Observable<NetCommonEntity> deletePosition(@FieldMap Map<String, String> params);

    /*删除全部职位*/
    @FormUrlEncoded
    @POST("app/position/deleteAllPosition")
    Observable<NetCommonEntity> deleteAllPosition(@FieldMap Map<String, String> params);

    /*服务列表*/
    @FormUrlEncoded
    @POST("app/service/getServiceListByType")
    Observable<ServiceListEntity> serviceList(@FieldMap Map<String, String> params);


    /*服务-搜索*/
    @FormUrlEncoded
    @POST("app/service/getServiceList")
    Observable<ServiceListEntity> serviceSearch(@FieldMap Map<String, String> params);

    /*服务-首页列表*/
    @FormUrlEncoded
    @POST("app/service/getServiceList")
    Observable<ServiceHomeListEntity> serviceHomeList(@FieldMap Map<String, String> params);

    /*服务-详情*/
    @FormUrlEncoded
    @POST("app/service/getServiceInfo")
    Observable<ServiceDetailEntity> serviceDetail(@FieldMap Map<String, String> params);

    /*服务-评论*/
    @FormUrlEncoded
    @POST("app/service/addComment")
    Observable<NetCommonEntity> serviceComment(@FieldMap Map<String, String> params);

    /*评论列表*/
    @FormUrlEncoded
    @POST("app/service/commentList")
    Observable<CommentListEntity> serviceCommentList(@FieldMap Map<String, String> params);

    /*收藏*/
    @FormUrlEncoded
    @POST("app/user/collection")
    Observable<NetCommonEntity> serviceCollect(@FieldMap Map<String, String> params);

    /*点赞*/
    @FormUrlEncoded
    @POST("app/service/liked")
    Observable<NetCommonEntity> serviceLike(@FieldMap Map<String, String> params);

    /*管理公司信息*/
    @FormUrlEncoded
    @POST("app/company/modifyBasicInfo")
    Observable<BaseEntity> changeCompanyInfo(@FieldMap Map<String, String> params);

    /*本地-首页列表*/
    @FormUrlEncoded
    @POST("app/local/getLocalList")
    Observable<LocalChildEntity> nativeHomeList(@FieldMap Map<String, String> params);

    /*点赞*/
    @FormUrlEncoded
    @POST("app/local/liked")
    Observable<NetCommonEntity> nativeLike(@FieldMap Map<String, String> params);

    /*收藏*/
    @FormUrlEncoded
    @POST("app/user/collection")
    Observable<NetCommonEntity> nativeCollect(@FieldMap Map<String, String> params);

    /*搜索*/
    @FormUrlEncoded
    @POST("app/local/getLocalList")
    Observable<LocalChildEntity> nativeSearch(@FieldMap Map<String, String> params);

    /*详情*/
    @FormUrlEncoded
    @POST("app/local/getLocalInfo")
    Observable<LocalDetailEntity> nativeDetail(@FieldMap Map<String, String> params);

    /*评论*/
    @FormUrlEncoded
    @POST("app/local/addComment")
    Observable<NetCommonEntity> nativeComment(@FieldMap Map<String, String> params);

    /*评论列表*/
    @FormUrlEncoded
    @POST("app/local/commentList")
    Observable<CommentListEntity> nativeCommentList(@FieldMap Map<String, String> params);

    /*获取启动图图片*/
    @FormUrlEncoded
    @POST("app/launchGuide/getLaunchImageList")
    Observable<StartEntity> guideImg(@FieldMap Map<String, String> params);

    /*获取导航图图片*/
    @FormUrlEncoded
    @POST("app/launchGuide/getGuideImageList")
    Observable<AdvertisEntity> advertisImg(@FieldMap Map<String, String> params);

    /*用户协议*/
    @FormUrlEncoded
    @POST("app/user/modifyRegisterProtocol")
    Observable<AgreementEntity> agreement(@FieldMap Map<String, String> params);

    /*商城首页轮播图获取*/
    @FormUrlEncoded
    @POST("app/goods/goodsHotList")
    Observable<GoodsBannerEntity> goodsBanner(@FieldMap Map<String, String> params);

    /*商铺分类加载*/
    @FormUrlEncoded
    @POST("app/goods/goodsCategoryList")
    Observable<GoodsClassifyListEntity> goodsClassifyList(@FieldMap Map<String, String> params);

    /*最新商品列表*/
    @FormUrlEncoded
    @POST("app/goods/newGoodsList")
    Observable<GoodsListEntity> newGoodsList(@FieldMap Map<String, String> params);


    /*推荐商品列表*/
    @FormUrlEncoded
    @POST("app/goods/recommendGoodsList")
    Observable<GoodsListEntity> recommendGoodsList(@FieldMap Map<String, String> params);

    /*热门商品列表*/
    @FormUrlEncoded
    @POST("app/goods/hotGoodsList")
    Observable<GoodsListEntity> hotGoodsList(@FieldMap Map<String, String> params);

    /*获取商品详情*/
    @FormUrlEncoded
    @POST("app/goods/goodsInfo")
    Observable<GoodsDetailEntity> GoodsDetail(@FieldMap Map<String, String> params);

    /*立即购买*/
    @FormUrlEncoded
    @POST("app/goods/buyNow")
    Observable<BuyNowEntity> buyNow(@FieldMap Map<String, String> params);

    /*商品分类查找列表*/
    @FormUrlEncoded
    @POST("app/goods/searchGoods")
    Observable<GoodsListEntity> classifyGoodsList(@FieldMap Map<String, String> params);

    /*获取规格属性*/
    @FormUrlEncoded
    @POST("app/goods/goodsSpecAttrList")
    Observable<GoodsSpecEntity> goodsSpec(@FieldMap Map<String, String> params);

    /*加入购物车*/
    @FormUrlEncoded
    @POST("app/goods/joinShoppingCart")
    Observable<NetCommonEntity> goodsAddCart(@FieldMap Map<String, String> params);

    /*购物车商城列表*/
    @FormUrlEncoded
    @POST("app/goods/shoppingCartList")
    Observable<MallCartEntity> cartList(@FieldMap Map<String, String> params);

    /*删除购物车*/
    @FormUrlEncoded
    @POST("app/goods/delShoppingCart")
    Observable<NetCommonEntity> delCart(@FieldMap Map<String, String> params);

    /*购物车下单*/
    @FormUrlEncoded
    @POST("app/goods/shoppingCartBuy")
    Observable<BuyNowEntity> shoppingCartBuy(@FieldMap Map<String, String> params);

    /*商品搜索*/
    @FormUrlEncoded
    @POST("app/goods/searchGoods")
    Observable<GoodsListEntity> searchGoods(@FieldMap Map<String, String> params);

    /*确认下单*/
    @FormUrlEncoded
    @POST("user/confirmOrder")
    Observable<MallConfirmOrderEntity> confirmOrder(@FieldMap Map<String, String> params);

    /*新增地址*/
    @FormUrlEncoded
    @POST("app/goods/modifyDeliveryAddress")
    Observable<NetCommonEntity> addAddress(@FieldMap Map<String, String> params);

    /*创建微信订单*/
    @FormUrlEncoded
    @POST("app/order/nowPay")
    Observable<WxPayResp> commitPay(@FieldMap Map<String, String> params);

    /*订单列表*/
    @FormUrlEncoded
    @POST("app/goods/orderList")
    Observable<OrderListEntity> orderList(@FieldMap Map<String, String> params);

    /*我的积分-套餐购买*/
    @FormUrlEncoded
    @POST("app/user/buyPackage")
    Observable<BuyNowEntity> buyPackage(@FieldMap Map<String, String> params);

    /*我的积分-套餐购买记录*/
    @FormUrlEncoded
    @POST("app/user/packagList")
    Observable<BuyMealEntity> buyMealList(@FieldMap Map<String, String> params);

    /*我的套餐列表*/
    @FormUrlEncoded
    @POST("app/user/myPackageList")
    Observable<BuyMealEntity> imSetmeal(@FieldMap Map<String, String> params);

    /*获取地址列表*/
    @FormUrlEncoded
    @POST("app/goods/getDeliveryAddress")
    Observable<AddressListEntity> addressList(@FieldMap Map<String, String> params);

    /*编辑地址*/
    @FormUrlEncoded
    @POST("app/goods/modifyDeliveryAddress")
    Observable<NetCommonEntity> alterAddress(@FieldMap Map<String, String> params);

    /*删除地址*/
    @FormUrlEncoded
    @POST("app/goods/deleteDeliveryAddress")
    Observable<NetCommonEntity> delAddress(@FieldMap Map<String, String> params);

    /*订单评论*/
    @FormUrlEncoded
    @POST("app/goods/goodsComment")
    Observable<NetCommonEntity> goodsComment(@FieldMap Map<String, String> params);

    /*订单详情*/
    @FormUrlEncoded
    @POST("app/goods/orderInfo")
    Observable<OrderDetailEntity> orderDetail(@FieldMap Map<String, String> params);

    /*确认收货*/
    @FormUrlEncoded
    @POST("app/order/affirmReceipt")
    Observable<NetCommonEntity> affirmReceipt(@FieldMap Map<String, String> params);

    /*申请售后*/
    @FormUrlEncoded
    @POST("app/order/applyRefund")
    Observable<NetCommonEntity> applyRefund(@FieldMap Map<String, String> params);

    /*编辑申请售后*/
    @FormUrlEncoded
    @POST("app/order/orderRefund")
    Observable<NetCommonEntity> orderRefund(@FieldMap Map<String, String> params);

    /*关闭订单*/
    @FormUrlEncoded
    @POST("app/order/closeOrder")
    Observable<NetCommonEntity> cancelOrder(@FieldMap Map<String, String> params);


    /*查看物流*/
    @FormUrlEncoded
    @POST("app/order/lookLogistics")
    Observable<ExpressResultSuccessVO> logistics(@FieldMap Map<String, String> params);

    /*我的实名认证获取真实姓名证件号码*/
    @FormUrlEncoded
    @POST("app/person/modifyPersonInfo")
    Observable<RealNameAcceptEntity> realNameAccept(@FieldMap Map<String, String> params);

    /*我的实名认证*/
    @FormUrlEncoded
    @POST("user/realNameVerify1")
    Observable<NetCommonEntity> realNameVerify(@FieldMap Map<String, String> params);

    /*职位详情-查看申请人*/
    @FormUrlEncoded
    @POST("app/position/bidingInfo")
    Observable<BidingInfoBean> bidingInfo(@FieldMap Map<String, String> params);

    /*职位详情-申请人列表*/
    @FormUrlEncoded
    @POST("app/position/resumeList")
    Observable<ApplicantListEntity> seeApplicant(@FieldMap Map<String, String> params);

    /*查看申请人详情-简历详情*/
    @FormUrlEncoded
    @POST("app/position/resumeInfo")
    Observable<ApplicantResumeEntity> applicantDetail(@FieldMap Map<String, String> params);

    /*证书类型列表*/
    @FormUrlEncoded
    @POST("app/user/inChinaCertificateList")
    Observable<AccpetTypesEntity> accpetTypeList(@FieldMap Map<String, String> params);

    /*须知证书加入*/
    @FormUrlEncoded
    @POST("app/user/addCertificate")
    Observable<NetCommonEntity> ytAccpet(@FieldMap Map<String, String> params);

    /*删除我的证书*/
    @FormUrlEncoded
    @POST("app/user/deleteAuth")
    Observable<NetCommonEntity> delAuth(@FieldMap Map<String, String> params);

    /*我的证书列表*/
    @FormUrlEncoded
    @POST("app/user/authList")
    Observable<SeeAcceptEntity> authList(@FieldMap Map<String, String> params);

    /*添加证书(申请)*/
    @FormUrlEncoded
    @POST("app/user/addCertificate")
    Observable<NetCommonEntity> addAuthentica(@FieldMap Map<String, String> params);

    /*获取发票*/
    @FormUrlEncoded
    @POST("app/order/getInvoice")
    Observable<InvoiceEntity> getInvoice(@FieldMap Map<String, String> params);

    /*修改发票*/
    @FormUrlEncoded
    @POST("app/order/modifyInvoice")
    Observable<NetCommonEntity> modifyInvoice(@FieldMap Map<String, String> params);

    /*修改地址默认状态*/
    @FormUrlEncoded
    @POST("app/goods/setDefaultAddress")
    Observable<GoodsDetailEntity> modifyAddressState(@FieldMap Map<String, String> params);

    /*购物车数量*/
    @FormUrlEncoded
    @POST("app/goods/shoppingCartNumber")
    Observable<CartNumberBean> shoppingCartNumber(@FieldMap Map<String, String> params);

    /*套餐数量*/
    @FormUrlEncoded
    @POST("app/user/getPackageNumber")
    Observable<PackageNumberEntity> getPackageNumber(@FieldMap Map<String, String> params);

    /*修改套餐次数*/
    @FormUrlEncoded
    @POST("app/user/modifyPackageNumber")
    Observable<NetCommonEntity> modifyPackageNumber(@FieldMap Map<String, String> params);

    /*修改发货单号*/
    @FormUrlEncoded
    @POST("app/order/modifyWaybillNumber")
    Observable<NetCommonEntity> modifyWaybillNumber(@FieldMap Map<String, String> params);

    /*获取城市列表*/
    @FormUrlEncoded
    @POST("app/user/getCityList")
    Observable<CityListBean> cityList(@FieldMap Map<String, String> params);


    /*通过名称获取城市*/
    @FormUrlEncoded
    @POST("app/user/getCityPinyinByName")
    Observable<CityByNameBean> cityByName(@FieldMap Map<String, String> params);


    /*用户修改生日*/
    @FormUrlEncoded
    @POST("user/modifyBirthday")
    Observable<NetCommonEntity> changeBirthday(@FieldMap Map<String, String> params);

    /*修改头像*/
    @FormUrlEncoded
    @POST("user/modifyHead1")
    Observable<NetCommonEntity> changeHead(@FieldMap Map<String, String> params);

    /*修改头像(用户信息)*/
    @FormUrlEncoded
    @POST("app/user/modifyUserInfo")
    Observable<NetCommonEntity> changeHeadIcon(@FieldMap Map<String, String> params);

    /*用户修改公司规模*/
    @FormUrlEncoded
    @POST("user/modifyNumber")
    Observable<NetCommonEntity> changeCompanyNum(@FieldMap Map<String, String> params);

    /*用户修改昵称*/
    @FormUrlEncoded
    @POST("app/user/modifyUserInfo")
    Observable<NetCommonEntity> changeNickname(@FieldMap Map<String, String> params);

    /*用户修改邮箱*/
    @FormUrlEncoded
    @POST("app/user/modifyUserInfo")
    Observable<NetCommonEntity> changeEmail(@FieldMap Map<String, String> params);

    /*用户修改手机*/
    @FormUrlEncoded
    @POST("app/user/modifyUserInfo")
    Observable<NetCommonEntity> changePhone(@FieldMap Map<String, String> params);

    /*用户电话号码*/
    @FormUrlEncoded
    @POST("user/modifyCompanyPhone")
    Observable<NetCommonEntity> changeCompanyPhone(@FieldMap Map<String, String> params);

    /*用户修改性别*/
    @FormUrlEncoded
    @POST("user/modifySex")
    Observable<NetCommonEntity> changeSex(@FieldMap Map<String, String> params);

    /*用户修改公司行业*/
    @FormUrlEncoded
    @POST("user/modifyType")
    Observable<NetCommonEntity> changeCompanyIndustry(@FieldMap Map<String, String> params);

    /*修改公司简介和标签*/
    @FormUrlEncoded
    @POST("user/modifyIntroduceAndLabel")
    Observable<NetCommonEntity> changeCompanyDesc(@FieldMap Map<String, String> params);

    /*
     * 修改IM设置
     *
     * */
    @FormUrlEncoded
    @POST("app/user/modifyMessage")
    Observable<NetCommonEntity> changeImInform(@FieldMap Map<String, String> params);

    /*选择用户身份*/
    @FormUrlEncoded
    @POST("app/user/updateAccountType")
    Observable<BaseEntity> select(@FieldMap Map<String, String> entity);

    /*用户名昵称*/
    @FormUrlEncoded
    @POST("app/user/getUserNicknameAndAvatar")
    Observable<UserNicknameAvatarBean> userNicknameAvatar(@FieldMap Map<String, String> entity);


}
