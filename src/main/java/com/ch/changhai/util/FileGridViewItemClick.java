package com.ch.changhai.util;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ch.changhai.vo.FileData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click on an attachment row: the first click downloads the file with the system's download
 * manager, keeping the row's progress (0-100) up to date and telling the screen's handler
 * (message {@link #MSG_PROGRESS}); a click on a downloaded file opens it.
 */
public class FileGridViewItemClick implements AdapterView.OnItemClickListener {

    public static final int MSG_PROGRESS = 1;
    static final String FILE_HOST = "http://203.0.113.10:8080/images/";
    private static final long POLL_MILLIS = 500;

    private final Context context;
    private final List<FileData> files;
    private final Handler handler;
    private final DownloadManager downloadManager;
    private final Map<FileData, Long> downloads = new HashMap<>();

    public FileGridViewItemClick(Context context, List<FileData> files, Handler handler) {
        this.context = context;
        this.files = files;
        this.handler = handler;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileData file = files.get(position);
        Long downloadId = downloads.get(file);
        if (downloadId == null) {
            start(file);
        } else if (file.getDownProgress() >= 100) {
            open(file, downloadId);
        } else {
            Toast.makeText(context, "正在下载，请稍候", Toast.LENGTH_SHORT).show();
        }
    }

    private static String url(FileData file) {
        String url = file.getFileUrl();
        return url.startsWith("http://") || url.startsWith("https://") ? url : FILE_HOST + url;
    }

    private static String name(FileData file) {
        String url = file.getFileUrl();
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private void start(final FileData file) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url(file)));
        request.setTitle(name(file));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name(file));
        final long downloadId = downloadManager.enqueue(request);
        downloads.put(file, downloadId);
        file.setDownProgress(0);
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int status = poll(file, downloadId);
                handler.sendEmptyMessage(MSG_PROGRESS);
                if (status == DownloadManager.STATUS_FAILED) {
                    downloads.remove(file);
                    file.setDownProgress(0);
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                } else if (status != DownloadManager.STATUS_SUCCESSFUL) {
                    handler.postDelayed(this, POLL_MILLIS);
                }
            }
        });
    }

    /** Reads the download's state into the row's progress; gives the download's status. */
    private int poll(FileData file, long downloadId) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return DownloadManager.STATUS_FAILED;
        }
        try {
            if (!cursor.moveToFirst()) {
                return DownloadManager.STATUS_FAILED;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                file.setDownProgress(100);
            } else if (total > 0) {
                file.setDownProgress((int) Math.min(99, done * 100 / total));
            }
            return status;
        } finally {
            cursor.close();
        }
    }

    private void open(FileData file, long downloadId) {
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            downloads.remove(file);
            file.setDownProgress(0);
            Toast.makeText(context, "文件不存在，请重新下载", Toast.LENGTH_SHORT).show();
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(name(file));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
