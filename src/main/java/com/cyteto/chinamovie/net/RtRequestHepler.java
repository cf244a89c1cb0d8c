/*
 * Sends the app's JSON requests through a Retrofit-generated RequestApi and delivers results on
 * the Android main thread. Each RtRequestListener method wraps the JSON string in an
 * application/json body and picks the matching RequestApi call. It then subscribes a
 * ProgressSubscriber built from the caller's callback and httpFlag. getRxAndroidConfig runs the
 * network work on the io scheduler and observes the result on the main thread.
 */
package com.cyteto.chinamovie.net;

import android.util.Log;

import com.cyteto.chinamovie.Model.BaseModel;
import com.cyteto.chinamovie.Model.HomeListModel;
import com.cyteto.chinamovie.Model.SearchModel;
import com.cyteto.chinamovie.Model.VideoModel;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RtRequestHepler implements RtRequestListener {
    /**
     * Created once in the constructor from the shared Retrofit, and used by every request method.
     */
    private RequestApi requestApi;

    private RtRequestHepler() {

        // Retrofit requires the base URL to end with "/" so that relative endpoint paths resolve
        // under it. The system property api.url points the app at another server.
        Retrofit retrofit = RetrofitUtil.getInstance().getRetrofit(System.getProperty("api.url", "http://api.example/web/"));
        requestApi = retrofit.create(RequestApi.class);
    }


    /**
     * Typed as the interface, so callers see only the RtRequestListener methods.
     */
    private static RtRequestListener mRequest;

    /**
     * Synchronized so that concurrent first calls build only one Retrofit and RequestApi.
     */
    public synchronized static RtRequestListener getRequestHepler() {
        if (mRequest == null) {
            mRequest = new RtRequestHepler();
        }
        return mRequest;
    }

    /**
     * Unlike the other request methods, this one is synchronized, so two getVideoList calls on the
     * shared instance build and subscribe one after the other. The network call itself still runs
     * asynchronously on the io scheduler.
     */
    @Override
    public synchronized void getVideoList(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback) {
        try {

            RequestBody requestBody = createRequestBody(jsonStar);
            Observable<BaseModel<List<VideoModel>>> observable = requestApi.getVideoInfos(requestBody);
            getRxAndroidConfig(observable, new ProgressSubscriber<BaseModel<List<VideoModel>>>(resultCallback, httpFlag));

        } catch (Exception e) {
            // An exception thrown while building or subscribing is logged here, and the callback
            // is not invoked from this path.
            Log.e("LOG", e.getMessage());
        }
    }

    @Override
    public void getRecommendList(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback) {
        try {

            RequestBody requestBody = createRequestBody(jsonStar);
            Observable<BaseModel<List<VideoModel>>> observable = requestApi.getRecommendInfos(requestBody);
            getRxAndroidConfig(observable, new ProgressSubscriber<BaseModel<List<VideoModel>>>(resultCallback, httpFlag));

        } catch (Exception e) {
            Log.e("LOG", e.getMessage());
        }
    }

    @Override
    public void getSearchList(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback) {
        try {

            RequestBody requestBody = createRequestBody(jsonStar);
            Observable<BaseModel<List<VideoModel>>> observable = requestApi.getSearchInfos(requestBody);
            getRxAndroidConfig(observable, new ProgressSubscriber<BaseModel<List<VideoModel>>>(resultCallback, httpFlag));

        } catch (Exception e) {
            Log.e("LOG", e.getMessage());
        }

    }


    @Override
    public void getSearchList1(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback) {
        try {

            RequestBody requestBody = createRequestBody(jsonStar);
            // This endpoint yields a list of HomeListModel entries holding SearchModel lists, not
            // the VideoModel lists the other endpoints use.
            Observable<BaseModel<List<HomeListModel<List<SearchModel>>>>> observable = requestApi.getVideoListInfos(requestBody);
            getRxAndroidConfig(observable, new ProgressSubscriber<BaseModel<List<HomeListModel<List<SearchModel>>>>>(resultCallback, httpFlag));

        } catch (Exception e) {
            Log.e("LOG", e.getMessage());
        }
    }


    @Override
    public void sendVideoViewCount(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback) {
        try {

            RequestBody requestBody = createRequestBody(jsonStar);
            // The view-count report's response is still parsed as a list of VideoModel.
            Observable<BaseModel<List<VideoModel>>> observable = requestApi.getVideoViewCountInfos(requestBody);
            getRxAndroidConfig(observable, new ProgressSubscriber<BaseModel<List<VideoModel>>>(resultCallback, httpFlag));

        } catch (Exception e) {
            Log.e("LOG", e.getMessage());
        }
    }

    @Override
    public void sendAppName(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback) {
        try {

            RequestBody requestBody = createRequestBody(jsonStar);
            Observable<BaseModel<List<VideoModel>>> observable = requestApi.sendAppNameInfos(requestBody);
            getRxAndroidConfig(observable, new ProgressSubscriber<BaseModel<List<VideoModel>>>(resultCallback, httpFlag));

        } catch (Exception e) {
            Log.e("LOG", e.getMessage());
        }
    }

    /**
     * The media type fixes UTF-8, so the JSON string is encoded that way in the body.
     */
    private RequestBody createRequestBody(String jsonStar) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStar);
    }

    /**
     * Generic, so every endpoint's Observable type shares the same threading setup.
     */
    public <T> void getRxAndroidConfig(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())  //设置请求网络数据在io线程
                .unsubscribeOn(Schedulers.io())//取消订阅时在io线程
                .observeOn(AndroidSchedulers.mainThread()) //接受结果在主线程
                .subscribe(subscriber);
    }
}
