/*
 * Stand-in for the app's backend server: the app as it runs here, pointed at the stand-in. The
 * server starts once per process on loopback; LandanoApp's overridable component builder gets a
 * LoopbackEnvModule with its address, so every endpoint of the app reaches it, and a
 * LoopbackDataModule, so reverse geocoding does too, and a LoopbackApiModule, so the Places
 * details lookup does.
 */
package standin;

import com.landano.LandanoApp;
import com.landano.di.DaggerAppComponent;
import com.landano.di.LoopbackApiModule;
import com.landano.di.LoopbackDataModule;

import java.io.IOException;
import java.io.UncheckedIOException;

public class StandinApp extends LandanoApp {

    private static StandinServer server;

    /** The running stand-in, started on first use. */
    public static synchronized StandinServer server() {
        if (server == null) {
            try {
                server = new StandinServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    @Override
    protected DaggerAppComponent.Builder componentBuilder() {
        return super.componentBuilder().envModule(new LoopbackEnvModule(server().baseUrl()))
                .dataModule(new LoopbackDataModule(server().baseUrl()))
                .apiModule(new LoopbackApiModule(server().baseUrl()));
    }
}
