// Stand-in for Baidu auto-update's downloaded-package description
// (com.baidu.autoupdatesdk.AppUpdateInfoForInstall). The stand-in service never finds an update.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
}
