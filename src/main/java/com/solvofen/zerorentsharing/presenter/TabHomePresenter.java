/*
 * Turns each of the home tab's six requests into a Retrofit call on the model's ApiService and
 * passes the answer to the matching view method. They all go through send, which signals loading,
 * enqueues the call and routes the outcome to success or failure. setModel must be called before
 * any request, since every method reads model.apiService.
 */
package com.solvofen.zerorentsharing.presenter;

import android.app.Activity;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.contract.TabHomeContract;
import com.solvofen.zerorentsharing.model.TabHomeModel;

import java.util.Map;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TabHomePresenter extends BasePresenter<TabHomeModel> {

    private final TabHomeContract.View view;

    public TabHomePresenter(Activity activity, TabHomeContract.View view) {
        this.view = view;
    }

    public void queryCategoryCollectionPage(Map<String, Object> map) {
        // Each public method pairs one endpoint with its result callback, so a new request needs a
        // method here and a callback in the contract.
        send(model.apiService.queryCategoryCollectionPage(map), view::onQueryCategoryCollectionPageResult);
    }

    public void queryCouponList(Map<String, Object> map) {
        send(model.apiService.queryCouponList(map), view::onQueryCouponListResult);
    }

    public void getIndexActionListByPage(Map<String, Object> map) {
        send(model.apiService.getIndexActionListByPage(map), view::onGetIndexActionListByPageResult);
    }

    public void queryIndexTabProductById(Map<String, Object> map) {
        send(model.apiService.queryIndexTabProductById(map), view::onQueryIndexTabProductListResult);
    }

    public void getCoupon(Map<String, Object> map) {
        send(model.apiService.getCoupon(map), view::onGetCouponResult);
    }

    public void queryIndexOptimizationList() {
        send(model.apiService.queryIndexOptimizationList(), view::onQueryIndexOptimizationListResult);
    }

    /**
     * Sends the request; its answer comes later on the main thread, as onSuccess and then the
     * result, or as onFail when there is no answer or an HTTP error.
     */
    private <T> void send(Call<T> call, Consumer<T> onResult) {
        view.onStartLoading();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A status outside 2xx takes the failure path with an HttpException wrapping the
                // response, so a 404 reaches onFail and never onSuccess.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // onSuccess comes before the result, so the view can stop its loading indicator
                // before it handles the data.
                view.onSuccess();
                onResult.accept(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                view.onFail(t);
            }
        });
    }
}
