package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * Reply of the one-yuan activity list (ArTypeLoader.selectOneYuanGouActivity). Nothing reads
 * more than the reply code.
 */
public class YiYuanGouBean extends BaseEntity {
}
