package app.update;

public final class RequestInstallCallback extends ic.i_2 {
    public final wa.k_2 completionSource;
    public final UpdateServiceClient manager;
    public final UpdateServiceClient owner;
    public final ic.l_2 logger;

    /**
     * manager and owner both refer to the same service; packageName is taken but not stored.
     */
    public RequestInstallCallback(UpdateServiceClient service, wa.k_2 completionSource, final String packageName) {
        super();
        this.manager = service;
        this.owner = service;
        this.logger = new ic.l_2("OnRequestInstallCallback");
        this.completionSource = completionSource;
    }
}
