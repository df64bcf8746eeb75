package adrequests;

/**
 * A request to delete the app's measurement registrations.
 */
public final class RegistrationDeletion {
}
