/*
 * Declares one callback taking the adapter, the tapped view and its position, the same shape as
 * BaseQuickAdapter's item click.
 */
package com.solvofen.zerorentsharing.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Taps on the products of a nested list, handed on with the nested adapter that holds them.
 */
public interface MyOnItemClickListener {
    void onItemClickListener(BaseQuickAdapter adapter, View view, int position);
}
