/*
 * Runs one of several app-wide jobs, chosen by an integer id, on whatever thread executes it:
 * refreshing widgets, notifying text-scale and unit-setting listeners, enqueuing notification
 * workers, migrating cities, loading emoji fonts, driving the location service, or draining the
 * download queue. The download path reads the head of DownloadManager.jobs and reports each state
 * change by posting a MessageTask to DownloadManager.handler. It skips the network when verifyJob
 * already accepts the file, otherwise checks free space and streams the URL to the resolved path.
 * Cancellation works by another thread setting the job's status to 3, which the loop checks
 * between steps.
 */
package app.task;

import android.os.Environment;
import android.os.Handler;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import app.city.CityDbUtils;
import app.city.CityListManager;
import app.download.CancelledException;
import app.download.DownloadManager;
import app.download.DownloadPaths;
import app.download.FailedException;
import app.download.MessageTask;
import app.location.LocationService;
import app.prefs.UnitSettings;
import app.prefs.UnitSettingsListener;
import app.weather.ids.DownloadJob;
import app.weather.ids.DownloadScheduler;
import app.weather.ids.DownloadState;
import app.widget2.WidgetUpdater;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_worker.DailyPushWorker;
import fenvaro.lib.weather.base.base_worker.NotificationWeatherWorker;
import fenvaro.lib.weather.base.base_worker.NotificationWorker;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleUtils;
import fenvaro.lib.weather.ui_component.cos_view.text_view.TextScaleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run: values 0 to 10 each map to one job, and any other value, negative
     * ones included, stops the location service.
     */
    public final int taskId;

    public DispatchTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                WidgetUpdater.update();
                return;
            case 1:
                // The scaled-view collection is walked without a lock, unlike the unit listeners
                // below.
                for (TextScaleListener listener : FontScaleUtils.scaledViews) {
                    listener.onTextScaleSettingChange();
                }
                return;
            case 2:
                NotificationWeatherWorker.enqueuePeriodicWork();
                NotificationWorker.enqueueNotificationWork();
                DailyPushWorker.enqueueDailyPush();
                return;
            case 3:
                // The timestamp is written before any listener is called, so listeners already see
                // the new time.
                UnitSettings.lastUpdateTime = System.currentTimeMillis();
                // Holding the list's monitor keeps code that also synchronizes on it from changing
                // the list during the loop.
                synchronized (UnitSettings.unitListeners) {
                    for (UnitSettingsListener listener : UnitSettings.unitListeners) {
                        listener.onUnitSettingsChange();
                    }
                }
                return;
            case 4:
                NotificationWeatherWorker.updateWeatherNotification(WeatherAppBase.instance);
                return;
            case 5:
                DownloadScheduler.schedule();
                return;
            case 6:
                processQueue();
                return;
            case 7:
                CityDbUtils.migrateLegacyCities(CityDbUtils.primaryQueue);
                CityDbUtils.migrateLegacyCities(CityDbUtils.secondaryQueue);
                CityListManager.reloadCities(true);
                return;
            case 8:
                try {
                    // The trace section pairs with endSection in the finally block even if load
                    // throws, and the load is skipped entirely when EmojiCompat was never
                    // configured.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 9:
                LocationService.setState(0);
                return;
            case 10:
                LocationService.start();
                return;
            default:
                LocationService.stop();
                return;
        }
    }

    /**
     * Processes jobs one at a time from the front of the queue until it is empty, leaving each job
     * in the list until its outcome is known.
     */
    private void processQueue() {
        // 只允许一个线程处理下载队列
        if (!DownloadManager.lock.tryLock()) {
            // A caller that cannot take the lock returns at once, leaving the queue to the thread
            // already draining it.
            return;
        }
        while (true) {
            DownloadJob downloadWork;
            synchronized (DownloadManager.jobs) {
                if (DownloadManager.jobs.isEmpty()) {
                    // The lock is released while the jobs monitor is still held, so a job added
                    // afterwards is seen by a later caller that can take the lock.
                    DownloadManager.lock.unlock();
                    return;
                }

                downloadWork = DownloadManager.jobs.get(0);
            }

            DownloadState state = downloadWork.state;
            String targetPath = downloadWork.path;
            String jobId = downloadWork.id;
            // A job without state is finished at once and posts no messages.
            if (state == null) {
                DownloadManager.finish(jobId);
            } else if (state.status == 3) {
                // 状态 3 表示已请求取消
                state.status = 0;
                // Status goes back to 0 and code 3 is posted, the same outcome as a cancel noticed
                // during the transfer.
                DownloadManager.handler.post(new MessageTask(jobId, 3, (byte) 0));
            } else {
                DownloadState taskState = downloadWork.state;
                // The job is marked running (status 1, progress 0) and code 0 posted before any
                // check or network work.
                taskState.progress = 0;
                taskState.status = 1;
                Handler mainHandler = DownloadManager.handler;
                mainHandler.post(new MessageTask(jobId, 0, (byte) 0));
                // When the existing file already passes verification, the job completes with
                // progress 100 and status 2 without opening a connection.
                if (DownloadManager.verifyJob(downloadWork)) {
                    taskState.progress = 100;
                    taskState.status = 2;
                    DownloadManager.finish(jobId);
                } else {
                    long availableSpace = Environment.getDataDirectory().getFreeSpace();
                    long totalBytes = taskState.totalSize;
                    // Free space must exceed three times the expected size: a totalSize of 200 MB
                    // needs more than 600 MB free on the data partition.
                    if (3L * totalBytes < availableSpace) {
                        taskState.progress = 0;
                        mainHandler.post(new MessageTask(jobId, 0));
                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        boolean completed = false;
                        try {
                            URLConnection connection = new URL(taskState.url).openConnection();
                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(10000);
                            connection.connect();
                            inputStream = connection.getInputStream();
                            // Cancellation is checked after connecting but before the target file
                            // is created.
                            if (taskState.status == 3) {
                                throw new CancelledException();
                            }

                            File targetFile = new File(DownloadPaths.resolve(targetPath));
                            File parentDir = targetFile.getParentFile();
                            // A null parent means the resolved path has no directory part, so
                            // nothing needs creating.
                            if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                                throw new IOException("无法创建文件夹：" + parentDir.getAbsolutePath());
                            }

                            inputStream.available();
                            outputStream = new FileOutputStream(targetFile);
                            byte[] buffer = new byte[1024];
                            long downloadedBytes = 0L;

                            while (true) {
                                int bytesRead = inputStream.read(buffer);
                                if (bytesRead == -1) {
                                    break;
                                }

                                // A cancel noticed here drops the chunk just read without writing
                                // it.
                                if (taskState.status == 3) {
                                    throw new CancelledException();
                                }

                                outputStream.write(buffer, 0, bytesRead);
                                downloadedBytes += (long) bytesRead;
                                // For example 512 KB of 1024 KB gives 50; with a totalSize of 0
                                // the ratio is infinite, the cast yields Integer.MAX_VALUE, and
                                // the cap turns it into 99.
                                float progressRatio = ((float) downloadedBytes + 0.0F) / (float) totalBytes;
                                int progressPercent = (int) (progressRatio * 100.0F);
                                // Capping at 99 keeps 100 from being reported until the stream has
                                // ended.
                                if (progressPercent >= 100) {
                                    progressPercent = 99;
                                }

                                // Posting only on change limits progress messages to about one per
                                // percent.
                                if (taskState.progress != progressPercent) {
                                    taskState.progress = progressPercent;
                                    DownloadManager.handler.post(new MessageTask(jobId, progressPercent));
                                }
                            }

                            outputStream.flush();
                            taskState.progress = 100;
                            DownloadManager.handler.post(new MessageTask(jobId, 100));
                            // The written file is verified again, and a rejection becomes a
                            // FailedException.
                            if (!DownloadManager.verifyJob(downloadWork)) {
                                throw new FailedException(downloadWork);
                            }
                            completed = true;
                        } catch (FailedException e) {
                            taskState.status = -1;
                            DownloadManager.reportError(jobId, 3, e);
                        } catch (CancelledException e) {
                            taskState.status = 0;
                            DownloadManager.handler.post(new MessageTask(jobId, 3, (byte) 0));
                        } catch (IOException err) {
                            taskState.status = -3;
                            DownloadManager.reportError(jobId, 1, err);
                        } finally {
                            // Close errors are ignored so both streams are attempted and the
                            // cleanup below still runs.
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                            // 未完成的下载删除残留文件
                            if (!completed) {
                                File tempFile = new File(DownloadPaths.resolve(targetPath));
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                            }
                        }

                        // Success is recorded only after the finally block, once the file is known
                        // to be kept.
                        if (completed) {
                            taskState.status = 2;
                            DownloadManager.finish(jobId);
                        }
                    } else {
                        // The message reads the free space a second time, so it may differ
                        // slightly from the value that was compared.
                        IllegalStateException spaceError = new IllegalStateException("磁盘空间不足3倍：需要："
                                + totalBytes + "，现有：" + Environment.getDataDirectory().getFreeSpace());
                        taskState.status = -2;
                        DownloadManager.reportError(jobId, 2, spaceError);
                    }
                }
            }

            // Removal happens after every outcome, including cancel, error and null state, so the
            // next iteration reads the following job.
            synchronized (DownloadManager.jobs) {
                DownloadManager.jobs.remove(downloadWork);
            }
        }
    }
}
