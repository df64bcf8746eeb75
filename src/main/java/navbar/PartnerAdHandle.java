package navbar;

/** Marker for the listener a BottomNavigationView hands its item selections to. */
public interface PartnerAdHandle {
}
