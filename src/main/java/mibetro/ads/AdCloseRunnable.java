/*
 * A Runnable with two unrelated jobs, chosen by kind, which the constructor used sets. Kind 0 is
 * posted by AdSlot.onClosed and tells a SupportActivity that an interstitial closed. Kind 1 binds
 * a LocalServer's socket to port 1115. It then accepts connections in a loop and hands each one to
 * the server's async runner until the socket is closed. A bind failure is left in first, and a
 * successful bind is marked in flag.
 */
package mibetro.ads;

import android.util.Log;

import app.aksports.live.activities.SupportActivity;

import fi.iki.elonen.NanoHTTPD;

import server.LocalServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public final class AdCloseRunnable implements Runnable {

    // kind 0: the ad host; kind 1: the exception thrown while binding
    public Object first;

    // kind 0: the ad type; kind 1: the server
    public final Object second;
    // kind 0: whether the ad was completed; kind 1: whether the socket is bound
    public boolean flag;
    public final int kind;

    public AdCloseRunnable(AdHost adHost, AdType adType, boolean completed) {
        this.kind = 0;
        this.first = adHost;
        this.second = adType;
        this.flag = completed;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdHost adHost = (AdHost) this.first;
                AdType adType = (AdType) this.second;
                boolean completed = this.flag;
                ((SupportActivity) adHost).getClass();
                // Only an interstitial the activity is still waiting for is handled. The completed
                // value is only logged; onInterstitialFinished is told whether the interstitial
                // was ever shown.
                if (adType == AdType.INTERSTITIAL && ((SupportActivity) adHost).waitingForInterstitial) {
                    Log.d("SupportActivity", "Interstitial closed. Completed: " + completed);
                    ((SupportActivity) adHost).onInterstitialFinished(((SupportActivity) adHost).interstitialShown);
                    break;
                }
                break;
            default:
                try {
                    ((LocalServer) this.second).myServerSocket.bind(new InetSocketAddress(1115));
                    // flag becomes true only after bind returns. On failure it stays false and the
                    // exception is kept in first.
                    this.flag = true;
                } catch (IOException e) {
                    this.first = e;
                    return;
                }
                do {
                    try {
                        Socket accept = ((LocalServer) this.second).myServerSocket.accept();
                        // Once 5000 ms pass with no data from the client, reads on this socket
                        // time out instead of blocking.
                        accept.setSoTimeout(5000);
                        InputStream inputStream = accept.getInputStream();
                        NanoHTTPD server = (LocalServer) this.second;
                        server.asyncRunner.exec(server.new ClientHandler(inputStream, accept));
                    } catch (IOException e) {
                        // An accept or setup error is logged and the loop goes on, so one broken
                        // client does not stop the server; only a closed server socket ends the
                        // loop.
                        NanoHTTPD.LOG.log(Level.FINE, "Communication with the client broken", e);
                    }
                } while (!((LocalServer) this.second).myServerSocket.isClosed());
                break;
        }
    }

    public AdCloseRunnable(LocalServer server) {
        this.kind = 1;
        this.second = server;
        this.flag = false;
    }
}
