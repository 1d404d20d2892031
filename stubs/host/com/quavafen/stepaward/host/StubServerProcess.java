/*
 * start is synchronized and returns once the property is set, so one server serves the JVM; the
 * child's first line must give its address.
 */
package com.quavafen.stepaward.host;

import com.quavafen.base.network.NetParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/**
 * Host helper: starts the server stand-in (stubs/server/StubServer.java) with `java` on a free
 * loopback port, once a JVM, and points the app at it through NetParams.SERVER_PROPERTY. Its log
 * (the analytics posts) goes on to this run's output.
 */
public class StubServerProcess {

    public static synchronized void start(Path data) throws IOException {
        if (System.getProperty(NetParams.SERVER_PROPERTY) != null) {
            return;
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "stubs/server/StubServer.java", "0", data.toString())
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = output.readLine();
        if (line == null || !line.startsWith("StubServer listening on ")) {
            throw new IOException("the server stand-in did not start: " + line);
        }
        System.setProperty(NetParams.SERVER_PROPERTY, line.split(" ")[3]);
        Thread log = new Thread(() -> output.lines().forEach(System.out::println));
        log.setDaemon(true);
        log.start();
    }
}
