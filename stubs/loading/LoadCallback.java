// Stand-in for emoji2's load callback as the first commit reaches it.
package loading;

public interface LoadCallback {
    void onLoaded();

    void onFailed(Throwable error);
}
