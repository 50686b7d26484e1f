/*
 * Callbacks for a loading state, an error message and an untyped result.
 */
package com.branetix.ar.view;

public interface AccountView extends BaseView{
    void startLoadingView();
    void hideLoadingView();
    void showError(String error);

    void updateView(Object result);
}
