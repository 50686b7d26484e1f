/*
 * Observer side of a subject–observer pair, receiving updated media folder lists and the selected
 * media list.
 */
package com.luck.pictureselector.picture.observable;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.List;

public interface ObserverListener {
    void observerUpFoldersData(List<LocalMediaFolder> folders);

    void observerUpSelectsData(List<LocalMedia> medias);
}
