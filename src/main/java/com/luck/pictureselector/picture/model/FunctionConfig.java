/*
 * Holds the options of one pick as plain fields with setters and getters. Nothing is checked or
 * clamped when set, so code reading a field must cope with zero, negative or out-of-range values.
 * Fields keep their defaults until set: images, multiple mode, 9 items, camera and preview shown,
 * both compression steps on at quality 100, and 4 grid columns. PictureConfig keeps one shared
 * instance that its pick calls read.
 */
package com.luck.pictureselector.picture.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one picture/video pick (see {@link PictureConfig}). The picking itself is done by the
 * system gallery and camera, so the options of the selector's own screens (colours, columns,
 * preview, number badges, copy mode, compression engine) are only kept here.
 */
public class FunctionConfig {

    /**
     * Values for type; any other number is stored as it is.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * Values for selectMode; any other number is stored as it is.
     */
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private int type = TYPE_IMAGE;
    private int copyMode;
    private boolean compress;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;
    private int maxSelectNum = 9;
    private int selectMode = MODE_MULTIPLE;
    private boolean showCamera = true;
    private boolean enablePreview = true;
    private boolean enableCrop;
    private boolean previewVideo;
    private int recordVideoDefinition;
    private int recordVideoSecond;
    /**
     * Both crop sizes start at 0, which counts as not set.
     */
    private int cropW;
    private int cropH;
    private boolean checkNumMode;
    /**
     * Read only when quality compression is on. The default of 100 equals the quality used when it
     * is off, so leaving it unset changes nothing.
     */
    private int compressQuality = 100;
    private int imageSpanCount = 4;
    private int compressFlag = 1;
    /**
     * Both start at 0, the not-set case in which pixel compression uses its fallback size.
     */
    private int compressW;
    private int compressH;
    private int themeStyle;
    private int previewColor;
    private int completeColor;
    private int previewBottomBgColor;
    private int bottomBgColor;
    /**
     * Starts as an empty list rather than null. setSelectMedia stores the caller's reference
     * itself, so later changes to that list show here too.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    /** 1 images, 2 videos */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setCopyMode(int copyMode) {
        this.copyMode = copyMode;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public boolean isCompress() {
        return compress;
    }

    /** Compressing scales the picture down to the compress width/height (1280 px when not set). */
    public void setEnablePixelCompress(boolean enablePixelCompress) {
        this.enablePixelCompress = enablePixelCompress;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    /** Compressing writes the JPEG at the compress quality (else at 100). */
    public void setEnableQualityCompress(boolean enableQualityCompress) {
        this.enableQualityCompress = enableQualityCompress;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    /** 1 several items, 2 one item */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public int getSelectMode() {
        return selectMode;
    }

    /** Offers the camera beside the gallery. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    /** Crops each picture to the crop width/height (centred) when both are set. */
    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public void setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
    }

    /** Video quality asked of the camera: 0 low, 1 high. */
    public void setRecordVideoDefinition(int recordVideoDefinition) {
        this.recordVideoDefinition = recordVideoDefinition;
    }

    public int getRecordVideoDefinition() {
        return recordVideoDefinition;
    }

    /** Longest video the camera records, in seconds (0: no limit). */
    public void setRecordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
    }

    public int getRecordVideoSecond() {
        return recordVideoSecond;
    }

    public void setCropW(int cropW) {
        this.cropW = cropW;
    }

    public int getCropW() {
        return cropW;
    }

    public void setCropH(int cropH) {
        this.cropH = cropH;
    }

    public int getCropH() {
        return cropH;
    }

    public void setCheckNumMode(boolean checkNumMode) {
        this.checkNumMode = checkNumMode;
    }

    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public void setImageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
    }

    public void setCompressFlag(int compressFlag) {
        this.compressFlag = compressFlag;
    }

    public void setCompressW(int compressW) {
        this.compressW = compressW;
    }

    public int getCompressW() {
        return compressW;
    }

    public void setCompressH(int compressH) {
        this.compressH = compressH;
    }

    public int getCompressH() {
        return compressH;
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

    public void setPreviewColor(int previewColor) {
        this.previewColor = previewColor;
    }

    public void setCompleteColor(int completeColor) {
        this.completeColor = completeColor;
    }

    public void setPreviewBottomBgColor(int previewBottomBgColor) {
        this.previewBottomBgColor = previewBottomBgColor;
    }

    public void setBottomBgColor(int bottomBgColor) {
        this.bottomBgColor = bottomBgColor;
    }

    /** Items already chosen; in multiple mode the result starts with them. */
    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    /**
     * Returns the held list itself, so changes made through it are seen by every later reader of
     * this config.
     */
    public List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }
}
