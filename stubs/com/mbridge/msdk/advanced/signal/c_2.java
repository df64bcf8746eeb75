// Stand-in for an R8-outlined string helper (relocated): concatenates three strings.
package com.mbridge.msdk.advanced.signal;

public class c_2 {
    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
