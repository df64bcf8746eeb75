package fragments;

/**
 * The activity that plays a channel tapped in a channel list.
 */
public interface ChannelHost {
    void openChannel(String channelId, String name);
}
