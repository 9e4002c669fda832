package flashlight.color.main.flash_light;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

// Starts the stand-in for the maker's server (stubs/server) unless one already answers on port 80.
final class ServerStandIn {

    static synchronized void ensureRunning() throws Exception {
        if (answers()) {
            return;
        }
        final Process server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/server/CatalogServer.java").redirectErrorStream(true)
                .redirectOutput(new File("target/catalog-server.log")).start();
        // The server then lives until this JVM exits and is shared by later tests.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 300 && !answers(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean answers() {
        try (Socket socket = new Socket("127.0.0.1", 80)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
