package mibetro.ads;

/**
 * The activity that receives ad events. Every event runnable casts it back to SupportActivity.
 */
public interface AdHost {
}
