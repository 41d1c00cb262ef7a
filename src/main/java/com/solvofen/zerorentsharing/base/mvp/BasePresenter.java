/*
 * Holds the model a fragment supplies through setModel. Subclasses read it as model, which stays
 * null until then.
 */
package com.solvofen.zerorentsharing.base.mvp;

/**
 * A presenter sends its view's requests through the model that its fragment hands it.
 */
public abstract class BasePresenter<M> {

    protected M model;

    public void setModel(M model) {
        this.model = model;
    }
}
