/*
 * Delivers a connected remote service to the owner's client. Under the owner's lock it clears the
 * connecting flag. If the client is not yet connected, it stores the service, then runs
 * afterConnect and the pending work. Mode 0 and other modes differ only in log text and an extra
 * check on the service.
 */
package app.link;

import com.google.android.gms.common.internal.C_2;

public final class ServiceConnectTask implements Runnable {
    public final int mode;
    public final RemoteService connection;
    public final ServiceConnector owner;

    public ServiceConnectTask(ServiceConnector connector, RemoteService service, int i) {
        this.mode = i;
        this.connection = service;
        this.owner = connector;
    }

    private final void onServiceConnected() {
        synchronized (this.owner) {
            this.owner.connecting = false;
            // connecting is cleared even when the client is already connected, and in that case
            // the new service is not stored.
            if (!this.owner.client.isConnected()) {
                this.owner.client.getLogger().verbose.log("Connected to service");
                ServiceClient client = this.owner.client;
                RemoteService service = this.connection;
                client.checkOnWorker();
                // The service is set before afterConnect and runPending so both see it.
                client.service = service;
                client.afterConnect();
                client.runPending();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                onServiceConnected();
                break;
            default:
                synchronized (this.owner) {
                    this.owner.connecting = false;
                    if (!this.owner.client.isConnected()) {
                        this.owner.client.getLogger().debug.log("Connected to remote service");
                        ServiceClient remoteClient = this.owner.client;
                        RemoteService service = this.connection;
                        remoteClient.checkOnWorker();
                        C_2.j(service);
                        remoteClient.service = service;
                        remoteClient.afterConnect();
                        remoteClient.runPending();
                    }
                }
                break;
        }
    }
}
