// Stand-in for the consent SDK's background executor.
package consent;

import java.util.concurrent.Executor;

public final class ConsentExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        Thread t = new Thread(task, "consent");
        t.setDaemon(true);
        t.start();
    }
}
