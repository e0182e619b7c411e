// Stand-in for the app's backend server: runs it alone (mvn -q -B test-compile exec:java).
// The port comes from -Dport=N or the first argument; by default a free port is taken. Prints the
// base URL (the value for the app's olous.server property) and serves until the process is killed.
package com.syvino.olous.server;

public final class ServerMain {
    private ServerMain() {
    }

    public static void main(String[] args) throws Exception {
        String p = args.length > 0 ? args[0] : System.getProperty("port", "0");
        OlousServer server = OlousServer.start(Integer.parseInt(p.trim()));
        System.out.println("Olous stand-in server at " + server.baseUrl());
        System.out.println("API: " + server.baseUrl() + OlousServer.API + "   outbox: " + server.baseUrl() + "/__outbox?to=<email or phone>");
        System.out.flush();
        Thread.currentThread().join();
    }
}
