// Stand-in for a media3 DeviceInfo listener argument; the stand-in engine never reports one.
package v1;

public final class q1_2 {
}
