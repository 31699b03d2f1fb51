/*
 * Forwards each download task event reported by Aria's scheduler to the matching package-private
 * handler on DownloadActivity. setListener must receive a DownloadActivity before any event
 * arrives, because every callback dereferences the activity field. The cast in setListener throws
 * ClassCastException for any other object.
 */
package com.dorvanor.simple.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

// Aria locates this proxy by its class name, so the name must stay as is.
public final class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private DownloadActivity activity;

    @Override
    public void onTaskComplete(DownloadTask task) {
        activity.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // The exception is dropped; taskFail receives only the task.
        activity.taskFail(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        activity.taskResume(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        activity.taskRunning(task);
    }

    @Override
    public void onWait(DownloadTask task) {
        activity.onWait(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        activity.taskStart(task);
    }

    @Override
    public void onPre(DownloadTask task) {
        activity.onPre(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        activity.taskStop(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        activity.taskCancel(task);
    }

    @Override
    public void setListener(Object obj) {
        activity = (DownloadActivity) obj;
    }
}
