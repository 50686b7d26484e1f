/*
 * Empty marker interface that view interfaces such as AccountView, PayView and UploadARScanView
 * extend to share one supertype.
 */
package com.branetix.ar.view;

public interface BaseView {
}
