/*
 * Retrofit description of the home backend, with six endpoints: five POST a JSON body built from a
 * map and one is a GET with no body, and Gson parses each answer into its bean. create builds the
 * client that TabHomeModel holds, reading the base URL from a system property and delivering
 * callbacks on the main thread.
 */
package com.solvofen.zerorentsharing.http;

import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;

import android.os.Handler;
import android.os.Looper;

import com.solvofen.zerorentsharing.utils.ConstantUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /** The setting that names the backend; a run or a test points it at this machine. */
    String BASE_URL_PROPERTY = "zerorent.baseUrl";

    /**
     * The backend's API, answering on the main thread.
     */
    static ApiService create() {
        // Only the connect timeout is set, in seconds from ConstantUtils; read and write timeouts
        // keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(ConstantUtils.API_IM_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.rentshare.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    @POST("category/queryCategoryCollectionPage")
    Call<QueryCategoryCollectionBean> queryCategoryCollectionPage(@Body Map<String, Object> map);

    @POST("coupon/queryCouponList")
    Call<QueryCouponListBean> queryCouponList(@Body Map<String, Object> map);

    @POST("index/getIndexActionListByPage")
    Call<QueryIndexActionListBean> getIndexActionListByPage(@Body Map<String, Object> map);

    @POST("index/queryIndexTabProductById")
    Call<QueryIndexTabProductListBean> queryIndexTabProductById(@Body Map<String, Object> map);

    @POST("coupon/getCoupon")
    Call<GetCouponBean> getCoupon(@Body Map<String, Object> map);

    @GET("index/queryIndexOptimizationList")
    Call<QuerySelectGoodProductListBean> queryIndexOptimizationList();
}
