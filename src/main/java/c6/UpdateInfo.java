package c6;

/**
 * The backend's update info.
 */
public class UpdateInfo {
    public String status;
}
