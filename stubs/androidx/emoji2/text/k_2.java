// Stand-in for emoji2's load reporter as the first commit reaches it: reports to the callback, then stops the executor.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadCallback;

public final class k_2 implements LoadCallback {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public k_2(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded() {
        callback.onLoaded();
        executor.shutdown();
    }

    @Override
    public void onFailed(Throwable error) {
        callback.onFailed(error);
        executor.shutdown();
    }
}
