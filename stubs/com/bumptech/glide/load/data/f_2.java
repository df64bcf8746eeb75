// Stand-in for Glide's obfuscated data rewinder interface (rewind and get, clean up).
package com.bumptech.glide.load.data;

public interface f_2 {

    Object n();

    void b();
}
