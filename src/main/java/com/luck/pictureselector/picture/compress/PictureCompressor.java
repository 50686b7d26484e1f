/*
 * Changes each picture of the shared list in place. crop writes a cut file and marks the item cut.
 * Compress then reads that cut when there is one, or else the original, and writes a scaled JPEG.
 * decode supplies the EXIF rotation and power-of-two sampling both steps rely on, and write
 * encodes with the builder's format. Any IOException ends the loop and goes to onCompressError
 * instead of onCompressSuccess.
 */
package com.luck.pictureselector.picture.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.luck.pictureselector.picture.model.FunctionConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Prepares picked pictures as the config asks, on the calling thread: with crop on and a crop
 * width/height set, each picture is cut to that shape around its centre and scaled to that size
 * (cutPath); with compress on, the picture (or its cut) is scaled down to fit the compress
 * width/height (1280 px each way when not set) and written as a JPEG (compressPath). Videos are
 * left as they are. The listener gets the same list back; on error the items done so far keep
 * their new files.
 */
public class PictureCompressor implements CompressInterface {

    /**
     * Both the default compress bound and the smallest decode bound used before cropping.
     */
    private static final int DEFAULT_MAX_SIDE = 1280;

    private final FunctionConfig config;
    private final List<LocalMedia> images;
    private final CompressListener listener;
    /**
     * Supplies the compress output directory, the size bounds and the encoding format that write
     * uses.
     */
    private final LubanBuilder builder;
    private final File cropDir;

    public PictureCompressor(Context context, FunctionConfig config, List<LocalMedia> images, CompressListener listener) {
        this.config = config;
        this.images = images;
        this.listener = listener;
        File dir = new File(context.getCacheDir(), "picture");
        cropDir = new File(dir, "crop");
        builder = new LubanBuilder(new File(dir, "compress"));
        // With pixel compress off, the builder keeps its own bounds.
        if (config.isEnablePixelCompress()) {
            builder.maxWidth = config.getCompressW() > 0 ? config.getCompressW() : DEFAULT_MAX_SIDE;
            builder.maxHeight = config.getCompressH() > 0 ? config.getCompressH() : DEFAULT_MAX_SIDE;
        }
    }

    @Override
    public void compress() {
        try {
            for (int i = 0; i < images.size(); i++) {
                LocalMedia media = images.get(i);
                if (media.getType() == FunctionConfig.TYPE_VIDEO) {
                    continue;
                }
                if (config.isEnableCrop() && config.getCropW() > 0 && config.getCropH() > 0) {
                    File cut = new File(cropDir, "cut_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    // Decodes at least 1280 px each way so the cut keeps detail. For a 300x400
                    // crop, the picture is decoded to fit within 1280x1280.
                    int side = Math.max(DEFAULT_MAX_SIDE, Math.max(config.getCropW(), config.getCropH()));
                    // Written at quality 100, so the compress step that may follow starts from an
                    // unreduced cut.
                    write(crop(decode(media.getPath(), side, side), config.getCropW(), config.getCropH()), cut, 100);
                    media.setCutPath(cut.getAbsolutePath());
                    media.setCut(true);
                }
                if (config.isCompress()) {
                    String source = media.isCut() ? media.getCutPath() : media.getPath();
                    File out = new File(builder.cacheDir, "compress_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    // Without quality compress the JPEG is written at 100, and only the pixel size
                    // shrinks.
                    int quality = config.isEnableQualityCompress() ? config.getCompressQuality() : 100;
                    write(decode(source, builder.maxWidth, builder.maxHeight), out, quality);
                    media.setCompressPath(out.getAbsolutePath());
                    media.setCompressed(true);
                }
            }
        } catch (IOException e) {
            listener.onCompressError(images, e.getMessage());
            return;
        }
        listener.onCompressSuccess(images);
    }

    /** Decodes the file upright (EXIF orientation applied), scaled to fit maxWidth x maxHeight when given. */
    private static Bitmap decode(String path, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the size and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int rotation = rotation(path);
        // At 90 or 270 degrees width and height swap, so the bounds apply to the upright picture.
        int width = rotation % 180 == 0 ? options.outWidth : options.outHeight;
        int height = rotation % 180 == 0 ? options.outHeight : options.outWidth;
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0 && width > 0 && height > 0) {
            // Example: a 4000x3000 photo bounded by 1280x1280 gives scale min(0.32, 0.427) = 0.32.
            // The scale never exceeds 1, so small pictures are never enlarged.
            scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles inSampleSize while the decode stays at least as big as the target. For scale
        // 0.32, a size of 2 gives 0.64, and 4 would give 1.28, which is too big, so it stops at 2.
        while (scale * options.inSampleSize * 2 <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("can't decode " + path);
        }
        Matrix matrix = new Matrix();
        // The scale left after sampling: 0.32 × 2 = 0.64, which the matrix applies to the
        // 2000x1500 decode to reach 1280x960.
        float rest = scale * options.inSampleSize;
        matrix.postScale(rest, rest);
        matrix.postRotate(rotation);
        // When nothing needs scaling or rotating, the decoded bitmap is returned without a copy.
        if (rest == 1f && rotation == 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int rotation(String path) {
        try {
            // Only the three plain rotations are handled; mirrored orientations fall to the
            // default and count as 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block counts as upright.
            return 0;
        }
    }

    /** The largest centred part of the picture with the shape w:h, scaled to w x h. */
    private static Bitmap crop(Bitmap source, int w, int h) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Example: a 1280x960 source for a 300x400 crop gives cropHeight 1280 × 400 / 300 = 1706,
        // which is over 960. So the height becomes 960 and the width 960 × 300 / 400 = 720, cut
        // from x 280, y 0 and then scaled to 300x400.
        int cropHeight = width * h / w;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * w / h;
        }
        Bitmap part = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(part, w, h, true);
    }

    private void write(Bitmap bitmap, File file, int quality) throws IOException {
        // Creates the crop or compress directory on its first use.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(builder.compressFormat, quality, out);
        }
    }
}
