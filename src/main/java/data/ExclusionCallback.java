/*
 * Runnable that carries one exclusion change to ExclusionService, so ExclusionManager can run the
 * insert or delete inside a transaction; op selects which call is made.
 */
package data;

import model.ExcludeRequest;

/**
 * op 0 inserts the request, any other op deletes it.
 */
public final class ExclusionCallback implements Runnable {
    public final ExclusionService service;
    public final ExcludeRequest request;
    public final int op;

    public ExclusionCallback(ExclusionService service, ExcludeRequest request, int op) {
        this.service = service;
        this.request = request;
        this.op = op;
    }

    @Override
    public final void run() {
        if (op == 0) {
            service.insert(request);
        } else {
            service.delete(request);
        }
    }
}
