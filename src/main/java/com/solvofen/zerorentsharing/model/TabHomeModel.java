/*
 * Holds one ApiService, created together with the model, which TabHomePresenter calls for every
 * request.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.http.ApiService;

/**
 * The home tab's six requests, sent through the API client.
 */
public class TabHomeModel {

    public final ApiService apiService = ApiService.create();
}
