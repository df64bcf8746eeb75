// Stand-in for an R8-outlined StringBuilder helper: appends four strings.
package p4;

public class a_2 {
    public static StringBuilder v(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
