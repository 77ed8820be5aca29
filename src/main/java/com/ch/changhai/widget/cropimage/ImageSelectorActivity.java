/*
 * Runs as a short-lived screen. onCreate reads the config that ImageSelector.open stored and
 * starts a system chooser. onActivityResult turns the answer into local files, crops if asked,
 * merges the paths with the earlier choice and finishes. A cancel, an empty answer or any read or
 * write failure ends with RESULT_CANCELED.
 */
package com.ch.changhai.widget.cropimage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The image selector opened by ImageSelector: it hands the choice to the phone's picture picker
 * (and camera, when the config shows it), copies the pictures picked into the config's folder
 * under the app's files, crops a single picture when asked, and answers with their paths. With
 * several pictures allowed, the answer is the pictures chosen before followed by the new ones, at
 * most the config's maximum; the config's path list and adapter are brought up to date with it.
 */
public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImageSelector.getConfig();
        // Without a config set through ImageSelector.open there is nothing to pick for, so the
        // screen closes without setting a result.
        if (config == null) {
            finish();
            return;
        }
        // On recreation the first onCreate has already started the chooser; starting it again
        // would open a second picker, and the first one's answer still reaches onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMutiSelect());
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (config.isShowCamera()) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> picked = new ArrayList<>();
        try {
            File folder = folder();
            ClipData clip = data.getClipData();
            // ClipData is checked first because several pictures picked at once arrive there; the
            // index keeps names made in the same millisecond apart.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(copy(clip.getItemAt(i).getUri(), folder, i));
                }
            } else if (data.getData() != null) {
                picked.add(copy(data.getData(), folder, 0));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // a camera without a file to write to answers with the picture itself
                picked.add(save((Bitmap) data.getExtras().get("data"), new File(folder, name(0))));
            }
            // Only the first picture is cropped, and in single mode it is the only one kept; its
            // path is replaced by the cropped file's.
            if (!config.isMutiSelect() && config.isCrop() && !picked.isEmpty()) {
                picked.set(0, crop(picked.get(0), folder));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The result starts as a copy of the earlier choice, so clearing pathList below loses
        // nothing. Example: maximum 9, 7 earlier paths, 3 picked: two are added, and the third
        // finds 9 already, shows the toast and ends the loop.
        ArrayList<String> result = new ArrayList<>();
        if (config.isMutiSelect()) {
            if (config.getPathList() != null) {
                result.addAll(config.getPathList());
            }
            for (String path : picked) {
                if (result.size() >= config.getMaxSize()) {
                    Toast.makeText(this, "最多选择" + config.getMaxSize() + "张图片", Toast.LENGTH_SHORT).show();
                    break;
                }
                result.add(path);
            }
        } else {
            result.add(picked.get(0));
        }
        List<String> pathList = config.getPathList();
        // The shared list is changed in place, so anything built over the same list sees the new
        // choice once notified.
        if (pathList != null) {
            pathList.clear();
            pathList.addAll(result);
        }
        if (config.getAdapter() != null) {
            config.getAdapter().notifyDataSetChanged();
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, result));
        finish();
    }

    private File folder() throws IOException {
        // getExternalFilesDir returns null when shared storage is not available; the internal
        // files folder is used then.
        File base = getExternalFilesDir(null);
        if (base == null) {
            base = getFilesDir();
        }
        // java.io.File resolves the child against base, so the default "/temp" still lands inside
        // base; a null path means base itself.
        File folder = new File(base, config.getFilePath() == null ? "" : config.getFilePath());
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        return folder;
    }

    private static String name(int index) {
        return "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg";
    }

    private String copy(Uri uri, File folder, int index) throws IOException {
        File target = new File(folder, name(index));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        // try-with-resources closes both streams even when a read or write fails, and the
        // IOException then reaches onActivityResult.
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return target.getAbsolutePath();
    }

    private static String save(Bitmap bitmap, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return target.getAbsolutePath();
    }

    /** Cuts the middle of the picture to the config's aspect and scales it to its output size. */
    private String crop(String path, File folder) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("not a picture: " + path);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // The crop starts at full width with the height taken from the aspect, and switches to
        // full height if that is too tall. Example: 4000 by 3000 at 1:1 gives 4000 high, too tall,
        // so 3000 by 3000 at offset 500 across and 0 down, then scaled to 500 by 500 by default.
        int cropHeight = width * config.getAspectY() / config.getAspectX();
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * config.getAspectX() / config.getAspectY();
        }
        Bitmap cut = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, config.getOutputX(), config.getOutputY(), true);
        // The CROP_ prefix keeps the cropped file from taking the name of the copy made in the
        // same millisecond.
        return save(scaled, new File(folder, "CROP_" + name(0)));
    }
}
