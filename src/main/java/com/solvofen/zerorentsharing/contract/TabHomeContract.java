/*
 * Declares the callbacks the home tab's view gets from TabHomePresenter. onStartLoading comes when
 * a request is sent, followed by either onSuccess and then the matching result method, or onFail
 * with the error. Each request has its own result method.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;

public interface TabHomeContract {

    interface View {
        /**
         * Called once per request, so overlapping requests call it several times before any answer
         * arrives.
         */
        void onStartLoading();

        void onSuccess();

        void onFail(Throwable e);

        void onQueryCategoryCollectionPageResult(QueryCategoryCollectionBean mResult);

        void onQueryCouponListResult(QueryCouponListBean mResult);

        void onGetIndexActionListByPageResult(QueryIndexActionListBean mResult);

        void onQueryIndexTabProductListResult(QueryIndexTabProductListBean mResult);

        void onQueryIndexOptimizationListResult(QuerySelectGoodProductListBean mResult);

        void onGetCouponResult(GetCouponBean mResult);
    }
}
