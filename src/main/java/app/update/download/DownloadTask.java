/*
 * Downloads one remote file with several worker threads and reports progress through a
 * notification and a local broadcast. run() reads the content length and splits it into equal
 * blocks. It starts one DownloadBlockThread per block, then polls their sizes and statuses every
 * 50 ms until all are done or one reports an error. The static flags and the single shared
 * instance describe the one download that may be active, and callers read them before starting
 * another. On success the listener receives the finished file; on error every worker is cancelled
 * and the task waits for them to stop.
 */
package app.update.download;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.telvozo.police.application.PoliceApplication;

import app.notification.DownloadNotifier;
import app.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends Thread {
    public final String tag = DownloadTask.class.getSimpleName();
    public DownloadFinishedListener listener;
    /**
     * Set once any worker reports an error; after polling it chooses between the success branch
     * and the stop branch.
     */
    public boolean failed = false;
    public String url;
    public String savePath;
    public String fileName;
    /**
     * Bytes given to each worker, rounded up so that threadCount blocks cover the whole file.
     */
    public int blockSize;
    public int threadCount;

    /**
     * These static flags are read by callers such as CheckVersionPresenter, which starts a task
     * only while both downloading and paused are false.
     */
    public static boolean downloading;
    public static volatile boolean paused;
    public static boolean finished;
    /**
     * Content length of the current download; it is -1 before the length is known and is reset to
     * -1 at the start of each run.
     */
    public static int totalSize = -1;

    /**
     * The one task handed out by getInstance; run() sets it back to null when it ends, so a later
     * call builds a new task.
     */
    public static DownloadTask instance;
    public static Object lock = new Object();

    public DownloadTask(String url, int threadCount, String savePath, String fileName, DownloadFinishedListener listener) {
        this.listener = listener;
        this.url = url;
        this.threadCount = threadCount;
        this.savePath = savePath;
        this.fileName = fileName;
        // Building a task already shows the download notification, before start() is called.
        DownloadNotifier.getInstance().startDownloadNotification();
    }

    /**
     * Double-checked creation under lock: the arguments are used only when no task exists,
     * otherwise the existing task is returned with its old URL, paths and listener.
     */
    public static DownloadTask getInstance(String url, int threadCount, String savePath, String fileName, DownloadFinishedListener listener) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DownloadTask(url, threadCount, savePath, fileName, listener);
                }
            }
        }
        return instance;
    }

    @Override
    public void run() {
        // Shared state is reset so a fresh run does not see the size or finish flag of an earlier
        // one.
        downloading = true;
        finished = false;
        totalSize = -1;

        // 2.设置下载线程的数量
        DownloadBlockThread downloadBlockThreads[] = new DownloadBlockThread[threadCount];
        try {
            broadcastProgress(10, -1);
            // 创建URL
            URL urlC = new URL(url);
            LogUtils.error(tag, "download file http path:" + url);
            // 获取远程文件的连接
            URLConnection conn = urlC.openConnection();
            // 获取远程文件的长度
            int fileSize = conn.getContentLength();
            // getContentLength gives -1 when the length is unknown, so a zero or missing size goes
            // to the else branch and nothing is downloaded.
            if (fileSize > 0) {

                totalSize = fileSize;
                // After the size is reported, blockSize is the ceiling of fileSize / threadCount:
                // for 103 bytes and 5 threads, 103 % 5 is 3, so each block is 20 + 1 = 21 bytes
                // and five blocks span 105, covering the file; for 100 bytes each block is exactly
                // 20.
                broadcastProgress(20, fileSize);
                // 每个线程下载的内容的大小mBlockSize
                blockSize = (fileSize % threadCount) == 0 ? fileSize
                        / threadCount : fileSize / threadCount + 1;

                LogUtils.error(tag, "fileSize:" + fileSize + "  mBlockSize:" + blockSize);
                // 创建要下载的文件存放的路径
                File filePath = new File(savePath);
                // The file path is savePath and fileName joined by plain concatenation, so
                // savePath must end with a separator.
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                // 创建文件
                File file = new File(savePath + fileName);
                // A file left at this path by an earlier download is removed before the workers
                // are created.
                if (file.exists()) {
                    file.delete();
                }
                // 循环创建子线程，现在并发线程的个数
                for (int i = 0; i < downloadBlockThreads.length; i++) {
                    // 创建及启动每个线程
                    downloadBlockThreads[i] = new DownloadBlockThread(urlC, file, blockSize, i + 1);
                    // Each worker gets the shared URL, the shared file, the block size and a
                    // 1-based index (i + 1), while its thread name uses the 0-based i.
                    downloadBlockThreads[i].setName("Thread:" + i);// 设置每个新创建的线程的名字
                    downloadBlockThreads[i].start();
                }
                // 8.循环查询某个线程是否完全下载成功,如果有一个线程没有完成任务。则表示下载文件更新没有完成
                boolean allFinished = false;
                int downloadedAllSize = 0;
                // Each pass recomputes the total from zero and treats all workers as done unless
                // one still reports STATUS_RUNNING.
                while (!allFinished) {
                    downloadedAllSize = 0;
                    allFinished = true;

                    for (int i = 0; i < downloadBlockThreads.length; i++) {
                        downloadedAllSize += downloadBlockThreads[i].getDownloadedSize();
                        // 状态0: 该线程仍在下载
                        if (downloadBlockThreads[i].getStatus() == DownloadBlockThread.STATUS_RUNNING) {
                            allFinished = false;
                        }
                        // 状态9: 该线程下载出错
                        if (downloadBlockThreads[i].getStatus() == DownloadBlockThread.STATUS_ERROR) {
                            LogUtils.error(tag, "\uff01\uff01\uff01\uff01\uff01\uff01\uff01DownloadTask find err \uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
                            broadcastProgress(60, -1);
                            // On the first error the task is marked failed and the singleton is
                            // freed; the break stops the summing, so this pass's total is partial.
                            downloading = false;
                            failed = true;
                            instance = null;
                            break;
                        }
                    }
                    LogUtils.error(tag, "downloadedAllSize = " + downloadedAllSize);

                    // Every worker is cancelled and the outer loop is forced to end after this
                    // pass.
                    if (failed) {
                        for (DownloadBlockThread downloader : downloadBlockThreads) {
                            downloader.cancel();
                        }
                        allFinished = true;
                    }

                    // downloading is false after an error, so a failed pass neither sends state 30
                    // nor sleeps.
                    if (downloading) {
                        // 通过广播发送出去，也可以通过其他的方式将执行的进度状态返回
                        broadcastProgress(30, downloadedAllSize);
                        // 为了减轻服务器和本机的压力，休眠50ms
                        Thread.sleep(50);

                    }
                }

                //下载成功后
                if(!failed) {
                    // finished is set before the listener runs, and the listener is called on this
                    // download thread, not the main thread.
                    finished = true;
                    LogUtils.error(tag, "downloaded finish");
                    broadcastProgress(40, downloadedAllSize);
                    listener.onDownloadFinished(file);
                }else{
                    // 等待所有子线程停止下载
                    allFinished = false;
                    // This loop does not sleep and repeats until no worker reports STATUS_RUNNING,
                    // so state 50 is sent only after the cancelled workers have stopped.
                    while(!allFinished){
                        allFinished=true;
                        for (int i = 0; i < downloadBlockThreads.length; i++) {
                            if (downloadBlockThreads[i].getStatus() == DownloadBlockThread.STATUS_RUNNING) {
                                allFinished = false;
                            }
                        }
                    }
                    LogUtils.error(tag, "downloaded paush");
                    broadcastProgress(50, -1);
                    paused = false;
                }

                LogUtils.debug(tag, " all of downloadSize:" + downloadedAllSize);
            } else {
                LogUtils.error(tag, "get download file fail");
                // A missing size also frees the singleton; the finally block still clears
                // downloading after this return.
                paused = false;
                instance = null;
                LogUtils.error(tag, "Thread over");
                return;
            }
        } catch (MalformedURLException e) {
            // Every exception path reports state 60; downloading is cleared in finally, and
            // instance is cleared after the try.
            broadcastProgress(60, -1);
            e.printStackTrace();
        } catch (IOException e) {
            broadcastProgress(60, -1);
            e.printStackTrace();
        } catch (InterruptedException e) {
            broadcastProgress(60, -1);
            e.printStackTrace();
        } finally {
            downloading = false;
        }
        // This line is reached after success, failure or a caught exception, so the next
        // getInstance call builds a new task.
        instance = null;
        LogUtils.error(tag, "Thead over");
    }

    // state: 10 开始, 20 已获取文件大小, 30 下载中, 40 下载完成, 50 已停止, 60 出错
    public void broadcastProgress(int state, int num) {
        // The notification is updated first, then the same state and value go out as a local
        // broadcast under a fixed action; num is a byte count for states 20, 30 and 40 and -1 for
        // the others.
        DownloadNotifier.getInstance().updateDownloadProgress(state, num);

        Intent intent = new Intent();
        intent.setAction("com.telvozo.police.download");
        intent.putExtra("DOWNLOAD_STATUS", state);
        intent.putExtra("DOWNLOAD_DATA", num);
        LocalBroadcastManager.getInstance(PoliceApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Called only on success, never after an error or a stop.
     */
    public interface DownloadFinishedListener{
        void onDownloadFinished(File file);
    }
}
