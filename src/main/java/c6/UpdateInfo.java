package c6;

/**
 * The backend's update info: its status, the latest version and where to get it.
 */
public class UpdateInfo {
    public String status;
    public String version;
    public String url;
}
