// Stand-in for the listener type kept by u4.g_2.
package u4;

public interface l_2 {
}
