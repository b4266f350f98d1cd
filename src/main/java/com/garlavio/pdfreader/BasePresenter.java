/*
 * Generic presenter contract that attaches a view of type T and later releases it.
 */
package com.garlavio.pdfreader;

public interface BasePresenter<T> {
    void setView(T view);
    void destroyView();
}
