/*
 * Downloads one fixed-size byte range of a remote file with an HTTP Range request and writes it at
 * the same offset of a shared local file, so several such threads can fill one file together. The
 * owner polls downloadedSize and status from another thread and may call cancel; before run
 * returns, status is set to finished, cancelled or error.
 */
package app.update.download;

import app.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分块下载线程：下载文件中第 threadId 块（从1开始）的内容，写入文件的相应位置
 */
public class DownloadBlockThread extends Thread {
    public final String tag = DownloadBlockThread.class.getSimpleName();

    // 状态: 0 下载中, 1 下载完成, 2 已取消, 9 出错
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_CANCELLED = 2;
    public static final int STATUS_ERROR = 9;

    public URL url;
    public File file;
    public int blockSize;
    public int threadId;

    public volatile int downloadedSize;
    public volatile int status = STATUS_RUNNING;
    public volatile boolean cancelled;

    public DownloadBlockThread(URL url, File file, int blockSize, int threadId) {
        this.url = url;
        this.file = file;
        this.blockSize = blockSize;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        // 本块的起止位置
        long startPos = (long) blockSize * (threadId - 1);
        // With blockSize 1000 and threadId 3 this gives bytes 2000 to 2999; the end is inclusive
        // as Range expects, and the long cast keeps large products from overflowing int.
        long endPos = (long) blockSize * threadId - 1;
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10 s; a timeout surfaces as an IOException and ends as error, or
            // as cancelled if cancel was called.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
            int code = conn.getResponseCode();
            if (code == 416) {
                // 本块起点已超出文件末尾，没有内容需要下载
                status = STATUS_FINISHED;
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
                LogUtils.error(tag, "thread " + threadId + " response code " + code);
                status = STATUS_ERROR;
                return;
            }
            in = conn.getInputStream();
            if (code == HttpURLConnection.HTTP_OK) {
                // 服务端不支持Range，返回了整个文件：跳到本块起点
                long skipped = 0;
                while (skipped < startPos) {
                    long n = in.skip(startPos - skipped);
                    // A skip of 0 or less is taken as end of stream: the block lies past the
                    // file's end and finishes with 0 bytes.
                    if (n <= 0) {
                        status = STATUS_FINISHED;
                        return;
                    }
                    skipped += n;
                }
            }
            // Each thread opens its own handle in mode rw, which creates the file if needed, and
            // writes only within its own range.
            raf = new RandomAccessFile(file, "rw");
            raf.seek(startPos);
            byte[] buffer = new byte[8192];
            int len;
            // Each read is capped at what is left of the block, so a 200 response holding the
            // whole file stops at the block's end; cancel is seen only before a read, so a stalled
            // read ends by timeout first.
            while (!cancelled && downloadedSize < blockSize
                    && (len = in.read(buffer, 0, Math.min(buffer.length, blockSize - downloadedSize))) != -1) {
                raf.write(buffer, 0, len);
                downloadedSize += len;
            }
            // A stream that ends before blockSize bytes still counts as finished, which is how a
            // shorter last block completes.
            status = cancelled ? STATUS_CANCELLED : STATUS_FINISHED;
        } catch (IOException e) {
            LogUtils.error(tag, "thread " + threadId + " download error: " + e.getMessage());
            status = cancelled ? STATUS_CANCELLED : STATUS_ERROR;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 取消下载，线程在下一次读取后停止
     */
    public void cancel() {
        cancelled = true;
    }
}
