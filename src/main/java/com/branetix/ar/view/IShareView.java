/*
 * Two callbacks reporting whether a share succeeded or failed.
 */
package com.branetix.ar.view;

public interface IShareView {
    void shareSuccess();
    void shareFailed();
}
