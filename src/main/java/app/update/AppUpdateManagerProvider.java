/*
 * Assembles an UpdateInfoRequester from three injected providers. It pulls the update service
 * client and the listener registry from their providers and reads the context straight from the
 * ContextProvider's holder. It then wraps the service and the context in a
 * PlayUpdateInfoRequester.
 */
package app.update;

import android.content.Context;

public final class AppUpdateManagerProvider implements ic.c_2 {
    public final ic.c_2 appUpdateManagerProvider;
    public final ic.c_2 listenerRegistryProvider;
    public final ic.c_2 contextProvider;

    public AppUpdateManagerProvider(ic.c_2 managerProvider, ic.c_2 registryProvider, ContextProvider contextProvider) {
        this.appUpdateManagerProvider = managerProvider;
        this.listenerRegistryProvider = registryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object zza_5() {
        Object service = this.appUpdateManagerProvider.zza_5();
        AppUpdateListenerRegistry appUpdateListenerRegistry = (AppUpdateListenerRegistry) this.listenerRegistryProvider.zza_5();
        // This cast needs the third provider to really be a ContextProvider, which the
        // constructor's parameter type ensures; a null context fails fast instead of building a
        // requester.
        Context context = ((ContextProvider) contextProvider).contextHolder.F;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        UpdateInfoRequester updateInfoRequester = new PlayUpdateInfoRequester((UpdateServiceClient) service, context);
        return updateInfoRequester;
    }
}
