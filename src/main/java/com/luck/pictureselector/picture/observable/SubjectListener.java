/*
 * Subject that registers and removes ObserverListener instances and is told to push folder lists
 * and the selected-media list to them.
 */
package com.luck.pictureselector.picture.observable;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.List;

public interface SubjectListener {
    void add(ObserverListener listener);

    void remove(ObserverListener listener);

    void notifyFolderObserver(List<LocalMediaFolder> folders);

    /**
     * 更新被选中的图片
     */
    void notifySelectLocalMediaObserver(List<LocalMedia> medias);
}
