/*
 * Keeps a device-local message store in which every push message lives in one JSON array string in
 * preferences. Each operation reads the whole array through QueryMessage, filters or changes it in
 * memory, and writes the whole array back when it changes it. QueryUserMessage narrows the store
 * to the logged-in user's messages, which UnreadMessage and the three category filters then narrow
 * by read state or pushType. The Read*Message methods re-read the full store, set ReadType to "1"
 * on the logged-in user's messages of one category and save it, so other users' messages are kept.
 */
package com.example.administrator.free_will_android.utils.jpush;

import android.text.TextUtils;

import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JpushUtils {

    /**
     * 查询所有本地消息*/
    public static List<JpushMsgBean> QueryMessage() {
        List<JpushMsgBean> data = new ArrayList<>();
        // A null or empty stored string means no messages, and this returns null rather than an
        // empty list, so callers must check for null.
        String msg = Preferences.getJpushMessage();
        if (TextUtils.isEmpty(msg)){
            return null;
        }else {
            // A malformed stored string yields an empty list; a bad element ends the loop, keeping
            // the messages parsed before it.
            try {
                JSONArray array = new JSONArray(msg);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Gson gson = new Gson();
                    // Gson maps JSON keys onto JpushMsgBean field names; keys with no matching
                    // field are ignored and missing ones stay null.
                    JpushMsgBean message = gson.fromJson(obj.toString(), JpushMsgBean.class);
                    data.add(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return data;
        }
    }
    /**
     * 查询当前用户的所有消息*/
    public static List<JpushMsgBean> QueryUserMessage(String userId) {
        // The argument is only checked for being empty; the filter below compares against the id
        // of the logged-in user read from preferences, not against userId.
        if (TextUtils.isEmpty(userId)){
            return null;
        }
        String loggedInId;
        List<JpushMsgBean> data = new ArrayList<>();
        // Null is returned when the stored login parses to null or has no body or id, which the
        // callers here treat as no messages.
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        if (bean == null){
            return null;
        }
        if (bean.getBodyContent()==null){
            return null;
        }
        if (TextUtils.isEmpty(bean.getBodyContent().getId())){
            return null;
        }
        loggedInId = bean.getBodyContent().getId();

        List<JpushMsgBean> msgs = QueryMessage();
        if (msgs == null){
            msgs = new ArrayList<>();
        }
        if (msgs.size()>0){
            for (int i = 0 ; i<msgs.size();i++){
                // Example: with stored messages owned by users A, B and A and user A logged in,
                // the result holds the first and third messages in stored order.
                if (msgs.get(i).getUserId().equals(loggedInId)){
                    data.add(msgs.get(i));
                }
            }
        }

        return data;
    }
    /**
     * 清空本地消息*/
    public static void ClenJpushMessage() {
        // Writes an empty string, which QueryMessage reads as no messages and answers with null.
        Preferences.saveJpushMessage("");
    }
    /**
     * 新增消息*/
    public static void SaveJpushMessage(JpushMsgBean msg) {
        // Appends to the end of the stored array, so stored order is arrival order; nothing checks
        // for duplicates.
        List<JpushMsgBean> dataList = QueryMessage();
        if (dataList!=null){
            dataList.add(msg);
        }else {
            dataList = new ArrayList<>();
            dataList.add(msg);
        }
        // The whole list is serialized again; Gson leaves out null fields by default, so absent
        // fields stay absent after the round trip.
        String json = new Gson().toJson(dataList);
        Preferences.saveJpushMessage(json);
    }

    /**
     * 查询未读消息*/
    public static List<JpushMsgBean> UnreadMessage(String user_id) {
        List<JpushMsgBean> dataList = QueryUserMessage(user_id);
        if (dataList == null){
            dataList = new ArrayList<>();
        }

        List<JpushMsgBean> unreadList = new ArrayList<>();
        if (dataList.size()>0){
            for (int i = 0 ; i<dataList.size();i++){
                // Only a ReadType of exactly "0" counts as unread; "1" or any other value is left
                // out.
                if (dataList.get(i).getReadType().equals("0")){
                    unreadList.add(dataList.get(i));
                }
            }
        }
        return unreadList;
    }

    /**
     * 查询系统消息*/
    public static List<JpushMsgBean> SystemMessage(List<JpushMsgBean> dataList) {
        // The category filters accept null and return an empty list, so they can be handed the
        // result of QueryUserMessage or UnreadMessage directly.
        if (dataList == null){
            dataList = new ArrayList<>();
        }

        List<JpushMsgBean> systemList = new ArrayList<>();
        if (dataList.size()>0){
            for (int i = 0 ; i<dataList.size();i++){
                // Codes "0" through "7" count as system messages; example: "3" is kept here, while
                // "8" goes to TradingMessage instead.
                if (dataList.get(i).getPushType().equals("0")
                        ||dataList.get(i).getPushType().equals("1")
                        ||dataList.get(i).getPushType().equals("2")
                        ||dataList.get(i).getPushType().equals("3")
                        ||dataList.get(i).getPushType().equals("4")
                        ||dataList.get(i).getPushType().equals("5")
                        ||dataList.get(i).getPushType().equals("6")
                        ||dataList.get(i).getPushType().equals("7")
                        ){
                    systemList.add(dataList.get(i));
                }
            }
        }
        return systemList;
    }

    /**
     * 消息中心查询录入，修改系统消息已读*/
    public static void ReadSystemMessage(String user_id) {
        // Returns without writing when there is no logged-in user or that user has no messages, so
        // the store is left untouched.
        List<JpushMsgBean> dataList = QueryUserMessage(user_id);
        if (dataList == null){
            return;
        }
        if (dataList.size()>0){
            // The user's messages are marked in the whole stored list, which is written back.
            String userid = dataList.get(0).getUserId();
            dataList = QueryMessage();
            for (int i = 0 ; i<dataList.size();i++){
                // Both the owner and the category must match; other users' system messages and
                // this user's messages of other categories keep their ReadType.
                if (dataList.get(i).getUserId().equals(userid) && (dataList.get(i).getPushType().equals("0")
                        ||dataList.get(i).getPushType().equals("1")
                        ||dataList.get(i).getPushType().equals("2")
                        ||dataList.get(i).getPushType().equals("3")
                        ||dataList.get(i).getPushType().equals("4")
                        ||dataList.get(i).getPushType().equals("5")
                        ||dataList.get(i).getPushType().equals("6")
                        ||dataList.get(i).getPushType().equals("7")
                        )){
                    dataList.get(i).setReadType("1");
                }
            }
            // Clearing first and then saving leaves the store holding exactly the updated list.
            ClenJpushMessage();
            String json = new Gson().toJson(dataList);
            Preferences.saveJpushMessage(json);
        }
    }

    /**
     * 查询交易消息*/
    public static List<JpushMsgBean> TradingMessage(List<JpushMsgBean> dataList) {
        if (dataList == null){
            dataList = new ArrayList<>();
        }

        List<JpushMsgBean> tradingList = new ArrayList<>();
        if (dataList.size()>0){
            for (int i = 0 ; i<dataList.size();i++){
                // Trading codes are "8" to "13" and "16" to "18"; "14" and "15" belong to
                // RedMessage, which is why the range skips them.
                if (dataList.get(i).getPushType().equals("8")
                        ||dataList.get(i).getPushType().equals("9")
                        ||dataList.get(i).getPushType().equals("10")
                        ||dataList.get(i).getPushType().equals("11")
                        ||dataList.get(i).getPushType().equals("12")
                        ||dataList.get(i).getPushType().equals("13")
                        ||dataList.get(i).getPushType().equals("16")
                        ||dataList.get(i).getPushType().equals("17")
                        ||dataList.get(i).getPushType().equals("18")
                        ){
                    tradingList.add(dataList.get(i));
                }
            }
        }
        return tradingList;
    }

    /**
     * 消息中心查询录入，修改交易消息已读*/
    public static void ReadTradingMessage(String user_id) {
        List<JpushMsgBean> dataList = QueryUserMessage(user_id);
        if (dataList == null){
            return;
        }
        if (dataList.size()>0){
            // The user's messages are marked in the whole stored list, which is written back.
            String userid = dataList.get(0).getUserId();
            dataList = QueryMessage();
            for (int i = 0 ; i<dataList.size();i++){
                // Same marking as ReadSystemMessage, limited to the trading codes.
                if (dataList.get(i).getUserId().equals(userid) && (dataList.get(i).getPushType().equals("8")
                        ||dataList.get(i).getPushType().equals("9")
                        ||dataList.get(i).getPushType().equals("10")
                        ||dataList.get(i).getPushType().equals("11")
                        ||dataList.get(i).getPushType().equals("12")
                        ||dataList.get(i).getPushType().equals("13")
                        ||dataList.get(i).getPushType().equals("16")
                        ||dataList.get(i).getPushType().equals("17")
                        ||dataList.get(i).getPushType().equals("18")
                        )){
                    dataList.get(i).setReadType("1");
                }
            }
            ClenJpushMessage();
            String json = new Gson().toJson(dataList);
            Preferences.saveJpushMessage(json);
        }
    }


    /**
     * 查询红包消息*/
    public static List<JpushMsgBean> RedMessage(List<JpushMsgBean> dataList) {
        if (dataList == null){
            dataList = new ArrayList<>();
        }

        List<JpushMsgBean> redList = new ArrayList<>();
        if (dataList.size()>0){
            for (int i = 0 ; i<dataList.size();i++){
                // Only "14" and "15" match; example: a message with pushType "15" and ReadType "0"
                // appears both in UnreadMessage and in this list.
                if (dataList.get(i).getPushType().equals("14")
                        ||dataList.get(i).getPushType().equals("15")
                        ){
                    redList.add(dataList.get(i));
                }
            }
        }
        return redList;
    }

    /**
     * 消息中心查询录入，修改红包消息已读*/
    public static void ReadRedMessage(String user_id) {
        List<JpushMsgBean> dataList = QueryUserMessage(user_id);
        if (dataList == null){
            return;
        }
        if (dataList.size()>0){
            // The user's messages are marked in the whole stored list, which is written back.
            String userid = dataList.get(0).getUserId();
            dataList = QueryMessage();
            for (int i = 0 ; i<dataList.size();i++){
                // Same marking as ReadSystemMessage, limited to the codes "14" and "15".
                if (dataList.get(i).getUserId().equals(userid) && (dataList.get(i).getPushType().equals("14")
                        ||dataList.get(i).getPushType().equals("15")
                        )){
                    dataList.get(i).setReadType("1");
                }
            }
            ClenJpushMessage();
            String json = new Gson().toJson(dataList);
            Preferences.saveJpushMessage(json);
        }
    }
}
