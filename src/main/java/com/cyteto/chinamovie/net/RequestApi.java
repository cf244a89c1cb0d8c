/*
 * Retrofit interface whose methods each return an rx Observable that performs the POST when
 * subscribed, typed as a BaseModel wrapper. Callers build each RequestBody themselves. Every call
 * except getVideoListInfos is typed as a flat VideoModel list, including the two send calls.
 */
package com.cyteto.chinamovie.net;

import com.cyteto.chinamovie.Model.BaseModel;
import com.cyteto.chinamovie.Model.HomeListModel;
import com.cyteto.chinamovie.Model.SearchModel;
import com.cyteto.chinamovie.Model.VideoModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The API server's calls; each posts a JSON body, relative to the base URL.
 */
public interface RequestApi {
    @POST("getVideoList")
    Observable<BaseModel<List<VideoModel>>> getVideoInfos(@Body RequestBody body);

    @POST("getRecommendVideoList")
    Observable<BaseModel<List<VideoModel>>> getRecommendInfos(@Body RequestBody body);

    @POST("getSearchVideoList")
    Observable<BaseModel<List<VideoModel>>> getSearchInfos(@Body RequestBody body);

    /**
     * The data here is a list of groups, and each group holds a list of SearchModel items.
     */
    @POST("getSearchVideoList1")
    Observable<BaseModel<List<HomeListModel<List<SearchModel>>>>> getVideoListInfos(@Body RequestBody body);

    @POST("sendVideoViewCount")
    Observable<BaseModel<List<VideoModel>>> getVideoViewCountInfos(@Body RequestBody body);

    @POST("sendAppName")
    Observable<BaseModel<List<VideoModel>>> sendAppNameInfos(@Body RequestBody body);
}
