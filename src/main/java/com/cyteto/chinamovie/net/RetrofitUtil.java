/*
 * Holds one process-wide Retrofit setup. It pairs an OkHttpClient that has a logging interceptor,
 * 15-second connect, read and write timeouts and no retry on connection failure with a
 * Retrofit.Builder that has Gson conversion and RxJava call adapters. getInstance and init both go
 * through the double-checked creation in init. getRetrofit sets a base URL on the shared builder
 * to produce a Retrofit instance.
 */
package com.cyteto.chinamovie.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit工具类
 */

public class RetrofitUtil {

    /**
     * 全局 Retrofit.Builder
     */
    private static Retrofit.Builder mRetrofitBuilder;
    /**
     * 全局 OkhttpClient，传入为空时使用默认的
     */
    private OkHttpClient mHttpClient;
    /**
     * RetrofitUtils 类的唯一引用
     */
    private static RetrofitUtil mInstance;

    /**
     * 私有化构造方法 进行一些初始化操作
     *
     * @param okHttpClient init 方法中构建的 OkHttpClient
     */
    private RetrofitUtil(OkHttpClient okHttpClient) {
        // Null falls back to a default client; init always passes its own configured client.
        if (okHttpClient == null) {
            this.mHttpClient = new OkHttpClient();
        } else {
            this.mHttpClient = okHttpClient;
        }
        // The builder is static and created only once, so it keeps the client given to the first
        // construction.
        if (mRetrofitBuilder == null) {
            mRetrofitBuilder = new Retrofit.Builder()
                    .client(mHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create());//设置Rxjava支持
        }
    }


    /**
     * 初始化 RetrofitUtils 类的引用 instance
     *
     * @param okHttpClient 未使用，始终使用内部配置的 OkHttpClient
     * @return 返回RetrofitUtils 类的唯一引用
     */
    public static RetrofitUtil init(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null) {
                    OkHttpClient okHttpClients = new OkHttpClient.Builder()
                            .addInterceptor(new LoggerInterceptor("RetrofitHttp", true))
                            .connectTimeout(15000, TimeUnit.MILLISECONDS)//连接超时
                            .readTimeout(15000, TimeUnit.MILLISECONDS)//读取超时
                            .writeTimeout(15000, TimeUnit.MILLISECONDS)//网络设置超时
                            .retryOnConnectionFailure(false)
                            .build();
                    mInstance = new RetrofitUtil(okHttpClients);
                }
            }
        }
        return mInstance;
    }

    /**
     * 返回 RetrofitUtils 类的单例引用
     *
     * @return RetrofitUtils 的单例引用
     */
    public static RetrofitUtil getInstance() {
        return init(null);
    }

    /**
     * 获取Retrofit
     *
     * @param baseUrl 请求的 BaseUrl
     * @return 返回对应配置好的（BaseUrl）的Retrofit
     */
    public Retrofit getRetrofit(String baseUrl) {
        // Each call sets the base URL on the same shared builder and then builds, so the returned
        // Retrofit uses the URL passed in that call.
        return mRetrofitBuilder.baseUrl(baseUrl).build();
    }



}
