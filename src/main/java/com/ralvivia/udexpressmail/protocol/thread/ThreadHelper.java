/*
 * Runs an Executable inside a task object and reports the outcome through the Callback's
 * notify(value, succeeded). The task is started at once and returned to the caller. Work that
 * throws is reported with a false flag, and any other result, including null, is reported with
 * true.
 */
package com.ralvivia.udexpressmail.protocol.thread;

public class ThreadHelper {
    public static AsyncTask<Void, Object, Object> executeInQThreadPool(final Executable<?> executable, final Callback<?> listener) {
        AsyncTask<Void, Object, Object> task = new AsyncTask<Void, Object, Object>(listener != null ? listener.getTag() : null) {
            @Override
            protected Object doInBackground(Void... params) {
                // A null executable returns here before reaching the listener, so the listener is
                // never notified.
                if (executable == null) {
                    return null;
                }
                // executable 是在非UI线程中执行
                Object result = null;
                try {
                    result = executable.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = e;
                }

                // 将这个结果返回给调用者
                if (listener != null) {
                    if (result != null && (result instanceof Exception)) {
                        listener.notify(result, false);
                    } else {
                        // 应该认为是成功返回了
                        try {
                            // If the listener throws while handling success, it is notified a
                            // second time, now as a failure with a fixed message.
                            listener.notify(result, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.notify("操作失败", false);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }
        };
        try {
            // If starting the task throws, the failure goes to the listener and the task is still
            // returned.
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.notify("操作失败", false);
            }
        }
        return task;
    }
}
