/*
 * Declares the app's HTTP API as a Retrofit interface, where each method stands for one request to
 * a path relative to the client's base URL. Calls that fetch lists mostly take pageIndex and
 * pageSize and return a list, while action calls usually return ResponseRetrofit<Object> and
 * matter only for their status. Arguments go either in the query string (@Query) or, on methods
 * marked @FormUrlEncoded, in a URL-encoded form body (@Field). Several paths are declared more
 * than once with different parameters and result types, such as user/login, user/sendSMS,
 * position/findPositionByWelfareType, position/findPositionByPay, manageUser/getManageUser,
 * mailList/findMailFriends, jobAnswer/findJobAnswerAll and comment/addComment, so callers pick the
 * variant whose response model they need. Two calls skip the wrapper: getAreas parses a bare list
 * from a caller-supplied URL, and download hands back the raw streamed ResponseBody, which the
 * caller must read and close.
 */
package com.elmetia.jobpost.network.api;

import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.module.AllWealfareTypeModule;
import com.elmetia.jobpost.module.AppRecordModule;
import com.elmetia.jobpost.module.AreasDictionary;
import com.elmetia.jobpost.module.AtteRecordModule;
import com.elmetia.jobpost.module.BankCardModule;
import com.elmetia.jobpost.module.CarouselFigureModule;
import com.elmetia.jobpost.module.ClockModule;
import com.elmetia.jobpost.module.CommendFriendModule;
import com.elmetia.jobpost.module.CommendJobBean;
import com.elmetia.jobpost.module.CommunityModule;
import com.elmetia.jobpost.module.CompanyIntroduceBean;
import com.elmetia.jobpost.module.ContactFriendModule;
import com.elmetia.jobpost.module.CornerNumModule;
import com.elmetia.jobpost.module.CountModule;
import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.module.CurrentUserResumeModule;
import com.elmetia.jobpost.module.EverydaysignModule;
import com.elmetia.jobpost.module.ExchangeRecords;
import com.elmetia.jobpost.module.FindGiftModule;
import com.elmetia.jobpost.module.FindpositionbydataModule;
import com.elmetia.jobpost.module.FindpositionbypayModule;
import com.elmetia.jobpost.module.FindpositionbypayModule2;
import com.elmetia.jobpost.module.FindpositionbywelfareModule;
import com.elmetia.jobpost.module.FindpositionbywelfareModule2;
import com.elmetia.jobpost.module.FriendListModule;
import com.elmetia.jobpost.module.GetGiftModule;
import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.module.GetredpacketModule;
import com.elmetia.jobpost.module.GiftExchangeModule;
import com.elmetia.jobpost.module.JobDetailsModule;
import com.elmetia.jobpost.module.JobdisabuseModule;
import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.module.LocationModule;
import com.elmetia.jobpost.module.LoginModule;
import com.elmetia.jobpost.module.LoginModule2;
import com.elmetia.jobpost.module.ManagerUserModule;
import com.elmetia.jobpost.module.MymanagerModule;
import com.elmetia.jobpost.module.NearByModule;
import com.elmetia.jobpost.module.NearmepositionModule;
import com.elmetia.jobpost.module.PacketnumModule;
import com.elmetia.jobpost.module.PlatformActivityModule;
import com.elmetia.jobpost.module.PlatformMoneyModule;
import com.elmetia.jobpost.module.Questions;
import com.elmetia.jobpost.module.RecruitingJobModule;
import com.elmetia.jobpost.module.RedPacketListModule;
import com.elmetia.jobpost.module.RegisterBean;
import com.elmetia.jobpost.module.ResumenotifiModule;
import com.elmetia.jobpost.module.SMSBean;
import com.elmetia.jobpost.module.SMSBean2;
import com.elmetia.jobpost.module.SalaryModule;
import com.elmetia.jobpost.module.SearchCompanyResultModule;
import com.elmetia.jobpost.module.SearchJobResultModule;
import com.elmetia.jobpost.module.SystemNotificationModule;
import com.elmetia.jobpost.module.TranctionRecordModule;
import com.elmetia.jobpost.module.UnlimitedModule;
import com.elmetia.jobpost.module.WorkplaceactivityModule;
import com.elmetia.jobpost.network.ResponseRetrofit;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {


    /*登陆*/
    @POST("user/login")
    Observable<ResponseRetrofit<LoginModule>> login(@Query("phone") String phone, @Query("code") String code, @Query("appType") int appType, @Query("deviceId") String deviceId, @Query("lat") BigDecimal lat, @Query("lon") BigDecimal lon);

    @FormUrlEncoded
    @POST("user/login")
    Observable<ResponseRetrofit<LoginModule2>> login2(@Field("phone") String phone, @Field("password") String password, @Field("appType") int appType, @Field("deviceId") String deviceId, @Field("lat") BigDecimal lat, @Field("lon") BigDecimal lon);

    /*校验用户名*/
    @POST("user/checkName")
    Observable<ResponseRetrofit<Object>> check(@Query("username") String username);


    /*发送验证码*/
    @POST("user/sendSMS")
    Observable<ResponseRetrofit<SMSBean>> sendSMS(@Query("phone") String phone, @Query("type") int type);

    @POST("user/sendSMS")
    Observable<ResponseRetrofit<SMSBean2>> sendSMS2(@Query("phone") String phone);


    /*注册*/
    @POST("user/register")
    Observable<ResponseRetrofit<RegisterBean>> register(@Query("phone") String phone, @Query("code") String code, @Query("extendUsername") String extendUsername);


    /*设置密码*/
    @FormUrlEncoded
    @POST("user/setPassword")
    Observable<ResponseRetrofit<Object>> setPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);


    /*忘记密码*/
    @FormUrlEncoded
    @POST("user/findPassword")
    Observable<ResponseRetrofit<Object>> findPassword(@Field("phone") String phone, @Field("password") String password);


    /*修改密码*/
    @FormUrlEncoded
    @POST("user/setPasswords")
    Observable<ResponseRetrofit<Object>> changePassword(@Field("appUserId") String appUserId, @Field("username") String username, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /*获取站点列表*/
    @POST("station/findStationAll")
    Observable<ResponseRetrofit<List<LocationModule>>> location(@Query("staus") int status);

    /*公司介绍*/
    @POST("factory/findFactoryById")
    Observable<ResponseRetrofit<CompanyIntroduceBean>> findFactoryById(@Query("factoryId") String factoryId);

    /*岗位首页-搜索*/
    @FormUrlEncoded
    @POST("position/findPositionByName")
    Observable<ResponseRetrofit<List<SearchJobResultModule>>> searchjobresult(@Field("station") String station, @Field("search") String search, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*岗位首页-获取岗位数量*/
    @FormUrlEncoded
    @POST("position/findNumberBySearch")
    Observable<ResponseRetrofit<CountModule>> getCount(@Field("station") String station, @Field("search") String search);

    /*岗位首页-搜索公司*/
    @POST("factory/findFactoryByName")
    Observable<ResponseRetrofit<List<SearchCompanyResultModule>>> searchcompanyresult(@Query("station") String station, @Query("search") String search, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*岗位首页-找不限*/
    @FormUrlEncoded
    @POST("position/findPositionByStationId")
    Observable<ResponseRetrofit<List<UnlimitedModule>>> unlimited(@Field("station") String station, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*岗位首页-找福利*/
    @FormUrlEncoded
    @POST("position/findPositionByWelfareType")
    Observable<ResponseRetrofit<List<FindpositionbywelfareModule>>> findpositionbywelfare(@Field("station") String station, @Field("welfareId") String welfareId, @Field("pageIndex") int pageIndex,
                                                                                          @Field("pageSize") int pageSize);

    /*岗位首页-找福利new*/
    @FormUrlEncoded
    @POST("position/findPositionByWelfareType")
    Observable<ResponseRetrofit<List<FindpositionbywelfareModule2>>> findpositionbywelfare2(@Field("station") String station, @Field("pageIndex") int pageIndex,
                                                                                            @Field("pageSize") int pageSize);

    /*岗位首页-找薪资*/
    @FormUrlEncoded
    @POST("position/findPositionByPay")
    Observable<ResponseRetrofit<List<FindpositionbypayModule>>> findpositionbypay(@Field("station") String station, @Field("payStart") int payStart, @Field("payEnd") int payEnd,
                                                                                  @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*岗位首页-找薪资new*/
    @FormUrlEncoded
    @POST("position/findPositionByPay")
    Observable<ResponseRetrofit<List<FindpositionbypayModule2>>> findpositionbypay2(@Field("station") String station, @Field("payStart") int payStart,
                                                                                    @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*岗位首页-找最新*/
    @FormUrlEncoded
    @POST("position/findPositionByDate")
    Observable<ResponseRetrofit<List<FindpositionbydataModule>>> findPositionbydate(@Field("station") String station, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*岗位首页-找最近*/
    @FormUrlEncoded
    @POST("position/findPositionByLongitudeLatitude")
    Observable<ResponseRetrofit<List<NearmepositionModule>>> nearmeposition(@Field("station") String station, @Field("lat") BigDecimal lat, @Field("lon") BigDecimal lon, @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize);

    /*岗位首页-获取轮播图*/
    @POST("carouselFigure/findCarouselFigure")
    Observable<ResponseRetrofit<List<CarouselFigureModule>>> findCarouselFigure(@Query("status") int status);

    /*岗位首页-获取福利列表*/
    @POST("welfare/findWelfareAll")
    Observable<ResponseRetrofit<List<AllWealfareTypeModule>>> findWelfareAll();

    /*岗位首页-工作场所活动*/
    @POST("jobActivity/findJobActivityAll")
    Observable<ResponseRetrofit<List<WorkplaceactivityModule>>> jobactivity(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*岗位首页-平台活动*/
    @FormUrlEncoded
    @POST("activity/findActivityAll")
    Observable<ResponseRetrofit<List<PlatformActivityModule>>> platformactivity(@Field("station") String station, @Field("type") int type, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);


    /*岗位首页-招聘岗位*/
    @FormUrlEncoded
    @POST("position/findPositionByFactoryId")
    Observable<ResponseRetrofit<List<RecruitingJobModule>>> recruitingJob(@Field("factoryId") String factoryId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*首页-推荐岗位*/
    @FormUrlEncoded
    @POST("position/findPositionByStation")
    Observable<ResponseRetrofit<List<CommendJobBean>>> showCommendJob(@Field("station") String station);

    /*岗位详情*/
    @POST("position/findPositionById")
    Observable<ResponseRetrofit<JobDetailsModule>> jobDetails(@Query("positionId") String positionId);

    /*投递简历*/
    @POST("resumeDelivery/addResumeDeliveryAll")
    Observable<ResponseRetrofit<Object>> deliveryresume(@Query("appUserId") String appUserId, @Query("factoryId") String factoryId, @Query("positionId") String positionId);

    /*首页-社区*/
    @POST("community/findCommunity")
    Observable<ResponseRetrofit<List<CommunityModule>>> community(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-我的经理*/
    @POST("manageUser/getManageUser")
    Observable<ResponseRetrofit<MymanagerModule>> mymanager(@Query("appUserId") String appUserId);

    /*我的-获取用户的商业基本信息*/
    @POST("manageUser/getManageUser")
    Observable<ResponseRetrofit<ManagerUserModule>> getManageUser(@Query("appUserId") String appUserId);

    /*我的-签到*/
    @POST("redPacketDetail/saveRedPacketDetail")
    Observable<ResponseRetrofit<EverydaysignModule>> everydaysign(@Query("appUserId") String appUserId, @Query("type") int type);

    /*获取用户余额*/
    @FormUrlEncoded
    @POST("user/platformMoney")
    Observable<ResponseRetrofit<PlatformMoneyModule>> platformoney(@Field("appUserId") String appUserId);

    /*我的-好友*/
    @POST("friends/findFriends")
    Observable<ResponseRetrofit<List<FriendListModule>>> friendlist(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-附近的人*/
    @POST("friends/findPeopleNearby")
    Observable<ResponseRetrofit<List<NearByModule>>> nearbyfriend(@Query("appUserId") String appUserId, @Query("lat") BigDecimal lat, @Query("lon") BigDecimal lon, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-查询推荐好友*/
    @POST("friends/findFriendsRecommend")
    Observable<ResponseRetrofit<List<CommendFriendModule>>> commendfriend(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-联系好友*/
    @POST("mailList/findMailFriends")
    Observable<ResponseRetrofit<List<ContactFriendModule>>> contactfriend(@Query("appUserId") String appUserId);

    /*我的-邀请好友*/
    @FormUrlEncoded
    @POST("mailList/getMailFriends")
    Observable<ResponseRetrofit<Object>> getMailFriends(@Field("number") int number, @Field("appUserId") String appUserId, @Field("type") int type, @Field("mailList") String mailList);

    /*我的-添加通讯录好友*/
    @POST("mailList/addMailFriends")
    Observable<ResponseRetrofit<Object>> addcontactfriend(@Query("appUserId") String appUserId, @Query("Phone") String Phone);

    /*我的-查询通讯录好友*/
    @POST("mailList/findMailFriends")
    Observable<ResponseRetrofit<Object>> findMailFriends(@Query("mailList") String mailList, @Query("type") int type, @Query("appUserId") String appUserId);

    /*我的-添加好友*/
    @POST("friendsApply/addFriendsApply")
    Observable<ResponseRetrofit<Object>> addfriendrecord(@Query("fromUserId") String fromUserId, @Query("toUserId") String toUserId);

    /*我的-同意好友*/
    @POST("friendsApply/saveFriends")
    Observable<ResponseRetrofit<Object>> saveFriends(@Query("id") String id, @Query("appUserId") String appUserId);


    /*我的-申请记录*/
    @POST("friendsApply/findFriendsApply")
    Observable<ResponseRetrofit<List<AppRecordModule>>> apprecord(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-考勤*/
    @POST("attendanceRecord/clock")
    Observable<ResponseRetrofit<Object>> clock(@Query("appUserId") String appUserId, @Query("lat") BigDecimal lat, @Query("lon") BigDecimal lon, @Query("type") int type, @Query("fileIds") String fileIds);

    /*我的-今日考勤*/
    @POST("attendanceRecord/todayClock")
    Observable<ResponseRetrofit<List<ClockModule>>> todayClock(@Query("appUserId") String appUserId);

    /*我的-考勤记录*/
    @POST("attendanceRecord/findAttendanceRecordAll")
    Observable<ResponseRetrofit<List<AtteRecordModule>>> atterecord(@Query("appUserId") String appUserId, @Query("date") String date, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-简历通知*/
    @POST("resumeMessage/findResumeMessageByAppUserId")
    Observable<ResponseRetrofit<List<ResumenotifiModule>>> resumenotifi(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-查看简历通知*/
    @POST("resumeMessage/updateResumeMessageType")
    Observable<ResponseRetrofit<Object>> viewresumenotifi(@Query("id") String id);

    /*我的-系统通知*/
    @POST("message/findMessageByAppUserId")
    Observable<ResponseRetrofit<List<SystemNotificationModule>>> systemnotification(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-查看信息*/
    @POST("message/updateMessageType")
    Observable<ResponseRetrofit<Object>> seesystem(@Query("id") String id);

    /*获取消息角标数量*/
    @POST("message/getMessageNum")
    Observable<ResponseRetrofit<CornerNumModule>> cornernum(@Query("appUserId") String appUserId);

    /*我的-红包列表*/
    @POST("redPacketDetail/findRedPacketDetailAll")
    Observable<ResponseRetrofit<List<RedPacketListModule>>> redpacketlist(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-拆红包*/
    @POST("redPacketDetail/openRedPacket")
    Observable<ResponseRetrofit<Object>> openRedPacket(@Query("appUserId") String appUserId, @Query("redPacketDetailId") String redPacketDetailId, @Query("money") double money, @Query("type") int type);

    /*我的-交易记录*/
    @POST("trade/findTradeAll")
    Observable<ResponseRetrofit<List<TranctionRecordModule>>> tranctionrecord(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*我的-工资条*/
    @POST("salary/findSalaryAll")
    Observable<ResponseRetrofit<List<SalaryModule>>> salary(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /*我的-查询当前人的简历*/
    @POST("resume/findResumeByAppUserId")
    Observable<ResponseRetrofit<CurrentUserResumeModule>> currentuserresume(@Query("appUserId") String appUserId);

    /*我的-帖子列表*/
    @POST("community/findCommunityByStatus")
    Observable<ResponseRetrofit<List<CurrentPostModule>>> currentuserpost(@Query("appUserId") String appUserId, @Query("status") int status, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /*求职攻略列表*/
    @POST("JobStrategy/findJobStrategyAll")
    Observable<ResponseRetrofit<List<JobstrategyModule>>> jobstrategy(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /*求职攻略详情*/
    @POST("JobStrategy/findJobStrategyById")
    Observable<ResponseRetrofit<JobstrategyModule>> jobstrategyById(@Query("jobStrategyId") String jobStrategyId);

    /*联系客服-获取相关问题 */
    @POST("jobAnswer/findJobAnswerAll")
    Observable<ResponseRetrofit<List<Questions>>> getAllJobsQuestions();


    /*联系客服-搜索相关问题 */
    @FormUrlEncoded
    @POST("jobAnswer/findJobAnswerAll")
    Observable<ResponseRetrofit<List<JobdisabuseModule>>> findJobAnswerAll(@Field("search") String search);


    /*我的-帖子点赞*/
    @POST("community/dropLaud")
    Observable<ResponseRetrofit<Object>> dropLaud(@Query("appUserId") String appUserId, @Query("communityId") String communityId);


    /*我的-删除帖子*/
    @POST("community/deleteCommunityById")
    Observable<ResponseRetrofit<Object>> deletepost(@Query("appUserId") String appUserId, @Query("communityId") String communityId);


    /*我的-查询用户银行卡号*/
    @POST("bankCard/findBankCardAll")
    Observable<ResponseRetrofit<List<BankCardModule>>> bankcardlist(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /*我的-删除用户银行卡号*/
    @POST("bankCard/deleteBankCardAll")
    Observable<ResponseRetrofit<Object>> deletebankcard(@Query("appUserId") String appUserId, @Query("bankCardId") String bankCardId);

    /*我的-添加用户银行卡*/
    @FormUrlEncoded
    @POST("bankCard/addBankCardAll")
    Observable<ResponseRetrofit<Object>> addbankcard(@Field("appUserId") String appUserId, @Field("realname") String realname,
                                                     @Field("openingBank") String openingBank, @Field("openingBranch") String openingBranch, @Field("bankNumber") String bankNumber,
                                                     @Field("idNumber") String idNumber);


    /*测试上传*/
    @POST("android/upload")
    Observable<ResponseRetrofit<String>> test(@Query("fileName") String fileName, @Query("photo") String photo);


    /*获取红包数量*/
    @POST("redPacketDetail/getRedPacketNumber")
    Observable<ResponseRetrofit<PacketnumModule>> getRedPacketNumber(@Query("appUserId") String appUserId);


    /*我的-用户领取红包*/
    @POST("redPacketDetail/saveRedPacketDetailByActivityId")
    Observable<ResponseRetrofit<GetredpacketModule>> getredpacket(@Query("appUserId") String appUserId, @Query("activityId") String activityId);


    /*我的-修改昵称*/
    @FormUrlEncoded
    @POST("user/updatememberNumber")
    Observable<ResponseRetrofit<Object>> updateNickName(@Field("appUserId") String appUserId, @Field("realname") String realname);


    /*我的-编辑简历*/
    @FormUrlEncoded
    @POST("resume/updateResumeByAppUserId")
    Observable<ResponseRetrofit<Object>> editresume(@Field("appUserId") String appUserId, @Field("realname") String realname, @Field("sex") int sex, @Field("idNumber") String idNumber, @Field("nativePlace") String nativePlace, @Field("nowAddress") String nowAddress, @Field("jobExperience") String jobExperience, @Field("education") String education, @Field("graduationSchool") String graduationSchool);

    /*我的-更新用户头像*/
    @POST("user/uploadAvatar")
    Observable<ResponseRetrofit<Object>> uploadAvatar(@Query("appUserId") String appUserId, @Query("fileIds") String fileIds);


    /*我的-用户添加动态*/
    @FormUrlEncoded
    @POST("community/addCommunity")
    Observable<ResponseRetrofit<Object>> addcommunity(@Field("appUserId") String appUserId, @Field("fileIds") String fileIds, @Field("title") String title);


    /*我的-评论*/
    @POST("comment/addComment")
    Observable<ResponseRetrofit<Object>> comment(@Query("appUserId") String appUserId, @Query("communityId") String communityId, @Query("fromAppUserId") String fromAppUserId, @Query("context") String context);

    /*我的-评论--new*/
    @FormUrlEncoded
    @POST("comment/addComment")
    Observable<ResponseRetrofit<Object>> comment1
    (@Field("appUserId") String appUserId, @Field("communityId") String communityId, @Field("context") String context);


    /*签到-获取礼物列表*/
    @POST("gift/getGift")
    Observable<ResponseRetrofit<List<GetGiftModule>>> getGift();


    /*签到-礼物详情*/
    @POST("gift/findGift")
    Observable<ResponseRetrofit<FindGiftModule>> findGift(@Query("giftId") String giftId, @Query("appUserId") String appUserId);


    /*签到-礼物兑换*/
    @POST("gift/giftExchange")
    Observable<ResponseRetrofit<GiftExchangeModule>> giftExchange(@Query("giftId") String giftId, @Query("num") int num, @Query("money") double money, @Query("appUserId") String appUserId, @Query("addressId") String addressId);

    /*获取所有地址*/
    @FormUrlEncoded
    @POST("address/findAddressAll")
    Observable<ResponseRetrofit<List<Address>>> getAllAddress(@Field("appUserId") String appUserId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*添加地址*/
    @FormUrlEncoded
    @POST("address/addAddress")
    Observable<ResponseRetrofit<Address>> addAddress(@Field("appUserId") String appUserId, @Field("consigneeName") String consigneeName, @Field("consigneePhone") String consigneePhone,
                                                     @Field("provinceId") String provinceId, @Field("provinceName") String provinceName, @Field("cityId") String cityId, @Field("cityName") String cityName,
                                                     @Field("areasId") String areasId, @Field("areasName") String areasName, @Field("address") String address);

    /*删除地址*/
    @FormUrlEncoded
    @POST("address/deleteAddressAll")
    Observable<ResponseRetrofit<Object>> deleteAddress(@Field("appUserId") String appUserId, @Field("addressId") String addressId);

    /*更新地址*/
    @FormUrlEncoded
    @POST("address/updateAddress")
    Observable<ResponseRetrofit<Address>> updateAddress(@Field("appUserId") String appUserId, @Field("addressId") String addressId, @Field("consigneeName") String consigneeName,
                                                       @Field("consigneePhone") String consigneePhone, @Field("provinceId") String provinceId, @Field("provinceName") String provinceName,
                                                       @Field("cityId") String cityId, @Field("cityName") String cityName, @Field("areasId") String areasId, @Field("areasName") String areasName, @Field("address") String address);
    /*更改地址状态*/
    @FormUrlEncoded
    @POST("address/updateAddressFlag")
    Observable<ResponseRetrofit<Object>> updateAddressFlag(@Field("appUserId") String appUserId, @Field("addressId") String addressId);

    /*礼物兑换记录*/
    @FormUrlEncoded
    @POST("giftRecord/findGiftRecordAll")
    Observable<ResponseRetrofit<List<ExchangeRecords>>> getExchangeRecords(@Field("appUserId") String appUserId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /*获取用户信息*/
    @POST("user/getAppUser")
    Observable<ResponseRetrofit<GetappUserModule>> getAppUser(@Query("appUserId") String appUserId);

    /*Rong云更新token*/
    @POST("user/updateToken")
    Observable<ResponseRetrofit<Object>> getRongToken(@Query("appUserId") String appUserId);

    /*获取省市县*/
    @POST
    @Streaming
    Observable<List<AreasDictionary>> getAreas(@Url String url);

    /*获取用户发展金额(当前可提现金额）*/
    @FormUrlEncoded
    @POST("liveAllowances/findLiveAllowancesByAppUserId")
    Observable<ResponseRetrofit<LiveAllowances>> findLiveAllowancesByAppUserId(@Field("appUserId") String appUserId, @Field("station") String station);


    /*发起提现申请*/
    @FormUrlEncoded
    @POST("liveAllowances/applicationWithdrawalsById")
    Observable<ResponseRetrofit<LiveAllowances>> applicationWithdrawalsById(@Field("appUserId") String appUserId, @Field("liveAllowancesId") String liveAllowancesId, @Field("bankCardId") String bankCardId,
                                                                            @Field("money") String money, @Field("code") String code);


    /*获取提现记录*/
    @POST("liveAllowances/findLiveAllowances")
    Observable<ResponseRetrofit<List<LiveAllowances>>> findLiveAllowances(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*验证身份*/
    @POST("user/withdrawalsVerification")
    Observable<ResponseRetrofit<String>> withdrawalsVerification(@Query("appUserId") String appUserId, @Query("bankCardId") String bankCardId, @Query("money") String money, @Query("code") String code);


    /*提现*/
    @POST("user/withdrawals")
    Observable<ResponseRetrofit<String>> withDrawals(@Query("appUserId") String appUserId, @Query("bankCardId") String bankCardId, @Query("money") String money, @Query("code") String code);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("user/sendImage")
    Observable<ResponseRetrofit<Object>>
    upload(@Query("file") String base64Encoder, @Query("filename") String templateFile);

    /*下载网络图片*/
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

}
