/*
 * start stores the config and callback in static fields, then onCreate reads them. onCreate
 * launches either the capture intent, once the camera permission is granted, or the gallery
 * picker. onActivityResult gathers the camera file or the returned uris and hands them to process,
 * which works on a new thread. close clears the statics and finishes without an animation, and
 * every exit path ends in it. crop skips the activity and feeds one existing path straight into
 * process.
 */
package com.luck.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.luck.pictureselector.picture.compress.CompressInterface;
import com.luck.pictureselector.picture.compress.PictureCompressor;
import com.luck.pictureselector.picture.model.FunctionConfig;
import com.luck.pictureselector.picture.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Invisible activity through which {@link PictureConfig} picks pictures or videos. It opens the
 * system gallery (ACTION_GET_CONTENT, with the camera offered beside it when the config shows the
 * camera and the camera permission is granted) or the camera (ACTION_IMAGE_CAPTURE /
 * ACTION_VIDEO_CAPTURE, which writes into the app's cache through this package's FileProvider,
 * authority "&lt;package&gt;.pictureselector.fileprovider"). What comes back is copied into the
 * cache, cropped/compressed as the config asks (off the main thread) and handed to the callback on
 * the main thread. Nothing is reported when the user cancels. It closes as soon as the system
 * screen returns.
 */
public class PictureHostActivity extends BaseActivity {

    /**
     * Values for EXTRA_MODE. Any value other than MODE_CAMERA, including a missing extra, opens
     * the gallery.
     */
    public static final int MODE_ALBUM = 1;
    public static final int MODE_CAMERA = 2;

    private static final String EXTRA_MODE = "picture_mode";
    /**
     * cameraFile's path is saved under this key so that a recreated activity can still find what
     * the camera wrote.
     */
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int REQUEST_ALBUM = 101;
    private static final int REQUEST_CAMERA = 102;
    /** BaseActivity starts the camera on the grant of this request code. */
    private static final int PERMISSION_CAMERA = 2;

    // One pick at a time; a callback can't travel in an Intent, so they wait here.
    private static FunctionConfig sConfig;
    private static PictureConfig.OnSelectResultCallback sCallback;

    private File cameraFile;

    /**
     * Overwrites the statics, so a second start before the first pick closes replaces the first
     * callback. The zero transition keeps the invisible host from animating in.
     */
    public static void start(Activity activity, int mode, FunctionConfig config, PictureConfig.OnSelectResultCallback callback) {
        sConfig = config;
        sCallback = callback;
        activity.startActivity(new Intent(activity, PictureHostActivity.class).putExtra(EXTRA_MODE, mode));
        activity.overridePendingTransition(0, 0);
    }

    /** Crops/compresses the picture at path as config asks and hands it to the callback. */
    public static void crop(Context context, FunctionConfig config, String path, PictureConfig.OnSelectResultCallback callback) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setType(FunctionConfig.TYPE_IMAGE);
        List<LocalMedia> medias = new ArrayList<>();
        medias.add(media);
        // The empty uri list means process handles only this one media item. The application
        // context keeps the worker thread from holding on to an activity.
        process(context.getApplicationContext(), config, new ArrayList<Uri>(), medias, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the system screen is open: its result still comes here.
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            // No saved path means the plain gallery was open, without a camera option.
            cameraFile = path == null ? null : new File(path);
            return;
        }
        if (getIntent().getIntExtra(EXTRA_MODE, MODE_ALBUM) == MODE_CAMERA) {
            // A refusal comes back through onRequestPermissionsResult, which then closes the host.
            if (hasPermission(Manifest.permission.CAMERA)) {
                startCamera();
            } else {
                requestPermission(PERMISSION_CAMERA, Manifest.permission.CAMERA);
            }
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(sConfig.getType() == FunctionConfig.TYPE_VIDEO ? "video/*" : "image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multi-select is asked for only in multiple mode with a max above 1. The picker itself
        // doesn't enforce the max; process trims the list later.
        if (sConfig.getSelectMode() == FunctionConfig.MODE_MULTIPLE && sConfig.getMaxSelectNum() > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent intent = pick;
        // The camera is offered beside the gallery only when the permission is already granted;
        // this path never requests it. cameraIntent also sets cameraFile here, which
        // onActivityResult later checks.
        if (sConfig.isShowCamera() && hasPermission(Manifest.permission.CAMERA)) {
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
        }
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void startCamera() {
        startActivityForResult(cameraIntent(), REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes whenever the camera permission is still missing after a request, since the host
        // has nothing else to show.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            close();
        }
    }

    private Intent cameraIntent() {
        boolean video = sConfig.getType() == FunctionConfig.TYPE_VIDEO;
        // Each call names a new file after the current millis. Only the camera app creates the
        // file, so a missing or empty file (length 0) means nothing was shot.
        cameraFile = new File(cacheDir(this), "camera_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".pictureselector.fileprovider", cameraFile);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The clip data carries the write grant to the camera app on every Android version.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, sConfig.getRecordVideoDefinition());
            // A limit of 0 or less adds no extra, leaving the camera app's own default.
            if (sConfig.getRecordVideoSecond() > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, sConfig.getRecordVideoSecond());
            }
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is gone when the app was stopped while the system screen was open.
        if (resultCode == RESULT_OK && sCallback != null) {
            // Sources are tried in order: a non-empty camera file wins, then the multi-pick
            // ClipData, then the single data uri.
            List<Uri> uris = new ArrayList<>();
            List<LocalMedia> files = new ArrayList<>();
            if (cameraFile != null && cameraFile.length() > 0) {
                // The camera wrote its shot (also when it was picked beside the gallery).
                files.add(media(cameraFile, sConfig.getType()));
            } else if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            // When nothing usable came back, nothing is reported, the same as on cancel.
            if (!uris.isEmpty() || !files.isEmpty()) {
                process(getApplicationContext(), sConfig, uris, files, sCallback);
            }
        }
        // Runs for every result, cancel included, so the statics are always cleared and the host
        // never stays open.
        close();
    }

    private void close() {
        // Clearing the statics releases the callback and turns a late result into a no-op.
        sConfig = null;
        sCallback = null;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * On a worker thread: copies the uris into the cache, puts the new items after the ones the
     * config already holds (multiple mode only), keeps at most the max number, crops/compresses the
     * new ones and posts the list to the callback on the main thread.
     */
    private static void process(final Context context, final FunctionConfig config, final List<Uri> uris,
                                final List<LocalMedia> files, final PictureConfig.OnSelectResultCallback callback) {
        // A handler on the main looper, so the callback always runs on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMedia> result = new ArrayList<>();
                // Single mode starts from an empty list, so the new pick replaces any earlier
                // selection.
                if (config.getSelectMode() == FunctionConfig.MODE_MULTIPLE && config.getSelectMedia() != null) {
                    result.addAll(config.getSelectMedia());
                }
                // Example: a max of 9 with 7 already selected gives room 2. A max of 0 counts as
                // 1. If more are already selected than the max, room goes negative.
                int room = Math.max(1, config.getMaxSelectNum()) - result.size();
                List<LocalMedia> added = new ArrayList<>(files);
                // Copying stops once room is filled, so extra uris are never copied. Camera files
                // already in added count toward room.
                for (int i = 0; i < uris.size() && added.size() < room; i++) {
                    File copy = copy(context, uris.get(i), config.getType(), i);
                    if (copy != null) {
                        added.add(media(copy, config.getType()));
                    }
                }
                // Trims camera files beyond room. A negative room empties added, so only the
                // earlier selection is reported.
                while (added.size() > Math.max(room, 0)) {
                    added.remove(added.size() - 1);
                }
                // Runs synchronously on this worker thread and fills in the cut and compress paths
                // of the new items before they are reported; the earlier selection is not
                // processed again.
                new PictureCompressor(context, config, added, new CompressInterface.CompressListener() {
                    @Override
                    public void onCompressSuccess(List<LocalMedia> images) {
                    }

                    @Override
                    public void onCompressError(List<LocalMedia> images, String msg) {
                        // The error is only logged. The list is still reported, with the items
                        // from the failing one onward left unprocessed.
                        android.util.Log.e("PictureSelector", "compress failed: " + msg);
                    }
                }).compress();
                result.addAll(added);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSelectSuccess(result);
                    }
                });
            }
        }).start();
    }

    private static LocalMedia media(File file, int type) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setType(type);
        return media;
    }

    private static File copy(Context context, Uri uri, int type, int index) {
        // When the resolver gives no type, or the type has no known extension, the fallback
        // follows the configured media type.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension == null) {
            extension = type == FunctionConfig.TYPE_VIDEO ? "mp4" : "jpg";
        }
        // The millis plus the index keep the names apart within one batch.
        File file = new File(cacheDir(context), "pick_" + System.currentTimeMillis() + "_" + index + "." + extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            // A failed copy deletes the partial file and returns null, and process then skips that
            // uri.
            file.delete();
            return null;
        }
    }

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        // mkdirs is called every time; a directory that already exists is left as it is.
        dir.mkdirs();
        return dir;
    }
}
