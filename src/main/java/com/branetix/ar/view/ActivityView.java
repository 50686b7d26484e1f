/*
 * The same loading, error and untyped-result callbacks as AccountView, as a separate view type.
 */
package com.branetix.ar.view;

public interface ActivityView extends BaseView{
    void startLoadingView();
    void hideLoadingView();
    void showError(String error);
    void updateView(Object result);
}
