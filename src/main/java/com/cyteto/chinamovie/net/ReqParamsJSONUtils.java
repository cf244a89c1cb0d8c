/*
 * Builds the JSON request bodies for the app's video endpoints and passes each one, as a string,
 * to the shared RtRequestHepler, which sends it and reports back through the given
 * RtResultCallbackListener. Each public method creates a fresh JSONObject, fills in its fields,
 * and passes a null url plus the caller's httpFlag unchanged. The class keeps no request state, so
 * its lazily created singleton can be shared by all callers.
 */
package com.cyteto.chinamovie.net;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqParamsJSONUtils {

    private ReqParamsJSONUtils() {
    }

    private static ReqParamsJSONUtils mReqParams = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static ReqParamsJSONUtils getmReqParamsInstance() {
        if (mReqParams == null) {
            mReqParams = new ReqParamsJSONUtils();
        }
        return mReqParams;
    }

    /**
     * Asks for a page of 20 videos from minId. With type 0 the body also carries viewCount 10000,
     * so type 0 sends seven fields (appId, type, sort, upOrDown, minId, count, viewCount), while
     * type 3 sends only the first six.
     */
    public void getVideoList(int type, String sort, String upOrDown, int minId, int httpFlag,
                             RtResultCallbackListener rtResultCallbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", 1011);
            jsonObject.put("type", type);
            jsonObject.put("sort", sort);
            jsonObject.put("upOrDown", upOrDown);
            jsonObject.put("minId", minId);
            jsonObject.put("count", 20);
            if(type == 0){
                jsonObject.put("viewCount", 10000);
            }
        } catch (JSONException e) {
            // If a field cannot be added, the exception is printed and the request still goes out
            // with the fields added so far.
            e.printStackTrace();
        }
        RtRequestHepler.getRequestHepler().getVideoList(jsonObject.toString(), null, httpFlag, rtResultCallbackListener);
    }

    public void getRecommendVideoList(int type, int httpFlag,
                                      RtResultCallbackListener rtResultCallbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", 1011);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RtRequestHepler.getRequestHepler().getRecommendList(jsonObject.toString(), null, httpFlag, rtResultCallbackListener);
    }


    /**
     * Search paging uses the fixed appId 1011 and a page size of 20.
     */
    public void getSearchVideoList(String search,int minId, int httpFlag, RtResultCallbackListener rtResultCallbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", 1011);
            jsonObject.put("search", search);
            jsonObject.put("minId", minId);
            jsonObject.put("count", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RtRequestHepler.getRequestHepler().getSearchList(jsonObject.toString(), null, httpFlag, rtResultCallbackListener);
    }

    /**
     * Unlike the other builders, this one takes appId from the caller and asks for 12 items per
     * page. It is routed to getSearchList1, which parses a different response shape.
     */
    public void getSearchVideoList1(int appId,int cagetoryId,int type,String searchKey,int minId, int httpFlag, RtResultCallbackListener rtResultCallbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", appId);
            jsonObject.put("cagetoryId", cagetoryId);
            jsonObject.put("type", type);
            jsonObject.put("searchKey", searchKey);
            jsonObject.put("minId", minId);
            jsonObject.put("count", 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RtRequestHepler.getRequestHepler().getSearchList1(jsonObject.toString(), null, httpFlag, rtResultCallbackListener);
    }


    /**
     * The body holds only appId and the video id.
     */
    public void sendVideoViewCount(int id,  int httpFlag, RtResultCallbackListener rtResultCallbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", 1011);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RtRequestHepler.getRequestHepler().sendVideoViewCount(jsonObject.toString(), null, httpFlag, rtResultCallbackListener);
    }

    /**
     * Sends only appName, without appId.
     */
    public void sendAppName(String appName, int httpFlag, RtResultCallbackListener rtResultCallbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appName", appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RtRequestHepler.getRequestHepler().sendAppName(jsonObject.toString(), null, httpFlag, rtResultCallbackListener);
    }


}
