/*
 * An immutable record of one client on the voice server. The constructor only stores the 26
 * values, and copyWith derives changed copies that always keep the id. Other code reads the fields
 * directly: id is the clid sent in kicks and bans and the key of the stream map, uniqueId keys
 * private chats and volumes, and nickname labels menus and chips.
 */
package unnamed;

import java.util.List;

/**
 * One client seen on the voice server, as the server's client properties describe it.
 */
public final class ClientInfo {
    public final int id;
    public final int channelId;
    public final String nickname;
    public final String uniqueId;
    public final int type;
    public final boolean away;
    public final String awayMessage;
    public final boolean inputMuted;
    public final boolean outputMuted;
    public final boolean inputHardware;
    public final boolean outputHardware;
    public final int talkPower;
    public final boolean isTalker;
    public final boolean isPrioritySpeaker;
    public final boolean talking;
    /**
     * Stored as the reference passed in; the constructor does not copy the list.
     */
    public final List serverGroups;
    public final int channelGroupId;
    public final long iconId;
    public final String avatarFlag;
    public final String base64HashClientUid;
    public final String myTeamSpeakAvatar;
    public final boolean isStreaming;
    public final String description;
    public final String country;
    public final String platform;
    public final String version;

    /**
     * Every argument is stored as given, with no checks; null strings and lists are kept as null.
     */
    public ClientInfo(int id, int channelId, String nickname, String uniqueId, int type, boolean away, String awayMessage,
            boolean inputMuted, boolean outputMuted, boolean inputHardware, boolean outputHardware, int talkPower,
            boolean isTalker, boolean isPrioritySpeaker, boolean talking, List serverGroups, int channelGroupId,
            long iconId, String avatarFlag, String base64HashClientUid, String myTeamSpeakAvatar, boolean isStreaming,
            String description, String country, String platform, String version) {
        this.id = id;
        this.channelId = channelId;
        this.nickname = nickname;
        this.uniqueId = uniqueId;
        this.type = type;
        this.away = away;
        this.awayMessage = awayMessage;
        this.inputMuted = inputMuted;
        this.outputMuted = outputMuted;
        this.inputHardware = inputHardware;
        this.outputHardware = outputHardware;
        this.talkPower = talkPower;
        this.isTalker = isTalker;
        this.isPrioritySpeaker = isPrioritySpeaker;
        this.talking = talking;
        this.serverGroups = serverGroups;
        this.channelGroupId = channelGroupId;
        this.iconId = iconId;
        this.avatarFlag = avatarFlag;
        this.base64HashClientUid = base64HashClientUid;
        this.myTeamSpeakAvatar = myTeamSpeakAvatar;
        this.isStreaming = isStreaming;
        this.description = description;
        this.country = country;
        this.platform = platform;
        this.version = version;
    }

    /**
     * A copy of c with the given values; bit i of mask keeps c's own value of field i instead,
     * counting the fields in constructor order from id (bit 0, always kept).
     */
    public static ClientInfo copyWith(ClientInfo c, int channelId, String nickname, String uniqueId, int type,
            boolean away, String awayMessage, boolean inputMuted, boolean outputMuted, boolean inputHardware,
            boolean outputHardware, int talkPower, boolean isTalker, boolean isPrioritySpeaker, boolean talking,
            List serverGroups, int channelGroupId, long iconId, String avatarFlag, String base64HashClientUid,
            String myTeamSpeakAvatar, boolean isStreaming, String description, String country, String platform,
            String version, int mask) {
        // For example, a mask of 4 (bit 2) keeps c's nickname and takes every other field except
        // id from the arguments. A mask of 0 takes all the arguments, and (1 << 26) - 2 gives a
        // copy equal to c.
        return new ClientInfo(c.id,
                (mask & (1 << 1)) != 0 ? c.channelId : channelId,
                (mask & (1 << 2)) != 0 ? c.nickname : nickname,
                (mask & (1 << 3)) != 0 ? c.uniqueId : uniqueId,
                (mask & (1 << 4)) != 0 ? c.type : type,
                (mask & (1 << 5)) != 0 ? c.away : away,
                (mask & (1 << 6)) != 0 ? c.awayMessage : awayMessage,
                (mask & (1 << 7)) != 0 ? c.inputMuted : inputMuted,
                (mask & (1 << 8)) != 0 ? c.outputMuted : outputMuted,
                (mask & (1 << 9)) != 0 ? c.inputHardware : inputHardware,
                (mask & (1 << 10)) != 0 ? c.outputHardware : outputHardware,
                (mask & (1 << 11)) != 0 ? c.talkPower : talkPower,
                (mask & (1 << 12)) != 0 ? c.isTalker : isTalker,
                (mask & (1 << 13)) != 0 ? c.isPrioritySpeaker : isPrioritySpeaker,
                (mask & (1 << 14)) != 0 ? c.talking : talking,
                (mask & (1 << 15)) != 0 ? c.serverGroups : serverGroups,
                (mask & (1 << 16)) != 0 ? c.channelGroupId : channelGroupId,
                (mask & (1 << 17)) != 0 ? c.iconId : iconId,
                (mask & (1 << 18)) != 0 ? c.avatarFlag : avatarFlag,
                (mask & (1 << 19)) != 0 ? c.base64HashClientUid : base64HashClientUid,
                (mask & (1 << 20)) != 0 ? c.myTeamSpeakAvatar : myTeamSpeakAvatar,
                (mask & (1 << 21)) != 0 ? c.isStreaming : isStreaming,
                (mask & (1 << 22)) != 0 ? c.description : description,
                (mask & (1 << 23)) != 0 ? c.country : country,
                (mask & (1 << 24)) != 0 ? c.platform : platform,
                (mask & (1 << 25)) != 0 ? c.version : version);
    }
}
