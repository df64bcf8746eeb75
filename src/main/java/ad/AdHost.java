package ad;

/**
 * Marks a type that may host an ad.
 */
public interface AdHost {
}
