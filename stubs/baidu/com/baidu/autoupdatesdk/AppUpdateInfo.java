// Stand-in for Baidu auto-update's update description (com.baidu.autoupdatesdk.AppUpdateInfo). The
// stand-in service never finds an update, so none is ever made.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
}
