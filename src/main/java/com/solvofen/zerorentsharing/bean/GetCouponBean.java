package com.solvofen.zerorentsharing.bean;

/**
 * Answer of getCoupon. The home tab only needs to know that the claim succeeded.
 */
public class GetCouponBean {
}
