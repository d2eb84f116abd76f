/*
 * Wraps each backend endpoint the app calls as a static method that builds a full URL and hands
 * it, with the caller's parameter map and StringCallback, to AOkHttpUtil. Each method appends a
 * fixed endpoint path to the base from getUrl. The base is read again on every call, so the
 * freewill.api system property can redirect all requests without touching the methods. Every
 * method taking Map<String, Object> goes through doPost, and every method taking Map<String,
 * String> goes through doGet. The methods keep no state and return void, so the reply depends on
 * what AOkHttpUtil does with the callback.
 */
package com.example.administrator.free_will_android.utils;

import com.example.administrator.free_will_android.utils.okhttp.AOkHttpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

public class LoanService {


    private static String Url = "http://manage.service.example/api/";
    private static String testUrl = " http://manage.service.example/api/";
    public static final boolean debug = true;

    /**
     * System.getProperty returns the built-in https base when freewill.api is unset. Any base in
     * use must end with a slash, because callers append paths such as UserInfo/Post_Login with no
     * separator. Without the slash the base and path would run together.
     */
    public static String getUrl() {



        String url = "https://www.service.example/api/";
        return System.getProperty("freewill.api", url);
    }


    /**
     * 获取验证码
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getCode(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // paramsMap and stringCallback go to doPost exactly as received; nothing here checks them
        // for null or for missing keys.
        String url = getUrl() + "UserInfo/Post_SendRegisterSMS";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 登录
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getLoging(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // getUrl runs again here, so a freewill.api value changed since the last request already
        // applies to this login post.
        String url = getUrl() + "UserInfo/Post_Login";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 完善信息
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getUpdateUserInfo(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_UpdateUserInfo";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 获取所有的服务类型
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getServiceType(Map<String, String> paramsMap, StringCallback stringCallback) {
        // The String-valued map is the type doGet takes in this class. Switching this endpoint to
        // POST would also mean widening the parameter to Map<String, Object>.
        String url = getUrl() + "Service/Get_GetServiceType";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 添加服务
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getAddService(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Post_AddService";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 获取我发布的服务信息
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getMyService(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Get_GetMyService";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 添加实名认证信息
     * @param paramsMap    userType  用户类型 1C端用户 2B端用户
     * @param stringCallback
     */
    public static void getAddUserInfoVerified(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // Creating and updating verification info use separate paths: this one and
        // Post_UpdateUserInfoVerified below.
        String url = getUrl() + "UserInfo/Post_AddUserInfoVerified";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 修改实名认证信息
     * @param paramsMap    userType  用户类型 1C端用户 2B端用户
     * @param stringCallback
     */
    public static void getUpdateUserInfoVerified(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_UpdateUserInfoVerified";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }


    /**
     * 查询实名认证信息
     *
     * @param paramsMap userType  用户类型 1C端用户 2B端用户
     * @param stringCallback
     */

    public static void getUserInfoVerified(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Get_GetUserInfoVerified";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }

    /**
     * 保存简介
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getSaveUserInfoIntroduction(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_SaveUserInfoIntroduction";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }


    /**
     * 获取简介
     * @param paramsMap  api/UserInfo/Get_GetUserInfoIntroduction?userId=301
     * @param stringCallback
     */

    public static void getUserInfoIntroduction(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Get_GetUserInfoIntroduction";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 添加作品
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getAddUserInfoWorks(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_AddUserInfoWorks";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 我的作品
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getMyWorks(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Get_GetMyWorks";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }

    /**
     * 设置作品封面
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getWorksCover(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // The server path is Post_SetWorksCover, so a search by this method's name will not find
        // it.
        String url = getUrl() + "UserInfo/Post_SetWorksCover";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }


    /**
     * 删除作品
     *
     * @param paramsMap userId  worksIds
     * @param stringCallback
     */

    public static void getDeleteUserInfoWorks(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // The IDs to delete can only travel inside paramsMap, since the method takes nothing else.
        String url = getUrl() + "UserInfo/Post_DeleteUserInfoWorks";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * C端用户首页 banner图接口
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetBanners(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "IndexUI/Get_GetBanners";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 首页类型列表 接口
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetTypes(Map<String, String> paramsMap, StringCallback stringCallback) {
        // This is the one GET path in the class without the Get_ prefix: the base plus
        // IndexUI/GetTypes.
        String url = getUrl() + "IndexUI/GetTypes";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 服务头条 接口
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetMessages(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "IndexUI/Get_GetMessages";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 根据类型查询你的服务
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getServiceList(Map<String, String> paramsMap, StringCallback stringCallback) {
        // The method is named for a service list, but it requests Service/Get_GetServiceByType.
        String url = getUrl() + "Service/Get_GetServiceByType";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);

    }

    /**
     * 保存定位信息
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getSaveUserInfoLocate(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_SaveUserInfoLocate";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);

    }

    /**
     * 查询定位信息
     *
     * @param paramsMap
     * @param stringCallback
     */
    public static void getGetUserInfoLocate(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Get_GetUserInfoLocate";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 首页 热门推荐服务+筛选 接口
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getServiceByRecommend(Map<String, String> paramsMap, StringCallback stringCallback) {
        // Any filter values for this query have to be strings, because the map is String-valued.
        String url = getUrl() + "IndexUI/Get_GetServiceByRecommend";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }

    /**
     * 第三方登录 接口
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getThirdPartyLogin(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_ThirdPartyLogin";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 保存第三方登录返回数据
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getSaveThirdPartyLoginInfo(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // This is a separate request from the third-party login post above; the two paths are not
        // combined here.
        String url = getUrl() + "UserInfo/Post_SaveThirdPartyLoginInfo";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 打赏支付
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getPostTenPay(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Pay/Post_PostTenPay";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 服务发布支付
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getPostPay(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // The method name getPostPay does not match its path,
        // Pay/Post_PostWXPayForServicePublish_Client.
        String url = getUrl() + "Pay/Post_PostWXPayForServicePublish_Client";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 我的优惠券
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetCouponList(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Get_GetCouponList";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }

    /**
     * 购买服务支付
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getPayForServiceBuy_Client(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // This purchase payment uses a different path from the publish payment in getPostPay.
        String url = getUrl() + "Pay/Post_PostWXPayForServiceBuy_Client";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 删除服务
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getDeleteService(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Post_DeleteService";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 个人中心
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetAllInfo(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Get_GetAllInfo";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 获取我的服务类型
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetMyServiceParentTypes(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Get_GetMyServiceParentTypes";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 获取我的服务
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetUserService(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Get_GetUserService";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 查询我的客户
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getMyCustomers(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Get_GetMyCustomers";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 获取客户详情
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getCustomerDetail(Map<String, String> paramsMap, StringCallback stringCallback) {
        // The path contains "My" (Get_GetMyCustomerDetail), which the method name leaves out.
        String url = getUrl() + "Service/Get_GetMyCustomerDetail";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 我的订单
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getMyOrders(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Get_GetMyOrders";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 获取我的账户信息
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getUserInfoAccount(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Get_GetUserInfoAccount";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 订单同意/拒绝
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getUpdateOrderAgreeOrRefuse(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // One path serves both agree and refuse. The choice can only be carried in paramsMap,
        // since the method receives nothing else.
        String url = getUrl() + "Service/Post_UpdateOrderAgreeOrRefuse";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }


    /**
     * 完成订单  b端
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getUpdateOrderCompleteB(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Post_UpdateOrderCompleteB";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 确认或申请退款  a端
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getUpdateOrderConfirmOrRefundA(Map<String, Object> paramsMap, StringCallback stringCallback) {
        // As with agree/refuse, one path covers both confirm and refund, so the outcome must be
        // chosen inside paramsMap.
        String url = getUrl() + "Service/Post_UpdateOrderConfirmOrRefundA";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * 退款
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getPostRefund(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Post_PostRefund";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }


    /**
     * 个人中心评价接口
     *
     * @param paramsMap
     * @param stringCallback
     */

    public static void getUserEvaluateData(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "Service/Get_GetUserEvaluateData";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 根据订单获取评价
     * @param paramsMap
     * @param stringCallback
     */

    public static void getGetEvaluateByOrderId(Map<String, String> paramsMap, StringCallback stringCallback) {
        // The order to look up can only come from the String map.
        String url = getUrl() + "Service/Get_GetEvaluateByOrderId";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }

    /**
     * b个人账户 -- 保存直播间信息
     * @param paramsMap
     * @param stringCallback
     */

    public static void getSaveUserInfoLive(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_SaveUserInfoLive";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }

    /**
     * b个人账户 -- 删除服务类型（即 直播间标签）
     * @param paramsMap
     * @param stringCallback
     */

    public static void getDeleteUserInfoLive(Map<String, Object> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Post_DeleteUserInfoLive";
        AOkHttpUtil.doPost(url, paramsMap, stringCallback);
    }


    /**
     * b端个人账户--验证是否使用过该直播间标签
     * @param paramsMap
     * @param stringCallback
     */

    public static void getCheckUserLabelIsExists(Map<String, String> paramsMap, StringCallback stringCallback) {
        String url = getUrl() + "UserInfo/Get_CheckUserLabelIsExists";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }


    /**
     * 检查更新
     * @param paramsMap
     * @param stringCallback
     */

    public static void getCheckClientUpdate(Map<String, String> paramsMap, StringCallback stringCallback) {
        // As with every method here, nothing is returned; the outcome is left to what AOkHttpUtil
        // does with stringCallback.
        String url = getUrl() + "IndexUI/Get_CheckClientUpdate";
        AOkHttpUtil.doGet(url, paramsMap, stringCallback);
    }

}
