// Stand-in for the consent SDK's consent information: ads may be requested once it was updated.
package consent;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean requestStarted;
    public boolean infoUpdated;
    public final ConsentModule module;

    ConsentState(ConsentModule module) {
        this.module = module;
    }

    public boolean canRequestAds() {
        synchronized (lock) {
            return infoUpdated;
        }
    }
}
