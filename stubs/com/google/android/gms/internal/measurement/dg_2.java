// Stand-in for the HTTP server base's client handler (kind 14): reads one request from the client and writes the server's answer.
package com.google.android.gms.internal.measurement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

public final class dg_2 implements Runnable {
    public final ne.i server;
    public final InputStream input;
    public final Socket socket;

    public dg_2(int kind, ne.i server, InputStream input, Socket socket, boolean flag) {
        this.server = server;
        this.input = input;
        this.socket = socket;
    }

    @Override
    public void run() {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            // the headers end at the first empty line
            String header;
            do {
                header = reader.readLine();
            } while (header != null && !header.isEmpty());
            String[] parts = requestLine.split(" ");
            String answer = server.serve(parts[0], parts.length > 1 ? parts[1] : "/");
            OutputStream output = client.getOutputStream();
            output.write(answer.getBytes(StandardCharsets.ISO_8859_1));
            output.flush();
        } catch (IOException e) {
            ne.i.d.log(Level.FINE, "Communication with the client broken", e);
        }
    }
}
