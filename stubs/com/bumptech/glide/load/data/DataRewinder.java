// Stand-in for Glide's DataRewinder interface (rewind and get, clean up).
package com.bumptech.glide.load.data;

public interface DataRewinder {

    Object rewindAndGet();

    void cleanup();
}
